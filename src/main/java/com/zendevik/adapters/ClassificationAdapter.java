/*
 * Pages through a fixed list of prebuilt views, adding each to the ViewPager when it is shown and
 * removing it when the pager drops it.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ClassificationAdapter extends PagerAdapter {

	/**
	 * 界面列表
	 */
	private List<View> views;
	/**
	 * 上下文
	 */
	private Context context;

	public ClassificationAdapter(Context context, List<View> views) {
		this.context = context;
		this.views = views;
	}

	/**
	 * The container must be a ViewPager, since both destroyItem and instantiateItem cast it.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		 return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself.
		return view == object;
	}

}
