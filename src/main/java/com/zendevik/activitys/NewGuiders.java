/*
 * Onboarding pager with four pages, all inflated from the same layout, driven by
 * GuiderPagerAdapter and GuidePageChangeListener, both of which are given this activity. The back
 * key skips the guide: it opens MainMenu and finishes this screen instead of leaving the app.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import com.zendevik.R;

public class NewGuiders extends Activity {
	ViewPager viewPager;
	/**
	 * Filled by initPager before the adapter is attached.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();

	private void initPager() {
		viewPager = (ViewPager) findViewById(R.id.guider_pager);
		View v1 = getLayoutInflater().inflate(R.layout.newguider_item_first,
				null);
		View v2 = getLayoutInflater().inflate(R.layout.newguider_item_first,
				null);
		View v3 = getLayoutInflater().inflate(R.layout.newguider_item_first,
				null);
		View v4 = getLayoutInflater().inflate(R.layout.newguider_item_first,
				null);
		pageViews.add(v1);
		pageViews.add(v2);
		pageViews.add(v3);
		pageViews.add(v4);

		GuiderPagerAdapter adapter = new GuiderPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(pageListener);
	}

	/**
	 * A field initialiser, so it already exists when onCreate calls initPager and attaches it.
	 */
	ViewPager.OnPageChangeListener pageListener = new GuidePageChangeListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newguiders);
		initPager();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Every back key event, including repeats, opens MainMenu and finishes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, MainMenu.class);
			this.startActivity(intent);
			this.finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
