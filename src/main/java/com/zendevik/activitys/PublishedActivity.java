/*
 * Lets the user pick or take photos. A grid adapter lists the images, and item taps and the submit
 * button are handled by listener objects built with this activity. captureImage starts the camera
 * writing to a timestamped file, and a successful capture adds that path to the shared
 * ImageSelection.pathCache, which is kept to at most nine entries. The grid is refreshed whenever
 * the activity resumes, for example after coming back from the camera.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.bitmap.ImageSelection;

import java.io.File;

/**
 * 选择或者拍摄照片
 * 
 */
public class PublishedActivity extends Activity {

	GridView gridView;
	PublishedImageAdapter imageAdapter;

	/**
	 * Carries the target path from captureImage to onActivityResult; empty until the first
	 * capture.
	 */
	private String capturedPath = "";

	private TextView submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			capturedPath = savedInstanceState.getString("capturedPath", capturedPath);
		}
		setContentView(R.layout.activity_published_include);
		initViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("capturedPath", capturedPath);
	}

	public void initViews() {
		gridView = (GridView) findViewById(R.id.image_grid);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new PublishedImageAdapter(this, this);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new PublishedItemClickListener(this));

		submitButton = (TextView) findViewById(R.id.submit);
		submitButton.setOnClickListener(new PublishedUploadClickListener(this));

	}

	public void captureImage() {
		Intent capIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The name is the current time in milliseconds plus ".jpg", so each capture writes to a
		// new file in the myimage folder of external storage.
		File file = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
		// The folder must exist before the camera writes into it.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		capturedPath = file.getPath();
		capIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		// Request code 0 is the case handled in onActivityResult.
		startActivityForResult(capIntent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// 最多保留9张照片
			if (ImageSelection.pathCache.size() < 9 && resultCode == RESULT_OK) {
				ImageSelection.pathCache.add(capturedPath);
			}

			break;
		}

	}

	@Override
	protected void onResume() {
		// Refreshes the grid so paths added while the activity was away, such as a new capture,
		// are shown.
		imageAdapter.refresh();

		super.onResume();
	}
}
