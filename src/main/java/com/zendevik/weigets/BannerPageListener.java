/*
 * Keeps BanViewFrame's current index and its dots on the shown page: the selected dot is opaque,
 * every other dot at 40 percent alpha.
 */
package com.zendevik.weigets;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;

import com.zendevik.R;

/**
 * Keeps the frame's current index and its dots on the page shown.
 */
class BannerPageListener implements OnPageChangeListener {

	final BanViewFrame frame;

	BannerPageListener(BanViewFrame frame) {
		this.frame = frame;
		// Runs once at creation, so the first dot is marked before any page change.
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		frame.currentIndex = position;
		for (int i = 0; i < frame.dotViews.size(); i++) {
			View dot = frame.dotViews.get(i);
			((ImageView) dot).setImageResource(R.drawable.common_dot);
			dot.setAlpha(i == position ? 1f : 0.4f);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
