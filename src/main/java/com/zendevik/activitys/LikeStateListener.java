/*
 * Applies the like-state response for CollactGoodsInformation: it stores the returned comment set,
 * switches the like button's drawable, shows the like count and clears the likeRequesting flag.
 */
package com.zendevik.activitys;

import com.zendevik.R;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class LikeStateListener extends JRequestListener<CollectCommSet> {

	final CollactGoodsInformation owner;
	LikeStateListener(CollactGoodsInformation owner){
		this.owner=owner;
	}
	@Override
	public void onRequFail(boolean isRelogin, Exception ex,
			ReturnData<CollectCommSet> httpData) {
		// Failure only clears the flag; the button and count keep their previous state.
		owner.likeRequesting=false;
	}

	@Override
	public void onRequSuccess(ReturnData<CollectCommSet> responesInfo) {
		if(responesInfo!=null){
			if(responesInfo.getAddDatas()!=null){
				if(responesInfo.getAddDatas().getSingleResult()!=null){
					owner.commuSet=	responesInfo.getAddDatas().getSingleResult();
					
					// Selected drawable when getbLike() is true, plain one otherwise.
					if(owner.commuSet.getbLike())
						owner.likeButton.setBackgroundResource(R.drawable.commu_dianzan_seleted);
					else
						owner.likeButton.setBackgroundResource(R.drawable.commu_dianzan);
					
					owner.likeCount=owner.commuSet.getLikeCount();
					// E.g. a count of 12 shows "12赞过".
					owner.likeText.setText(String.valueOf(owner.likeCount)+"赞过");
					owner.likeRequesting=false;
					
				}
			}
		}
	}

}
