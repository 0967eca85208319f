/*
 * Pages through the prebuilt views in owner.pageViews for CommuInforNewsPagers, adding and
 * removing them directly on owner.pager. Each instantiateItem also sets that page's position
 * indicator and attaches close, save and share click listeners to it.
 */
package com.zendevik.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;

class NewsPagerAdapter extends PagerAdapter {

	final CommuInforNewsPagers owner;
	NewsPagerAdapter(CommuInforNewsPagers owner){
		this.owner=owner;
	}
	@Override
	public void destroyItem(View v, int posi, Object obj) {
		View view = owner.pageViews.get(posi);
		owner.pager.removeView(view);
	}

	@Override
	public int getCount() {
		return owner.pageViews.size();
	}

	@Override
	public Object instantiateItem(View arg0, int posi) {
		View view = owner.pageViews.get(posi);
		View close_btn = view.findViewById(R.id.commuImgeCloseButton);
		close_btn.setOnClickListener(new PagerCloseListener(this));
		TextView indicator = (TextView)view.findViewById(R.id.commuImgeCountindicate);
		// One-based, e.g. position 0 of 3 pages shows "1/3".
		indicator.setText((posi+1)+"/"+owner.pageViews.size());
		ImageView linkClick = (ImageView)view.findViewById(R.id.commuImgeLinkPager);
		View colButton = view.findViewById(R.id.commuImgePagerSavebutton);
		colButton.setOnClickListener(new PagerFirstClickListener(this));
		View sharPagerButton = view.findViewById(R.id.commuImgePagerSharebutton);
		sharPagerButton.setOnClickListener(new PagerSecondClickListener(this));
		// The view goes into owner.pager rather than the passed container, so the two must be the
		// same pager.
		owner.pager.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object obj) {
		// Identity works because instantiateItem returns the page view itself.
		return arg0 == obj;
	}

}
