/*
 * Network callback that stores the detail object on StarsCollocations, shows its concern count in
 * concernCountView and keeps that count in concernCount, then calls showCommInfo. The activity's
 * type selects which part carries the count: 0 star, 1 style, 2 film, 3 brand, 4 collAddress.
 */
package com.zendevik.activitys;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommInfoCallback extends JRequestListener<commInfoSet> {

	final StarsCollocations collocations;

	CommInfoCallback(StarsCollocations collocations) {
		super();
		this.collocations = collocations;
	}

	@Override
	public void onRequFail(boolean can_retry, Exception e, ReturnData<commInfoSet> data) {

	}

	@Override
	public void onRequSuccess(ReturnData<commInfoSet> data) {
		if (data != null && data.getAddDatas() != null) {
			if (data.getAddDatas().getSingleResult() != null) {
				collocations.commInfo = data.getAddDatas().getSingleResult();
				if (collocations.commInfo != null) {
					if (collocations.type == 0) {
						// For type 0, a missing star or concern shows 0 but leaves concernCount
						// unchanged; a null concern displays "0" while concernCount keeps its
						// earlier value.
						int count = (collocations.commInfo.getStar() != null
								&& collocations.commInfo.getStar().getConcern() != null ? collocations.commInfo
								.getStar().getConcern() : 0);
						collocations.concernCountView.setText(new StringBuilder(String.valueOf(count)).toString());
						if (collocations.commInfo.getStar() != null
								&& collocations.commInfo.getStar().getConcern() != null) {
							collocations.concernCount = collocations.commInfo.getStar().getConcern();
						}
					} else if (collocations.type == 1) {
						// Types 1 to 4 need their part to be present, since it is read with no
						// null check.
						collocations.concernCountView.setText(collocations.commInfo.getStyle()
								.getConcern() + "");
						collocations.concernCount = collocations.commInfo.getStyle().getConcern();
					} else if (collocations.type == 2) {
						collocations.concernCountView.setText(collocations.commInfo.getFilm().getConcern()
								+ "");
						collocations.concernCount = collocations.commInfo.getFilm().getConcern();
					} else if (collocations.type == 3) {
						collocations.concernCountView.setText(collocations.commInfo.getBrand()
								.getConcern() + "");
						collocations.concernCount = collocations.commInfo.getBrand().getConcern();
					} else if (collocations.type == 4) {
						collocations.concernCountView.setText(collocations.commInfo.getCollAddress()
								.getConcern() + "");
						collocations.concernCount = collocations.commInfo.getCollAddress().getConcern();
					}
					// Any type outside 0 to 4 skips the count but still calls showCommInfo.
					collocations.showCommInfo(collocations.commInfo);
				}
			}
		}
	}

}
