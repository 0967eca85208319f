/*
 * Screen for items to buy, with three radio tabs that swap fragments in one container: 1 publish,
 * 2 focus, 3 answer. initTabs binds the tabs, gets the support FragmentManager and opens tab 1.
 * Each click calls switchTab, which builds a new transaction and a new fragment every time.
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
import com.zendevik.fragments.BuyorAnswerFragment;
import com.zendevik.fragments.BuyorFocusFragment;
import com.zendevik.fragments.BuyorPublishFragment;
import com.zendevik.R;

@SuppressLint("CommitTransaction")
public class UserTobuy extends BaseActivity implements OnClickListener{
	
	private RadioButton publishTab, focusTab, answerTab;
	
	private void switchTab(int type){
		// A new transaction is begun on every call because a FragmentTransaction can be committed
		// only once, and fragmentManager must already be set by initTabs.
		transaction = fragmentManager.beginTransaction();
		
		// Each switch creates a new fragment, so the previous tab's state is not kept. An unknown
		// type adds no operation and checks no tab, but an empty transaction is still committed.
		if(type == 1){
			BuyorPublishFragment buyorPublishFragment = new BuyorPublishFragment();
			transaction.replace(R.id.tobuy_fragment_container, buyorPublishFragment); 
			// Checking the button in code keeps the radio buttons in step when a tab is opened by
			// code, as initTabs does for tab 1.
			publishTab.setChecked(true);
		}
		if(type == 2){
			BuyorFocusFragment buyorFocusFragment = new BuyorFocusFragment();
			transaction.replace(R.id.tobuy_fragment_container, buyorFocusFragment); 
			focusTab.setChecked(true);
		}
		if(type == 3){
			BuyorAnswerFragment buyorAnswerFragment = new BuyorAnswerFragment();
			transaction.replace(R.id.tobuy_fragment_container, buyorAnswerFragment); 
			answerTab.setChecked(true);
		}
		transaction.setCustomAnimations(R.anim.activity_right_enter,
				R.anim.activity_left_exit);
		transaction.commit();   
	}
	
	private void initTabs(){
		publishTab = (RadioButton)findViewById(R.id.publish_btn);
		focusTab = (RadioButton)findViewById(R.id.focus_btn);
		answerTab = (RadioButton)findViewById(R.id.answer_btn);
		fragmentManager = getSupportFragmentManager();
		publishTab.setOnClickListener(this);
		focusTab.setOnClickListener(this);
		answerTab.setOnClickListener(this);
		
		switchTab(1);       //默认是发布tab
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.user_tobuy,R.string.user_tobuy);
		// initTabs needs the layout set by showEmptyView, because it looks up the tab buttons.
		initTabs();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_btn:     //发布tab
			switchTab(1);
			break;
		case R.id.focus_btn:     //关注tab
			switchTab(2);
			break;

		case R.id.answer_btn:     //回复tab
			switchTab(3);
			break;

		default:
			break;
		}
		
	}
	
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
}
