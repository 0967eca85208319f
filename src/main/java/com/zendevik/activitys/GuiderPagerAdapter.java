/*
 * Pages the guide screen through its prebuilt pageViews, one page per entry in
 * GradeIcons.bannerIcons, and binds each page's image and enter button when the pager asks for it.
 * Pages are added to and removed from the NewGuiders viewPager directly, and each returned view
 * also serves as its own page key.
 */
package com.zendevik.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.labels.GradeIcons;

	class GuiderPagerAdapter extends PagerAdapter {

		GuiderPagerAdapter(NewGuiders newGuiders) {
			this.guiders = newGuiders;
		}

		final NewGuiders guiders;

		@Override
		public int getCount() {
			// The page count comes from the icon array, so pageViews must hold at least that many
			// views for get(position) to succeed.
			return GradeIcons.bannerIcons.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			guiders.viewPager.removeView((View) guiders.pageViews
					.get(position));
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			View view = (View) guiders.pageViews.get(position);
			((ImageView) view.findViewById(R.id.IV_Z)).setImageResource(GradeIcons.bannerIcons[position]);
			TextView enterBtn = (TextView) view.findViewById(R.id.TV_TB);
			// The enter button shows on every page except the last one of pageViews; with three
			// pages it is visible at positions 0 and 1 and gone at 2.
			if (position == guiders.pageViews.size() - 1) {
				enterBtn.setVisibility(View.GONE);
			} else
				enterBtn.setVisibility(View.VISIBLE);
			enterBtn.setOnClickListener(new GuiderEnterClickListener(this));
			guiders.viewPager.addView(view);
			return view;
		}
		
		
	}
