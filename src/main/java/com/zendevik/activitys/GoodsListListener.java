/*
 * Receives the goods list response for CollactGoodsInformation and rebuilds its list: each success
 * replaces owner.goodSets, installs a new GoodsAdapter over it, and, from the second success on,
 * scrolls to the end.
 */
package com.zendevik.activitys;

import android.os.Build;

import com.zendevik.adapters.GoodsAdapter;
import com.zendevik.datas.GoodSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class GoodsListListener extends JRequestListener<GoodSet> {

	final CollactGoodsInformation owner;
	GoodsListListener(CollactGoodsInformation owner){
		this.owner=owner;
	}
	@Override
	public void onRequFail(boolean isRelogin, Exception ex,
			ReturnData<GoodSet> httpData) {

	}

	@Override
	public void onRequSuccess(ReturnData<GoodSet> responesInfo) {
		if(responesInfo!=null){
			if(responesInfo.getAddDatas()!=null){
				if(owner.goodSets!=null){
					// The previous list is emptied in place, so anything still holding it, such as
					// the old adapter, sees no rows.
					owner.goodSets.clear();
				}
				owner.goodSets=	responesInfo.getAddDatas().getResultlist();
				GoodsAdapter goodsAdapter=new GoodsAdapter(owner, owner.goodSets);
				owner.listView.setAdapter(goodsAdapter);
				
				goodsAdapter.notifyDataSetChanged();
				goodsAdapter.notifyDataSetInvalidated();
				// ready stays false until the first success ends, so the first load stays at the
				// top and only later loads jump to position count.
				if(owner.ready){
					int count=owner.listView.getAdapter().getCount();
					if(Build.VERSION.SDK_INT>=8){
						owner.listView.scrollToPosition(count);
					}else{
						owner.listView.setSelection(count);
					}
				}
				owner.ready=true;
			}
		}
	}

}
