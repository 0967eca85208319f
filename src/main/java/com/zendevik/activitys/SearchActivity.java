/*
 * Runs a two-mode search screen: searchMode 1 searches goods and shows them in a grid inside a
 * pull-to-refresh scroll view, and searchMode 2 searches groups and shows them in the load-more
 * list that also displays search history. Past keywords are stored in a local database as
 * SearchBean and SearchGroupBean rows. Tab clicks and history-row clicks read those rows, fill the
 * input, and post a SearchGoodsRequest or SearchGroupRequest with a fresh adapter. showGoodsResult
 * and showGroupResult take a page of results for an adapter, append it, and advance goodsPage or
 * groupPage only when a full page arrived. The goods tab text opens a popup whose three rows rerun
 * the goods search with sortType 0, 1 or 2.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.zendevik.R;
import com.zendevik.adapters.MultiTypeAdapter;
import com.zendevik.datas.ConcerSet;
import com.zendevik.datas.GCGoods;
import com.zendevik.datas.SearchBean;
import com.zendevik.datas.SearchGroupBean;
import com.zendevik.net.SearchGoodsRequest;
import com.zendevik.net.SearchGroupRequest;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.CollecationListView;
import com.zendevik.weigets.SquareGridView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity implements OnClickListener,OnItemClickListener{
	EditText searchInput;
	CollecationListView resultList;
	SquareGridView goodsGrid;
	PullToRefreshScrollView goodsScrollView;
	TextView emptyHint,cancelButton,filterHint,clearHistoryButton;
	View historyDivider;
	private View goodsTabIndicator,groupTabIndicator;
	private LinearLayout sortLayout,groupTabLayout;
	private PopupWindow sortPopup;
	private TextView goodsTab,groupTab;
	private RelativeLayout sortDefaultItem,sortDescItem,sortAscItem;
	private ImageView sortDefaultCheck,sortDescCheck,sortAscCheck;
	ImageView clearButton,searchIcon;
	private LayoutInflater inflater;
	int searchMode;//1:商品,2:圈子
	/**
	 * showGoodsResult compares this against pageSize to decide whether another page may be pulled;
	 * the methods here only read it.
	 */
	int goodsLoadedCount;
	/**
	 * searchGoodsAdapter, historyGoodsAdapter and the three sort adapters are recreated for each
	 * new search and set on goodsGrid, so a new keyword or sort starts from an empty grid instead
	 * of appending to the last results.
	 */
	MultiTypeAdapter<GCGoods> goodsAdapterU,goodsAdapterV,goodsAdapterW,searchGoodsAdapter,historyGoodsAdapter,defaultSortAdapter,descSortAdapter,ascSortAdapter;
	/**
	 * searchGroupAdapter and historyGroupAdapter are likewise recreated for each group search and
	 * set on resultList, replacing the history adapter shown there.
	 */
	MultiTypeAdapter<ConcerSet> groupAdapterAg,groupAdapterAh,groupAdapterAi,searchGroupAdapter,historyGroupAdapter;
	
	private final int typeFirst=1,typeSecond=2,typeThird=3;
	List<GCGoods> goodsList=new ArrayList<GCGoods>();
	List<ConcerSet> groupList=new ArrayList<ConcerSet>();
	int groupLoadedCount;
	
	private LayoutInflater systemInflater=null;
	private View popupView=null;
	/**
	 * Filled from the default display in initViews; because the fields are static, every
	 * SearchActivity instance shares the last measured size.
	 */
	public static int screenWidth=0,screenHeight=0;
	/**
	 * Goods sort order: 0 default, 1 high to low, 2 low to high. The popup rows set it,
	 * searchGoods receives the same value as searchType, and it picks the goodsTab label and the
	 * visible check mark.
	 */
	int sortType=0;	
	private TranslateAnimation slideAnimation;
	
	
	/**
	 * goodsPage and groupPage are the 1-based page numbers sent with the next request; each new
	 * search resets them to 1, and the result methods advance them after a full page.
	 */
	int goodsPage=1;
	private int pageSize=10;
	/**
	 * searchKeywordSource and groupSearchSource record which action started the current search,
	 * using the numbers set in onClick and onItemClick; the request calls below do not take them.
	 */
	int searchKeywordSource=1;
	String searchKeyword=null;
	int groupSearchSource=1;
	int groupPage=1;
	private int groupPageSize=12;
	String groupKeyword=null;
	private DbUtils dbUtils;
	/**
	 * Holds the goods history adapter that showGoodsHistoryList sets on resultList.
	 */
	private MultiTypeAdapter<?> currentListAdapter;
	boolean isLoading=false;

	/**
	 * Builds a new popup on every call. It inflates the menu, lets initPopuWindow create
	 * sortPopup, looks up the three rows and their check marks, routes their clicks to onClick,
	 * and shows the popup below sortLayout shifted 5 px left and 10 px down. The check-mark fields
	 * are only valid after this runs, which is why onClick calls it before touching them.
	 */
	private void showSortPopup(){
		popupView=LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_sort_menu, null);
		this.initPopuWindow(popupView);
		sortDefaultItem=(RelativeLayout)popupView.findViewById(R.id.default_sort_item);
		sortDefaultCheck=(ImageView)popupView.findViewById(R.id.default_sort_checked);
		sortDescItem=(RelativeLayout)popupView.findViewById(R.id.desc_sort_item);
		sortDescCheck=(ImageView)popupView.findViewById(R.id.desc_sort_checked);
		sortAscItem=(RelativeLayout)popupView.findViewById(R.id.asc_sort_item);
		sortAscCheck=(ImageView)popupView.findViewById(R.id.asc_sort_checked);  
		sortDefaultItem.setOnClickListener(this);
		sortDescItem.setOnClickListener(this);
		sortAscItem.setOnClickListener(this);
		sortPopup.showAsDropDown(sortLayout, -5, 10);
	}
	
	/**
	 * Binds the views and listeners, sets up both load-more mechanisms, then picks the first
	 * screen: the goods history list when the history table has rows, otherwise the empty hint. It
	 * relies on onCreate having set the content view and created dbUtils first.
	 */
	private void initViews(){
		resultList=(CollecationListView)findViewById(R.id.search_result_list);
		goodsGrid=(SquareGridView)findViewById(R.id.search_goods_grid);
		goodsScrollView=(PullToRefreshScrollView)findViewById(R.id.search_goods_scrollview);
		searchInput=(EditText)findViewById(R.id.search_input);
		clearButton=(ImageView)findViewById(R.id.search_clear_button);
		clearButton.setOnClickListener(this);
		historyDivider=findViewById(R.id.search_list_divider);
		cancelButton=(TextView)findViewById(R.id.cancel_search_button);
		goodsTab=(TextView)findViewById(R.id.search_goods_tab);//商品或排序选项
		groupTab=(TextView)findViewById(R.id.search_group_tab);//圈子
		emptyHint=(TextView)findViewById(R.id.search_result_empty_hint);
		searchIcon=(ImageView)findViewById(R.id.search_icon);
		sortLayout=(LinearLayout)findViewById(R.id.search_goods_tab_layout);
		groupTabLayout = (LinearLayout)findViewById(R.id.search_group_tab_layout);
		filterHint=(TextView)findViewById(R.id.filter_history_hint);
		
		goodsTabIndicator=findViewById(R.id.search_goods_indicator);
		groupTabIndicator=findViewById(R.id.search_group_indicator);
		// Goods is the initial tab, matching the searchMode 1 set in onCreate.
		goodsTabIndicator.setBackgroundResource(R.drawable.tab_indicator);
		goodsTab.setTextColor(Color.RED);
		clearHistoryButton=(TextView)findViewById(R.id.clear_history_button);
		
		cancelButton.setOnClickListener(this);
		goodsTab.setOnClickListener(this);
		groupTab.setOnClickListener(this);
		searchInput.setOnClickListener(this);
		sortLayout.setOnClickListener(this);
		groupTabLayout.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);
		
		
		systemInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth=metrics.widthPixels;
		screenHeight=metrics.heightPixels;
		
		int[] cor=new int[2];  
        sortLayout.getLocationOnScreen(cor);  
		slideAnimation = new TranslateAnimation(0.0f, 0.0f, -700.0f, cor[1]);
		slideAnimation.setDuration(500);
		// Only the end-of-list pull is enabled at start; showGoodsResult switches it off when a
		// page comes back short.
		goodsScrollView.setMode(Mode.PULL_FROM_END);
		com.zendevik.pulltoreflush.PullLabelLayout endLabels = goodsScrollView.getLoadingLayoutProxy(true, false);
		endLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		com.zendevik.pulltoreflush.PullLabelLayout startLabels = goodsScrollView.getLoadingLayoutProxy(false, true);
		startLabels.setPullLabel("上拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		
		goodsScrollView.setOnRefreshListener(new GoodsRefreshListener(this));
		
		// false is the state every new group search resets to; showGroupResult sets it to true
		// after a short page, so the flag marks when no further page is wanted.
		resultList.setIsLoding(false);

		resultList.setLoadingLisener(new GroupLoadMoreListener(this));

		// Puts the cursor after any text already in the input.
		searchInput.setSelection(searchInput.getText().length());
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		
		searchInput.setOnTouchListener(new SearchInputTouchListener(this));

		// A null result means the history query threw, and it is treated like an empty table; the
		// table is queried a second time for the size check.
		if(SearchActivity.this.findAllGoodsHistory()==null) {
			showEmptyGoodsView();
		} else {
			if(SearchActivity.this.findAllGoodsHistory().size()>0) {
				showGoodsHistoryList();
			} else {
				showEmptyGoodsView();
			}
		}
		resultList.setOnItemClickListener(this);
	}
	/**
	 * Clears sortPopup after dismissing it, so showSortPopup builds a fresh one next time; a popup
	 * that is already hidden keeps its reference.
	 */
	private void dismissSortPopup(){
		if(sortPopup != null && sortPopup.isShowing()){
			sortPopup.dismiss();
			sortPopup=null;
		}
	}
	
	/**
	 * Matches goods history rows whose searText equals the trimmed input; returns null if the
	 * query throws.
	 */
	public List<SearchBean> findGoodsHistoryByText(){
		List<SearchBean> history=null;
		try {
			history=dbUtils.findAll(Selector.from(SearchBean.class).where("searText","=",searchInput.getText().toString().trim()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return history;
	}

	/**
	 * 商品搜索的结果显示
	 */
	public void showGoodsResult(MultiTypeAdapter<GCGoods> adapter,List<GCGoods> list) {
		// Switches to the grid and hides every history and empty-state view before appending the
		// page.
		searchIcon.setImageResource(R.drawable.search_goods_icon);
		goodsGrid.setVisibility(View.VISIBLE);
		goodsScrollView.setVisibility(View.VISIBLE);
		resultList.setVisibility(View.GONE);
		emptyHint.setVisibility(View.GONE);
		clearHistoryButton.setVisibility(View.GONE);
		historyDivider.setVisibility(View.GONE);
		filterHint.setVisibility(View.GONE);
		// The tab label follows sortType; any value outside 0 to 2 falls back to the plain goods
		// label.
		if(sortType==0) {
			goodsTab.setText("综合排序");
		} else if(sortType==1) {
			goodsTab.setText("从高到低排序");
		} else if(sortType==2) {
			goodsTab.setText("从低到高排序");
		} else {
			goodsTab.setText("商品");
		}
		// A null or empty page adds nothing, but it still ends the refresh and runs the paging
		// check below.
		if (list != null&&list.size()>0) {
			adapter.addItems(list);
		}
		// Paging example: with pageSize 10, a goodsLoadedCount of 10 keeps pull-from-end on and
		// moves goodsPage from 1 to 2 for the next request; a count of 7 disables pulling and
		// leaves goodsPage unchanged.
		goodsScrollView.onRefreshComplete();
		//不足一页时不再加载更多
		if(goodsLoadedCount < pageSize) {
			goodsScrollView.setMode(Mode.DISABLED);
		}
		else {
			goodsScrollView.setMode(Mode.PULL_FROM_END);
			goodsPage += 1;
		}
	}
	
	/**
	 * Saves any bean through dbUtils; a DbException is only printed, so callers get no signal that
	 * the save failed.
	 */
	public void saveToDb(Object bean) {
		try {
			dbUtils.save(bean);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 搜索圈子
	 */
	public void searchGroups(String keyword, final MultiTypeAdapter<ConcerSet> adapter) {
		// Sends the current groupPage with a page size of 12; GroupSearchCallback receives this
		// activity and the adapter the results belong to.
		new SearchGroupRequest(this,keyword, groupPage, groupPageSize).postRequst(new GroupSearchCallback(this, adapter));
	}

	/**
	 * 搜索商品
	 */
	public void searchGoods(String keyword,final MultiTypeAdapter<GCGoods> goodsAdapter,final int searchType) {
		// searchType is the sort code (0, 1 or 2, mirroring sortType); goodsPage and pageSize 10
		// select the page.
		new SearchGoodsRequest(this, keyword, searchType, goodsPage,pageSize).postRequst(new GoodsSearchCallback(this, goodsAdapter));
	}
	/**
	 * Group counterpart of the goods lookup: matches SearchGroupBean rows on the trimmed input and
	 * returns null on failure.
	 */
	public List<SearchGroupBean> findGroupHistoryByText(){
		List<SearchGroupBean> history=null;
		try {
			history=dbUtils.findAll(Selector.from(SearchGroupBean.class).where("searText","=",searchInput.getText().toString().trim()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return history;
	}
	
	/**
	 * 圈子搜索的结果显示
	 */
	public void showGroupResult(MultiTypeAdapter<ConcerSet> adapter,List<ConcerSet> list) {
		// Shows resultList, which by now carries the group results adapter, and hides the grid and
		// history views.
		resultList.setVisibility(View.VISIBLE);
		goodsGrid.setVisibility(View.GONE);
		goodsScrollView.setVisibility(View.GONE);
		emptyHint.setVisibility(View.GONE);
		clearHistoryButton.setVisibility(View.GONE);
		historyDivider.setVisibility(View.GONE);
		filterHint.setVisibility(View.GONE);
		// An empty first page falls back to the empty hint; an empty later page leaves the rows
		// already shown.
		if (list != null&&list.size()>0) {
			adapter.addItems(list);
		} else if (groupPage == 1) {
			showEmptyGroupView();
		}
		// Paging example: a groupLoadedCount of 12 moves groupPage from 1 to 2; a count of 5 sets
		// the list's loading flag to true, which the group tab and history clicks reset to false
		// before a new search.
		resultList.hideFooter();
		//不足一页时不再加载更多
		if(groupLoadedCount < groupPageSize) {
			resultList.setIsLoding(true);
		}
		else {
			groupPage += 1;
		}
	}
	
	/**
	 * Reads every group history row; returns null when the query throws, which callers treat as
	 * empty.
	 */
	public List<SearchGroupBean> findAllGroupHistory(){
		List<SearchGroupBean> list=null;
		try {
			list=dbUtils.findAll(SearchGroupBean.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Reads every goods history row, with the same null-on-failure rule.
	 */
	public List<SearchBean> findAllGoodsHistory(){
		List<SearchBean> list=null;
		try {
			list=dbUtils.findAll(SearchBean.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Shows only the empty hint; showEmptyGroupView below does the same for the group mode.
	 */
	public void showEmptyGoodsView(){
		goodsGrid.setVisibility(View.GONE);
		goodsScrollView.setVisibility(View.GONE);
		resultList.setVisibility(View.GONE);
		filterHint.setVisibility(View.GONE);
		clearHistoryButton.setVisibility(View.GONE);
		historyDivider.setVisibility(View.GONE);
		emptyHint.setVisibility(View.VISIBLE);
	}
	public void showEmptyGroupView(){
		goodsGrid.setVisibility(View.GONE);
		goodsScrollView.setVisibility(View.GONE);
		resultList.setVisibility(View.GONE);
		filterHint.setVisibility(View.GONE);
		clearHistoryButton.setVisibility(View.GONE);
		historyDivider.setVisibility(View.GONE);
		emptyHint.setVisibility(View.VISIBLE);
	}
	/**
	 * Shows the history list with its hint, clear button and divider, then reloads all goods
	 * history rows into a new adapter; if the query throws, the adapter gets an empty list.
	 */
	public void showGoodsHistoryList(){
		goodsGrid.setVisibility(View.GONE);
		goodsScrollView.setVisibility(View.GONE);
		resultList.setVisibility(View.VISIBLE);
		filterHint.setVisibility(View.VISIBLE);
		clearHistoryButton.setVisibility(View.VISIBLE);
		historyDivider.setVisibility(View.VISIBLE);
		emptyHint.setVisibility(View.GONE);
		List<SearchBean> list=new ArrayList<SearchBean>();
		try {
			list=dbUtils.findAll(SearchBean.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		currentListAdapter=new MultiTypeAdapter<>(SearchActivity.this,list,0,1);
		resultList.setAdapter(currentListAdapter);
	}
	
	/**
	 * Same layout as the goods history, but returns before setting an adapter when the table is
	 * empty or unreadable.
	 */
	public void showGroupHistoryList(){
		goodsGrid.setVisibility(View.GONE);
		goodsScrollView.setVisibility(View.GONE);
		resultList.setVisibility(View.VISIBLE);
		filterHint.setVisibility(View.VISIBLE);
		clearHistoryButton.setVisibility(View.VISIBLE);
		historyDivider.setVisibility(View.VISIBLE);
		emptyHint.setVisibility(View.GONE);
		List<SearchGroupBean> list=new ArrayList<SearchGroupBean>();
		try {
			list=dbUtils.findAll(SearchGroupBean.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if(list==null || list.size()==0)return;
		MultiTypeAdapter<SearchGroupBean> groupHistoryAdapter=new MultiTypeAdapter<>(this,list,0,2);
		resultList.setAdapter(groupHistoryAdapter);
	}
	/**
	 * Red text and indicator mark the active tab, and the other tab goes gray; selectGroupTab
	 * below is the mirror.
	 */
	@SuppressLint("ResourceAsColor")
	public void selectGoodsTab(){
		goodsTabIndicator.setBackgroundResource(R.drawable.tab_indicator);
		goodsTab.setTextColor(Color.RED);
		groupTabIndicator.setBackgroundResource(R.drawable.tab_disabled_indicator);
		groupTab.setTextColor(Color.GRAY);
	}
	/**
	 * Creates sortPopup at full width. A background drawable plus outside-touchable lets a touch
	 * outside close it, and focusable lets it receive key events such as back.
	 */
	public void initPopuWindow(View v) {
		 sortPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,  
	                ViewGroup.LayoutParams.WRAP_CONTENT);  
	        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.RED));  
	        sortPopup.setOutsideTouchable(true);  
	        sortPopup.update();  
	        sortPopup.setTouchable(true);  
	        sortPopup.setFocusable(true);  
	        v.setFocusableInTouchMode(true);  
	}  
	public void selectGroupTab(){
		goodsTabIndicator.setBackgroundResource(R.drawable.tab_disabled_indicator);
		goodsTab.setTextColor(Color.GRAY);
		groupTabIndicator.setBackgroundResource(R.drawable.tab_indicator);
		groupTab.setTextColor(Color.RED);
	}
	/**
	 * Dispatches every click this activity listens to, including the popup rows registered in
	 * showSortPopup.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.cancel_search_button:
			finish();
			break;
		// Goods tab: switches to mode 1, resets sort and paging, then either shows history (empty
		// input) or reruns the typed keyword. Both branches end in break, so control never falls
		// into the sort-tab case.
		case R.id.search_goods_tab_layout:
			searchMode=1;
			sortType=0;
			goodsPage = 1;
			goodsTab.setEnabled(true);
			clearButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
				selectGoodsTab();
			// Only text that is empty before trimming counts as empty here, so input of spaces
			// alone goes on to search with the trimmed, empty keyword.
			if((searchInput.getText().toString().trim()==null) || ("".equalsIgnoreCase(searchInput.getText().toString()))) {
				searchInput.setHint("搜索商品");
				if(this.findAllGoodsHistory()==null) {
					showEmptyGoodsView();//goods
				} else {
					if(this.findAllGoodsHistory().size()>0) {
						showGoodsHistoryList();
					} else {
						showEmptyGoodsView();
					}
				}
				break;
			} else {
				if(this.findAllGoodsHistory()==null) {
					showEmptyGoodsView();//goods
				} else {
					// With history present, every panel except the empty hint is hidden until
					// showGoodsResult brings the grid back.
					if(this.findAllGoodsHistory().size()>0) {
						goodsGrid.setVisibility(View.GONE);
						goodsScrollView.setVisibility(View.GONE);
						resultList.setVisibility(View.GONE);
						filterHint.setVisibility(View.GONE);
						clearHistoryButton.setVisibility(View.GONE);
						historyDivider.setVisibility(View.GONE);
						emptyHint.setVisibility(View.VISIBLE);
					} else {
						showEmptyGoodsView();
					}
				}
				searchKeywordSource = 5;
				searchKeyword = searchInput.getText().toString().trim();
				// A fresh adapter on the grid clears earlier results before the first page is
				// requested with default sort 0.
				searchGoodsAdapter=new MultiTypeAdapter<GCGoods>(SearchActivity.this,1);
				goodsGrid.setAdapter(searchGoodsAdapter);
				searchGoods(searchKeyword, searchGoodsAdapter, 0);
				((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				break;
			}
		// The popup is built first because the check-mark views only exist after showSortPopup;
		// the mark then reflects the current sortType.
		case R.id.search_goods_tab:
			showSortPopup();
			if(sortType==0) {
				sortDefaultCheck.setVisibility(View.VISIBLE);
				sortDescCheck.setVisibility(View.GONE);
				sortAscCheck.setVisibility(View.GONE);
			} else if(sortType==1) {
				sortDefaultCheck.setVisibility(View.GONE);
				sortDescCheck.setVisibility(View.VISIBLE);
				sortAscCheck.setVisibility(View.GONE);
			} else if(sortType==2) {
				sortDefaultCheck.setVisibility(View.GONE);
				sortDescCheck.setVisibility(View.GONE);
				sortAscCheck.setVisibility(View.VISIBLE);
			}
			break;
		// Group tab: sets mode 2, page 1 and a cleared loading flag; goodsTab is disabled so the
		// sort popup cannot open while groups are shown.
		case R.id.search_group_tab_layout:
			searchMode=2;
			groupPage = 1;
			resultList.setIsLoding(false);
			goodsTab.setEnabled(false);
			clearButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			searchIcon.setImageResource(R.drawable.search_group_icon);
				selectGroupTab();
			if((searchInput.getText().toString().trim()==null) || ("".equalsIgnoreCase(searchInput.getText().toString()))) {
				searchInput.setHint("搜索明星,地址,节目,风格,影视");
				if(this.findAllGroupHistory() == null) {
					showEmptyGroupView();
				} else {
					if(this.findAllGroupHistory().size()>0) {
						showGroupHistoryList();
					} else {
						this.showEmptyGroupView();
					}
				}
				break;
			}
				// Typed text starts a group search with a new adapter on resultList; the panels
				// are then reset to the empty hint, as in the goods case.
				groupSearchSource = 4;
			groupKeyword = searchInput.getText().toString().trim();
			searchGroupAdapter=new MultiTypeAdapter<ConcerSet>(SearchActivity.this,2);
			resultList.setAdapter(searchGroupAdapter);
			searchGroups(groupKeyword, searchGroupAdapter);
			((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			if(this.findAllGroupHistory()==null) {
				showEmptyGroupView();
			} else {
				if(this.findAllGroupHistory().size()>0) {
					goodsGrid.setVisibility(View.GONE);
					goodsScrollView.setVisibility(View.GONE);
					resultList.setVisibility(View.GONE);
					filterHint.setVisibility(View.GONE);
					clearHistoryButton.setVisibility(View.GONE);
					historyDivider.setVisibility(View.GONE);
					emptyHint.setVisibility(View.VISIBLE);
				} else {
					this.showEmptyGroupView();
				}
			}
			break;
		// The clear icon beside the input closes the screen, as the cancel button does.
		case R.id.search_clear_button:
			finish();
			break;
		// Deletes only the history table of the current mode, then shows the empty hint.
		case R.id.clear_history_button:
			if(searchMode==1) {
				try {
					dbUtils.deleteAll(SearchBean.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
				showEmptyGoodsView();
			}else if(searchMode==2) {
				try {
					dbUtils.deleteAll(SearchGroupBean.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
				showEmptyGroupView();
			}
			break;
		// Each sort row sets sortType, restarts at page 1, closes the popup and searches the
		// current input with a new adapter; the searchType sent is 0, 1 or 2 to match sortType.
		case R.id.default_sort_item:
			sortType=0;
			goodsPage = 1;
			sortDefaultCheck.setVisibility(View.VISIBLE);
			sortDescCheck.setVisibility(View.GONE);
			sortAscCheck.setVisibility(View.GONE);
			dismissSortPopup();
			searchKeywordSource = 6;
			searchKeyword = searchInput.getText().toString().trim();
			defaultSortAdapter = new MultiTypeAdapter<GCGoods>(this,1);
			goodsGrid.setAdapter(defaultSortAdapter);
			searchGoods(searchKeyword, defaultSortAdapter, 0);
			break;
		case R.id.desc_sort_item:
			sortType=1;
			goodsPage = 1;
			sortDefaultCheck.setVisibility(View.GONE);
			sortDescCheck.setVisibility(View.VISIBLE);
			sortAscCheck.setVisibility(View.GONE);
			goodsTab.setText("从高到底排序");
			dismissSortPopup();
			searchKeywordSource = 7;
			searchKeyword = searchInput.getText().toString().trim();
			descSortAdapter = new MultiTypeAdapter<GCGoods>(this,1);
			goodsGrid.setAdapter(descSortAdapter);
			searchGoods(searchKeyword, descSortAdapter, 1);
			break;
		case R.id.asc_sort_item:
			sortType=2;
			goodsPage = 1;
			sortDefaultCheck.setVisibility(View.GONE);
			sortDescCheck.setVisibility(View.GONE);
			sortAscCheck.setVisibility(View.VISIBLE);
			goodsTab.setText("从低到高排序");
			dismissSortPopup();
			searchKeywordSource = 8;
			searchKeyword = searchInput.getText().toString().trim();
			ascSortAdapter = new MultiTypeAdapter<GCGoods>(this,1);
			goodsGrid.setAdapter(ascSortAdapter);
			searchGoods(searchKeyword,ascSortAdapter,2);
			break;
		}
		
	}
	/**
	 * Order matters: the content view must exist before initViews looks up views, and dbUtils must
	 * exist before initViews reads the history table.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity_layout);
		dbUtils=DbUtils.create(SearchActivity.this);
		searchMode = 1;
		inflater=LayoutInflater.from(SearchActivity.this);
		this.initViews();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the history rows start a search here; a group result opens through its own row.
		if(!(parent.getItemAtPosition(position) instanceof SearchBean || parent.getItemAtPosition(position) instanceof SearchGroupBean)) return;
		// From here on a history row was tapped: switch the header to the clear icon and hide the
		// history decorations.
		clearButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.GONE);
		filterHint.setVisibility(View.GONE);
		clearHistoryButton.setVisibility(View.GONE);
		historyDivider.setVisibility(View.GONE);
		emptyHint.setVisibility(View.GONE);
		
		if(searchMode == 1) {
			goodsPage=1;
			goodsGrid.setVisibility(View.VISIBLE);
			goodsScrollView.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
			searchIcon.setImageResource(R.drawable.search_goods_icon);
			List<SearchBean> list=new ArrayList<SearchBean>();
			try {
				list=dbUtils.findAll(SearchBean.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			// The tapped row is looked up by position in a fresh read of the same table the
			// history adapter was built from, so both reads must return rows in the same order; an
			// empty or failed read stops here.
			if(list==null||list.size()==0)return;
			searchKeywordSource = 1;//history
			searchInput.setText(((SearchBean)list.get(position)).getSearText());
			searchInput.setSelection(searchInput.getText().length());
			historyGoodsAdapter=new MultiTypeAdapter<GCGoods>(SearchActivity.this,1);
			goodsGrid.setAdapter(historyGoodsAdapter);
			searchKeyword = ((SearchBean)list.get(position)).getSearText();
			// History searches are sent with searchType 0.
			searchGoods(searchKeyword, historyGoodsAdapter, 0);
			((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	} else if(searchMode == 2) {
			groupPage = 1;
			// Re-enables group loading, which a previous short page may have switched off.
			resultList.setIsLoding(false);
			goodsGrid.setVisibility(View.GONE);
			goodsScrollView.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
			searchIcon.setImageResource(R.drawable.search_group_icon);
			List<SearchGroupBean> list=new ArrayList<SearchGroupBean>();
			try {
				list=dbUtils.findAll(SearchGroupBean.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			if(list==null||list.size()==0)return;
			searchInput.setText(((SearchGroupBean)list.get(position)).getSearText());
			searchInput.setSelection(searchInput.getText().length());
			groupSearchSource = 5;
			groupKeyword = searchInput.getText().toString().trim();
			historyGroupAdapter=new MultiTypeAdapter<ConcerSet>(SearchActivity.this,2);
			resultList.setAdapter(historyGroupAdapter);
			searchGroups(groupKeyword, historyGroupAdapter);
			((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
