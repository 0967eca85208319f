/*
 * Applies the server's answer to a like request to one row of CollectAdapter2. On success with a
 * single result it replaces the flag and count stored at the row's position, sets the icon and
 * count text on the views captured at bind time, and asks the adapter to refresh. On failure it
 * shows a short "点赞失败" toast.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CollectLikeRequestListener extends JRequestListener<CollectCommSet> {

	final CollectLikeClickListener outer;
	private final int position;
	private final ImageView likeIcon;
	private final TextView likeCountView;

	CollectLikeRequestListener(CollectLikeClickListener outer, int position,
			ImageView likeIcon, TextView likeCountView) {
		this.outer = outer;
		this.position = position;
		this.likeIcon = likeIcon;
		this.likeCountView = likeCountView;
	}

	@Override
	public void onRequFail(boolean failed, Exception error,
			ReturnData<CollectCommSet> data) {
		Toast.makeText(outer.adapter.context, "点赞失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequSuccess(ReturnData<CollectCommSet> rd) {
		// If any level of the response is missing, nothing is updated and the old icon and count
		// stay.
		if (rd != null && rd.getAddDatas() != null
				&& rd.getAddDatas().getSingleResult() != null) {
			CollectCommSet collect = rd.getAddDatas().getSingleResult();
			// position is an int, so remove takes it as an index. Removing and then adding at the
			// same index replaces the entry in place, e.g. counts [5, 2] at position 1 with a
			// reply of 3 become [5, 3].
			outer.adapter.likedFlags.remove(position);
			outer.adapter.likedFlags.add(position, collect.getbLike());
			// The adapter field has the raw CollectAdapter2 type, so its lists are seen as raw and
			// get returns Object; hence the cast to Boolean.
			if ((Boolean) outer.adapter.likedFlags.get(position)) {
				likeIcon.setImageResource(R.drawable.addpriase);
			} else {
				likeIcon.setImageResource(R.drawable.badge_praise);
			}

			outer.adapter.likeCounts.remove(position);
			outer.adapter.likeCounts.add(position, collect.getLikeCount());

			// The text is the new count followed by "人赞过", e.g. 3 gives "3人赞过".
			likeCountView.setText(String.valueOf(outer.adapter.likeCounts
					.get(position)) + "人赞过");
			outer.adapter.notifyDataSetChanged();
		}
	}

}
