/*
 * The constructor adds a refresh header, a text of zero height until pulled, as the first header
 * row. It also adds a footer row holding a tappable hint with a spinner, plus an optional bottom
 * line. startsPull decides, from intercepted or direct touches, whether a drag is a pull. From
 * then on onTouchEvent keeps the gesture, sizing the header or changing the footer text. On
 * release it compares the damped distance with threshold to start a refresh or a load. refreshing
 * and loading stay set until stopRefresh or stopLoadMore, and while set they block a new pull of
 * the same kind.
 */
package com.zendevik.weigets.stagger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The staggered list with a refresh header and a load-more footer: pulled down at its top past a
 * threshold it refreshes, pulled up at its bottom (or its footer tapped) it loads more; the
 * listener is told, and stopRefresh / stopLoadMore end each.
 */
public class XListView extends PLA_AbsListView {

	/**
	 * Finger travel is divided by this, so a 180 px pull counts as 100 px.
	 */
	private static final float FRICTION = 1.8f;

	private final TextView headerText;
	private final LinearLayout footerHint;
	private final ProgressBar footerProgress;
	private final TextView footerText, bottomText;
	/**
	 * threshold is 60 dp in pixels; touchSlop is the system's minimum travel before a move counts
	 * as a drag.
	 */
	private final int touchSlop, threshold;
	private XListViewListener listener;
	private boolean pullRefreshEnabled = true, pullLoadEnabled, footerVisible = true;
	private boolean refreshing, loading;
	private float downY;
	/**
	 * 0 means no pull is under way.
	 */
	private int pulling; // 1 down at the top, -1 up at the bottom

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		float density = context.getResources().getDisplayMetrics().density;
		threshold = (int) (60 * density);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerText.setText("下拉刷新");
		// Zero height keeps the refresh header hidden until a pull grows it; it still counts as a
		// header row in positions.
		headerArea.addView(headerText, new LinearLayout.LayoutParams(-1, 0));

		LinearLayout footer = new LinearLayout(context);
		footer.setOrientation(LinearLayout.VERTICAL);
		footer.setGravity(Gravity.CENTER_HORIZONTAL);
		footerHint = new LinearLayout(context);
		footerHint.setGravity(Gravity.CENTER);
		int pad = (int) (10 * density);
		footerHint.setPadding(pad, pad, pad, pad);
		footerProgress = new ProgressBar(context);
		footerProgress.setVisibility(GONE);
		footerHint.addView(footerProgress, new LinearLayout.LayoutParams(pad * 2, pad * 2));
		footerText = new TextView(context);
		footerText.setText("查看更多");
		footerHint.addView(footerText);
		footerHint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(footerHint);
		bottomText = new TextView(context);
		bottomText.setGravity(Gravity.CENTER);
		bottomText.setVisibility(GONE);
		footer.addView(bottomText);
		footerArea.addView(footer, new LinearLayout.LayoutParams(-1, -2));
		// pullLoadEnabled starts false, so the footer hint stays hidden until loading is enabled.
		updateFooter();
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		// Only governs future pulls; it does not end a refresh already under way.
		pullRefreshEnabled = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		updateFooter();
	}

	public void setFooterVisible(boolean visible) {
		footerVisible = visible;
		updateFooter();
	}

	/** A line under the items, such as that there is no more data; empty hides it. */
	public void setBoutomText(String text) {
		bottomText.setText(text);
		// Null or empty text hides the line.
		bottomText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}

	public void addHeader(View v) {
		addHeaderView(v);
	}

	public void scrollToPosition(int position) {
		// Animates to the row's top, where setSelection jumps.
		smoothScrollTo(0, rowTop(position));
	}

	public void stopRefresh() {
		refreshing = false;
		// Collapses the header back to zero height.
		setHeaderHeight(0);
		headerText.setText("下拉刷新");
	}

	public void stopLoadMore() {
		loading = false;
		updateFooter();
	}

	private void updateFooter() {
		// The hint shows only while loading is enabled and the footer is allowed to be visible.
		footerHint.setVisibility(pullLoadEnabled && footerVisible ? VISIBLE : GONE);
		footerProgress.setVisibility(loading ? VISIBLE : GONE);
		footerText.setText(loading ? "正在加载..." : "查看更多");
	}

	private void startLoadMore() {
		// Extra taps or pulls while a load runs, or while loading is off, never call onLoadMore
		// again.
		if (loading || !pullLoadEnabled) {
			return;
		}
		loading = true;
		updateFooter();
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private boolean atTop() {
		return getScrollY() <= 0;
	}

	private boolean atBottom() {
		View content = getChildAt(0);
		// Scrolled to the end of the content; content that does not fill the view counts as being
		// at the bottom.
		return content == null || getScrollY() + getHeight() >= content.getHeight();
	}

	private boolean startsPull(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			// Every new gesture starts with no pull.
			pulling = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && pulling == 0) {
			float dy = event.getY() - downY;
			// With touchSlop 16, a 20 px move down while at the top starts a refresh pull; when
			// content is short and both ends hold, the downward check wins.
			if (dy > touchSlop && atTop() && pullRefreshEnabled && !refreshing) {
				pulling = 1;
			} else if (-dy > touchSlop && atBottom() && pullLoadEnabled && !loading) {
				pulling = -1;
			}
			// Only the first qualifying move decides; once pulling is set, later events reach
			// onTouchEvent through the pulling check.
			return pulling != 0;
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return startsPull(event) || super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the view directly, with no child taking them, also go through
		// startsPull, so a pull can begin here without interception.
		if (pulling == 0 && !startsPull(event)) {
			return super.onTouchEvent(event);
		}
		// Multiplying by pulling makes both directions positive, and moving back past the start
		// clamps to 0; at density 2 the 120 px threshold needs 216 px of finger travel.
		int distance = (int) (Math.max(0f, pulling * (event.getY() - downY)) / FRICTION);
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Only the header grows with the pull; an upward pull changes the footer text alone.
			if (pulling > 0) {
				setHeaderHeight(distance);
				headerText.setText(distance >= threshold ? "松开刷新数据" : "下拉刷新");
			} else {
				footerText.setText(distance >= threshold ? "松开载入更多" : "查看更多");
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// pulling is reset before acting so the next gesture starts fresh.
			int direction = pulling;
			pulling = 0;
			if (direction > 0) {
				if (distance >= threshold) {
					refreshing = true;
					// The header is held at threshold height for as long as the refresh runs.
					setHeaderHeight(threshold);
					headerText.setText("正在刷新...");
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					// Below threshold, the header collapses and its text returns to the pull
					// prompt.
					stopRefresh();
				}
			} else if (distance >= threshold) {
				startLoadMore();
			} else {
				// Restores the footer text that the pull changed to its release prompt.
				updateFooter();
			}
			return true;
		}
		return true;
	}

	private void setHeaderHeight(int height) {
		// The cast holds because headerText was added to headerArea with LinearLayout params.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerText.getLayoutParams();
		lp.height = height;
		headerText.setLayoutParams(lp);
	}
}
