/*
 * Opens the detail view of a collection card from its bottom bar and logs the tap as an analytics
 * event.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zendevik.R;
import com.zendevik.activitys.CollactGoodsInformation;
import com.zendevik.activitys.GCApplication;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.fragments.HomeSigleCollFragment;

import java.util.HashMap;
import java.util.Map;

class GoodsDetailClickListener implements View.OnClickListener {
	final CollectCommsAdapter adapter;
	private final CollectCommSet set;

	GoodsDetailClickListener(CollectCommsAdapter adapter, CollectCommSet set) {
		this.adapter = adapter;
		this.set = set;
	}

	@Override
	public void onClick(View v) {
		// Logs an event keyed coll_pubu_click with the card id and value 1.
		if (set != null) {
			Map<String, String> map = new HashMap<>();
			map.put("coll_pubu_click", String.valueOf(set.getId()));
			MobclickAgent.onEventValue(adapter.context, "coll_pubu_click", map, 1);
		}
		// This branch rests on app alone, not on fragmentMode. With an app, the card is shown as a
		// fragment in main menu slot 1. Otherwise an activity receives the whole set under
		// commu_commuset.
		if (adapter.app != null) {
			HomeSigleCollFragment hscfm = new HomeSigleCollFragment(set);
			GCApplication.getMainMenu().showFragment(hscfm, Integer.valueOf(1));
		} else {
			Intent detailIntent = new Intent(adapter.context, CollactGoodsInformation.class);
			detailIntent.putExtra("commu_commuset", set);
			// The type extra is added only when commType is exactly 1; null or any other value
			// adds nothing.
			if (adapter.commType != null && adapter.commType.intValue() == 1) {
				detailIntent.putExtra("commu_type", adapter.commType);
			}
			adapter.context.startActivity(detailIntent);
			((Activity) adapter.context).overridePendingTransition(R.anim.enter_alpha, R.anim.exir_alpha);
		}
	}

}
