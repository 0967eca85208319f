/*
 * Splash screen that fills the local cache before the main app. When the network is up it requests
 * the channel styles, the newest collections and the column list. Each request is sent only when
 * ACache has no copy under its key, and the cache is passed to the listener. Meanwhile the splash
 * image fades in over two seconds, and StartPagerAnimationListener handles the animation events.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.zendevik.R;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.net.RequestgetCollList;
import com.zendevik.net.RequestgetColumnList;
import com.zendevik.net.SquareStyleRequest;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.Net;

/**
 * 启动页面
 *
 */
public class StartPager extends Activity {

	private ImageView splashImage;
	private View rootView;
	private Long userId = null;
	private AlphaAnimation fadeAnimation;
	Animation.AnimationListener animationListener = new StartPagerAnimationListener(
			StartPager.this);

	private void loadData() {
		// All three preloads are skipped when offline.
		if (Net.isNetworkConnected(this)) {
			loadStyles();
			loadCollections();
			loadColumns();
		}
	}

	private void loadStyles() {
		if (!Net.isNetworkConnected(this)) {
			return;
		}
		// With a stored positive user id, CacheKeys.getChannelStyles is also called for that user.
		userId = SharedPrefsUtil.getLong(StartPager.this, "user", "uid");
		if (userId != null && userId > 0) {
			CacheKeys.getChannelStyles(this, userId);
		}
		ACache aCache = ACache.get(this);
		String content = null;
		// 如果缓存有数据，则读取缓存
		if (aCache != null) {
			content = aCache.getAsString(CacheKeys.getChannelsKey());
		}
		// 如果缓存为空，则重新加载网络数据
		if (content == null) {
			SquareStyleRequest request = new SquareStyleRequest(this, 1, 100);
			request.postRequst(new StyleCacheListener(this, request, aCache));
		}
	}

	private void loadCollections() {
		// A missing id becomes 0. Example: userId 5 gives the key getNewCollact5_1_10.
		userId = SharedPrefsUtil.getLong(StartPager.this, "user", "uid");
		if (userId == null) {
			userId = 0L;
		}
		int typeId = 1;
		int pageSize = 10;
		String mKey = "getNewCollact" + userId + "_" + String.valueOf(typeId)
				+ "_" + String.valueOf(pageSize);
		ACache aCache = ACache.get(StartPager.this);
		String cvalue = null;
		if (aCache != null) {
			cvalue = aCache.getAsString(mKey);
		}
		if (cvalue == null) {
			RequestgetCollList request = new RequestgetCollList(this, userId,
					typeId, pageSize);
			request.sendRequst(new CollectCacheListener(this, request, aCache,
					mKey));
		}
	}
	public void loadColumns() {
		ACache aCache = ACache.get(StartPager.this);
		// The key RequestgetColumnList1_6 carries the same two arguments the request is built
		// with.
		String name = "RequestgetColumnList" + String.valueOf(1) + "_"
				+ String.valueOf(6);
		String cvalue = null;
		if (aCache != null) {
			cvalue = aCache.getAsString(name);
		}
		if(cvalue == null){
			RequestgetColumnList request = new RequestgetColumnList(this, 1, 6);
			request.sendRequst(new ColumnCacheListener(this, request, aCache,
					name));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_pager);
		// loadData runs before the splash view is built, so the requests start while the fade
		// plays.
		loadData();
		rootView = getLayoutInflater().inflate(R.layout.activity_start_pager,
				null);
		splashImage = (ImageView) rootView.findViewById(R.id.splashImage);

		splashImage.setImageResource(R.drawable.launcher_showimg);
		setContentView(rootView);

		// 渐变展示启动屏
		fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
		// Opacity goes from 0.1 to 1.0 over 2000 ms on rootView, which is the view actually shown.
		fadeAnimation.setDuration(2000);
		rootView.setAnimation(fadeAnimation);
		fadeAnimation.setAnimationListener(animationListener);
	}
}
