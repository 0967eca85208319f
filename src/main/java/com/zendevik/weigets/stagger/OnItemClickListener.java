package com.zendevik.weigets.stagger;

import android.view.View;

public interface OnItemClickListener {

	/** position counts the header rows first, as in a ListView. */
	void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
}
