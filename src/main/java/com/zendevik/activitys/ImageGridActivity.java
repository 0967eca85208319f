/*
 * Shows a grid of images received as the "imagelist" extra so the user can pick some. onCreate
 * initializes the AlbumHelper singleton with the application context, reads the list, builds the
 * grid and wires the done button. The adapter gets ImageGridHandler and ImageGridCountListener,
 * and grid clicks go to ImageGridItemClickListener. All of these are built with this activity and
 * can reach its package-private fields.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;

import com.zendevik.R;
import com.zendevik.adapters.ImageItemAdapter;
import com.zendevik.datas.AlbumHelper;
import com.zendevik.datas.ImageItem;

import java.util.List;

/**
 * 选择图片列表
 */
public class ImageGridActivity extends Activity {

	List<ImageItem> images;

	GridView gridView;

	ImageItemAdapter adapter;

	AlbumHelper albumHelper;

	Button doneButton;

	Handler handler = new ImageGridHandler(this);

	private void initViews() {
		gridView = (GridView) findViewById(R.id.csl_image_grid_view);
		// A transparent selector, so pressing a cell draws no highlight.
		gridView.setSelector(new ColorDrawable(0));
		// The adapter receives the same list from the extra and the shared handler.
		adapter = new ImageItemAdapter(this, images, handler);
		gridView.setAdapter(adapter);
		adapter.setSelectionListener(new ImageGridCountListener(this));
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.csl_image_grid);
		albumHelper = AlbumHelper.getHelper();
		albumHelper.init(getApplicationContext());

		images = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");
		initViews();

		doneButton = (Button) findViewById(R.id.csl_image_done);
		doneButton.setOnClickListener(new ImageGridDoneListener(this));

	}
}
