/*
 * Opens a small popup beside a tapped comment in UserCommentsList. Any previous popup is
 * dismissed, and a new one is inflated and placed next to the row with a grow-and-fade-in
 * animation. It offers a reply action for other users' comments and a hint for the user's own. The
 * popup and its two text views are stored on the list activity.
 */
package com.zendevik.activitys;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.basesupport.DisplayUtils;
import com.zendevik.datas.GCCollComment;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final UserCommentsList list;

    CommentItemClickListener(UserCommentsList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

        // An empty list opens nothing. position is used directly as the comments index, so rows
        // must map one-to-one onto comments.
        if (list.comments.size() > 0) {

            GCCollComment comment = (GCCollComment) list.comments.get(position);
            long uid = comment.getUid();
            final String nickName = comment.getNickName();

            // The old popup is dismissed before the fields are overwritten, because it would no
            // longer be reachable afterwards.
            list.dismissPopup();

            View contentView = LayoutInflater.from(list).inflate(R.layout.popupmenu, null);
            list.titleText = (TextView) contentView.findViewById(R.id.txt_pop_reply);
            list.hintText = (TextView) contentView.findViewById(R.id.txt_pop_hint);
            list.popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            list.popupWindow.setBackgroundDrawable(new ColorDrawable(0));


            int[] outLocation = new int[2];
            view.getLocationInWindow(outLocation);
            int px = DisplayUtils.dipToPx(list.getApplicationContext(), 40);
            System.out.println("px=" + px);
            // x is a fixed 40 dp offset converted to pixels, and y is the tapped row's top edge in
            // window coordinates, so the popup lines up with that row.
            list.popupWindow.showAtLocation(arg0, Gravity.TOP, px, outLocation[1]);


            // Scales from 30% to full size, pivoting on the left edge at mid-height, while alpha
            // goes from 0.5 to 1, both over 300 ms; false keeps each animation's own interpolator.
            ScaleAnimation scale = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(300);
            AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
            alpha.setDuration(300);
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(alpha);
            set.addAnimation(scale);

            contentView.startAnimation(set);


            // A comment whose uid equals the viewer's userId shows only the hint, so users get no
            // reply action on their own comments.
            if (list.userId == uid) {
                list.titleText.setVisibility(View.GONE);
                list.hintText.setVisibility(View.VISIBLE);
            } else {
                list.titleText.setVisibility(View.VISIBLE);
                list.hintText.setVisibility(View.GONE);
            }

            list.titleText.setOnClickListener(new CommentReplyClickListener(this, nickName, uid));
            list.hintText.setOnClickListener(new EmptyClickListener(this));


        }
    }
}
