package com.zendevik.pulltoreflush;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Header or footer of a pull-to-refresh view: a spinner and one line of text. */
public class PullLabelLayout extends LinearLayout implements ILoadingLayout {

	private final ProgressBar progress;
	private final TextView label;
	private CharSequence pullLabel, releaseLabel, refreshingLabel;

	public PullLabelLayout(Context context, boolean start) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		progress = new ProgressBar(context);
		progress.setIndeterminate(true);
		progress.setVisibility(GONE);
		addView(progress, new LayoutParams(pad * 2, pad * 2));
		label = new TextView(context);
		label.setPadding(pad, 0, 0, 0);
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		pullLabel = start ? "下拉刷新" : "上拉加载更多";
		releaseLabel = "松开刷新";
		refreshingLabel = "正在加载...";
		pulling();
	}

	void pulling() {
		progress.setVisibility(GONE);
		label.setText(pullLabel);
	}

	void releasing() {
		label.setText(releaseLabel);
	}

	void refreshing() {
		progress.setVisibility(VISIBLE);
		label.setText(refreshingLabel);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		if (label.getText() == this.pullLabel) {
			label.setText(pullLabel);
		}
		this.pullLabel = pullLabel;
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		this.releaseLabel = releaseLabel;
	}
}
