/*
 * Shows a banner of columns in a pager inside a FrameLayout. The constructor builds a handler and
 * an image loader, then getBanList takes the column list from ACache or, on a miss, from a network
 * request handled by BanRequestCallback. setColumns keeps the columns and their picture paths and
 * starts a PicPathLoader thread. showBanners builds one clickable image and one dot per column and
 * wires the pager. showNext steps the index through handler messages, and a click opens
 * ThematicDetailsActivity.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.activitys.ThematicDetailsActivity;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.GCColumn;
import com.zendevik.mathods.BitmapUtilsFactory;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.net.RequestgetHotColumnList;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class BanViewFrame extends FrameLayout implements View.OnClickListener {

	Context context;
	/**
	 * ACache key holding the column list string, read by getBanList and reloadIfEmpty.
	 */
	final String cacheKey = "BAN_GOUCHAO";

	private final int intervalMillis = 600;
	// 当前显示的索引
	int currentIndex = 0;

	// 图片地址列表
	private String[] picPaths;
	List<GCColumn> columns = null;
	List<ImageView> bannerViews;
	List<View> dotViews;
	HomeViewPager pager;
	Handler handler;
	private ScheduledExecutorService scheduler = null;
	BitmapUtils bitmapUtils;
	boolean loading = false;

	public BanViewFrame(Context context) {
		this(context, null);
		loading = false;
	}

	public BanViewFrame(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		loading = false;
	}

	public BanViewFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The handler must exist before initViews, because getBanList sends it a message when the
		// cache already holds columns.
		handler = new BannerHandler(this);
		this.context = context;
		String path = AppConfig.imageDir + "ban/";
		FileUtility.isFolderExistsMuti(path);
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(context, path);
		prepare(context);
		initViews();
		loading = false;
	}

	public static void prepare(Context context) {
	}

	// 供回调类设置数据
	static void deliverColumns(BanViewFrame frame, ArrayList<GCColumn> columns) {
		frame.setColumns(columns);
	}

	private void setColumns(List<GCColumn> columns) {
		// A null or empty list is ignored, keeping any earlier columns and paths.
		if (columns == null || columns.size() < 1) {
			System.out.println("null");
			return;
		}
		this.columns = columns;
		List<String> temp = new ArrayList<String>();
		for (GCColumn colum : columns) {
			temp.add(colum.getPicPath());
		}

		if (temp.size() >= 1) {
			picPaths = new String[temp.size()];
			picPaths = temp.toArray(picPaths);
			// PicPathLoader runs on a new thread, so setColumns returns at once.
			Thread th = new Thread(new PicPathLoader(this));
			th.start();
		}

	}

	final void showBanners(Context context) {
		if (picPaths == null || picPaths.length == 0) {
			return;
		}
		LayoutInflater.from(context).inflate(R.layout.home_banner, this, true);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dot_linear_layout);

		// Clears old dots; each column then adds one banner image and one dot.
		linearLayout.removeAllViews();
		int i = 0;
		for (i = 0; i < columns.size(); i++) {
			GCColumn columnItme = columns.get(i);
			String olpicPah = columnItme.getPicPath();
			ImageView iv = new ImageView(context);
			iv.setTag(olpicPah);
			// Column ids are cast to int here, and onClick compares view ids with getId() as a
			// long, so a column matches only if its id fits in an int.
			iv.setId((int) columnItme.getId());
			iv.setOnClickListener(this);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			bannerViews.add(iv);

			ImageView imageViewDot = new ImageView(context);
			LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			dotParams.leftMargin = 4;
			dotParams.rightMargin = 4;
			linearLayout.addView(imageViewDot, dotParams);
			dotViews.add(imageViewDot);
		}

		pager = (HomeViewPager) findViewById(R.id.viewpager);
		pager.setFocusable(true);
		pager.setAdapter(new BannerAdapter(this));
		pager.setOnPageChangeListener(new BannerPageListener(this));

	}

	private void initViews() {
		bannerViews = new ArrayList<ImageView>();
		dotViews = new ArrayList<View>();
		getBanList();
	}

	final void refreshBanners() {
		BannerRefreshTask task = new BannerRefreshTask(this);
		task.execute("");
	}

	/**
	 * 从缓存或后台获得banlist的方法
	 */
	private void getBanList() {
		ACache cache = ACache.get(context);
		String temp = cache.getAsString(cacheKey);
		// On a miss the columns are requested with arguments 1 and 8; BanRequestCallback receives
		// both the request and the cache.
		if (temp == null) {
			RequestgetHotColumnList hotColumnRequeset = new RequestgetHotColumnList(
					context, 1, 8);
			hotColumnRequeset.sendRequst(new BanRequestCallback(this,
					hotColumnRequeset, cache));
		} else {
			List<GCColumn> cached = CacheKeys.parseGCColumns(temp);
			// If the cached string does not parse, nothing is shown and no request is made.
			if (cached != null) {
				setColumns(cached);
				Message msg = new Message();
				msg.what = -1;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * 切换到下一张图
	 */
	public void showNext() {
		if (bannerViews == null || bannerViews.size() < 1) {
			return;
		}
		Message msg = new Message();
		msg.what = 0;
		// Wraps round: with 3 banners, index 2 becomes (2 + 1) % 3 = 0.
		currentIndex = (currentIndex + 1) % bannerViews.size();
		handler.obtainMessage().sendToTarget();
		msg.arg1 = currentIndex;
		handler.sendMessage(msg);
	}

	public void reloadIfEmpty() {
		// Fetches only when no banners exist and the cache is empty too; cached data with no views
		// is left alone.
		if (bannerViews == null || bannerViews.size() <= 0) {
			ACache cache = ACache.get(context);
			String temp = cache.getAsString(cacheKey);
			if (temp == null) {
				getBanList();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		long id = v.getId();
		if (columns == null)
			return;
		for (GCColumn columnItme : columns) {
			if (columnItme.getId() == id) {
				intent = new Intent(getContext(),
						ThematicDetailsActivity.class);
				intent.putExtra("GCColumn", columnItme);
				getContext().startActivity(intent);
				break;
			}
		}
	}
}
