/*
 * The ScrollView holds one vertical LinearLayout with three parts: headerArea, columns and
 * footerArea. fillItems rebuilds every item view from the adapter into columns, so itemViews
 * always mirrors the children of columns. row maps a position across the three parts in that
 * order. rowTop, isShown and the first and last visible positions build on row and read the
 * laid-out views, so they only give meaningful answers after a layout pass.
 */
package com.zendevik.weigets.stagger;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling view that shows its adapter's items in two staggered columns between header rows
 * and footer rows. Positions count the headers, then the items, then the footers.
 */
public abstract class PLA_AdapterView<T extends ListAdapter> extends ScrollView {

	/**
	 * Package-visible so subclasses such as XListView can put their own rows into the header and
	 * footer areas.
	 */
	final LinearLayout headerArea, footerArea;
	final StaggeredColumns columns;
	private final List<View> itemViews = new ArrayList<View>();
	private T adapter;
	private OnItemClickListener onItemClickListener;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillItems();
		}

		@Override
		public void onInvalidated() {
			fillItems();
		}
	};

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the content to at least the view's height when it is shorter.
		setFillViewport(true);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		headerArea = new LinearLayout(context);
		headerArea.setOrientation(LinearLayout.VERTICAL);
		columns = new StaggeredColumns(context);
		footerArea = new LinearLayout(context);
		footerArea.setOrientation(LinearLayout.VERTICAL);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each part spans the full width and takes
		// its own height.
		content.addView(headerArea, new LinearLayout.LayoutParams(-1, -2));
		content.addView(columns, new LinearLayout.LayoutParams(-1, -2));
		content.addView(footerArea, new LinearLayout.LayoutParams(-1, -2));
		addView(content, new LayoutParams(-1, -2));
	}

	public void setAdapter(T adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		// Cleared before filling so views built by the old adapter are not offered as convertViews
		// to the new one.
		itemViews.clear();
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fillItems();
	}

	public T getAdapter() {
		return adapter;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void addHeaderView(View v) {
		headerArea.addView(v, new LinearLayout.LayoutParams(-1, -2));
	}

	/** Rows in all: headers, items and footers. */
	public int getCount() {
		// Two headers, ten items and one footer give 13.
		return headerArea.getChildCount() + itemViews.size() + footerArea.getChildCount();
	}

	/**
	 * Scans from the top and returns 0 when no row is shown at all.
	 */
	public int getFirstVisiblePosition() {
		for (int i = 0, count = getCount(); i < count; i++) {
			if (isShown(i)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Scans from the bottom and returns -1 when no row is shown.
	 */
	public int getLastVisiblePosition() {
		for (int i = getCount() - 1; i >= 0; i--) {
			if (isShown(i)) {
				return i;
			}
		}
		return -1;
	}

	public void setSelection(int position) {
		// A position past the end gives rowTop 0, so this scrolls to the top.
		scrollTo(0, rowTop(position));
	}

	private void fillItems() {
		int count = adapter == null ? 0 : adapter.getCount();
		List<View> old = new ArrayList<View>(itemViews);
		itemViews.clear();
		columns.removeAllViews();
		for (int i = 0; i < count; i++) {
			View view = adapter.getView(i, i < old.size() ? old.get(i) : null, columns);
			final int index = i;
			if (!view.hasOnClickListeners()) { // a row's own listener stays
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							// The headers are counted first: with two headers, the item at adapter
							// index 3 is reported as position 5.
							onItemClickListener.onItemClick(PLA_AdapterView.this, v,
									headerArea.getChildCount() + index, adapter.getItemId(index));
						}
					}
				});
			}
			itemViews.add(view);
			columns.addView(view);
		}
	}

	/**
	 * With 2 headers and 5 items, position 4 is item 2 and position 8 is footer 1; a position past
	 * every footer, or a negative one, yields null.
	 */
	private View row(int position) {
		int headers = headerArea.getChildCount();
		if (position < headers) {
			return headerArea.getChildAt(position);
		}
		position -= headers;
		if (position < itemViews.size()) {
			return itemViews.get(position);
		}
		return footerArea.getChildAt(position - itemViews.size());
	}

	/** Top of a row inside the scrolled content. */
	final int rowTop(int position) {
		View v = row(position);
		if (v == null) {
			return 0;
		}
		// Each row's parent (headerArea, columns or footerArea) is a direct child of the content,
		// so a header area at 0 plus an item at 340 inside columns placed at 120 gives 460.
		return ((View) v.getParent()).getTop() + v.getTop();
	}

	private boolean isShown(int position) {
		View v = row(position);
		if (v == null || v.getVisibility() == GONE || getHeight() == 0) {
			return false;
		}
		int top = rowTop(position);
		// The row spans top to top plus its height and the viewport spans scrollY to scrollY plus
		// height; any overlap counts. For example, a row from 460 to 700 is shown at scrollY 650.
		return top + v.getHeight() > getScrollY() && top < getScrollY() + getHeight();
	}

	/** Lays its children out in two columns, each child going under the shorter one. */
	static class StaggeredColumns extends ViewGroup {
		/**
		 * Filled in onMeasure with one entry per child and read back in onLayout, so layout always
		 * uses the last measured placement.
		 */
		private int[] lefts = new int[0], tops = new int[0];

		StaggeredColumns(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Integer halving: an odd width leaves its last pixel unused.
			int columnWidth = width / 2;
			int count = getChildCount();
			lefts = new int[count];
			tops = new int[count];
			int[] heights = new int[2];
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				ViewGroup.LayoutParams lp = child.getLayoutParams();
				// A positive layout height is kept exactly; otherwise the child takes its natural
				// height at the column's width.
				int childHeightSpec = lp != null && lp.height > 0
						? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
						: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), childHeightSpec);
				// Ties go to the left column; heights of 300 and 200 send the next child to the
				// right column at top 200.
				int column = heights[1] < heights[0] ? 1 : 0;
				lefts[i] = column * columnWidth;
				tops[i] = heights[column];
				heights[column] += child.getMeasuredHeight();
			}
			// The area is as tall as its taller column.
			setMeasuredDimension(width, Math.max(heights[0], heights[1]));
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			// Guarded by the arrays' length in case children were added after the last measure.
			for (int i = 0; i < getChildCount() && i < lefts.length; i++) {
				View child = getChildAt(i);
				child.layout(lefts[i], tops[i], lefts[i] + child.getMeasuredWidth(),
						tops[i] + child.getMeasuredHeight());
			}
		}
	}
}
