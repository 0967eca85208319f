/*
 * Opens the place screen for one collocation address when the view is clicked. It passes the
 * address id, title, picture path and concern count as intent extras, and also records the id in
 * shared preferences. The fragment supplies the activity used for the preference write, the launch
 * and the slide transition.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.view.View;

import com.zendevik.R;
import com.zendevik.activitys.PlaceActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCCollAdress;

class CollAddressClickListener implements View.OnClickListener {
    final HomeSigleCollFragment fragment;
    private final GCCollAdress address;

    CollAddressClickListener(HomeSigleCollFragment homeSigleCollFragment, GCCollAdress collAddress) {
        fragment = homeSigleCollFragment;
        address = collAddress;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PlaceActivity.class);
        intent.putExtra("mStyleId", address.getId());
        // Writes the same id that goes into the "mStyleId" extra under group "address", key
        // "addressId", before the activity starts.
        SharedPrefsUtil.putLong(fragment.getActivity(),
                "address", "addressId", address.getId());
        intent.putExtra("mStypeName", address.getTitle());
        intent.putExtra("mHeadpic", address.getPicPath());
        intent.putExtra("ConcerNum", address.getConcern());
        fragment.getActivity().startActivity(intent);
        // The transition override follows startActivity, because Android applies it to the launch
        // that was just requested.
        fragment.getActivity()
                .overridePendingTransition(R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_left);
    }
}
