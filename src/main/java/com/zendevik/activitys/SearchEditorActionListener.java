/*
 * Handles the keyboard's search action in SearchActivity by running a goods search (searchMode 1)
 * or a group search (searchMode 2). It hides the keyboard and rejects blank input. Each mode then
 * resets its page, sets view visibility from saved history and builds a history bean. Whether the
 * history lookup returns null, a non-empty list or an empty list decides the source code, the
 * fresh adapter and the search call. GoodsRefreshListener and GroupLoadMoreListener read those
 * codes later to reach the same adapter.
 */
package com.zendevik.activitys;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.adapters.MultiTypeAdapter;
import com.zendevik.datas.SearchBean;
import com.zendevik.datas.SearchGroupBean;

import java.util.Date;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Other editor actions skip all the work below but still return true, so they count as
		// handled.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			// Needs a focused view, because that view's window token is used to close the
			// keyboard.
			inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			// Blank or whitespace-only text shows a toast and returns false, leaving mode state,
			// adapters and history untouched.
			if (activity.searchInput.getText().toString().trim() == null
					|| ("").equals(activity.searchInput.getText().toString().trim())) {
				Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
				return false;
			}
			// Any searchMode other than 1 or 2 reaches only the loading-flag step at the end.
			if (activity.searchMode == 1) {
				activity.goodsPage = 1;
				if (activity.findAllGoodsHistory() == null) {
					activity.emptyHint.setVisibility(View.GONE);
				} else if (activity.findAllGoodsHistory().size() > 0) {
					activity.filterHint.setVisibility(View.GONE);
					activity.clearHistoryButton.setVisibility(View.GONE);
					activity.historyDivider.setVisibility(View.GONE);
					activity.resultList.setVisibility(View.GONE);
				} else {
					activity.emptyHint.setVisibility(View.GONE);
				}
				// The bean holds the trimmed query and the current time; it is written to the
				// database only in the null and empty-list branches.
				SearchBean bean = new SearchBean();
				bean.setSearText(activity.searchInput.getText().toString().trim());
				bean.setmDate(new Date(System.currentTimeMillis()));

				// The three outcomes map to searchKeywordSource 2, 3 and 4, each with its own adapter. A
				// non-empty match is not saved again, so repeating a keyword adds no second
				// history entry.
				if (activity.findGoodsHistoryByText() == null) {
					activity.searchIcon.setImageResource(R.drawable.search_goods_icon);
					activity.saveToDb(bean);
					activity.searchKeywordSource = 2;
					activity.searchKeyword = activity.searchInput.getText().toString().trim();
					// A new MultiTypeAdapter of type 1 is attached in place of the old one, so the
					// grid shows only this keyword's results.
					activity.goodsAdapterU = new MultiTypeAdapter<>(activity, 1);
					activity.goodsGrid.setAdapter(activity.goodsAdapterU);
					activity.searchGoods(activity.searchKeyword, activity.goodsAdapterU, 0);
				} else if (activity.findGoodsHistoryByText().size() > 0) {
					activity.searchIcon.setImageResource(R.drawable.search_goods_icon);
					activity.searchKeywordSource = 3;
					activity.searchKeyword = activity.searchInput.getText().toString().trim();
					activity.goodsAdapterV = new MultiTypeAdapter<>(activity, 1);
					activity.goodsGrid.setAdapter(activity.goodsAdapterV);
					activity.searchGoods(activity.searchKeyword, activity.goodsAdapterV, 0);
				} else {
					activity.searchIcon.setImageResource(R.drawable.search_goods_icon);
					activity.saveToDb(bean);
					activity.searchKeywordSource = 4;
					activity.searchKeyword = activity.searchInput.getText().toString().trim();
					activity.goodsAdapterW = new MultiTypeAdapter<>(activity, 1);
					activity.goodsGrid.setAdapter(activity.goodsAdapterW);
					activity.searchGoods(activity.searchKeyword, activity.goodsAdapterW, 0);
				}
			} else if (activity.searchMode == 2) {
				// Starts again from the first group page and clears the list's loading state
				// before the new search.
				activity.groupPage = 1;
				activity.resultList.setIsLoding(false);
				// With no group history everything except emptyHint is hidden. With history the
				// goods views are hidden and the list, its hint and the cancel button are shown.
				if (activity.findAllGroupHistory() == null) {
					activity.resultList.setVisibility(View.GONE);
					activity.clearHistoryButton.setVisibility(View.GONE);
					activity.historyDivider.setVisibility(View.GONE);
					activity.filterHint.setVisibility(View.GONE);
					activity.cancelButton.setVisibility(View.GONE);
					activity.goodsGrid.setVisibility(View.GONE);
					activity.goodsScrollView.setVisibility(View.GONE);
					activity.emptyHint.setVisibility(View.VISIBLE);
				} else if (activity.findAllGroupHistory().size() > 0) {
					activity.goodsGrid.setVisibility(View.GONE);
					activity.goodsScrollView.setVisibility(View.GONE);
					activity.resultList.setVisibility(View.VISIBLE);
					activity.filterHint.setVisibility(View.VISIBLE);
					activity.cancelButton.setVisibility(View.VISIBLE);
				} else {
					activity.emptyHint.setVisibility(View.VISIBLE);
					activity.resultList.setVisibility(View.GONE);
					activity.clearHistoryButton.setVisibility(View.GONE);
					activity.historyDivider.setVisibility(View.GONE);
					activity.filterHint.setVisibility(View.GONE);
					activity.cancelButton.setVisibility(View.GONE);
					activity.goodsGrid.setVisibility(View.GONE);
					activity.goodsScrollView.setVisibility(View.GONE);
				}
				SearchGroupBean bean = new SearchGroupBean();
				bean.setSearText(activity.searchInput.getText().toString().trim());
				bean.setmDate(new Date(System.currentTimeMillis()));

				// Same pattern as goods: null, non-empty and empty lookups set groupSearchSource
				// 1, 2 and 3, with type 2 adapters, and only the non-empty case skips saving.
				if (activity.findGroupHistoryByText() == null) {
					activity.searchIcon.setImageResource(R.drawable.search_group_icon);
					activity.saveToDb(bean);
					activity.groupSearchSource = 1;
					activity.groupKeyword = activity.searchInput.getText().toString().trim();
					activity.groupAdapterAg = new MultiTypeAdapter<>(activity, 2);
					activity.resultList.setAdapter(activity.groupAdapterAg);
					activity.searchGroups(activity.groupKeyword, activity.groupAdapterAg);
				} else if (activity.findGroupHistoryByText().size() > 0) {
					activity.searchIcon.setImageResource(R.drawable.search_group_icon);
					activity.groupSearchSource = 2;
					activity.groupKeyword = activity.searchInput.getText().toString().trim();
					activity.groupAdapterAh = new MultiTypeAdapter<>(activity, 2);
					activity.resultList.setAdapter(activity.groupAdapterAh);
					activity.searchGroups(activity.groupKeyword, activity.groupAdapterAh);
				} else {
					activity.searchIcon.setImageResource(R.drawable.search_group_icon);
					activity.saveToDb(bean);
					activity.groupSearchSource = 3;
					activity.groupKeyword = activity.searchInput.getText().toString().trim();
					activity.groupAdapterAi = new MultiTypeAdapter<>(activity, 2);
					activity.resultList.setAdapter(activity.groupAdapterAi);
					activity.searchGroups(activity.groupKeyword, activity.groupAdapterAi);
				}
			}
			// isLoading is set only when false. SearchInputTouchListener clears it on the next
			// press, so the clear and cancel buttons swap each time.
			if (!activity.isLoading) {
				activity.isLoading = true;
				activity.clearButton.setVisibility(View.VISIBLE);
				activity.cancelButton.setVisibility(View.GONE);
				activity.searchInput.setSaveEnabled(false);
			}
		}

		return true;
	}

}
