/*
 * Opens the book-detail activity whenever any row of the fragment's list is tapped, without
 * passing which row it was, and plays a slide-in-from-right transition.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zendevik.R;
import com.zendevik.activitys.CommuInforBooks;

class BooksItemClickListener implements OnItemClickListener {


    final CommuInforBooksFragment fragment;

    BooksItemClickListener(CommuInforBooksFragment fragment){
        this.fragment = fragment;
    }
	// 点击事件处理
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent=new Intent(fragment.getActivity(), CommuInforBooks.class);
		fragment.getActivity().startActivity(intent);
		// The transition is set right after startActivity, which is when Android applies it to the
		// launch just made.
		fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		
	}

}
