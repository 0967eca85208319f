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
				collocations.info = data.getAddDatas().getSingleResult();
				if (collocations.info != null) {
					if (collocations.nType == 0) {
						// For type 0, a missing star or concern shows 0 but leaves concernCount
						// unchanged; a null concern displays "0" while concernCount keeps its
						// earlier value.
						int count = (collocations.info.getStar() != null
								&& collocations.info.getStar().getConcern() != null ? collocations.info
								.getStar().getConcern() : 0);
						collocations.concernCountText.setText(new StringBuilder(String.valueOf(count)).toString());
						if (collocations.info.getStar() != null
								&& collocations.info.getStar().getConcern() != null) {
							collocations.concernCount = collocations.info.getStar().getConcern();
						}
					} else if (collocations.nType == 1) {
						// Types 1 to 4 need their part to be present, since it is read with no
						// null check.
						collocations.concernCountText.setText(collocations.info.getStyle()
								.getConcern() + "");
						collocations.concernCount = collocations.info.getStyle().getConcern();
					} else if (collocations.nType == 2) {
						collocations.concernCountText.setText(collocations.info.getFilm().getConcern()
								+ "");
						collocations.concernCount = collocations.info.getFilm().getConcern();
					} else if (collocations.nType == 3) {
						collocations.concernCountText.setText(collocations.info.getBrand()
								.getConcern() + "");
						collocations.concernCount = collocations.info.getBrand().getConcern();
					} else if (collocations.nType == 4) {
						collocations.concernCountText.setText(collocations.info.getCollAddress()
								.getConcern() + "");
						collocations.concernCount = collocations.info.getCollAddress().getConcern();
					}
					// Any type outside 0 to 4 skips the count but still calls showCommInfo.
					collocations.updateInfo(collocations.info);
				}
			}
		}
	}

}
