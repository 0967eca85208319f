/*
 * Base for screens: it drops the title bar, keeps every live instance in a shared static list from
 * onCreate until onDestroy, and makes Back close the screen with a slide-out animation. The
 * showEmpty methods replace the whole content with one shared empty layout. Each chooses which of
 * icon, button and message appear, wires listeners that call back into onRetryClick or
 * finishWithAnimation, and can inflate a subclass layout into the stub. Subclasses override
 * onRetryClick to react to retry taps.
 */
package com.zendevik.basesupport;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;

import java.util.ArrayList;

public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Shared by every subclass; holds activities in creation order between their onCreate and
	 * onDestroy.
	 */
	public static ArrayList<Activity> activityStack;
	static {
		activityStack = new ArrayList<Activity>();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before any content view is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activityStack.add(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this removal the static list would keep destroyed activities reachable.
		activityStack.remove(this);
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onRestart() {
		super.onRestart();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

	/* 显示空白页面 */
	public void showEmptyView(int emptyId, int errorTextId) {
		// Replaces any content set earlier, so views from the previous layout are gone after this
		// call. This variant hides both icon and button, leaving only the message and the exit
		// view.
		super.setContentView(R.layout.layout_empty);
		TextView errorTextView = (TextView) findViewById(R.id.empty_text);
		TextView btTextView = (TextView) findViewById(R.id.empty_bt);
		ImageView iconView = (ImageView) findViewById(R.id.empty_img);

		iconView.setVisibility(View.GONE);
		btTextView.setVisibility(View.GONE);
		errorTextView.setText(errorTextId);

		findViewById(R.id.empty_tfh).setOnClickListener(
				new ExitIntListener(this));

		/* 注入子类的布局 */
		ViewStub stub = (ViewStub) findViewById(R.id.empty_view_stub);
		// An emptyId of 0 leaves the stub empty. A ViewStub inflates only once, but every call
		// re-sets the layout and so gets a fresh stub.
		if (emptyId != 0) {
			stub.setLayoutResource(emptyId);
			stub.inflate();
		}
	}
	
	/* 显示空白页面 */
	public void showEmptyViewWithIcon(int emptyId, int errorTextId,int iconId) {
		// Like showEmptyView, except the icon is shown and tapping it calls onRetryClick.
		super.setContentView(R.layout.layout_empty);
		TextView errorTextView = (TextView) findViewById(R.id.empty_text);
		TextView btTextView = (TextView) findViewById(R.id.empty_bt);
		ImageView iconView = (ImageView) findViewById(R.id.empty_img);

		iconView.setVisibility(View.VISIBLE);
		btTextView.setVisibility(View.GONE);
		errorTextView.setText(errorTextId);
		iconView.setImageResource(iconId);
		
		iconView.setOnClickListener(new IconRetryListener(this));
		
		findViewById(R.id.empty_tfh).setOnClickListener(
				new ExitButtonListener(this));

		/* 注入子类的布局 */
		ViewStub stub = (ViewStub) findViewById(R.id.empty_view_stub);
		if (emptyId != 0) {
			stub.setLayoutResource(emptyId);
			stub.inflate();
		}
	}

	/**
	 * Same as the int version, but the message text is passed directly instead of as a resource
	 * id.
	 */
	public void showEmptyView(int emptyId, String errorText) {
		super.setContentView(R.layout.layout_empty);
		TextView errorTextView = (TextView) findViewById(R.id.empty_text);
		TextView btTextView = (TextView) findViewById(R.id.empty_bt);
		ImageView iconView = (ImageView) findViewById(R.id.empty_img);

		iconView.setVisibility(View.GONE);
		btTextView.setVisibility(View.GONE);
		errorTextView.setText(errorText);

		findViewById(R.id.empty_tfh).setOnClickListener(
				new ExitStringListener(this));

		ViewStub stub = (ViewStub) findViewById(R.id.empty_view_stub);
		if (emptyId != 0) {
			stub.setLayoutResource(emptyId);
			stub.inflate();
		}
	}
	
	/**
	 * String-message form of showEmptyViewWithIcon, with the same retry icon and exit view.
	 */
	public void showEmptyViewWithIcon(int emptyId, String errorText,int iconId) {
		super.setContentView(R.layout.layout_empty);
		TextView errorTextView = (TextView) findViewById(R.id.empty_text);
		TextView btTextView = (TextView) findViewById(R.id.empty_bt);
		ImageView iconView = (ImageView) findViewById(R.id.empty_img);

		iconView.setVisibility(View.VISIBLE);
		btTextView.setVisibility(View.GONE);
		errorTextView.setText(errorText);
		iconView.setImageResource(iconId);
		iconView.setOnClickListener(new IconRetryStringListener(this));
		findViewById(R.id.empty_tfh).setOnClickListener(
				new ExitButtonStringListener(this));

		/* 注入子类的布局 */
		ViewStub stub = (ViewStub) findViewById(R.id.empty_view_stub);
		if (emptyId != 0) {
			stub.setLayoutResource(emptyId);
			stub.inflate();
		}
	}

	/* 显示空白页面 */
	public void showEmptyViewWithText(int emptyId, int errorTextId,
			int btTextId) {
		// Button form: the icon is hidden, the button shows btTextId, and tapping the button calls
		// onRetryClick.
		super.setContentView(R.layout.layout_empty);
		TextView errorTextView = (TextView) findViewById(R.id.empty_text);
		TextView btTextView = (TextView) findViewById(R.id.empty_bt);
		ImageView iconView = (ImageView) findViewById(R.id.empty_img);

		iconView.setVisibility(View.GONE);
		btTextView.setVisibility(View.VISIBLE);
		errorTextView.setText(errorTextId);
		btTextView.setText(btTextId);

		btTextView.setOnClickListener(new RetryTextListener(this));
		findViewById(R.id.empty_tfh).setOnClickListener(
				new ExitTextButtonListener(this));

		/* 注入子类的布局 */
		ViewStub stub = (ViewStub) findViewById(R.id.empty_view_stub);
		if (emptyId != 0) {
			stub.setLayoutResource(emptyId);
			stub.inflate();
		}
	}

	/**
	 * Does nothing by default; every retry listener calls it, so subclasses override it to reload.
	 */
	public void onRetryClick() {
	}

	/**
	 * Back is consumed here: the activity finishes with no enter animation (0) and push_right_out
	 * as the exit. Other keys get default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			overridePendingTransition(0, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/* 动画结束退出Activity */
	public void finishWithAnimation() {
		// overridePendingTransition only applies when called right after finish(), so these two
		// lines must stay together.
		this.finish();
		overridePendingTransition(0, R.anim.push_right_out);
	}
}
