/*
 * Fills the gift grid on UserGolds from a reply. The result list becomes the screen's data, and a
 * new GiftAdapter over it replaces any earlier adapter on the grid. The loading dialog is
 * dismissed on success and failure alike.
 */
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
				golds.datas = t.getAddDatas().getResultlist();
				golds.adapter = new GiftAdapter(golds, golds.datas);
				golds.giftGrid.setAdapter(golds.adapter);
			}
		}
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<GiftListDatas> t) {
		LoadingDialog.dismiss();
      }

}
