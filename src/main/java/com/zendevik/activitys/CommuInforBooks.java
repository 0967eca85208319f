/*
 * Shows a header with avatar, title and subtitle above a square grid of books; BookGridAdapter
 * fills the grid, and taps go to a BookItemClickListener built with this activity.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.BookGridAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.SquareGridView;

public class CommuInforBooks extends BaseActivity {
	private CircleImageView avatarView;
	private TextView titleView, subtitleView;
	private SquareGridView gridView;
	/**
	 * Created with the activity during construction, before onCreate runs, and attached to the
	 * grid in initViews.
	 */
	AdapterView.OnItemClickListener itemClickListener=new BookItemClickListener(this);

	private void initViews() {
		avatarView = (CircleImageView) findViewById(R.id.commu_infor_book_avatar);
		titleView = (TextView) findViewById(R.id.commu_infor_book_title);
		subtitleView = (TextView) findViewById(R.id.commu_infor_book_subtitle);
		gridView = (SquareGridView) findViewById(R.id.commu_infor_book_gridview);
		gridView.setAdapter(new BookGridAdapter(this));
		gridView.setOnItemClickListener(itemClickListener);
		
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before initViews looks up its views.
		showEmptyView(R.layout.activity_commu_info_book, R.string.commu_text_book_title);
		initViews();
	}
}
