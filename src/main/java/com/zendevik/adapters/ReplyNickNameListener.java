/*
 * Writes the nickname of the user returned by a user request into the TextView given at
 * construction; a failed request or a response without a user leaves the text as it was.
 */
package com.zendevik.adapters;

import android.widget.TextView;

import com.zendevik.datas.GcUser;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class ReplyNickNameListener extends JRequestListener<GcUser>{

	ReplyNickNameListener(CommentListAdapter owner,TextView nickNameView) {
		this.owner=owner;
		this.nickNameView=nickNameView;
	}

	@Override
	public void onRequFail(boolean isRelogin, Exception ex,
			ReturnData<GcUser> httpData) {

	}

	@Override
	public void onRequSuccess(ReturnData<GcUser> responesInfo) {
		// 获取用户资料
			if(responesInfo != null){
				// Each level may be null, so each is checked before reading the single result.
				if(responesInfo.getAddDatas()!= null){
					if(responesInfo.getAddDatas().getSingleResult()!= null){
						
						GcUser user = responesInfo.getAddDatas().getSingleResult();
						String replyName = user.getNickName();
						nickNameView.setText(replyName);
					}
				}
			}
	}
	final CommentListAdapter owner;
	private final TextView nickNameView;
	
}
