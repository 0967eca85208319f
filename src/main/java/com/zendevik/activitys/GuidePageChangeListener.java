/*
 * Watches the guide pager, and once the user is on its final page it starts MainMenu and finishes
 * the guide.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.support.v4.view.ViewPager;

/**
 * 页面切换事件
 *
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final NewGuiders guiders;

    GuidePageChangeListener(NewGuiders guiders) {
        this.guiders = guiders;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {

        // 停止或开始拖动时，若已在最后一页则进入主界面
        switch (paramInt) {
            case ViewPager.SCROLL_STATE_IDLE:

                // The last index is the adapter count minus one, so with 4 pages, index 3 triggers
                // the switch.
                if (guiders.viewPager.getCurrentItem() == guiders.viewPager
                        .getAdapter().getCount() - 1) {
                    guiders.startActivity(new Intent(guiders,
                            MainMenu.class));
                    guiders.finish();
                }

                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (guiders.viewPager.getCurrentItem() == guiders.viewPager
                        .getAdapter().getCount() - 1) {
                    guiders.startActivity(new Intent(guiders, MainMenu.class));
                    guiders.finish();

                }
                break;
        }

    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat,
            int paramInt2) {

    }

    @Override
    public void onPageSelected(int paramInt) {
    }

}
