/*
 * Feeds PhotoActivity's ViewPager from a list of prebuilt page views, adding and removing those
 * same views as pages come and go. count is cached whenever a list is set. After changing the
 * list, callers must therefore pass it through setViews before calling notifyDataSetChanged.
 */
package com.zendevik.activitys;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {
	final PhotoActivity activity;
	private ArrayList<View> views = null;
	private int count;

	public PhotoPagerAdapter(PhotoActivity photoActivity,
			ArrayList<View> views) {
		activity = photoActivity;
		this.views = views;
		// A null list gives zero pages.
		this.count = views == null ? 0 : views.size();
	}

	public void setViews(ArrayList<View> views) {
		this.views = views;
		this.count = views == null ? 0 : views.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	// Makes the pager rebuild every page on notifyDataSetChanged
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/**
	 * Positions wrap modulo count, so position 5 with 3 views maps to view 2; this requires count
	 * to be above zero.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position % count));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Errors from addView are ignored and the view is returned anyway, so the pager still
		// receives a page object.
		try {
			((ViewPager) container).addView(views.get(position % count), 0);
		} catch (Exception e) {
		}

		return views.get(position % count);
	}

	@Override
	public void finishUpdate(View container) {
	}
}
