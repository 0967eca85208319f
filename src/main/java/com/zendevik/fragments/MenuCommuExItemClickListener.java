/*
 * Opens StarsCollocations for a tapped grid item of MenuCommuExFragment. It passes the whole
 * PopularSet element as one serializable extra under "commu_data" rather than as separate fields.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.R;
import com.zendevik.activitys.StarsCollocations;

import java.io.Serializable;

class MenuCommuExItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MenuCommuExFragment fragment;

  MenuCommuExItemClickListener(MenuCommuExFragment paramMenuCommuExFragment)
  {
    this.fragment = paramMenuCommuExFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Taps on an empty list are ignored; otherwise the tap position indexes popularSets directly.
    if (this.fragment.popularSets.size() > 0)
    {
      Intent localIntent = new Intent(this.fragment.getActivity(), StarsCollocations.class);
      // The cast throws ClassCastException if the list element is not Serializable.
      localIntent.putExtra("commu_data", (Serializable)this.fragment.popularSets.get(paramInt));
      this.fragment.getActivity().startActivity(localIntent);
      this.fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
  }
}
