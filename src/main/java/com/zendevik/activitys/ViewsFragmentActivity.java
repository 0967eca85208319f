/*
 * Hosts one community fragment alone in a FrameLayout built in code, picking the fragment from the
 * launching intent's extra.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.zendevik.fragments.MenuCommuMenFragment;
import com.zendevik.fragments.MenuCommuWomenFragment;

/**
 * 单独显示社区的一个页面: EXTRA_KEY 为 2120 显示男, 2110 显示女
 */
public class ViewsFragmentActivity extends FragmentActivity {
	public static final String EXTRA_KEY = "views_fragment_key";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		// The container needs an id so the transaction can add the fragment to it and the fragment
		// manager can restore it there.
		container.setId(android.R.id.widget_frame);
		setContentView(container);
		// After recreation the fragment manager has already restored the fragment, so adding
		// another would stack a second copy.
		if (savedInstanceState != null) {
			return;
		}
		// Any value but 2120, including a missing extra (default 0), shows the women's page.
		Fragment fragment = getIntent().getIntExtra(EXTRA_KEY, 0) == 2120
				? new MenuCommuMenFragment() : new MenuCommuWomenFragment();
		getSupportFragmentManager().beginTransaction()
				.add(container.getId(), fragment).commit();
	}
}
