/*
 * Shows a full-screen pager of four pages inflated from one layout; the back key closes the screen
 * with a slide-out animation.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import com.zendevik.R;

public class CommuInforNewsPagers extends Activity {
	ViewPager pager;
	ArrayList<View> pageViews = new ArrayList<View>();
	
	private void initPager() {
		pager = (ViewPager) findViewById(R.id.commu_infor_pager);
		View view1 = getLayoutInflater().inflate(
				R.layout.tem_commu_infor_pager, null);
		View view2 = getLayoutInflater().inflate(
				R.layout.tem_commu_infor_pager, null);
		View view3 = getLayoutInflater().inflate(
				R.layout.tem_commu_infor_pager, null);
		View view4 = getLayoutInflater().inflate(
				R.layout.tem_commu_infor_pager, null);
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		pageViews.add(view4);
		// pageViews is filled before the adapter is created and set on the pager.
		NewsPagerAdapter adapter = new NewsPagerAdapter(this);
		pager.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commu_infors_list);
		initPager();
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
