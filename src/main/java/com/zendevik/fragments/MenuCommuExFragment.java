/*
 * Shows a horizontal category strip above a pull-to-refresh grid of popular sets, 10 per page,
 * starting with category 0. Tapping a different category highlights it in the strip and goes
 * through MenuCommuExRefreshListener's pull-down path, as a manual refresh would. Each
 * requestPopularSets call shows a LoadingDialog before sending, and MenuCommuExRequestListener
 * handles the reply. onDataLoaded advances the page, or turns off pull-up loading when a page
 * comes back short.
 */
package com.zendevik.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.ColorTextAdapter;
import com.zendevik.adapters.GenericListAdapter;
import com.zendevik.adapters.StringListAdapter;
import com.zendevik.labels.CommunityNames;
import com.zendevik.datas.PopularSet;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.RequestgetPopularList;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshGridView;
import com.zendevik.weigets.DialogUtils;
import com.zendevik.weigets.HorizontalListView;
import com.zendevik.weigets.LoadingDialog;

import java.util.ArrayList;

public class MenuCommuExFragment extends Fragment implements OnClickListener {

	GenericListAdapter adapter;
	/**
	 * Measured once in onCreateView; the category dialog is made screenWidth - 10 wide.
	 */
	private int screenWidth;
	
	int loadedCount = 0;
	int page = 1;
	private int pageSize = 10;
	PullToRefreshGridView gridView;
	boolean loading;
	/**
	 * Strip position last chosen; it starts at 0 to match the first request for category 0.
	 */
	int selectedCategory = 0;
	private HorizontalListView categoryList;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_commu, null);
		screenWidth = ScreenUtils.getScreenWidth(getActivity());
		initViews(view);
		requestPopularSets(0);
		return view;
	}
	
	/**
	 * The category argument goes straight into the request together with the current page, and the
	 * loading dialog appears before sending.
	 */
	void requestPopularSets(int category){
		RequestgetPopularList putcRequstT = new RequestgetPopularList(getActivity(),category,page,pageSize);
		LoadingDialog.show(getActivity(), "正在获取网络数据", false, null);
		putcRequstT.sendRequst( new MenuCommuExRequestListener(this) );
	}
	
	ArrayList<PopularSet> popularSets = new ArrayList<PopularSet>();
	AdapterView.OnItemClickListener gridItemClickListener = new MenuCommuExItemClickListener(this);
	
	private void initViews(View view){
		categoryList = (HorizontalListView) view.findViewById(R.id.list_commu_category);
		// Strip labels come from CommunityNames.categoryTypes; a label's position is the value
		// compared with selectedCategory.
		categoryList.setAdapter(new StringListAdapter(getActivity(), CommunityNames.categoryTypes));
		categoryList.setOnItemClickListener(categoryItemClickListener);
		gridView = (PullToRefreshGridView) view.findViewById(R.id.gridview_commu);
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置下拉刷新文本
		PullLabelLayout labels = gridView.getLabelLayout(true, false);
		labels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		labels.setRefreshingLabel("正在载入...");// 刷新时
		labels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示

		// 设置上拉刷新文本
		labels = gridView.getLabelLayout(false, true);
		labels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		labels.setRefreshingLabel("正在载入...");// 刷新时
		labels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		// The adapter reads popularSets itself, so changes to the list appear after
		// notifyDataSetChanged.
		adapter = new GenericListAdapter<PopularSet>(getActivity(), popularSets, 2 );
		gridView.setAdapter( adapter );
		LinearLayout back = (LinearLayout) view.findViewById(R.id.layout_commu_back);
		back.setVisibility(View.GONE);
		gridView.setOnItemClickListener(gridItemClickListener);
		gridView.setOnRefreshListener(new MenuCommuExRefreshListener(this));
		TextView select = (TextView) view.findViewById(R.id.tv_commu_select);
		// The select text is hidden but still wired to onClick, which would open the category
		// dialog.
		select.setVisibility(View.GONE);
		select.setOnClickListener(this);
	}
	/**
	 * Builds the dialog at screenWidth - 10 wide with a ColorTextAdapter list; the close row
	 * dismisses this dialog through MenuCommuExDialogDismissListener.
	 */
	private void showCategoryDialog(){
		Context context = getActivity();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_community_category,
				null);
		Dialog dialog = DialogUtils.createDialog(context, layout, screenWidth - 10, 0, 0);
		ListView list = (ListView) layout.findViewById(R.id.listview_community_category);
		list.setAdapter(new ColorTextAdapter(getActivity()));
		layout.findViewById(R.id.layout_community_category_close).setOnClickListener(new MenuCommuExDialogDismissListener( this, dialog ) );
	}
	
	/**
	 * Example with pageSize 10: a full page of 10 moves page on by one; 4 items set
	 * PULL_FROM_START, so only pull-down refresh remains.
	 */
	final void onDataLoaded(){  
		adapter.notifyDataSetChanged();
		gridView.onRefreshComplete(); 
		if( loadedCount < pageSize )
			gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		else
			page ++;
	}

	AdapterView.OnItemClickListener categoryItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Tapping the category already selected does nothing; a new one updates the highlight
			// first, then triggers the same path as pulling the grid down.
			if( position != selectedCategory ){
				selectedCategory = position;
				((StringListAdapter)categoryList.getAdapter()).setSelectedIndex(position);
				((StringListAdapter)categoryList.getAdapter()).notifyDataSetChanged();
				new MenuCommuExRefreshListener(MenuCommuExFragment.this).onPullDownToRefresh(gridView);
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		switch( v.getId() ){
		case R.id.layout_commu_back:
			// overridePendingTransition is called right after finish so that the slide-out
			// animation applies to this exit.
			getActivity().finish();
			getActivity().overridePendingTransition( 0, R.anim.activity_out_to_bottom );
			break;
		case R.id.tv_commu_select:
			showCategoryDialog();
			break;
		}
	}
	
	
}
