/*
 * Puts a two-row PullToRefreshListView into an activity and pulls it with synthetic touch
 * gestures, checking when the refresh listeners fire. A pull that starts a refresh blocks further
 * refreshes until onRefreshComplete is called, and the Mode decides which end may be pulled.
 */
package com.zendevik.pulltoreflush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A PullToRefreshListView as the list screens use it, pulled by touch. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

	private PullToRefreshListView list;
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new PullToRefreshListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "一", "二" }));
		// A fixed 480 by 800 size gives the list a real layout, so the touch points below land
		// inside it.
		activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sends down, a 20-pixel move in the drag's direction, a jump to toY and up, then idles the
	 * main looper so that work the view posts, such as the refresh callback, runs; XListViewTest
	 * reuses it. Example: 100 to 500 moves to 120 first, then to 500.
	 */
	public static void drag(ViewGroup view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		float step = Math.signum(toY - fromY) * 20;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, fromY + step, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullDownRefreshesOnceUntilComplete() {
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("refresh");
			}
		});
		drag(list, 100, 140); // short of the threshold
		assertEquals(0, calls.size());
		// A 400-pixel pull starts a refresh.
		drag(list, 100, 500);
		drag(list, 100, 500); // still refreshing
		assertEquals(1, calls.size());
		// Only after onRefreshComplete does a pull start a refresh again.
		list.onRefreshComplete();
		drag(list, 100, 500);
		assertEquals(2, calls.size());
	}

	@Test
	public void modeDecidesWhichPullsRefresh() {
		// PullRefreshListener reports the two ends separately, so the calls show which pull fired.
		list.setOnRefreshListener(new PullRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("down");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("up");
			}
		});
		drag(list, 500, 100); // the default mode pulls from the start only
		list.setMode(PullToRefreshBase.Mode.BOTH);
		// With BOTH, the upward drag refreshes from the end and is reported as up.
		drag(list, 500, 100);
		list.onRefreshComplete();
		drag(list, 100, 500);
		list.onRefreshComplete();
		// DISABLED ignores the last pull, so only up and then down are recorded.
		list.setMode(PullToRefreshBase.Mode.DISABLED);
		drag(list, 100, 500);
		assertEquals(Arrays.asList("up", "down"), calls);
	}
}
