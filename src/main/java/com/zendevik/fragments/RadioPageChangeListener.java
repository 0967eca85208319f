package com.zendevik.fragments;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 页面滑动监听器
 *
 */
class RadioPageChangeListener implements OnPageChangeListener {

    final MenuCommuRadioFragment fragment;

    RadioPageChangeListener(MenuCommuRadioFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
        switch(arg0) {
            case 0:
                MenuCommuRadioFragment.highlightTab(fragment,0);
                break;
            case 1:
                MenuCommuRadioFragment.highlightTab(fragment,1);
                break;
            case 2:
                MenuCommuRadioFragment.highlightTab(fragment,2);
                break;
            case 3:
                MenuCommuRadioFragment.highlightTab(fragment,3);
                break;
        }
    }
}
