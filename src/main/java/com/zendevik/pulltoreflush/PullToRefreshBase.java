/*
 * Stacks a zero-height header, the wrapped view stretched by weight 1 and a zero-height footer,
 * then sizes the header or footer with the finger. Both touch callbacks go through startsPull,
 * which records where the finger went down and, once it has moved past the touch slop while the
 * subclass reports the wrapped view at its start or end, picks the layout to pull. Later moves set
 * that layout's height, and letting go at or past the threshold starts a refresh that blocks new
 * pulls until onRefreshComplete.
 */
package com.zendevik.pulltoreflush;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A view that wraps a scrolling view with a header and a footer: pulled down at its start or up at
 * its end past a threshold and let go, it refreshes and tells its listener until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * Pull height is finger travel divided by this, so the header follows the finger at half
	 * speed.
	 */
	private static final float FRICTION = 2f;

	private final T refreshableView;
	private final PullLabelLayout headerLayout, footerLayout;
	private final int touchSlop, threshold;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private PullRefreshListener<T> pullRefreshListener;
	private float downY;
	/**
	 * Null while no pull is under way; otherwise it also decides which direction of movement
	 * onTouchEvent counts as pulling.
	 */
	private PullLabelLayout pulled;
	private boolean refreshing;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60dp in pixels, the height needed to refresh and the height held while refreshing; 120
		// pixels at density 2.
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerLayout = new PullLabelLayout(context, true);
		footerLayout = new PullLabelLayout(context, false);
		refreshableView = createRefreshableView(context, attrs);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the wrapped view shows its very start, so a pull down may begin. */
	protected abstract boolean isReadyForPullStart();

	/** True when the wrapped view shows its very end, so a pull up may begin. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final void setOnRefreshListener(PullRefreshListener<T> listener) {
		pullRefreshListener = listener;
	}

	/** The labels of the header (start) or of the footer (end). */
	public final PullLabelLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		// Only includeStart is read: true gives the header, false the footer, whatever includeEnd
		// says.
		return includeStart ? headerLayout : footerLayout;
	}

	public final PullLabelLayout getLabelLayout(boolean includeStart, boolean includeEnd) {
		return getLoadingLayoutProxy(includeStart, includeEnd);
	}

	public final PullLabelLayout getLoadingLabels(boolean includeStart, boolean includeEnd) {
		return getLoadingLayoutProxy(includeStart, includeEnd);
	}

	/** Ends a refresh: the header or footer folds away. */
	public final void onRefreshComplete() {
		// Resets both layouts, so it ends a refresh and also folds away a pull that fell short of
		// the threshold.
		refreshing = false;
		pulled = null;
		setPullHeight(headerLayout, 0);
		setPullHeight(footerLayout, 0);
		headerLayout.pulling();
		footerLayout.pulling();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return startsPull(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pulled == null) {
			// With no pull under way, a down event is still claimed unless the mode is disabled,
			// so later moves of that gesture arrive here and can start a pull even when no child
			// took the down event.
			return startsPull(event) || (event.getAction() == MotionEvent.ACTION_DOWN && mode != Mode.DISABLED);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float pullDy = pulled == headerLayout ? event.getY() - downY : downY - event.getY();
			// Movement the wrong way clamps to 0; a header pulled 300 pixels gets height 150, past
			// a threshold of 120, so its label switches to release.
			int distance = (int) (Math.max(0f, pullDy) / FRICTION);
			setPullHeight(pulled, distance);
			if (distance >= threshold) {
				pulled.releasing();
			} else {
				pulled.pulling();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulled.getLayoutParams().height >= threshold) {
				startRefresh(pulled);
			} else {
				onRefreshComplete();
			}
			return true;
		}
		return true;
	}

	private boolean startsPull(MotionEvent event) {
		if (mode == Mode.DISABLED || refreshing) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && pulled == null) {
			float dy = event.getY() - downY;
			// dy is positive when the finger moved down; a pull down needs the mode to allow the
			// start and the wrapped view to be at its start, a pull up the same for the end.
			if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
				pulled = headerLayout;
			} else if (-dy > touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
				pulled = footerLayout;
			}
			return pulled != null;
		}
		return false;
	}

	private void startRefresh(PullLabelLayout layout) {
		refreshing = true;
		pulled = null;
		setPullHeight(layout, threshold);
		layout.refreshing();
		boolean start = layout == headerLayout;
		// A PullRefreshListener, when set, is told the direction and the plain OnRefreshListener
		// is not called; the plain one runs only when no PullRefreshListener is set.
		if (pullRefreshListener != null) {
			if (start) {
				pullRefreshListener.onPullDownToRefresh(this);
			} else {
				pullRefreshListener.onPullUpToRefresh(this);
			}
		} else if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	private void setPullHeight(View layout, int height) {
		LayoutParams params = (LayoutParams) layout.getLayoutParams();
		if (params.height != height) {
			params.height = height;
			layout.setLayoutParams(params);
		}
	}
}
