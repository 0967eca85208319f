/*
 * Hosts three community tabs, each a fragment placed in the community_content container and
 * selected by a radio button. onClick maps each button to an index, and showTab replaces the
 * container with a new fragment for that index and checks the matching button. Switching tabs
 * therefore rebuilds the fragment each time. The first tab is shown on creation, and back closes
 * the screen with a slide-out.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.zendevik.R;
import com.zendevik.fragments.CommunityColloExFragment;
import com.zendevik.fragments.CommunityInforFragment;
import com.zendevik.fragments.CommunityMassFragment;

public class CommunityContent extends FragmentActivity implements
		View.OnClickListener {
	private FragmentManager fragmentManager;
	/**
	 * Holds only the latest transaction; showTab begins a new one on each call.
	 */
	private FragmentTransaction transaction;
	private RadioButton inforButton, colloButton, massButton;

	private void initViews() {
		fragmentManager = getSupportFragmentManager();
		inforButton = (RadioButton) findViewById(R.id.community_infor_rb);
		colloButton = (RadioButton) findViewById(R.id.community_colloex_rb);
		massButton = (RadioButton) findViewById(R.id.community_mass_rb);
		inforButton.setOnClickListener(this);
		colloButton.setOnClickListener(this);
		massButton.setOnClickListener(this);
	}

	/**
	 * Indexes 0, 1 and 2 pick the infor, colloEx and mass fragments; any other index commits a
	 * transaction with no replace.
	 */
	private void showTab(int index) {
		transaction = fragmentManager.beginTransaction();
		if (index == 0) {
			CommunityInforFragment infor = new CommunityInforFragment();
			transaction.replace(R.id.community_content, infor);
			inforButton.setChecked(true);
		} else if (index == 1) {
			CommunityColloExFragment colloEx = new CommunityColloExFragment();
			transaction.replace(R.id.community_content, colloEx);
			colloButton.setChecked(true);
		} else if (index == 2) {
			CommunityMassFragment mass = new CommunityMassFragment();
			transaction.replace(R.id.community_content, mass);
			massButton.setChecked(true);
		}
		transaction.setCustomAnimations(R.anim.push_right_in,
				R.anim.push_right_out);
		transaction.commit();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.community_infor_rb:
			showTab(0);
			break;
		case R.id.community_colloex_rb:
			showTab(1);
			break;
		case R.id.community_mass_rb:
			showTab(2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_content);
		// initViews must run before showTab, which uses the fragment manager and buttons set up
		// there.
		initViews();
		// 初始化顶部导航
		 showTab(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here: the activity finishes and slides out to the right, with no enter
		// animation for the screen below it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(0,
					R.anim.base_slide_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
