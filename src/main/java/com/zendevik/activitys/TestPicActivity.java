/*
 * Lists the phone's image albums in a grid. AlbumHelper is initialised with the application
 * context and its bucket list is read. An ImageBucketAdapter over that list feeds the grid, and
 * ImageItemClickListener handles the clicks.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import com.zendevik.R;
import com.zendevik.adapters.ImageBucketAdapter;
import com.zendevik.datas.AlbumHelper;
import com.zendevik.datas.ImageBucket;

import java.util.List;

public class TestPicActivity extends Activity {
	/**
	 * Album buckets read once from AlbumHelper in onCreate.
	 */
	List<ImageBucket> buckets;
	/**
	 * 图像列表
	 */
	GridView gridView;
	/**
	 * 图像列表适配器
	 */
	ImageBucketAdapter adapter;
	/**
	 * 辅助类，用来获取手机相册图片
	 */
	AlbumHelper albumHelper;
	/**
	 * 默认位图
	 */
	public static  Bitmap defaultBitmap;
	
	/**
	 * Also decodes the default picture into the static defaultBitmap, which is shared by every
	 * instance and set again each time this runs.
	 */
	private void loadBuckets() {
		buckets = albumHelper.getImagesBucketList(false);

		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused); // 默认图片

	}

	private void initGrid() {
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageBucketAdapter(TestPicActivity.this, buckets);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImageItemClickListener(TestPicActivity.this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_pic);
		// init must come before loadBuckets, and loadBuckets before initGrid, which wraps buckets
		// in the adapter.
		albumHelper = AlbumHelper.getHelper();
		albumHelper.init(getApplicationContext());
		loadBuckets();
		initGrid();
	}
}
