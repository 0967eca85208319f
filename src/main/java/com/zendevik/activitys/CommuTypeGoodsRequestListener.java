/*
 * Handles the goods request for CommuTypeGoodsList and shares the page's goods, loading and count
 * fields with CommuTypeGoodsRefreshListener.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GoodSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommuTypeGoodsRequestListener extends JRequestListener<GoodSet>{
	final CommuTypeGoodsList list;

	CommuTypeGoodsRequestListener(CommuTypeGoodsList commuTypeGoodsList) {
		this.list = commuTypeGoodsList;
	}

	@Override
	public void onRequFail(boolean netState, Exception e,
			ReturnData<GoodSet> returnData) {
		// On failure the list only stops its refresh indicator, and page and goods stay as they
		// were.
		list.listView.onRefreshComplete();
	}

	@Override
	public void onRequSuccess(ReturnData<GoodSet> returnData) {
		if(returnData != null){
			//判断是重新加载还是追加加载
			if(list.goods != null && list.loading){
				list.loading = false;
				list.goods.clear();
			}
			
			// Each missing piece (no response, no added data, a null result list) only ends the
			// refresh animation and leaves the current goods and count untouched.
			if(returnData.getAddDatas() != null){
				if(returnData.getAddDatas().getResultlist() != null){
					// count takes the server's total on every successful response and replaces the
					// earlier value.
					list.count = returnData.getAddDatas().getCount();
					list.goods.addAll(returnData.getAddDatas().getResultlist());
					if(list.goods != null){
						list.onLoadDone();
					}
				}else{
					list.listView.onRefreshComplete();
				}
			}else{
				list.listView.onRefreshComplete();
			}
		}else{
			list.listView.onRefreshComplete();
		}
	}
}
