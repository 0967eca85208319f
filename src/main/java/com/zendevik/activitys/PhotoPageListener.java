/*
 * Copies the ViewPager's selected page into PhotoActivity.pageIndex; only selection matters, so
 * the scroll callbacks are empty.
 */
package com.zendevik.activitys;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 记下当前显示的图片页, 删除时用
 */
class PhotoPageListener implements OnPageChangeListener {

	final PhotoActivity activity;

	PhotoPageListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// position is zero-based, as the pager reports it.
		activity.pageIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
