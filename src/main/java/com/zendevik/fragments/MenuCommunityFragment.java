/*
 * Lists entries from IconGridAdapter and opens ViewsFragmentActivity when one is tapped. Position
 * 0 passes the value 2120 under ViewsFragmentActivity.EXTRA_KEY, and every other position passes
 * 2110, so the target screen tells the two apart only by that extra. Each launch uses the slide-in
 * and slide-out animations.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zendevik.R;
import com.zendevik.activitys.ViewsFragmentActivity;
import com.zendevik.adapters.IconGridAdapter;

/**
 * 社区
 */
public class MenuCommunityFragment extends Fragment {

    private ListView    listView;

    /**
     * Only position 0 is tested, so with three entries, positions 1 and 2 both take the second
     * branch.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                                                          @Override
                                                          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                               
                                                              if(position == 0) { //男
                                                                  Intent intent = new Intent(getActivity(), ViewsFragmentActivity.class);
                                                                  intent.putExtra(ViewsFragmentActivity.EXTRA_KEY, 2120);
                                                                  startActivity(intent);
                                                                  // overridePendingTransition must come right after
                                                                  // startActivity to animate that launch.
                                                                  getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);
                                                              }else { //女
                                                                  Intent intent = new Intent(getActivity(), ViewsFragmentActivity.class);
                                                                  intent.putExtra(ViewsFragmentActivity.EXTRA_KEY, 2110);
                                                                  startActivity(intent);
                                                                  getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);
                                                              }
                                                          }
                                                      };

    /**
     * A new adapter is built on each view creation, and only the list holds it.
     */
    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.fragment_menu_community_list);
        IconGridAdapter adapter = new IconGridAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the XML root are not turned into layout
        // parameters here.
        View view = inflater.inflate(R.layout.fragment_menu_community, null);
        initViews(view);
        return view;
    }
}
