/*
 * Shows a list of campaigns. initList binds a CampaignAdapter over the compaigns list to the list
 * view, then requestCompaigns sends one RequestgetCompList to CompaignRequestCallback; row taps go
 * to CompaignItemClickListener.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zendevik.R;
import com.zendevik.adapters.CampaignAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCCompaign;
import com.zendevik.net.RequestgetCompList;

import java.util.ArrayList;

public class StarEnjoys extends BaseActivity {

	private ListView listView;
    CampaignAdapter compaignAdapter;
    ArrayList<GCCompaign> compaigns = new ArrayList<GCCompaign>();
	AdapterView.OnItemClickListener itemClickListener = new CompaignItemClickListener(this);
	private void requestCompaigns() {
		new RequestgetCompList(this, 2, 1, 100).sendRequst(new CompaignRequestCallback(this));
	}
	
	private void initList() {
		listView = (ListView) findViewById(R.id.listView_enjoy);
		compaignAdapter = new CampaignAdapter(this, compaigns);
		listView.setAdapter(compaignAdapter);
		listView.setOnItemClickListener(itemClickListener);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// showEmptyView receives the layout in which initList then looks up the list view, so it
		// must come first; the adapter is attached before the request is sent.
		showEmptyView(R.layout.star_enjoys, R.string.like_enjoy);
		 
		initList();
		requestCompaigns();
	}
}
