/*
 * Gold record screen with two radio tabs that swap fragments in one container: type 1 shows
 * GoldRecordGetFragment and type 2 shows GoldRecordPayFragment. initTabs sets the FragmentManager
 * before switchRecord(1) opens the first tab, and each click rebuilds the fragment in a new
 * transaction.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import com.zendevik.basesupport.BaseActivity;
import com.zendevik.fragments.GoldRecordGetFragment;
import com.zendevik.fragments.GoldRecordPayFragment;
import com.zendevik.R;

@SuppressLint("CommitTransaction")
public class UsergoldRecord extends BaseActivity implements OnClickListener{
	
	private RadioButton getTab, payTab;
	
	private void switchRecord(int type){
		// Transactions are single-use, so one is begun per switch. An unknown type commits an
		// empty one and leaves the tabs as they are.
		transaction = fragmentManager.beginTransaction();
		
		if(type == 1){
			GoldRecordGetFragment getFragment = new GoldRecordGetFragment();
			transaction.replace(R.id.record_fragment_container, getFragment); 
			getTab.setChecked(true);
		}
		if(type == 2){
			GoldRecordPayFragment payFragment = new GoldRecordPayFragment();
			transaction.replace(R.id.record_fragment_container, payFragment); 
			payTab.setChecked(true);
		}
		transaction.commit();
	}
	
	private void initTabs(){
		fragmentManager = getSupportFragmentManager();
		getTab = (RadioButton)findViewById(R.id.get_btn);
		payTab = (RadioButton)findViewById(R.id.pay_btn);
		getTab.setOnClickListener(this);
		payTab.setOnClickListener(this);
		// The first tab opens by default. fragmentManager and both buttons must be assigned above,
		// or switchRecord fails on null.
		switchRecord(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.usergold_record,R.string.user_gold_record);
		initTabs();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_btn: 
			switchRecord(1);
			break;
			
		case R.id.pay_btn:
			switchRecord(2);
			break;
		default:
			break;
		}
		
	}
	
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
}
