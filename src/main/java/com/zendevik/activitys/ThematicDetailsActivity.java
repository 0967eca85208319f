/*
 * Shows one themed column passed in the launching Intent as "GCColumn": a cover image scaled to
 * the screen width, the title and update time, and a WebView that loads the column's URL. The page
 * calls back into Java through a bridge object named "collocation". The bridge parses a small
 * key=value string and, depending on the item type, opens a collection, an Alibaba Taoke item
 * detail, or a community info request. Per-type tap counters let each kind of call trigger only
 * one request until onResume clears them. Sharing needs a stored user id; without one, the share
 * button opens the login screen instead.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.lidroid.xutils.BitmapUtils;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCColumn;
import com.zendevik.datas.commInfoSet;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.GetCollByIdRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.weigets.LoadingDialog;

public class ThematicDetailsActivity extends Activity implements View.OnClickListener{
	
	private ImageView backButton,shareButton,coverImage;
	private TextView titleView,updateTimeView;
	private WebView webView;
	private GCColumn column;
	private BitmapUtils bitmapUtils;
	private ProgressBar progressBar;
	private long userId;
	commInfoSet commInfo;
	LoadingDialog loadingDialog;
	/**
	 * Count bridge calls by item type. A request is sent only when a counter reaches exactly 1, so
	 * repeated calls from the page do not open duplicate screens until onResume resets the
	 * counters.
	 */
	int collectionClicks=0,starClicks=0,otherClicks=0;
	
	@JavascriptInterface
	private void initViews(){
		backButton=(ImageView)findViewById(R.id.collection_detail_back);
		shareButton=(ImageView)findViewById(R.id.thematic_detail_share);
		coverImage=(ImageView)findViewById(R.id.thematic_detail_image);
		titleView=(TextView)findViewById(R.id.thematic_detail_title);
		updateTimeView=(TextView)findViewById(R.id.thematic_detail_time);
		webView=(WebView)findViewById(R.id.thematic_detail_webview);
		progressBar=(ProgressBar)findViewById(R.id.load_progress_bar);
		shareButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// The cover keeps a 75:26 width-to-height ratio. For example, a 1080 px wide screen gives
		// 1080*26/75 = 374 px, because integer division drops the .4.
		int screenWidth=ScreenUtils.getScreenWidth(this);
		int imageHeight=screenWidth*26/75;
		ViewGroup.LayoutParams params=coverImage.getLayoutParams();
		params.height=imageHeight;
		params.width=screenWidth;
		coverImage.setLayoutParams(params);
		// Needs column and bitmapUtils to be non-null, which is why onCreate sets both before
		// calling this method.
		bitmapUtils.display(coverImage, column.getPicPath());
		titleView.setText(column.getTitle());
		updateTimeView.setText(ScreenUtils.formatTime(column.getUpdateTime()));
		if(android.os.Build.VERSION.SDK_INT >= 19) {
		        webView.getSettings().setLoadsImagesAutomatically(true);
	    }else {
	        webView.getSettings().setLoadsImagesAutomatically(false);
	   }   
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);// 自适应屏幕
		webSettings.setBuiltInZoomControls(true);// 设置是否支持缩放
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.requestFocusFromTouch();
        // Exposes the bridge to the page as window.collocation, so the page calls
        // collocation.collocation("...") to reach the method below.
        webView.addJavascriptInterface(new JavaScriptinterface(this), "collocation");
		
		//设置Web视图     
		webView.setWebChromeClient(new WebChromeClient());
		
        // A missing or empty URL leaves the WebView blank rather than loading nothing.
        if(column!=null&&webView!=null&&column.getUrl()!=null&&!"".equals(column.getUrl())){
        	webView.loadUrl(column.getUrl());
        }
		webView.setWebViewClient(new ThematicWebViewClient(this));
		
	}
	
	/**
	 * Asks for page 1 with a page size of 10 of community info for the given id and type.
	 * CommInfoRouteListener receives the reply.
	 */
	public void loadCommInfo(int nType,long typeId){
		GetCommIfoRequest commIfoRequest=new GetCommIfoRequest(this, typeId, nType, 1, 10);
		commIfoRequest.postRequst(new CommInfoRouteListener(this));
	}
	
	/**
	 * The item id goes straight to ItemService, with a fresh default UI settings object and the
	 * Taoke parameters. TradePayCallback receives the trade result.
	 */
	public void showTaokeItemDetail(long itemid){
		long addate =itemid; 
		TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
        
        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = "YOUR_TAOKE_PID";
        taokeParams.unionId = "null";
        
		AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByItemId(
                this,//上下文环境
                new TradePayCallback(this),//交易结果回调
                taeWebViewUiSettings, //详情页面UI设置
                addate,//商品Id
                1,
                null,//openBizData
                taokeParams//淘客参数
                );
	}
	
	/**
	 * Fetches the collection with this id; CollectDetailListener handles the reply.
	 */
	public void loadCollection(long colid){
		GetCollByIdRequest collByIdRequest=new GetCollByIdRequest(this, colid);
		collByIdRequest.postRequst(new CollectDetailListener(this));
	}

	@Override
	public void onClick(View v) {
		int vId=v.getId();
		switch (vId) {
		case R.id.collection_detail_back:
			finish();
			break;
		case R.id.thematic_detail_share:
			// A user id of 0 is treated as not logged in.
			if(userId==0){
				Intent intent=new Intent(ThematicDetailsActivity.this,UserLogin.class);
				startActivity(intent);
			}else{
				ShareSDK.initSDK(this);
				// The link, image and site URL are set only when non-empty, so a column without a
				// URL still shares its title text.
				String tusucl= column.getUrl();
				String picpath=column.getPicPath();
				String tname=column.getTitle();
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				// title标题
				oks.setTitle("够潮分享");
				// titleUrl是标题的网络链接
				 if (tusucl != null && !"".equals(tusucl)) {
						oks.setTitleUrl(tusucl);
			      }
				  // text是分享文本
				 oks.setText(tname+"----"+"，够潮");
				 // 图片的网络地址
				 if(picpath!=null&&!"".equals(picpath))
				 oks.setImageUrl(picpath);
				 
				 if(tusucl!=null&&!"".equals(tusucl))
				 oks.setUrl(tusucl);
				 // comment是我对这条分享的评论
				 oks.setComment("我分享这个视频");
				 // site是分享此内容的网站名称
				 oks.setSite(getString(R.string.app_name));
				 if(tusucl!=null&&!"".equals(tusucl))
				 // siteUrl是分享此内容的网站地址
				 oks.setSiteUrl(tusucl);
				 // 启动分享GUI
				 oks.show(this);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The column is read before the layout and initViews because initViews immediately reads
		// its picture, title, time and URL.
		column=(GCColumn) getIntent().getSerializableExtra("GCColumn");
		setContentView(R.layout.thematic_details);
		bitmapUtils=new BitmapUtils(this, AppConfig.imageDir);
		ShareSDK.initSDK(this,"YOUR_SHARESDK_APP_KEY");
		initViews();
		// userId is only read later, in onClick, so loading it after initViews is enough.
		userId=SharedPrefsUtil.getLong(this, "user", "uid");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the counters after returning from an opened screen lets the page trigger each
		// kind of navigation again.
		collectionClicks=0;
		starClicks=0;
		otherClicks=0;
	}

	public class JavaScriptinterface {
		private Context mContext;

	    /** Instantiate the interface and set the context */
	    public JavaScriptinterface(Context c) {
	        mContext = c;
	    }

	    /** Called from the page with four key=value pairs separated by ';' */
	    @JavascriptInterface
	    public void collocation(String type) {
	    	if(type!=null&&!"".equals(type)){
	    		String[] arrays=type.split(";");
	    		if(arrays!=null&&arrays.length>3){
	    			String[] typeIds=arrays[0].split("=");
	    			String[] types=arrays[1].split("=");
	    			String[] itemIds=arrays[2].split("=");
	    			String[] nttayps=arrays[3].split("=");
	    			if(typeIds.length>1&&types.length>1&&itemIds.length>1&&nttayps.length>1
	    					&&typeIds[1]!=null&&!"".equals(typeIds[1])&&types[1]!=null&&!"".equals(types[1])
	    					&&itemIds[1]!=null&&!"".equals(itemIds[1])&&nttayps[1]!=null&&!"".equals(nttayps[1])){
	    				long typeId;
	    				int itemType;
	    				long itemId;
	    				// All four values must be numbers. The fourth is parsed only to check it.
	    				// On any NumberFormatException the call is dropped without feedback.
	    				try{
	    					typeId=Long.parseLong(typeIds[1]);
	    					itemType=Integer.parseInt(types[1]);
	    					itemId=Long.parseLong(itemIds[1]);
	    					Integer.parseInt(nttayps[1]);
	    				}catch(NumberFormatException e){
	    					return;
	    				}
	    				// Item types other than 0 and 6 are shifted down by one before being used
	    				// as the request type. For example, type 3 becomes nType 2 for
	    				// loadCommInfo.
	    				int ind=itemType-1;
		        		if(types!=null&&types.length>0){
		        			// Type 0 opens a collection and type 6 opens a Taoke item, both using
		        			// typeId. Every other type uses itemId.
		        			if(itemType==0){
		        				collectionClicks=collectionClicks+1;
		        				if(collectionClicks==1)
		        				loadCollection(typeId);
		        			}else if(itemType==6){
		        				starClicks=starClicks+1;
		        				if(starClicks==1)
		        					showTaokeItemDetail(typeId);
		        			}else{
		        				otherClicks=otherClicks+1;
		        				System.out.println("------count2-----------------------"+otherClicks);
		        				if(otherClicks==1){
		        					loadCommInfo(ind, itemId);
		        				}
		        			}
		        		}
	    			}
	    			
	    		}
	    	}
	    }
	}
}
