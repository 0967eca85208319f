/*
 * Caches the year header, the record fields and the empty-state panel of one coin record row.
 */
package com.zendevik.adapters;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class GoldRecordHolder {

	LinearLayout headerLayout;
	LinearLayout contentLayout;
	FrameLayout emptyLayout;

	TextView yearText;
	TextView typeText;
	TextView dateText;
	TextView amountText;

}
