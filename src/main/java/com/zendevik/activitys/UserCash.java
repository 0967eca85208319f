/*
 * Shows the user's balance screen as a pull-to-refresh list that pulls from both ends. It has its
 * own header and footer labels, a CashAdapter, and a header row whose button opens the customer
 * service screen. onCreate must install the layout through showEmptyView before
 * initPullToRefresh looks up the list.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.CashAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;

public class UserCash extends BaseActivity implements View.OnClickListener{
	private TextView headerTitle;
	private PullToRefreshListView pullListView;
	
	private void initPullToRefresh(){
		pullListView=(PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		pullListView.setMode(Mode.BOTH);
		// The (true, false) proxy sets labels on the top indicator only, and the (false, true)
		// proxy below sets them on the bottom one.
		PullLabelLayout headerLayout=pullListView.getLoadingLayoutProxy(true, false);
		headerLayout.setPullLabel("下拉刷新...");
		headerLayout.setRefreshingLabel("正在载入...");
		headerLayout.setReleaseLabel("放开刷新...");
		PullLabelLayout bottomLayout=pullListView.getLoadingLayoutProxy(false, true);
		bottomLayout.setPullLabel("上拉刷新...");
		bottomLayout.setRefreshingLabel("正在载入...");
		bottomLayout.setReleaseLabel("放开刷新...");
		CashAdapter adapter=new CashAdapter(this);
		pullListView.setAdapter(adapter);
		initHeader();
	}
	private void initHeader(){
		View headView =getLayoutInflater().inflate(R.layout.cash_header, null);
		headerTitle=(TextView) headView.findViewById(R.id.cash_title);
		headView.findViewById(R.id.right_class_collection).setOnClickListener(this);
		
		pullListView.getRefreshableView().addHeaderView(headView);
		
	}
	@Override
	public void onClick(View v) {
		int vId=v.getId();
		switch (vId) {
		case R.id.right_class_collection:
			startActivity(new Intent(this,CumServiceActivity.class));
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the layout and the balance title first, so the list lookup in initPullToRefresh can
		// find its view.
		showEmptyView(R.layout.cash_empty, R.string.user_balance);
		initPullToRefresh();
	}
}
