/*
 * A long press records the pressed item's position. From then on the grid intercepts and consumes
 * the touch stream. Each move over another item asks a DragAdapter to exchange the two items and
 * then follows the item to its new place. Lifting or cancelling ends the drag. Until a long press,
 * touches go to the GridView as usual.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The grid of the chosen channels: a long press picks an item up, and dragging it over another
 * item moves it to that place; the others shift along.
 */
public class DragGrid extends SquareGridView {

	/**
	 * INVALID_POSITION means no drag is under way; any other value is the adapter position the
	 * held item sits at now.
	 */
	private int dragPosition = INVALID_POSITION;

	public DragGrid(Context context) {
		super(context);
		init();
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning true marks the long press as handled.
				dragPosition = position;
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While an item is held, the grid takes every event so its children never see the moves.
		return dragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragPosition == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int over = pointToPosition((int) ev.getX(), (int) ev.getY());
			ListAdapter adapter = getAdapter();
			// Dragging from 2 over 5 calls exchange(2, 5) and dragPosition becomes 5, so a later
			// move over 6 exchanges 5 and 6; moving within the held item's own cell does nothing.
			if (over != INVALID_POSITION && over != dragPosition && adapter instanceof DragAdapter) {
				((DragAdapter) adapter).exchange(dragPosition, over);
				dragPosition = over;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragPosition = INVALID_POSITION;
			break;
		}
		return true;
	}
}
