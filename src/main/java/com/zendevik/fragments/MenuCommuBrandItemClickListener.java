/*
 * Opens the StarsCollocations screen for a tapped item of MenuCommuBrandFragment's grid. It passes
 * the chosen PopularSet's id, type, name, picture path and concern value as separate intent
 * extras, then applies a slide-in transition.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.R;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.datas.PopularSet;

class MenuCommuBrandItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MenuCommuBrandFragment fragment;

  MenuCommuBrandItemClickListener(MenuCommuBrandFragment paramMenuCommuBrandFragment)
  {
    this.fragment = paramMenuCommuBrandFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // An empty list ignores taps. Otherwise the tap position indexes popularSets directly, so the
    // grid's positions must line up with the list.
    if (this.fragment.popularSets.size() > 0)
    {
      PopularSet localPopularSet = (PopularSet)this.fragment.popularSets.get(paramInt);
      short s = localPopularSet.getNtype();
      Intent localIntent = new Intent(this.fragment.getActivity(), StarsCollocations.class);
      localIntent.putExtra("type_id", localPopularSet.getId());
      // ntype is a short widened to int, so the extra is stored and must be read as an int.
      localIntent.putExtra("type_ntype", (int) s);
      localIntent.putExtra("type_name", localPopularSet.getCommName());
      localIntent.putExtra("type_path", localPopularSet.getPicPath());
      localIntent.putExtra("type_Concern", localPopularSet.getConcern());
      this.fragment.getActivity().startActivity(localIntent);
      this.fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
  }
}
