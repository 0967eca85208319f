/*
 * When a tab radio button becomes checked, the home fragment first reports the click and then
 * switches tabs, both times receiving the checked button's view id.
 */
package com.zendevik.fragments;

import android.widget.RadioGroup;

class HomeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MenuHomeFragment fragment;

    HomeCheckedChangeListener(MenuHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.reportChannelClick(checkedId);
        fragment.selectTab(checkedId);
    }
}
