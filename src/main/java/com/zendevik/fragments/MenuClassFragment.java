/*
 * Shows a four-tab classification screen in which each ViewPager page holds a list of top-level
 * types beside a grid of goods types. Choosing a tab builds fresh adapters for that page and calls
 * loadTopTypes. loadTopTypes reads a cached JSON string through ACache or sends a
 * GoodTopTypeListRequest, and on a cache hit it binds the top types and calls loadGoods for the
 * first one. Picking a top type in onTypeSelected puts an empty goods adapter on the grid that
 * currentType names and calls loadGoods with the type's id. Tab clicks and sub-type picks are
 * reported to MobclickAgent as analytics events.
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.R;
import com.zendevik.adapters.ClassificationAdapter;
import com.zendevik.adapters.GoodTopTypeAdapter;
import com.zendevik.adapters.GoodsTypeAdapter;
import com.zendevik.adapters.OnTopTypeSelectedListener;
import com.zendevik.datas.GCGoodTopType;
import com.zendevik.datas.GCGoodsType;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.GoodTopTypeListRequest;
import com.zendevik.net.RequestgetTypeList;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MenuClassFragment extends Fragment implements OnClickListener, OnTopTypeSelectedListener
{
	/**
	 * Lists handed to the constructor; they fill the women tab on first display and, with
	 * preloaded, decide whether onCreateView reloads it.
	 */
	private List<GCGoodTopType> topTypeList;
	private List<GCGoodsType> goodsTypeList;
	
	/**
	 * Tab identifiers used by currentType and clearSelection; they differ from page indices (women
	 * page 0, men page 1, girl page 2, boy page 3).
	 */
	private final int TYPE_WOMEN=1, TYPE_GIRL=2, TYPE_BOY=3, TYPE_MEN=4;
	ImageView indicator;
	private ViewPager viewPager;
	private List<View> pages;
	ListView listWomen,listGirl,listBoy,listMen;
	GridView gridWomen,gridGirl,gridBoy,gridMen;
	TextView womenTab,girlTab,boyTab,menTab;
	
	
	/**
	 * indicatorOffset is the left shift that centres the indicator image under the first tab; both
	 * values are set by layoutIndicator.
	 */
	int indicatorOffset,indicatorWidth;
	/**
	 * Results parsed from a cache hit in loadTopTypes and loadGoods; each hit replaces the whole
	 * list rather than appending to it.
	 */
	List<GCGoodTopType> topTypes = new ArrayList<GCGoodTopType>();
	List<GCGoodsType> goodsTypes = new ArrayList<GCGoodsType>();
	
	GoodTopTypeAdapter womenTopTypeAdapter,girlTopTypeAdapter,boyTopTypeAdapter,menTopTypeAdapter;
	GoodsTypeAdapter womenGoodsAdapter,girlGoodsAdapter,boyGoodsAdapter,menGoodsAdapter;
	int selectedTopType = 0;
	Animation animation = null; //动画
	int currentType = TYPE_WOMEN;
	/**
	 * Forms the start of every cache key, so a different value makes entries stored under the old
	 * keys unreachable.
	 */
	private long cacheSeed = 0;
	
	/**
	 * Returns null when the string is null, shorter than 10 characters, or has no addDatas or
	 * resultlist; otherwise it returns the parsed result list. Dates in the JSON are read with the
	 * "yyyy-MM-dd HH:mm:ss" pattern.
	 */
	public static List<GCGoodTopType> parseGoodTopTypes( String j ) {
		List<GCGoodTopType> list = null;
		if( j != null && j.length() >= 10 ) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().enableComplexMapKeySerialization().create();
			// The token's getType() supplies the full generic target type, so the result list is
			// built as typed elements.
			ReturnData data = gson.fromJson( j.trim(), new MenuClassTopTypeToken().getType() );
			if( data != null && data.getAddDatas() != null && data.getAddDatas().getResultlist() != null ) {
				list = data.getAddDatas().getResultlist();
			}
		}
		return list;
	}
	
	/**
	 * Same rules as parseGoodTopTypes, but the element type is set by MenuClassTypeToken.
	 */
	public static List<GCGoodsType> parseGoodsTypes( String j ) {
		List<GCGoodsType> list = null;
		if( j != null && j.length() >= 10 ) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().enableComplexMapKeySerialization().create();
			ReturnData data = gson.fromJson( j.trim(), new MenuClassTypeToken().getType() );
			if( data != null && data.getAddDatas() != null && data.getAddDatas().getResultlist() != null ) {
				list = data.getAddDatas().getResultlist();
			}
		}
		return list;
	}
	
	/**
	 * Keeps references to the caller's lists rather than copies; a null list would fail at the
	 * size() checks in onCreateView and bindViews.
	 */
	public MenuClassFragment(  List<GCGoodTopType> topTypeList, List<GCGoodsType> goodsTypeList, boolean preloaded){
		this.topTypeList=new ArrayList<GCGoodTopType>();
		this.goodsTypeList=new ArrayList<GCGoodsType>();
		this.topTypeList=topTypeList;
		this.goodsTypeList=goodsTypeList;
		this.preloaded = preloaded;
	}

	/** For the system's recreation: with no types given, bindViews loads them. */
	public MenuClassFragment() {
		this(new ArrayList<GCGoodTopType>(), new ArrayList<GCGoodsType>(), false);
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A missing network only raises a toast; binding and loading still go ahead.
		View view=inflater.inflate(R.layout.activity_main_classification, null);
		if(!ScreenUtils.isNetworkAvailable(getActivity()))
			Toast.makeText(getActivity(), "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
		bindViews(view);
		// bindViews has already filled the women adapters from the passed lists; with preloaded
		// set, they are replaced by fresh adapters and refilled through loadTopTypes with sub 0.
		if( preloaded && topTypeList.size() > 0 && goodsTypeList.size() > 0 ){
			womenTopTypeAdapter = new GoodTopTypeAdapter(getActivity());
			listWomen.setAdapter(womenTopTypeAdapter);
			womenTopTypeAdapter.setOnTopTypeSelectedListener(this);
			womenGoodsAdapter = new GoodsTypeAdapter(getActivity());
			gridWomen.setAdapter(womenGoodsAdapter);
			loadTopTypes( womenGoodsAdapter, womenTopTypeAdapter, 0 );
		}
		return view;
	}
	
	/**
	 * Order matters here: the indicator must be found before layoutIndicator runs, and each
	 * adapter must exist before clearSelection touches it.
	 */
	private void bindViews(View view){ 
		womenTab = (TextView)view.findViewById(R.id.tv_main_classification_women);
		
		girlTab = (TextView) view.findViewById(R.id.tv_main_classification_girl);
		boyTab = (TextView) view.findViewById(R.id.tv_main_classification_boy);
		//男
		menTab = (TextView) view.findViewById(R.id.tv_main_classification_men);
		
		indicator = (ImageView) view.findViewById(R.id.img_index_classification_move);
		viewPager = (ViewPager)view. findViewById(R.id.vPager);
		womenTab.setOnClickListener(this);
		girlTab.setOnClickListener(this);
		boyTab.setOnClickListener(this);
		menTab.setOnClickListener(this);
		
		// All four pages inflate the same layout, so each has its own list and grid under
		// identical ids; they are told apart only by looking them up through pages.get(i).
		pages = new ArrayList<View>();
		View page1 = LayoutInflater.from(getActivity()).inflate(R.layout.home_main_classification_item1, null);
		//男
		View page2 = LayoutInflater.from(getActivity()).inflate(R.layout.home_main_classification_item1, null);
		View page3 = LayoutInflater.from(getActivity()).inflate(R.layout.home_main_classification_item1, null);
		View page4 = LayoutInflater.from(getActivity()).inflate(R.layout.home_main_classification_item1, null);
		pages.add(page1);
		pages.add(page2);
		pages.add(page3);
		pages.add(page4);
		viewPager.setAdapter(new ClassificationAdapter(getActivity(), pages));
		viewPager.setOnPageChangeListener(new MenuClassPageChangeListener(this));
		// The women tab starts highlighted because page 0 is the first page shown.
		womenTab.setTextColor(getResources().getColor(R.color.red));
		layoutIndicator(pages.size());
		
		// Page index to tab: women 0, men 1, girl 2, boy 3, matching the setCurrentItem calls in
		// onClick.
		listWomen = (ListView)pages.get(0).findViewById(R.id.listview_fragmen_main_classification_left);
		listGirl = (ListView)pages.get(2).findViewById(R.id.listview_fragmen_main_classification_left);
		listBoy = (ListView)pages.get(3).findViewById(R.id.listview_fragmen_main_classification_left);
		//男
		listMen = (ListView)pages.get(1).findViewById(R.id.listview_fragmen_main_classification_left);
		
		gridWomen = (GridView)pages.get(0).findViewById(R.id.gv_main_classification);
		gridGirl = (GridView)pages.get(2).findViewById(R.id.gv_main_classification);
		gridBoy = (GridView)pages.get(3).findViewById(R.id.gv_main_classification);
		//男
		gridMen = (GridView)pages.get(1).findViewById(R.id.gv_main_classification);
		
		// With non-empty lists given, the women tab is filled straight from them without touching
		// the cache or network; otherwise it loads through loadTopTypes with sub 0.
		if( topTypeList.size() > 0 && goodsTypeList.size() > 0 ){
			womenTopTypeAdapter = new GoodTopTypeAdapter(getActivity());
			listWomen.setAdapter(womenTopTypeAdapter);
			clearSelection(TYPE_WOMEN);	
			womenTopTypeAdapter.setOnTopTypeSelectedListener(this);
			bindInitialTopTypes(womenTopTypeAdapter);
			currentType = TYPE_WOMEN;
			womenGoodsAdapter = new GoodsTypeAdapter(getActivity());
			gridWomen.setAdapter(womenGoodsAdapter);
			bindInitialGoods(womenGoodsAdapter);
		}else{
			womenTopTypeAdapter = new GoodTopTypeAdapter(getActivity());
			listWomen.setAdapter(womenTopTypeAdapter);
			clearSelection(TYPE_WOMEN);	
			womenTopTypeAdapter.setOnTopTypeSelectedListener(this);
			currentType = TYPE_WOMEN;
			womenGoodsAdapter = new GoodsTypeAdapter(getActivity());
			gridWomen.setAdapter(womenGoodsAdapter);
			loadTopTypes( womenGoodsAdapter, womenTopTypeAdapter, 0 );
		}
		
		
	}
	
	/**
	 * Example: a 1080 px wide screen with 4 tabs and a 40 px drawable gives (270 - 40) / 2 = 115,
	 * so the indicator is shifted 115 px to sit centred under the first tab.
	 */
	public void layoutIndicator(int size) {
		indicatorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.shape_circle_white_background).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		indicatorOffset = ((dm.widthPixels / size) - indicatorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.setTranslate(indicatorOffset, 0);
		indicator.setImageMatrix(matrix);
	}
	
	@Override
	public void onClick(View v) {
		// Each tab case reports the click, moves the pager and rebuilds both adapters before
		// reloading, so clicking the same tab again reloads it from the cache or network.
		switch (v.getId()) {
		case R.id.tv_main_classification_women:
			reportGoodsSelect(0);
			viewPager.setCurrentItem(0);
			currentType = TYPE_WOMEN;
			womenTopTypeAdapter = new GoodTopTypeAdapter(getActivity());
			listWomen.setAdapter(womenTopTypeAdapter);
			womenGoodsAdapter = new GoodsTypeAdapter(getActivity());
			gridWomen.setAdapter(womenGoodsAdapter);
			loadTopTypes( womenGoodsAdapter, womenTopTypeAdapter, 0 );
			clearSelection(TYPE_WOMEN);
			womenTopTypeAdapter.setOnTopTypeSelectedListener(MenuClassFragment.this);
			break;
		case R.id.tv_main_classification_girl:
			reportGoodsSelect(2);
			viewPager.setCurrentItem(2);
			girlTopTypeAdapter = new GoodTopTypeAdapter(getActivity());
			listGirl.setAdapter(girlTopTypeAdapter);
			clearSelection(TYPE_GIRL);
			girlTopTypeAdapter.setOnTopTypeSelectedListener(MenuClassFragment.this);
			currentType = TYPE_GIRL;
			girlGoodsAdapter = new GoodsTypeAdapter(getActivity());
			gridGirl.setAdapter(girlGoodsAdapter);
			loadTopTypes( girlGoodsAdapter, girlTopTypeAdapter, 2 );
			break;
		case R.id.tv_main_classification_boy:
			reportGoodsSelect(3);
			viewPager.setCurrentItem(3);
			boyTopTypeAdapter = new GoodTopTypeAdapter(getActivity());
			listBoy.setAdapter(boyTopTypeAdapter);
			clearSelection(TYPE_BOY);
			boyTopTypeAdapter.setOnTopTypeSelectedListener(MenuClassFragment.this);
			currentType = TYPE_BOY;
			boyGoodsAdapter = new GoodsTypeAdapter(getActivity());
			gridBoy.setAdapter(boyGoodsAdapter);
			loadTopTypes( boyGoodsAdapter, boyTopTypeAdapter, 3 );
			break;
			//男
		case R.id.tv_main_classification_men:
			reportGoodsSelect(1);
			viewPager.setCurrentItem(1);
			menTopTypeAdapter = new GoodTopTypeAdapter(getActivity());
			listMen.setAdapter(menTopTypeAdapter);
			clearSelection(TYPE_MEN);
			menTopTypeAdapter.setOnTopTypeSelectedListener(MenuClassFragment.this);
			currentType = TYPE_MEN;
			menGoodsAdapter = new GoodsTypeAdapter(getActivity());
			gridMen.setAdapter(menGoodsAdapter);
			loadTopTypes( menGoodsAdapter, menTopTypeAdapter, 1 );
			break;

		default:
			break;
		}
	}
	
	/**
	 * Maps a page index to the reported label; an unknown index falls back to "girl".
	 */
	private void reportGoodsSelect( int index ){
		String type = "girl";  
		switch( index ){
		case 0:type = "women"; break;
		case 1:type = "men"; break;
		case 2:type = "girl"; break;
		case 3:type = "boy"; break;
		default: break;
		}
		Map<String, String> eventMap = new HashMap<>();
		eventMap.put("type", type);
		MobclickAgent.onEventValue(getActivity(), "goods_select", eventMap, 1);
	}	
	
	/**
	 * Unlike reportGoodsSelect, "type" here is the TYPE_ number 1 to 4, not the page index.
	 */
	private void reportSubSelect( long sub ){
		Map<String, String> eventMap = new HashMap<>();
		eventMap.put("type", String.valueOf(currentType));
		eventMap.put( "sub", String.valueOf(sub) );
		MobclickAgent.onEventValue(getActivity(), "goods_sub_select", eventMap, 1);
	}
	
	/**
	 * Resets the highlighted row to 0 and redraws it; the adapter for t must already exist, and a
	 * t outside the four constants does nothing.
	 */
	public void clearSelection(int t) {
		if (t == TYPE_WOMEN) {
			womenTopTypeAdapter.setSelectedPosition(0);
			womenTopTypeAdapter.notifyDataSetChanged();
		} else if(t==TYPE_GIRL) {
			girlTopTypeAdapter.setSelectedPosition(0);
			girlTopTypeAdapter.notifyDataSetChanged();
		}else if(t==TYPE_BOY) {
			boyTopTypeAdapter.setSelectedPosition(0);
			boyTopTypeAdapter.notifyDataSetChanged();
		}
		else if(t==TYPE_MEN) {
			menTopTypeAdapter.setSelectedPosition(0);
			menTopTypeAdapter.notifyDataSetChanged();
		}
	}
	

	@Override
	public void onTypeSelected(int position, long id) { 
		reportSubSelect(id);
		{
			GoodsTypeAdapter gta = new GoodsTypeAdapter(getActivity());
			if( currentType == TYPE_WOMEN )
				gridWomen.setAdapter(gta);
			else if( currentType == TYPE_GIRL ){
				gridGirl.setAdapter(gta);
			}
			else if( currentType == TYPE_BOY ){
				gridBoy.setAdapter(gta);
			}
			else if( currentType == TYPE_MEN ){
				gridMen.setAdapter(gta);
			}
			loadGoods(gta, id);
		}
	}
	/**
	 * Fixed at page 1 and 50 items in this class; both become part of the cache keys and the
	 * requests.
	 */
	private int pageIndex = 1, pageSize = 50;
	private boolean preloaded = false;
	private int pendingTopType = 0;
	/**
	 * Example key: cacheSeed 0, sub 12 gives "RequestgetTypeList012_1_50". On a hit with an empty
	 * or unparsable list, the grid stays empty and nothing is requested; on a miss, the adapter,
	 * cache and key go to MenuClassTypeListener.
	 */
	public void loadGoods( GoodsTypeAdapter gta, long sub ){
		String cacheKey = "RequestgetTypeList"+String.valueOf(cacheSeed)+String.valueOf(sub)+"_"+String.valueOf(pageIndex)+"_"+String.valueOf(pageSize);
		ACache cache = ACache.get(getActivity());
		String j = null;
		// A null cache counts as a miss and leads to a network request.
		if( cache != null )
			j = cache.getAsString(cacheKey);
		if( j == null ){
			RequestgetTypeList request = new RequestgetTypeList(getActivity(), sub, pageIndex, pageSize);
			request.sendRequst(new MenuClassTypeListener(this, request, cache, cacheKey, gta) );
		}else{
			List<GCGoodsType> list = parseGoodsTypes(j);
			if( list != null && list.size() > 0 ){
				goodsTypes = list;
				bindGoodsTypes( gta );
			}
		}
	}
	
	/**
	 * sub is the page index, so the men tab (page 1) uses the key "GoodTopTypeListRequest01_1_50".
	 * On a hit, the goods for the first top type are loaded, which matches row 0 being highlighted
	 * by clearSelection.
	 */
	public void loadTopTypes(GoodsTypeAdapter gta, GoodTopTypeAdapter gttat, int sub) {
		String cacheKey = "GoodTopTypeListRequest"+String.valueOf(cacheSeed)+String.valueOf(sub)+"_"+String.valueOf(pageIndex)+"_"+String.valueOf(pageSize);
		ACache cache = ACache.get(getActivity());
		String j = null;
		if( cache != null )
			j = cache.getAsString(cacheKey);
		if( j == null ){
			GoodTopTypeListRequest gttlr = new GoodTopTypeListRequest(getActivity(), sub, pageIndex, pageSize);
			gttlr.sendRequst(new MenuClassTopTypeListener( this, gttlr, cache, cacheKey, gttat, gta));
		}else{   
			List<GCGoodTopType> list = parseGoodTopTypes(j);
			if( list != null && list.size() > 0 ){
				topTypes = list;
				bindTopTypes(gttat);
				loadGoods(gta, topTypes.get(0).getId());
			}
		}
	}
	
	/**
	 * An empty topTypes leaves the adapter's previous content as it was.
	 */
	public void bindTopTypes( GoodTopTypeAdapter gttat ){
		if(  topTypes.size() > 0 ){
			gttat.updateTopTypes(topTypes);
		}
	}
	
	public void bindGoodsTypes( GoodsTypeAdapter gta ){
		if( goodsTypes.size() > 0 ){
			gta.updateGoodsTypes(goodsTypes);
		}
	}
 
	/**
	 * The parameter shadows the field name; whatever adapter is passed gets the constructor's top
	 * types.
	 */
	public void bindInitialTopTypes(GoodTopTypeAdapter womenTopTypeAdapter) {
		if(topTypeList.size()>0){
			womenTopTypeAdapter.updateTopTypes(topTypeList);
		}
	}
	
	public void bindInitialGoods(GoodsTypeAdapter womenGoodsAdapter){
		if(goodsTypeList.size()>0){
			womenGoodsAdapter.updateGoodsTypes(goodsTypeList);
		}
	}
	
	
	
	
}
