/*
 * Shows one of three states, pulled, past the threshold or refreshing, as PullToRefreshBase picks
 * them through pulling, releasing and refreshing. Each state shows one of three labels, and only
 * the refreshing state shows the spinner. The label setters keep the current state and show it
 * again, so a label changed in the middle of a pull appears at once.
 */
package com.zendevik.pulltoreflush;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Header or footer of a pull-to-refresh view: a spinner and one line of text. */
public class PullLabelLayout extends LinearLayout implements ILoadingLayout {

	private static final int PULL = 0, RELEASE = 1, REFRESHING = 2;

	private final ProgressBar progress;
	private final TextView label;
	private CharSequence pullLabel, releaseLabel, refreshingLabel;
	private int state = PULL;

	public PullLabelLayout(Context context, boolean start) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// 10dp in pixels; the spinner is twice this on each side, so 40 by 40 pixels at density 2.
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		progress = new ProgressBar(context);
		progress.setIndeterminate(true);
		addView(progress, new LayoutParams(pad * 2, pad * 2));
		label = new TextView(context);
		label.setPadding(pad, 0, 0, 0);
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Header and footer differ only in the pull label; their release and refreshing labels
		// start out the same.
		pullLabel = start ? "下拉刷新" : "上拉加载更多";
		releaseLabel = "松开刷新";
		refreshingLabel = "正在加载...";
		show(PULL);
	}

	void show(int state) {
		this.state = state;
		progress.setVisibility(state == REFRESHING ? VISIBLE : GONE);
		label.setText(state == PULL ? pullLabel : state == RELEASE ? releaseLabel : refreshingLabel);
	}

	void pulling() {
		show(PULL);
	}

	void releasing() {
		show(RELEASE);
	}

	void refreshing() {
		show(REFRESHING);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		this.pullLabel = pullLabel;
		show(state);
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
		show(state);
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		this.releaseLabel = releaseLabel;
		show(state);
	}
}
