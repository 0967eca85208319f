/*
 * Mirrors the selected page of the community pager onto its tab strip: selecting page 0, 1, 2 or 3
 * makes the fragment highlight the tab with the same index. Scroll progress and scroll-state
 * callbacks are ignored, so highlighting changes only once a page settles as selected.
 */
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
                fragment.highlightTab(0);
                break;
            case 1:
                fragment.highlightTab(1);
                break;
            case 2:
                fragment.highlightTab(2);
                break;
            case 3:
                fragment.highlightTab(3);
                break;
        }
    }
}
