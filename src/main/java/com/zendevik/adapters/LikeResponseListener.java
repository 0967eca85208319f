/*
 * Applies the server reply to a like request. It replaces the card at the saved position in the
 * adapter's list with the returned set and refreshes that row's count and icon.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class LikeResponseListener extends JRequestListener<CollectCommSet> {
	final LikeClickListener likeClickListener;
	private final int position;
	private final TextView likeCountView;
	private final ImageView likeIconView;

	LikeResponseListener(LikeClickListener likeClickListener, int i, TextView likeCountView, ImageView likeIconView) {
		this.likeClickListener = likeClickListener;
		this.position = i;
		this.likeCountView = likeCountView;
		this.likeIconView = likeIconView;
	}

	/**
	 * A failure changes nothing, so the row keeps its old count and icon.
	 */
	@Override
	public void onRequFail(boolean requFlag, Exception error, ReturnData<CollectCommSet> returnObj) {

	}

	@Override
	public void onRequSuccess(ReturnData<CollectCommSet> returnObj) {
		// A null reply, null data or null result leaves the row untouched.
		if (returnObj != null && returnObj.getAddDatas() != null) {
			CollectCommSet newOne = returnObj.getAddDatas().getSingleResult();
			if (newOne != null) {
				// The list is updated as well as the views, so a later rebind shows the same
				// state. The views captured at bind time are changed directly, without notifying
				// the list.
				likeClickListener.adapter.sets.set(position, newOne);
				CollectCommSet clickSet = likeClickListener.adapter.sets.get(position);
				likeCountView.setText("" + clickSet.getLikeCount());
				if (clickSet.getbLike()) {
					likeIconView.setImageResource(R.drawable.like_active);
				} else {
					likeIconView.setImageResource(R.drawable.like_inactive);
				}
			}
		}
	}
}
