package com.zendevik.weigets;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages of the banner: the frame's image views, each loading the picture path kept in its tag.
 */
class BannerAdapter extends PagerAdapter {

	final BanViewFrame frame;

	BannerAdapter(BanViewFrame frame) {
		this.frame = frame;
	}

	@Override
	public int getCount() {
		return frame.bannerViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = frame.bannerViews.get(position);
		container.addView(iv);
		frame.bitmapUtils.display(iv, (String) iv.getTag());
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
