/*
 * Builds a contribution form that switches between four contribution types picked by radio
 * buttons, then posts the typed text and at most one picture to the server. applyType sets
 * contributeType and changes the title, hint, photo grid and the two layouts to match.
 * onActivityResult adds camera shots to the static ImageSelection.pathCache, onResume rebuilds the
 * thumbnail grid, and a tap on confirm turns the cached paths into upload names for submit.
 * onCreate must run initViews before applyType(0), because applyType uses the views that initViews
 * binds. photoPath goes into the saved instance state, so a camera result that arrives after the
 * activity is recreated still finds its file.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.ThumbnailAdapter;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.bitmap.ImageSelection;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.StarTypelistData;
import com.zendevik.net.AddNewsRequest;
import com.zendevik.net.AddVideotRequest;
import com.zendevik.net.JPageRequest;
import com.zendevik.photo.PhotoConfig;
import com.zendevik.weigets.DialogUtils;
import com.zendevik.weigets.SquareGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 投稿界面
 */

public class UserContribute extends BaseActivity implements
		OnClickListener {
	private TextView titleView;
	private EditText contentEdit;
	private RadioButton firstTypeRadio, secondTypeRadio, thirdTypeRadio,
			fourthTypeRadio;
	/**
	 * extraLayout is visible only for type 3, and type 3 is also the only type whose submission
	 * adds the nameEdit and contactEdit text.
	 */
	private LinearLayout mainLayout, extraLayout;
	private EditText nameEdit, contactEdit;

	private SquareGridView photoGrid;
	private ThumbnailAdapter photoAdapter;
	/**
	 * Holds 0 to 3, set by applyType. Type 0 submits as a video request and the others as news
	 * requests.
	 */
	private int contributeType = 0;
	/**
	 * Set to the screen width in onCreate. showPhotoDialog makes its dialog 10 narrower than this.
	 */
	private int dialogWidth = 0;
	/**
	 * Created with this activity when the field is set up, and attached to the grid again each
	 * time setupGrid runs.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ContributeItemClickListener(this);

	private File photoDir;
	/**
	 * The file the camera was told to write to. It is set before the camera is launched and is
	 * added to the cache only on an OK result.
	 */
	private String photoPath;

	private long uid;
	private int nType;
	/**
	 * uid comes from preferences, while nType and commId come from the community extra. All three
	 * go unchanged into either request type.
	 */
	private long commId;

	/**
	 * Sent as the video link with every type 0 submission, because the form has no field for a
	 * link.
	 */
	private String defaultUrl = "http://v.youku.com/v_show/id_XMTMxOTE1Njg5Ng==.html?from=y1.3-idx-uhome-1519-20887.212790-212949.4-1.1-8-1-4-0";
	private String content = null;

	/**
	 * A tag outside 0 to 3 changes nothing and keeps the previous type and visibility. For
	 * example, tag 2 shows the grid and hides both layouts, while tag 3 hides the grid and shows
	 * only extraLayout.
	 */
	private void applyType(int tag) {
		if (tag == 0) {
			contributeType = 0;
			titleView.setText(R.string.uc_video_str);
			contentEdit.setHint(R.string.uc_video_str);

			photoGrid.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.VISIBLE);
			extraLayout.setVisibility(View.GONE);
		} else if (tag == 1) {
			contributeType = 1;
			titleView.setText(R.string.uc_live_str);
			contentEdit.setHint(R.string.uc_live_str);

			photoGrid.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.VISIBLE);
			extraLayout.setVisibility(View.GONE);
		} else if (tag == 2) {
			contributeType = 2;
			titleView.setText(R.string.uc_buyer_str);
			contentEdit.setHint(R.string.uc_buyer_str);

			photoGrid.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);
			extraLayout.setVisibility(View.GONE);
		} else if (tag == 3) {
			contributeType = 3;
			titleView.setText(R.string.uc_merch_str);
			contentEdit.setHint(R.string.uc_merch_str);

			photoGrid.setVisibility(View.GONE);
			mainLayout.setVisibility(View.GONE);
			extraLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds a new adapter on each call. onResume calls it, and Android delivers onActivityResult
	 * before onResume, so a photo just taken shows up in the grid.
	 */
	private void setupGrid() {
		photoAdapter = new ThumbnailAdapter(this);
		photoAdapter.refresh();
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener  (itemClickListener);
	}

	
	/**
	 * 选择图片
	 */
	final void showPhotoDialog() {

		// Labels are set on confirm_bt and cancel_bt, but the listeners go on the cancel_head,
		// mid_view and confirm_head areas. Each listener receives this activity and the dialog.
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.alert_dialog_84, null);

		Dialog dialog = DialogUtils.createDialog(this, dialogView,
				dialogWidth - 10, 1, 1);
		TextView title = (TextView) dialogView.findViewById(R.id.title);
		TextView first_tv = (TextView) dialogView
				.findViewById(R.id.confirm_bt);
		TextView second_tv = (TextView) dialogView
				.findViewById(R.id.cancel_bt);

		title.setText("选择图片");
		first_tv.setText(R.string.dialog_camera_option_str);
		second_tv.setText(R.string.dialog_album_option_str);

		dialogView.findViewById(R.id.cancel_head).setOnClickListener(
				new ContributeConfirmClickListener(this,dialog));
		dialogView.findViewById(R.id.mid_view).setOnClickListener(
				new ContributeCameraClickListener(this,dialog));

		dialogView.findViewById(R.id.confirm_head).setOnClickListener(
				new DialogDismissClickListener(this,dialog));

	}
	

	/**
	 * Names the file by the current milliseconds, for example photoDir + "/1700000000000.jpg", so
	 * each shot gets its own file. Request code 0 matches the check in onActivityResult.
	 */
	final void openCamera(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		photoPath = photoDir + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";// 照片命名
		File out = new File(photoPath);
		Uri uri = Uri.fromFile(out);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		UserContribute.this.startActivityForResult(intent, 0);
		
	}
	

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_view);
		contentEdit = (EditText) findViewById(R.id.content_edit);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		contactEdit = (EditText) findViewById(R.id.contact_et);
		photoGrid = (SquareGridView) findViewById(R.id.grid);

		firstTypeRadio = (RadioButton) findViewById(R.id.type_tb0);
		secondTypeRadio = (RadioButton) findViewById(R.id.type_tb1);
		thirdTypeRadio = (RadioButton) findViewById(R.id.type_tb2);
		fourthTypeRadio = (RadioButton) findViewById(R.id.type_tb3);

		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		extraLayout = (LinearLayout) findViewById(R.id.extra_layout);

		firstTypeRadio.setOnClickListener(this);
		secondTypeRadio.setOnClickListener(this);
		thirdTypeRadio.setOnClickListener(this);
		fourthTypeRadio.setOnClickListener(this);
		findViewById(R.id.confirm_tv).setOnClickListener(this);
	}

	/**
	 * For each cached path, keeps the text between the last "/" and the last "." and places it
	 * under PhotoConfig.saveDir with ".JPEG". For example, "/x/pai/123.jpg" becomes saveDir +
	 * "123.JPEG". Names keep the cache order, so the first one is the first cached photo.
	 */
	private List<String> buildUploadNames() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < ImageSelection.pathCache.size(); i++) {
			String n = ImageSelection.pathCache.get(i).substring(
					ImageSelection.pathCache.get(i).lastIndexOf("/") + 1,
					ImageSelection.pathCache.get(i).lastIndexOf("."));
			names.add(PhotoConfig.saveDir + n + ".JPEG");
		}
		return names;
	}

	/**
	 * 提交投稿：我有视频以视频提交，其他类型以资讯提交，附第一张图片
	 */
	private void submit(List<String> names) {
		// Reads the field again at submit time, because the value read in onCreate is from before
		// the user typed anything.
		readContent();
		// Only the first name is uploaded. With an empty list, the request is posted without a
		// file.
		String picPath = names.isEmpty() ? null : names.get(0);
		JPageRequest request;
		if (contributeType == 0) {
			request = new AddVideotRequest(this, uid, content, defaultUrl, picPath, nType, commId);
		} else {
			// Type 3 joins the fields with spaces, so content "a", name "b" and contact "c" send
			// "a b c". The news title is the type label that applyType put into titleView.
			String introduce = contributeType == 3 ? content + " " + nameEdit.getText().toString().trim() + " "
					+ contactEdit.getText().toString().trim() : content;
			request = new AddNewsRequest(this, uid, titleView.getText().toString(), introduce,
					picPath == null ? null : new File(picPath), nType, commId);
		}
		if (picPath == null) {
			request.postRequst(new ContributeSubmitListener(this));
		} else {
			// The file part is named "picPath" for video requests and "picPath1" for news
			// requests.
			request.postFileRequst(picPath, contributeType == 0 ? "picPath" : "picPath1", new ContributeSubmitListener(this));
		}
	}

	/**
	 * Trims the text, so input made only of spaces becomes an empty string.
	 */
	public void readContent() {
		content = contentEdit.getText().toString().trim();
	}

	/**
	 * 拍照图片
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 0 comes from openCamera, and -1 is Activity.RESULT_OK. A shot is added only while
		// fewer than 6 paths are cached, so this path adds at most 6.
		if (requestCode == 0) {
			if (ImageSelection.pathCache.size() < 6) {
				if (resultCode == -1) {
					ImageSelection.pathCache.add(photoPath);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Radio button ids type_tb0 to type_tb3 map to types 0 to 3. confirm_tv builds the upload
		// names and submits.
		switch (view.getId()) {
		case R.id.type_tb0:
			applyType(0);
			break;
		case R.id.type_tb1:
			applyType(1);
			break;
		case R.id.type_tb2:
			applyType(2);
			break;
		case R.id.type_tb3:
			applyType(3);
			break;
		case R.id.confirm_tv:
			submit(buildUploadNames());
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the pending camera path before anything else, so a result delivered after
		// recreation adds the right file.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
		}
		showEmptyView(R.layout.user_contribute, R.string.user_contribute_str);
		dialogWidth = ScreenUtils.getScreenWidth(this);

		initViews();

		photoDir = new File(AppConfig.paiDir);
		if (!photoDir.exists()) {
			// Creates the folder so the camera has somewhere to write the output file.
			photoDir.mkdirs();// 不存在则创建
		}

		// Starts in the video type. The views from initViews must already be bound.
		applyType(0);

		uid = SharedPrefsUtil.getLong(this, "user", "uid");
		Serializable community = getIntent().getSerializableExtra("commu_data");
		// A GCFilmTv extra fixes nType at 2 and uses its id. Any other extra is cast to
		// StarTypelistData and supplies both values.
		nType = community instanceof GCFilmTv ? 2 : ((StarTypelistData) community).getNtype();
		commId = community instanceof GCFilmTv ? ((GCFilmTv) community).getId() : ((StarTypelistData) community).getId();

		readContent();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the path of a shot that may still be in progress, for onCreate to restore.
		outState.putString("photoPath", photoPath);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the thumbnails on every resume, including the first one after onCreate.
		setupGrid();
	}

}
