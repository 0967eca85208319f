/*
 * Opens PragramActivity for a tapped style, passing the style's id, name, picture path and concern
 * count under the same extra keys BrandClickListener uses. It also saves the id under
 * "StypeId"/"mStypeId" in preferences, using the context of the StyleAdapter it was created with.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.PragramActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCStyle;

class StyleClickListener implements View.OnClickListener {

	final StyleAdapter adapter;
	private final GCStyle style;

	StyleClickListener(StyleAdapter adapter, GCStyle style) {
		this.adapter = adapter;
		this.style = style;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PragramActivity.class);
		intent.putExtra("mStyleId", style.getId());
		System.out.println("------------------------------------------.....>>>>" + style.getId());
		SharedPrefsUtil.putLong(adapter.context, "StypeId", "mStypeId", style.getId());
		intent.putExtra("mStypeName", style.getStyleName());
		intent.putExtra("mHeadpic", style.getPicPath());
		intent.putExtra("ConcerNum", style.getConcern());
		adapter.context.startActivity(intent);
	}

}
