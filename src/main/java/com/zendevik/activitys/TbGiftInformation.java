/*
 * Shows a web page, taken from the tb_gift_url Intent extra, in a WebView inside the base
 * activity's titled layout. JavaScript, zoom, a wide viewport and automatic image loading are
 * turned on.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendevik.R;
import com.zendevik.basesupport.BaseActivity;

/**
 * 淘宝活动
 * 
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class TbGiftInformation extends BaseActivity {

	private WebView webView;
	private String giftUrl;

	/**
	 * Needs giftUrl and webView, so it runs only after onCreate has set both.
	 */
	private void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);// 设置支持缩放

		settings.setSupportZoom(true);
		// Single-column layout combined with the wide viewport fits the page to the screen width.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadsImagesAutomatically(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		webView.requestFocusFromTouch();
		WebViewClient webClient = new WebViewClient();
		// 网页中的链接在当前webview里打开
		webView.setWebViewClient(webClient);
		webView.loadUrl(giftUrl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// showEmptyView installs the layout before findViewById, so the WebView exists when it is
		// looked up.
		showEmptyView(R.layout.activity_tb_acting, R.string.tb_gift_information);
		Intent intent = getIntent();
		giftUrl = intent.getStringExtra("tb_gift_url");
		webView = (WebView) findViewById(R.id.tb_acting_info);
		initWebView();
	}
}
