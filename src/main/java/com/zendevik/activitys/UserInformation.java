/*
 * Shows the user's id, nickname, gender and avatar from preferences, offers dialogs to change the
 * avatar, nickname and gender, and links to the address screen. For the avatar, the camera writes
 * to a fixed file under AppConfig.paiDir or the album returns a content URI. onActivityResult
 * turns either one into a file path and passes it to ScreenUtils.cropImage. Nickname and gender
 * changes go through saveProfileField, which posts a RequestNickGender carrying only the changed
 * field. onCreate sets screenWidth before initViews, and the dialogs take their width from it.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.RequestNickGender;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.DialogUtils;

import java.io.File;

/**
 * 用户的头像，用户名，性别信息
 */

public class UserInformation extends BaseActivity implements OnClickListener{
	
	private TextView idView;
	TextView nicknameView;
	TextView genderView;
	private CircleImageView avatarView;
	
	private long uid;
	int gender;
	String nickName;
	private String picPath;
	
	private int screenWidth;
	
	/**
	 * These codes tell the three results apart in onActivityResult.
	 */
	private final int cameraRequestCode = 101, albumRequestCode = 102, cropRequestCode = 103;
	private void initViews(){
		uid = SharedPrefsUtil.getLong(this, "user", "uid");
		nickName = SharedPrefsUtil.getString(this, "user", "nickName");
		gender = SharedPrefsUtil.getInt(this, "user", "gender");
		picPath = SharedPrefsUtil.getString(this, "user", "picPath");
		
		idView = (TextView) findViewById(R.id.id_tv);
		nicknameView = (TextView) findViewById(R.id.nickname_tv);
		genderView = (TextView) findViewById(R.id.sex_tv);
		avatarView = (CircleImageView) findViewById(R.id.avatar_iv);
		
		idView.setText(uid+"");
		nicknameView.setText(nickName);
		// 0 is shown as female and 1 as male. Any other value leaves the text unset.
		if(gender == 0){
			genderView.setText("女");
		}else if(gender == 1){
			genderView.setText("男");
		}
		
		// This is xUtils BitmapUtils, with AppConfig.paiDir as its cache directory. It loads the
		// stored picPath into the circular avatar.
		BitmapUtils bitmapUtils = new BitmapUtils(this,  AppConfig.paiDir);
		bitmapUtils.display(avatarView, picPath);
		
		findViewById(R.id.avatar_layout).setOnClickListener(this);
		findViewById(R.id.nickname_layout).setOnClickListener(this);
		findViewById(R.id.sex_layout).setOnClickListener(this);
		findViewById(R.id.address_layout).setOnClickListener(this);
	}
	
	private void showAvatarDialog() {

		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.alert_dialog_84, null);

		Dialog dialog = DialogUtils.createDialog(this, dialogView, screenWidth - 10, 1, 1);
		TextView title = (TextView) dialogView.findViewById(R.id.title);
		TextView first_tv = (TextView) dialogView.findViewById(R.id.confirm_bt);
		TextView second_tv = (TextView) dialogView.findViewById(R.id.cancel_bt);

		title.setText(R.string.dialog_seletion_head_str);
		first_tv.setText(R.string.dialog_camera_option_str);
		second_tv.setText(R.string.dialog_album_option_str);

		dialogView.findViewById(R.id.cancel_head).setOnClickListener(
				new UserInfoFirstOptionClickListener(this,dialog));
		dialogView.findViewById(R.id.mid_view).setOnClickListener(
				new UserInfoSecondOptionClickListener(this,dialog));

		dialogView.findViewById(R.id.confirm_head).setOnClickListener(
				new UserInfoCancelClickListener(this,dialog));
	}
	
	/**
	 * Checks that external storage is mounted before launching the camera. A missing camera app
	 * raises ActivityNotFoundException, which becomes a toast.
	 */
	final void openCamera(){
		String sex = Environment.getExternalStorageState(); // 判断sd卡是否存在
		if (sex != null && sex.equals(Environment.MEDIA_MOUNTED)) {
			try {
				File file = new File(AppConfig.paiDir);
				if (!file.exists()) {
					file.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The file name is fixed, so each capture overwrites the last one.
				// onActivityResult builds the same path again to find it.
				Uri uri = Uri.fromFile(new File(file, "user_head_portrait.jpg"));
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(intent, cameraRequestCode);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "not find camera", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "not find sd card", Toast.LENGTH_LONG).show();
		}
	}
	
	final void openAlbum(){
		String sex = Environment.getExternalStorageState(); // 判断sd卡是否存在
		if (sex != null && sex.equals(Environment.MEDIA_MOUNTED)) {
			try {
				// ACTION_PICK on external images. The returned URI is turned into a file path in
				// onActivityResult.
				Intent intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, albumRequestCode);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "not find camera", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "not find sd card", Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * Type 1 sends the nickName field with a null gender, and type 2 sends the gender field with a
	 * null nickname. Callers must therefore update the field before calling. The type is also
	 * passed to the callback.
	 */
	final void saveProfileField(int type){
		RequestNickGender request = null;
		switch(type){
		case 1:
			request = new RequestNickGender(this, uid, nickName, null);
			break;
		case 2:
			request = new RequestNickGender(this, uid, null, Integer.valueOf(gender));
			break;
		default:
			break;
			
		}
		
		request.postRequst(new UserInfoUpdateRequest(this, type));
	}

	private void showGenderDialog() {
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.alert_dialog_84, null);

		Dialog dialog = DialogUtils.createDialog(this, dialogView, screenWidth - 10, 1, 1);
		TextView title = (TextView) dialogView.findViewById(R.id.title);
		TextView first_tv = (TextView) dialogView.findViewById(R.id.confirm_bt);
		TextView second_tv = (TextView) dialogView.findViewById(R.id.cancel_bt);

		title.setText(R.string.user_info_sex_str);
		first_tv.setText(R.string.sex_m_str);
		second_tv.setText(R.string.sex_f_str);

		dialogView.findViewById(R.id.cancel_head).setOnClickListener(
				new UserInfoMaleClickListener(this,dialog));
		dialogView.findViewById(R.id.mid_view).setOnClickListener(
				new UserInfoFemaleClickListener(this,dialog));

		dialogView.findViewById(R.id.confirm_head).setOnClickListener(
				new UserInfoDismissClickListener(this,dialog));
	}
	
	
	private void showNicknameDialog() {
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.alert_dialog_122, null);

		// This dialog is narrower than the others (screenWidth - 30) and uses the current nickname
		// as the input hint.
		Dialog dialog = DialogUtils.createDialog(this, dialogView, screenWidth - 30, 0, 0);
		EditText tv = (EditText) dialogView.findViewById(R.id.content_tv);
		tv.setHint(nickName);

		dialogView.findViewById(R.id.cancel_bt_n).setOnClickListener(
				new NicknameConfirmClickListener(this,tv, dialog));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case cameraRequestCode:
				File file = new File(AppConfig.paiDir + "/"+"user_head_portrait.jpg");
				
				if (file != null) {
					ScreenUtils.cropImage(this, file.getAbsolutePath(), cropRequestCode);						
				}
				break;
			case albumRequestCode:
				Uri originalUri = data.getData(); // 获得图片的uri

				// Queries the picked URI and reads the MediaStore DATA column to get a file path
				// for cropping. getColumnIndexOrThrow throws if the column is missing.
				Cursor cursor = getContentResolver().query(originalUri,
						null, null, null, null);
				cursor.moveToFirst();
				String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)); // 图片在的路径
				cursor.close();

				ScreenUtils.cropImage(this, path, cropRequestCode);
				break;
			case cropRequestCode:
				SharedPrefsUtil.getString(this, "user", "picPath");
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Each row opens its own dialog, except the address row, which starts GoodsAddress.
		switch(view.getId()){
		case R.id.avatar_layout://上传头像
			showAvatarDialog();
			break;
		case R.id.nickname_layout://昵称
			showNicknameDialog();
			break;
		case R.id.sex_layout://性别
			showGenderDialog();
			break;
		case R.id.address_layout://收货地址
			startActivity(new Intent(this, GoodsAddress.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.user_info,R.string.user_info_title_str);
		
		// Read before initViews, because every dialog sizes itself from this width.
		screenWidth = ScreenUtils.getScreenWidth(this);
		
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
