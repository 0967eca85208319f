package com.zendevik.activitys;

import com.zendevik.adapters.GiftAdapter;
import com.zendevik.datas.GiftListDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.LoadingDialog;

class GiftListRequest extends JRequestListener<GiftListDatas> {
	final UserGolds golds;

	GiftListRequest(UserGolds golds) {
		this.golds = golds;
	}

	@Override
      public void onRequSuccess(ReturnData<GiftListDatas> t) {
		LoadingDialog.dismiss();
		if(t!=null) {
			if(t.getAddDatas()!=null) {
				golds.gifts = t.getAddDatas().getResultlist();
				golds.giftAdapter = new GiftAdapter(golds, golds.gifts);
				golds.giftGrid.setAdapter(golds.giftAdapter);
			}
		}
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<GiftListDatas> t) {
		LoadingDialog.dismiss();
      }

}
