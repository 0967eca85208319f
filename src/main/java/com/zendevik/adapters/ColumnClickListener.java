/*
 * Handles a tap on a column row. It logs a Umeng event keyed by the column id, then opens
 * ThematicDetailsActivity with the column in the intent, taking the context for both steps from
 * the adapter.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zendevik.activitys.ThematicDetailsActivity;
import com.zendevik.datas.GCColumn;

import java.util.HashMap;
import java.util.Map;

class ColumnClickListener implements View.OnClickListener {

	final ColumnAdapter adapter;
	private final GCColumn column;

	ColumnClickListener(ColumnAdapter adapter, GCColumn gcColumn) {
		this.adapter = adapter;
		this.column = gcColumn;
	}

	@Override
	public void onClick(View v) {

		/** 统计每个点击  */
		Map<String, String> map = new HashMap<String, String>();
		map.put("column_click", String.valueOf(column.getId()));//把点击的项的ID作为value值存入
		// The event id and the map key differ in spelling; both are sent exactly as written, with
		// 1 as the event's numeric value.
		MobclickAgent.onEventValue(adapter.context, "collumn_click", map, 1);
		
		Intent intentDetail = new Intent(adapter.context, ThematicDetailsActivity.class);
		// Intent has no plain Object overload, so GCColumn has to be Serializable or Parcelable to
		// go in here; it is stored under the key "GCColumn".
		intentDetail.putExtra("GCColumn", column);
		adapter.context.startActivity(intentDetail);
	}

}
