/*
 * Keeps the home tab bar in step with the pager: while the static flagEnabled is set, selecting a
 * page clicks the radio button at that index and selects that tab.
 */
package com.zendevik.fragments;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

class HomePageChangeListener implements OnPageChangeListener {

    final MenuHomeFragment fragment;

    HomePageChangeListener(MenuHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        if(MenuHomeFragment.flagEnabled){
            // The child-count check keeps getChildAt in range, so pages without a matching button
            // leave the bar unchanged.
            if(fragment.tabGroup!=null&&fragment.tabGroup.getChildCount()>position){

                RadioButton button=(RadioButton)fragment.tabGroup.getChildAt(position);
                button.performClick();
                fragment.selectTab(position);
            }
        }
    }
}
