/*
 * Drives SearchActivity in Robolectric by typing a keyword into search_input, firing the IME
 * search action and reading the goods grid back through its adapter. The Backend rule copies a
 * goods entry nine times before each test, so a search for 衬衫 spans more than one page. One test
 * checks a load-more drag after a short result and then a high-to-low sort. The other checks what
 * the input box holds after a tap on a group result. The helpers share the activity that open
 * builds before each test.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.Screens;
import com.zendevik.weigets.CollecationListView;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.pulltoreflush.PullToRefreshTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The goods search of SearchActivity against the backend stand-in: pages and sorts. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public final Backend backend = new Backend(db -> {
		// Each copy is a deepCopy of goods entry 1, so the edits below leave that entry as it was.
		// Ids 2001 to 2009 keep the copies distinct.
		JsonArray goods = db.getAsJsonArray("goods");
		for (int i = 1; i <= 9; i++) { // with 条纹衬衫 and 雪纺衬衫, eleven 衬衫: more than a page of ten
			JsonObject g = goods.get(1).getAsJsonObject().deepCopy(); // like 条纹衬衫
			g.addProperty("id", 2000 + i);
			g.addProperty("goodName", "衬衫" + i);
			// Prices rise with i, from 101 to 109, so a high-to-low sort puts 衬衫9 first among the
			// copies.
			g.addProperty("currPrice", 100 + i);
			goods.add(g);
		}
	});
	private SearchActivity search;

	@Before
	public void open() throws Exception {
		search = Robolectric.buildActivity(SearchActivity.class).setup().get();
	}

	@Test
	public void loadMoreAfterShortResultAndSortFromFirstPage() throws Exception {
		TextView label = (TextView) search.findViewById(R.id.search_goods_tab);
		// This result has two items, fewer than a page. The 衬衫 search that follows must show its
		// own first page of ten and not add to this list.
		search("牛仔裤", Arrays.asList("高腰牛仔裤", "破洞牛仔裤"));
		// Only ten of the eleven 衬衫 goods show. The sort label still reads its default text.
		search("衬衫", Arrays.asList("条纹衬衫", "雪纺衬衫", "衬衫1", "衬衫2", "衬衫3", "衬衫4", "衬衫5", "衬衫6", "衬衫7", "衬衫8"));
		assertEquals("综合排序", label.getText().toString());

		// Dragging the pull-to-refresh scroll view loads the next page, which adds only 衬衫9 after
		// the first ten.
		PullToRefreshTest.drag((PullToRefreshScrollView) search.findViewById(R.id.search_goods_scrollview), 500, 100);
		assertShown(Arrays.asList("条纹衬衫", "雪纺衬衫", "衬衫1", "衬衫2", "衬衫3", "衬衫4", "衬衫5", "衬衫6", "衬衫7", "衬衫8", "衬衫9"));

		// Choosing desc_sort_item in the popup reloads the list as ten items. 条纹衬衫 and 雪纺衬衫 stay
		// ahead, then the copies run from 衬衫9 down to 衬衫2, so 衬衫1 drops out.
		label.performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.desc_sort_item).performClick();
		assertShown(Arrays.asList("条纹衬衫", "雪纺衬衫", "衬衫9", "衬衫8", "衬衫7", "衬衫6", "衬衫5", "衬衫4", "衬衫3", "衬衫2"));
		assertEquals("从高到低排序", label.getText().toString());
	}

	@Test
	public void tappingAGroupResultRunsNoHistorySearch() throws Exception {
		search.findViewById(R.id.search_group_tab_layout).performClick();
		CollecationListView list = (CollecationListView) search.findViewById(R.id.search_result_list);
		String[][] searches = { { "林", "林心如" }, { "杨", "杨幂" } }; // 林 is in the history when 杨's results are shown
		for (String[] keywordAndResult : searches) {
			EditText input = (EditText) search.findViewById(R.id.search_input);
			input.setText(keywordAndResult[0]);
			shadowOf(search).setCurrentFocus(input);
			input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			// Each keyword's group result must show before the next keyword is typed, so the 林
			// search is done before 杨 runs.
			settle(() -> Screens.find(list, keywordAndResult[1]) != null);
		}
		// After both searches, a click on position 0 must leave 杨 in the input and not bring back
		// 林.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("杨", ((EditText) search.findViewById(R.id.search_input)).getText().toString());
	}

	private void search(String text, List<String> expected) throws InterruptedException {
		EditText input = (EditText) search.findViewById(R.id.search_input);
		input.setText(text);
		shadowOf(search).setCurrentFocus(input); // the user types in the box
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertShown(expected);
	}

	/** Waits for the goods grid to show the expected names, letting the backend's answers come back. */
	private void assertShown(List<String> expected) throws InterruptedException {
		// If the wait ends without a match, the assertEquals after it fails and shows both lists.
		settle(() -> shown().equals(expected), Duration.ofSeconds(5));
		assertEquals(expected, shown());
	}

	private List<String> shown() {
		// Each item is built through getView with no recycled view, so items that are not laid out
		// are read too. A null adapter gives an empty list.
		GridView grid = (GridView) search.findViewById(R.id.search_goods_grid);
		ListAdapter adapter = grid.getAdapter();
		List<String> names = new ArrayList<>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.goods_item_subtitle)).getText().toString());
		}
		return names;
	}
}
