/*
 * Moves the tab indicator and recolours the four category tabs of MenuClassFragment when its
 * ViewPager settles on a page. For some moves it also rebuilds that page's list and grid adapters
 * and asks the fragment to load its top types. The previous page is read from the fragment's
 * selectedTopType, so each case of the switch is a from-page and each inner test is a to-page.
 * selectedTopType is overwritten only after the animation starts. Pages map to tabs as 0 women, 1
 * men, 2 girl and 3 boy; the selected tab is coloured class_title and the rest black.
 */
package com.zendevik.fragments;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

import com.zendevik.R;
import com.zendevik.adapters.GoodTopTypeAdapter;
import com.zendevik.adapters.GoodsTypeAdapter;

class MenuClassPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final MenuClassFragment fragment;

  MenuClassPageChangeListener(MenuClassFragment paramMenuClassFragment)
  {
    this.fragment = paramMenuClassFragment;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    // distance the tab indicator moves for one page
    int i = 2 * this.fragment.indicatorOffset + this.fragment.indicatorWidth;
    // j and k are the offsets of pages 2 and 3 from page 0. For example, indicatorOffset 10 and
    // indicatorWidth 100 give i = 120, j = 240 and k = 360, so going from page 1 to page 3
    // animates x from 120 to 360.
    int j = 2 * i;
    int k = i * 3;
    // Switching on the old page lets each TranslateAnimation start at the indicator's current x
    // and end at the new page's x.
    switch (this.fragment.selectedTopType)
    {
    case 0:
      if (paramInt == 1)
      {
        // Animations leaving page 0 start at x 0 and end at i, j or k for pages 1, 2 or 3.
        this.fragment.animation = new TranslateAnimation(0.0F, i, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
      }
      if (paramInt == 2)
      {
        this.fragment.animation = new TranslateAnimation(0.0F, j, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
      }
      if (paramInt == 3)
      {
        this.fragment.animation = new TranslateAnimation(0.0F, k, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
      }
      // These men-page rebuild lines sit after the three if tests, so they run on every selection
      // reached from page 0, whichever page was chosen. For the men page the fragment uses
      // clearSelection(4) and currentType 4, while loadTopTypes gets 1, so currentType is not the
      // page index.
      this.fragment.menTopTypeAdapter = new GoodTopTypeAdapter(this.fragment.getActivity());
      this.fragment.listMen.setAdapter(this.fragment.menTopTypeAdapter);
      this.fragment.clearSelection(4);
      this.fragment.menTopTypeAdapter.setOnTopTypeSelectedListener(this.fragment);
      this.fragment.currentType = 4;
      this.fragment.menGoodsAdapter = new GoodsTypeAdapter(this.fragment.getActivity());
      this.fragment.gridMen.setAdapter(this.fragment.menGoodsAdapter);
      this.fragment.loadTopTypes(this.fragment.menGoodsAdapter, this.fragment.menTopTypeAdapter, 1);
      break;
    case 1:
      // From page 1, only the moves to pages 0 and 2 rebuild adapters; a move to page 3 only
      // animates and recolours.
      if (paramInt == 0)
      {
        this.fragment.animation = new TranslateAnimation(i, 0.0F, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        // The women page uses currentType 1 and loadTopTypes index 0. Here clearSelection and the
        // listener are set after loadTopTypes is called, the reverse of the other pages' order.
        this.fragment.currentType = 1;
        this.fragment.womenTopTypeAdapter = new GoodTopTypeAdapter(this.fragment.getActivity());
        this.fragment.listWomen.setAdapter(this.fragment.womenTopTypeAdapter);
        this.fragment.womenGoodsAdapter = new GoodsTypeAdapter(this.fragment.getActivity());
        this.fragment.gridWomen.setAdapter(this.fragment.womenGoodsAdapter);
        this.fragment.loadTopTypes(this.fragment.womenGoodsAdapter, this.fragment.womenTopTypeAdapter, 0);
        this.fragment.clearSelection(1);
        this.fragment.womenTopTypeAdapter.setOnTopTypeSelectedListener(this.fragment);
      }
      if (paramInt == 2)
      {
        this.fragment.animation = new TranslateAnimation(i, j, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        // The girl page uses clearSelection(2), currentType 2 and loadTopTypes index 2.
        this.fragment.girlTopTypeAdapter = new GoodTopTypeAdapter(this.fragment.getActivity());
        this.fragment.listGirl.setAdapter(this.fragment.girlTopTypeAdapter);
        this.fragment.clearSelection(2);
        this.fragment.girlTopTypeAdapter.setOnTopTypeSelectedListener(this.fragment);
        this.fragment.currentType = 2;
        this.fragment.girlGoodsAdapter = new GoodsTypeAdapter(this.fragment.getActivity());
        this.fragment.gridGirl.setAdapter(this.fragment.girlGoodsAdapter);
        this.fragment.loadTopTypes(this.fragment.girlGoodsAdapter, this.fragment.girlTopTypeAdapter, 2);
      }
      // A move from page 1 to page 3 does not rebuild the boy adapters, so listBoy and gridBoy
      // keep the adapters they already had.
      if (paramInt == 3)
      {
        this.fragment.animation = new TranslateAnimation(i, k, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
      }
      break;
    case 2:
      // From page 2, the moves to pages 1 and 3 rebuild adapters, while a move to page 0 only
      // animates and recolours.
      if (paramInt == 1)
      {
        this.fragment.animation = new TranslateAnimation(j, i, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTopTypeAdapter = new GoodTopTypeAdapter(this.fragment.getActivity());
        this.fragment.listMen.setAdapter(this.fragment.menTopTypeAdapter);
        this.fragment.clearSelection(4);
        this.fragment.menTopTypeAdapter.setOnTopTypeSelectedListener(this.fragment);
        this.fragment.currentType = 4;
        this.fragment.menGoodsAdapter = new GoodsTypeAdapter(this.fragment.getActivity());
        this.fragment.gridMen.setAdapter(this.fragment.menGoodsAdapter);
        this.fragment.loadTopTypes(this.fragment.menGoodsAdapter, this.fragment.menTopTypeAdapter, 1);
      }
      if (paramInt == 0)
      {
        // From page 2 back to page 0 the indicator slides from j to 0, for example from 240 to 0
        // with the numbers above.
        this.fragment.animation = new TranslateAnimation(j, 0.0F, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
      }
      if (paramInt == 3)
      {
        this.fragment.animation = new TranslateAnimation(j, k, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        // The boy page uses clearSelection(3), currentType 3 and loadTopTypes index 3.
        this.fragment.boyTopTypeAdapter = new GoodTopTypeAdapter(this.fragment.getActivity());
        this.fragment.listBoy.setAdapter(this.fragment.boyTopTypeAdapter);
        this.fragment.clearSelection(3);
        this.fragment.boyTopTypeAdapter.setOnTopTypeSelectedListener(this.fragment);
        this.fragment.currentType = 3;
        this.fragment.boyGoodsAdapter = new GoodsTypeAdapter(this.fragment.getActivity());
        this.fragment.gridBoy.setAdapter(this.fragment.boyGoodsAdapter);
        this.fragment.loadTopTypes(this.fragment.boyGoodsAdapter, this.fragment.boyTopTypeAdapter, 3);
      }
      break;
    case 3:
      // From page 3, only the move to page 2 rebuilds adapters; moves to pages 1 and 0 only
      // animate and recolour.
      if (paramInt == 2)
      {
        this.fragment.animation = new TranslateAnimation(k, j, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTopTypeAdapter = new GoodTopTypeAdapter(this.fragment.getActivity());
        this.fragment.listGirl.setAdapter(this.fragment.girlTopTypeAdapter);
        this.fragment.clearSelection(2);
        this.fragment.girlTopTypeAdapter.setOnTopTypeSelectedListener(this.fragment);
        this.fragment.currentType = 2;
        this.fragment.girlGoodsAdapter = new GoodsTypeAdapter(this.fragment.getActivity());
        this.fragment.gridGirl.setAdapter(this.fragment.girlGoodsAdapter);
        this.fragment.loadTopTypes(this.fragment.girlGoodsAdapter, this.fragment.girlTopTypeAdapter, 2);
      }
      if (paramInt == 1)
      {
        this.fragment.animation = new TranslateAnimation(k, i, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
      }
      if (paramInt == 0)
      {
        this.fragment.animation = new TranslateAnimation(k, 0.0F, 0.0F, 0.0F);
        this.fragment.womenTab.setTextColor(this.fragment.getResources().getColor(R.color.class_title));
        this.fragment.menTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.girlTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.boyTab.setTextColor(this.fragment.getResources().getColor(R.color.black));
      }
      break;
    // Any other old page, and any to-page with no matching test, leaves fragment.animation holding
    // the object it last held, which the lines below then configure and start again.
    default:
      break;
    }
    // Fill-after keeps the indicator drawn at the animation's end x, because a TranslateAnimation
    // does not move the view itself. Without it, the indicator would jump back to its layout
    // position after 300 ms.
    this.fragment.animation.setFillAfter(true);
    this.fragment.animation.setDuration(300L);
    // startAnimation replaces any animation still running on the indicator, so a quick second
    // swipe starts from the new animation's from-x rather than from where the old one had reached.
    this.fragment.indicator.startAnimation(this.fragment.animation);
    // This is updated last because the switch above needs the page that was showing before this
    // selection.
    this.fragment.selectedTopType = paramInt;
  }
}
