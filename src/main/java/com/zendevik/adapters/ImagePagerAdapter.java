/*
 * Pages through prebuilt views, adding and removing them on the ViewPager given to the constructor
 * rather than on the container the pager passes in.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zendevik.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

	private ArrayList<View> pages=new ArrayList<View>();
	private ViewPager viewPager;
	private Context context;
	public ImagePagerAdapter(Context context, ArrayList<View> pageViews,ViewPager viewPager){
		this.context=context;
		// The caller's list replaces the initial empty one and is read live, so changes to it need
		// notifyDataSetChanged.
		this.pages=pageViews;
		this.viewPager=viewPager;
	}
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		View view = pages.get(arg1);
		viewPager.removeView(view);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		View view = pages.get(arg1);
		
		ImageView imageView=(ImageView)view.findViewById(R.id.commoImg);
		
		viewPager.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity works because instantiateItem returns the page view itself.
		return arg0 == arg1;
	}
}
