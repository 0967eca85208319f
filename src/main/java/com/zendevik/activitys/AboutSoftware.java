/*
 * Shows the about screen with a fixed version label. Tapping either the version text or the
 * check-update row runs checkUpdate, which sets up UmengUpdateAgent and hands its result to
 * AboutSoftwareUpdateListener. showUpdateDialog is package-visible, so code outside this class can
 * raise the download dialog.
 */
package com.zendevik.activitys;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.zendevik.R;
import com.zendevik.basesupport.BaseActivity;

public class AboutSoftware extends BaseActivity implements View.OnClickListener {
	private TextView versionText = null;

	/**
	 * The OK button passes link to AboutLinkClickListener, and the other button only dismisses the
	 * dialog. The isFinishing check keeps the dialog off an activity that is closing, where
	 * showing a window can fail.
	 */
	void showUpdateDialog(final String link, String errorMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.dialog_icon);
		builder.setTitle(R.string.app_pro_name);
		builder.setMessage("够潮更新");
		builder.setNegativeButton("OK", new AboutLinkClickListener(this, link))
				.setPositiveButton("Cancael", null);
		if (!isFinishing()) {
			builder.show();
		}
	}

	private void initViews() {
		versionText = (TextView) findViewById(R.id.about_version_TextView);
		versionText.setOnClickListener(this);
		versionText.setText("1.0");
		LinearLayout checkLayout = (LinearLayout) findViewById(R.id.about_checkupdate_but);
		checkLayout.setOnClickListener(this);
	}

	private void checkUpdate() {
		// Limits the check to Wi-Fi and turns off the agent's own popup, so the registered
		// listener decides what the user sees.
		UmengUpdateAgent.setUpdateOnlyWifi(true);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new AboutSoftwareUpdateListener(
				this));
		UmengUpdateAgent.update(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_version_TextView:
			checkUpdate();
			break;
		case R.id.about_checkupdate_but:
			checkUpdate();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.aboutsoftwarelayout,
				R.string.titlebar_about_name);
		initViews();
	}

}
