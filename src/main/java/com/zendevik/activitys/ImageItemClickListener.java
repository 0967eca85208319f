/*
 * Opens ImageGridActivity with the image list of the tapped bucket in TestPicActivity, then
 * finishes the picker so it is not left on the back stack.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final TestPicActivity activity;

    ImageItemClickListener(TestPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        /**
         * 根据item位置来获取数据
         */
        Intent i = new Intent(activity, ImageGridActivity.class);
        // The cast requires the list's runtime class to be Serializable; otherwise a
        // ClassCastException is thrown.
        i.putExtra("imagelist", (Serializable) activity.buckets.get(position).imageList);
        activity.startActivity(i);
        activity.finish();
    }
}
