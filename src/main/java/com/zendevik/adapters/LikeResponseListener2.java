package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * Applies the server's answer to a like request. A failure shows a short toast. A success writes
 * the returned like state and count into CollectAdapter's lists at the row's position, updates the
 * captured icon and count text, and refreshes the list.
 */
class LikeResponseListener2 extends JRequestListener<CollectCommSet> {
	final LikeClickListener2 clickListener;
	private final int position;
	private final ImageView likeIcon;
	private final TextView likeCountView;

	LikeResponseListener2(LikeClickListener2 clickListener, int position, ImageView likeIcon, TextView likeCountView) {
		this.clickListener = clickListener;
		this.position = position;
		this.likeIcon = likeIcon;
		this.likeCountView = likeCountView;
	}

	@Override
	public void onRequFail(boolean tokenError, Exception e, ReturnData<CollectCommSet> result) {
		Toast.makeText(clickListener.adapter.context, "点赞失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequSuccess(ReturnData<CollectCommSet> result) {

		// Nothing changes unless the result, its added data and its single result are all present.
		if (result != null && result.getAddDatas() != null) {
			if (result.getAddDatas().getSingleResult() != null) {

				CollectCommSet obj = result.getAddDatas().getSingleResult();
				// position is an int, so remove takes an index, and re-adding at that index keeps
				// every other row's entry in place.
				clickListener.adapter.likeStates.remove(position);
				clickListener.adapter.likeStates.add(position, obj.getbLike());
				// Read through the raw CollectAdapter type, the list element is an Object, hence
				// the Boolean cast.
				if ((Boolean) clickListener.adapter.likeStates.get(position)) {
					likeIcon.setImageResource(R.drawable.icon_goods_like);
				} else {
					likeIcon.setImageResource(R.drawable.icon_goods_unlike);
				}
				clickListener.adapter.likeCounts.remove(position);
				clickListener.adapter.likeCounts.add(position, obj.getLikeCount());
				likeCountView.setText(String.valueOf(clickListener.adapter.likeCounts.get(position)) + "人赞过");
				clickListener.adapter.notifyDataSetChanged();
			}
		}
	}
}
