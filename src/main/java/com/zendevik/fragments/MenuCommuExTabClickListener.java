/*
 * Switches MenuCommuExFragment to the tapped category and reloads its grid.
 */
package com.zendevik.fragments;

import android.view.View;
import android.widget.AdapterView;

class MenuCommuExTabClickListener
  implements AdapterView.OnItemClickListener
{
  final MenuCommuExFragment fragment;

  MenuCommuExTabClickListener(MenuCommuExFragment paramMenuCommuExFragment)
  {
    this.fragment = paramMenuCommuExFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.fragment.selectedCategory = paramInt;
    if (this.fragment.popularSets != null)
    {
      // Clearing the list and notifying the adapter empties the grid at once, before the new
      // category's request returns. Page and loading are left as they are, so the response is
      // appended to the now empty list.
      this.fragment.popularSets.clear();
      this.fragment.adapter.notifyDataSetChanged();
    }
    this.fragment.requestPopularSets(this.fragment.selectedCategory);
  }
}
