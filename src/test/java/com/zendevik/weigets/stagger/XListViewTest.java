/*
 * Builds an XListView with one added header and three rows, wires a listener that records refresh
 * and load-more calls, and checks pulls at both ends and the two-column layout. The gestures reuse
 * the drag helper from PullToRefreshTest.
 */
package com.zendevik.weigets.stagger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zendevik.pulltoreflush.PullToRefreshTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The staggered XListView as the collocation screens use it. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

	private XListView list;
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new XListView(activity);
		list.addHeader(new TextView(activity));
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "一", "二", "三" }));
		list.setXListViewListener(new XListViewListener() {
			@Override
			public void onRefresh() {
				calls.add("refresh");
			}

			@Override
			public void onLoadMore() {
				calls.add("more");
			}
		});
		activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullsAtTheEndsRefreshAndLoadMore() {
		PullToRefreshTest.drag(list, 500, 100); // load more is off until enabled
		list.setPullLoadEnable(true);
		// Once load-more is enabled, the upward pull fires it.
		PullToRefreshTest.drag(list, 500, 100);
		PullToRefreshTest.drag(list, 500, 100); // still loading
		// stopLoadMore ends the load, so the next upward pull fires again.
		list.stopLoadMore();
		PullToRefreshTest.drag(list, 500, 100);
		// A downward pull fires refresh.
		PullToRefreshTest.drag(list, 100, 500);
		assertEquals(Arrays.asList("more", "more", "refresh"), calls);
	}

	@Test
	public void itemsSitInTwoColumnsAndCountTheHeaders() {
		final List<Integer> clicked = new ArrayList<Integer>();
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				clicked.add(position);
			}
		});
		// columns holds the row views; in a 480-pixel list each of the two columns is 240 wide.
		View first = list.columns.getChildAt(0), second = list.columns.getChildAt(1), third = list.columns.getChildAt(2);
		assertEquals(0, first.getLeft());
		assertEquals(240, second.getLeft());
		// The third row stacks under the first, in column 0.
		assertEquals(first.getBottom(), third.getTop());
		third.performClick();
		// the refresh header and the added header come first
		assertEquals(Arrays.asList(4), clicked);
		// getCount covers more than the three rows, 6 here, and last visible position 5 shows that
		// all of them fit in 800 pixels.
		assertEquals(6, list.getCount());
		assertEquals(5, list.getLastVisiblePosition());
	}
}
