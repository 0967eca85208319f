/*
 * Touch handler for the search input that returns SearchActivity to editing. On a press it clears
 * isLoading, swaps the clear button for the cancel button, re-enables state saving and toggles the
 * soft keyboard. It then shows the history list or the empty view for the current searchMode.
 */
package com.zendevik.activitys;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchInputTouchListener implements View.OnTouchListener {

	final SearchActivity activity;

	SearchInputTouchListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Undoes the flag and button state that SearchEditorActionListener sets after a
			// search.
			if (activity.isLoading) {
				activity.isLoading = false;
				activity.clearButton.setVisibility(View.GONE);
				activity.cancelButton.setVisibility(View.VISIBLE);
			}
			activity.searchInput.setSaveEnabled(true);
			InputMethodManager inputManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			// A null history and an empty one both lead to the empty view; only a non-empty list
			// shows history.
			if (activity.searchMode == 1) {
				if (activity.findAllGoodsHistory() == null) {
					activity.showEmptyGoodsView();
				} else if (activity.findAllGoodsHistory().size() > 0) {
					activity.showGoodsHistoryList();
				} else {
					activity.showEmptyGoodsView();
				}
			} else if (activity.searchMode == 2) {
				if (activity.findAllGroupHistory() == null) {
					activity.showEmptyGroupView();
				} else if (activity.findAllGroupHistory().size() > 0) {
					activity.showGroupHistoryList();
				} else {
					activity.showEmptyGroupView();
				}
			}

		}
		event.getAction();
		// Returning true consumes every touch event, not just presses.
		return true;
	}

}
