/*
 * Opens a reply popup beside a tapped comment in the fragment's list. The tapped row's position
 * picks the comment, any earlier popup is closed, and a new popup is inflated. The popup and its
 * two text views are stored on the fragment so the fragment can dismiss it later. Which view shows
 * depends on whether the comment's author matches the fragment's userId. Clicking the title view
 * sets the reply target through ReplyHintClickListener.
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

class CommentItemClickListener2 implements AdapterView.OnItemClickListener {
	final UserCommentsListFragment fragment;

	CommentItemClickListener2(UserCommentsListFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("deprecation")
	@Override
      public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Taps do nothing while comments is empty; otherwise arg2 is used directly as the index
		// into comments.
		if (fragment.comments.size() > 0) {
			GCCollComment comment = fragment.comments.get(arg2);
			long toUserId = comment.getUid();
			final String nickName = comment.getNickName();
			// The old popup is closed before the fragment's popup, titleText and hintText fields
			// are overwritten with the new ones.
			fragment.dismissPopup();
			View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.activity_share_reply_layout, null);
			fragment.titleText = (TextView) view.findViewById(R.id.reply_title_text);
			fragment.hintText = (TextView) view.findViewById(R.id.reply_hint_text);
			fragment.popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			fragment.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
			int location[] = new int[2];
			arg1.getLocationInWindow(location);
			// The popup is anchored to the top with a 40 dp horizontal offset, and its y offset is
			// the tapped row's top in window coordinates, so it lines up with that row.
			int px = DisplayUtils.dipToPx(fragment.getActivity(), 40);
			System.out.println("px="+px);
			fragment.popupWindow.showAtLocation(arg0, Gravity.TOP, px, location[1]);
			// The popup grows from 30% to full size, pivoting on its left edge and vertical
			// middle, while fading from half to full opacity over 300 ms; false keeps each
			// animation's own interpolator.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(300);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f,1.0f);
			alphaAnimation.setDuration(300);
			AnimationSet animationSet = new AnimationSet(false);
			animationSet.addAnimation(alphaAnimation);
			animationSet.addAnimation(scaleAnimation);
			view.startAnimation(animationSet);
			// On the viewer's own comment only the hint view shows; on anyone else's comment only
			// the title view shows.
			if (fragment.userId == toUserId) {
				fragment.titleText.setVisibility(View.GONE);
				fragment.hintText.setVisibility(View.VISIBLE);
			}else {
				fragment.titleText.setVisibility(View.VISIBLE);
				fragment.hintText.setVisibility(View.GONE);
			}
			// New listeners are made on every tap, so they carry this comment's nickname and
			// author id.
			fragment.titleText.setOnClickListener(new ReplyHintClickListener(CommentItemClickListener2.this, nickName, toUserId));
			fragment.hintText.setOnClickListener(new ReplyCancelClickListener(CommentItemClickListener2.this));
		}
      }

}
