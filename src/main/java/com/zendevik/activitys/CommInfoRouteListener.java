/*
 * Routes a single commInfoSet response from ThematicDetailsActivity to the screen for its kind.
 * ntype picks which nested object is read and which activity opens, and the result is also kept on
 * activity.commInfo. Failures and empty responses start nothing.
 */
package com.zendevik.activitys;

import android.content.Intent;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommInfoRouteListener extends JRequestListener<commInfoSet> {
    final ThematicDetailsActivity activity;

    CommInfoRouteListener(ThematicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<commInfoSet> ds) {

    }

    @Override
    public void onRequSuccess(ReturnData<commInfoSet> data) {
        if (data != null && data.getAddDatas() != null && data.getAddDatas().getSingleResult() != null) {
            // The result is stored on the activity field before routing, so it outlives this
            // callback.
            activity.commInfo = data.getAddDatas().getSingleResult();
            if (activity.commInfo != null) {
                // Each branch reads only the nested object that matches ntype and assumes it is
                // present. For example, ntype 2 reads getFilm() and opens TvsCollocations with the
                // film's id, TV name and picture path.
                int ntype = activity.commInfo.getNtype();
                if (ntype == 4) {
                    // ntype 4 uses PlaceActivity's own extra keys mStyleId, mStypeName, mHeadpic
                    // and ConcerNum, filled from the collection address.
                    Intent placeIntent = new Intent(activity, PlaceActivity.class);
                    placeIntent.putExtra("mStyleId", activity.commInfo.getCollAddress().getId());
                    placeIntent.putExtra("type_ntype", ntype);
                    placeIntent.putExtra("mStypeName", activity.commInfo.getCollAddress().getTitle());
                    placeIntent.putExtra("mHeadpic", activity.commInfo.getCollAddress().getPicPath());
                    placeIntent.putExtra("ConcerNum", activity.commInfo.getCollAddress().getConcern());
                    activity.startActivity(placeIntent);
                } else if (ntype == 1) {
                    // Types 1, 2 and 3 share the keys type_id, type_ntype, type_name and
                    // type_path, so TvsCollocations receives one set of extras, with type_ntype
                    // naming the source.
                    Intent styleIntent = new Intent(activity, TvsCollocations.class);
                    styleIntent.putExtra("type_id", activity.commInfo.getStyle().getId());
                    styleIntent.putExtra("type_ntype", ntype);
                    styleIntent.putExtra("type_name", activity.commInfo.getStyle().getStyleName());
                    styleIntent.putExtra("type_path", activity.commInfo.getStyle().getPicPath());
                    activity.startActivity(styleIntent);
                } else if (ntype == 2) {
                    Intent styleIntent = new Intent(activity, TvsCollocations.class);
                    styleIntent.putExtra("type_id", activity.commInfo.getFilm().getId());
                    styleIntent.putExtra("type_ntype", ntype);
                    styleIntent.putExtra("type_name", activity.commInfo.getFilm().getTvName());
                    styleIntent.putExtra("type_path", activity.commInfo.getFilm().getPicPath());
                    activity.startActivity(styleIntent);
                } else if (ntype == 3) {
                    Intent styleIntent = new Intent(activity, TvsCollocations.class);
                    styleIntent.putExtra("type_id", activity.commInfo.getBrand().getId());
                    styleIntent.putExtra("type_ntype", ntype);
                    // For brands, the picture comes from getBrandPath rather than getPicPath.
                    styleIntent.putExtra("type_name", activity.commInfo.getBrand().getBrandName());

                    styleIntent.putExtra("type_path", activity.commInfo.getBrand().getBrandPath());
                    activity.startActivity(styleIntent);
                } else {
                    /**
                     * 明星搭配馆
                     */
                    Intent styleIntent = new Intent(activity, StarsCollocations.class);
                    // Any ntype outside 1 to 4, including 0 or negative values, lands here and
                    // reads getStar(); stars also pass their concern count as type_Concern.
                    styleIntent.putExtra("type_id", activity.commInfo.getStar().getId());
                    styleIntent.putExtra("type_ntype", ntype);
                    styleIntent.putExtra("type_name", activity.commInfo.getStar().getStarName());
                    styleIntent.putExtra("type_path", activity.commInfo.getStar().getPicPath());
                    styleIntent.putExtra("type_Concern", activity.commInfo.getStar().getConcern());

                    activity.startActivity(styleIntent);
                }
            }
        }

    }
}
