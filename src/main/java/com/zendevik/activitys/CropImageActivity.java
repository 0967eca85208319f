/*
 * Lets the user crop a picture whose path arrives in the "CropImage" extra, then writes the crop
 * to a fixed JPEG in AppConfig.imageDir, shrinks that file to at most 512 KB and uploads it as the
 * user's head picture. onCreate finishes at once when the path is empty; otherwise initCropView
 * decodes a downsampled bitmap into the crop view. The base activity's retry action runs
 * saveAndUpload, which chains the file write, compressImage and uploadHead.
 * CropImageUploadListener receives the upload, and finishWithResult is package-private for it.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.BitmapSizeUtils;
import com.zendevik.basesupport.ProgressDialogHelper;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.net.RequestUserHead;
import com.zendevik.weigets.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends BaseActivity {

	private CropImageView cropView;
	private ProgressDialogHelper progressDialog;
	private Bitmap bitmap;
	private long userId;
	private String imagePath = ""; // 图片路径
	// 头像相关
	String headFileName = "";
	String headFilePath = "";

	boolean saved = false;

	/** 头像最大为512K **/
	private final long maxFileSize = 512 * 1024;

	/**
	 * 压缩图片
	 */
	private boolean compressImage(String pathString) {
		// Returns false for an empty path or when a decode yields null, and true once the file is
		// at most maxFileSize. Each pass decodes the file at inSampleSize 2, which gives half the
		// width and half the height, about a quarter of the pixels. It then overwrites the same
		// path with a quality-100 JPEG and loops until the length is no more than 524288 bytes.
		if (TextUtils.isEmpty(pathString))
			return false;
		long length = new File(pathString).length();
		Bitmap bitmap = null;
		while (length > maxFileSize) {
			try {
				// 采样后的图片
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(pathString, options);
				options.inSampleSize = 2;
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(pathString, options);
			} catch (OutOfMemoryError e) {
				bitmap = null;
			}
			// A null decode stops compression and reports failure.
			if (bitmap == null) {
				return false;
			}
			File file = new File(pathString);
			FileOutputStream out = null;
			try {
				if (file != null && file.exists()) {
					// The old file is deleted before it is reopened for output. The decoded pixels
					// are already in memory.
					file.delete();
				}
				out = new FileOutputStream(file);
				// 保存图片
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Recycled on each pass because the next pass decodes the file again.
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				if (out != null) {
					try {
						out.flush();
						out.close();
					} catch (IOException e) {
					}
					// The loop condition sees the new size only when the stream was opened.
					length = file.length();
				}
			}
		}
		return true;
	}

	private void initCropView() {
		progressDialog = new ProgressDialogHelper(this);
		// The user id read here is sent with the upload request.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		cropView = (CropImageView) findViewById(R.id.csl_crop_image_view);
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			options.inSampleSize = BitmapSizeUtils.calculateInSampleSize(
					options, -1, 1024 * 1024);
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(imagePath, options);
			cropView.setImageBitmap(bitmap);
		} catch (OutOfMemoryError e) {
			Toast.makeText(this, "操作失败", Toast.LENGTH_LONG).show();
		}
	}

	private void saveAndUpload() {
		Bitmap croppedBitmap = cropView.getCroppedBitmap();
		// Uses a fixed name, so each crop replaces the previous head file.
		headFileName = "user_head_portrait.jpg";
		File headFile = new File(AppConfig.imageDir + "/" + headFileName);

		if (headFile.exists()) {
			headFile.delete();
		}
		headFile.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(headFile);
			croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.error_upload_fail, Toast.LENGTH_SHORT).show();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.error_upload_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		headFilePath = headFile.getAbsolutePath();

		// Shrinks the saved file in place, so the upload sends the compressed version.
		compressImage(headFilePath);
		progressDialog.showProgress(getResources().getString(
				R.string.message_uploading));
		uploadHead();
		progressDialog.dismissProgress();
	}

	private void uploadHead() {
		if (headFilePath != null) {
			RequestUserHead data = new RequestUserHead(this, userId);
			// The file is sent under the form field "picPath".
			data.postFileRequst(headFilePath, "picPath",
					new CropImageUploadListener(this));
		}
	}

	final void finishWithResult() {
		// Returns RESULT_OK with an intent that carries no extras.
		setResult(RESULT_OK, new Intent(this, UserInformation.class));
		finish();
	}

	@Override
	public void onRetryClick() {
		super.onRetryClick();
		saveAndUpload();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			imagePath = bundle.getString("CropImage");
		}
		// A missing or empty path closes the screen without building any UI.
		if (TextUtils.isEmpty(imagePath)) {
			finish();
		} else {
			showEmptyViewWithText(R.layout.csl_crop_image_view, R.string.done,
					R.string.cancel);
			initCropView();
		}
	}

}
