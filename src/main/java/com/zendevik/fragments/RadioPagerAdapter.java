/*
 * Supplies the community pages to the pager, creating a new MenuCommuWomenFragment,
 * MenuCommuMenFragment, MenuCommuChildFragment, MenuCommuTvsFragment or MenuCommuBrandFragment for
 * indexes 0 to 4.
 */
package com.zendevik.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class RadioPagerAdapter extends FragmentPagerAdapter {

    final MenuCommuRadioFragment fragment;

	public RadioPagerAdapter(MenuCommuRadioFragment fragment,
			FragmentManager fm) {
		super(fm);
        this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// getItem has one case for each index below this count, so raising the count without
		// adding a case would make getItem return null.
		return 5;
	}

	@Override
	public Fragment getItem(int arg0) {
		Fragment fragment=null;
		switch(arg0){
		case 0:
			fragment=new MenuCommuWomenFragment();
			break;
		case 1:
			fragment=new MenuCommuMenFragment();
			break;
		case 2:
			fragment=new MenuCommuChildFragment();
			break;
		case 3:
			fragment=new MenuCommuTvsFragment();
			break;
		case 4:
			fragment=new MenuCommuBrandFragment();
			break;
		}
		return  fragment;
	}

}
