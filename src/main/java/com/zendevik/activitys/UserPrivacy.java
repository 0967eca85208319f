/*
 * Privacy settings screen. onCreate reads the stored user id and screen width, binds the two
 * setting rows and asks the server for the current values. Each row opens the same two-choice
 * dialog layout with its own title and its own agree, refuse and cancel listeners, each built
 * around this activity and the dialog. setPrivacy sends both flags with the user id, and
 * PrivacyStatusListener gets the response.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.R;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.RequestgetPriacy;
import com.zendevik.net.RequestsetPriacy;
import com.zendevik.weigets.DialogUtils;

public class UserPrivacy extends BaseActivity implements OnClickListener{
	
	/**
	 * The flags are boxed Booleans, so a caller may pass null for a setting, and the request
	 * carries both values.
	 */
	void setPrivacy(Boolean homePrivacy, Boolean messagePrivacy){
		new RequestsetPriacy(UserPrivacy.this, userId,
				homePrivacy, messagePrivacy).sendRequst(new PrivacyStatusListener(UserPrivacy.this));
	}
	
	private void loadPrivacy(){
		// Loading uses postRequst while saving uses sendRequst, and PrivacyLoadListener gets the
		// result.
		new RequestgetPriacy(UserPrivacy.this, userId)
			.postRequst(new PrivacyLoadListener(UserPrivacy.this));
	}
	
	private void initViews(){
		profilePrivacyView = (TextView)findViewById(R.id.privacy_profile);
		messagePrivacyView = (TextView)findViewById(R.id.privacy_message);
		findViewById(R.id.rl_privacy_profile).setOnClickListener(this);
		findViewById(R.id.rl_privacy_message).setOnClickListener(this);
	}
	
	private void showProfilePrivacyDialog(){
		// The two dialog methods differ only in the title and in the listener classes they attach.
		View view = getLayoutInflater().inflate(R.layout.dialog_privacy_select, null);
		
		// The dialog is 10 narrower than the screenWidth that onCreate measures, so it must open
		// after onCreate.
		final Dialog dialog = DialogUtils.showDialog(UserPrivacy.this, view, screenWidth - 10, 
				1, 1);
		
		TextView tvTitle = (TextView)view.findViewById(R.id.privacy_title);
		TextView tvOne = (TextView)view.findViewById(R.id.privacy_one);
		TextView tvTwo = (TextView)view.findViewById(R.id.privacy_two);
		
		tvTitle.setText(R.string.privacy_title_profile);
		tvOne.setText(R.string.privacy_setting_public);
		tvTwo.setText(R.string.privacy_setting_private);
		
		// Option one is labelled public and option two private, and each listener is handed the
		// dialog it belongs to.
		view.findViewById(R.id.rl_privacy_one).setOnClickListener(new PrivacyAgreeClickListener(UserPrivacy.this, dialog));
		view.findViewById(R.id.rl_privacy_two).setOnClickListener(new PrivacyRefuseClickListener(UserPrivacy.this, dialog));
		view.findViewById(R.id.cancel_btn).setOnClickListener(new PrivacyDialogDismissListener(UserPrivacy.this, dialog));
	}
	
	private void showChatPrivacyDialog(){
		View view = getLayoutInflater().inflate(R.layout.dialog_privacy_select, null);
		
		final Dialog dialog = DialogUtils.showDialog(UserPrivacy.this, view, screenWidth - 10, 
				1, 1);
		
		TextView tvTitle = (TextView)view.findViewById(R.id.privacy_title);
		TextView tvOne = (TextView)view.findViewById(R.id.privacy_one);
		TextView tvTwo = (TextView)view.findViewById(R.id.privacy_two);
		
		tvTitle.setText(R.string.privacy_title_message);
		tvOne.setText(R.string.privacy_setting_public);
		tvTwo.setText(R.string.privacy_setting_private);
		
		// Same layout and labels as the profile dialog, but the message setting uses the Tuan
		// listener classes.
		view.findViewById(R.id.rl_privacy_one).setOnClickListener(new PrivacyTuanAgreeListener(UserPrivacy.this, dialog));
		view.findViewById(R.id.rl_privacy_two).setOnClickListener(new PrivacyTuanRefuseListener(UserPrivacy.this, dialog));
		view.findViewById(R.id.cancel_btn).setOnClickListener(new PrivacyTuanDismissListener(UserPrivacy.this, dialog));
	}
	
	/**
	 * Package-visible. They are set in initViews and stay null before it runs.
	 */
	TextView profilePrivacyView, messagePrivacyView;
	private long userId;
	private int screenWidth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.user_privacy,R.string.user_privacy);
		// userId must be read before loadPrivacy sends it, and screenWidth before any dialog
		// opens.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		screenWidth = ScreenUtils.getScreenWidth(this);
		initViews();
		loadPrivacy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_privacy_profile: 
			showProfilePrivacyDialog();
			break;

		case R.id.rl_privacy_message:
			showChatPrivacyDialog();
			break;
			
		default:
			break;
		}
	}
}
