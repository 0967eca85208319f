/*
 * Puts a WheelVerticalView with four names and three visible rows into an activity, drags it with
 * one move per gesture, and checks the current item and the "old>new" pairs the changing listener
 * records, first without and then with cyclic wrapping.
 */
package com.zendevik.spinnerwheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The address picker's wheel turned by a finger. */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {

	/**
	 * One down, one move by dy and one up, then the main looper idles so that any work the wheel
	 * posts after the up runs before the next check.
	 */
	private static void drag(WheelVerticalView wheel, float dy) {
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dragTurnsTheWheelAndReportsEachChange() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		WheelVerticalView wheel = new WheelVerticalView(activity);
		root.addView(wheel);
		activity.setContentView(root);
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, new String[] { "北京", "上海", "广东", "浙江" }));
		wheel.setVisibleItems(3);
		final List<String> changes = new ArrayList<String>();
		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel w, int oldValue, int newValue) {
				changes.add(oldValue + ">" + newValue);
			}
		});
		drag(wheel, 30); // down from the first item: not cyclic, stays
		drag(wheel, -80); // up a little over two items of 36 pixels
		// The listener records each step on its own, 0>1 and then 1>2, never a single 0>2.
		assertEquals(2, wheel.getCurrentItem());
		wheel.setCyclic(true);
		drag(wheel, -60); // past the last item back to the first, the half item rounding up
		// Item 3 is reached and wrapped to 0 in one drag: 60 pixels is about 1.7 items of 36,
		// rounded to 2.
		assertEquals(Arrays.asList("0>1", "1>2", "2>3", "3>0"), changes);
	}
}
