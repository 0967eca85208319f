/*
 * Shows a news item with a pull-to-refresh comment list. The list header carries the title, date,
 * source, counts, a discuss button and an image pager. onCreate creates the comment and page
 * lists, then initList builds the list and its adapter, and then initHeader inflates the header,
 * adds it to the inner ListView and fills the pager. The order matters: the header needs listView
 * from initList, and initPager adds to pageViews, which must already exist.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.CommentListAdapter;
import com.zendevik.adapters.ImagePagerAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCCollComment;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;

public class CommuInforNewsContent extends BaseActivity implements View.OnClickListener {
	private ViewPager pager;
	private TextView titleView, dateView, sourceView, countView, commentView;
	private ArrayList<View> pageViews;
	private ArrayList<GCCollComment> comments;
	PullToRefreshListView listView;
	private CommentListAdapter adapter;

	private void initHeader() {
		View header = getLayoutInflater().inflate(R.layout.tem_commu_inforconetnt_header, null);
		titleView = (TextView) header.findViewById(R.id.commu_infor_news_title);
		dateView = (TextView) header.findViewById(R.id.commu_infor_news_date);
		sourceView = (TextView) header.findViewById(R.id.commu_infor_news_source);
		countView = (TextView) header.findViewById(R.id.commu_infor_news_pucount);
		commentView = (TextView) header.findViewById(R.id.commu_infor_news_comment);
		pager = (ViewPager) header.findViewById(R.id.commu_infor_news_pager);
		ListView list = listView.getRefreshableView();
		header.findViewById(R.id.commu_infor_news_discuss).setOnClickListener(this);
		// The header goes on the inner refreshable ListView, so it scrolls together with the
		// comments.
		list.addHeaderView(header);
		initPager();
	}

	private void initPager() {
		// Three pages are inflated from the same layout; the pager adapter receives both the page
		// list and the pager itself.
		View view1 = getLayoutInflater().inflate(R.layout.tem_commu_infor_pagers, null);
		View view2 = getLayoutInflater().inflate(R.layout.tem_commu_infor_pagers, null);
		View view3 = getLayoutInflater().inflate(R.layout.tem_commu_infor_pagers, null);
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this, pageViews, pager);
		pager.setAdapter(adapter);
	}

	private void initList() {
		listView = (PullToRefreshListView) findViewById(R.id.infor_list);
		// The adapter receives the comments list that onCreate creates, so that list must exist
		// before this runs.
		adapter = new CommentListAdapter(this, comments);
		listView.setAdapter(adapter);
		// BOTH allows pulling from the top and from the bottom; the labels below are set for each
		// end separately.
		listView.setMode(Mode.BOTH);
		PullLabelLayout topLabels = listView.getLoadingLabels(true, false);
		topLabels.setPullLabel("下拉刷新...");
		topLabels.setRefreshingLabel("正在载入...");
		topLabels.setReleaseLabel("放开刷新...");
		PullLabelLayout bottomLabels = listView.getLoadingLabels(false, true);
		bottomLabels.setPullLabel("上拉刷新...");
		bottomLabels.setRefreshingLabel("正在载入...");
		bottomLabels.setReleaseLabel("放开刷新...");
		// Pulls at either end are handled by a ContentRefreshListener built with this activity.
		listView.setOnRefreshListener(new ContentRefreshListener(this));

	}

	boolean loading;
	int page = 1;
	private int pageSize = 10;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.activity_commu_infor_content, R.string.commu_infor_text_news);
		comments = new ArrayList<GCCollComment>();
		pageViews = new ArrayList<View>();
		initList();
		initHeader();
		
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.commu_infor_news_discuss:
			break;

		default:
			break;
		}
		
	}
}
