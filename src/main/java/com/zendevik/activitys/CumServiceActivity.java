/*
 * Shows the cum_service layout and does nothing else.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;
import com.zendevik.R;

public class CumServiceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cum_service);
	}
}
