/*
 * Covers two widgets in one activity: DragGrid reorders its DragAdapter's channels when a held
 * cell is dropped on another, and LoadingDialog keeps one dialog on screen at a time. The drag
 * test starts the drag by calling the grid's own long-click listener, then moves to and releases
 * over the target cell's centre.
 */
package com.zendevik.weigets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zendevik.datas.ChannelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeigetsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void dragGridMovesTheHeldChannel() {
		List<ChannelItem> channels = new ArrayList<ChannelItem>();
		for (String name : new String[] { "最新", "关注", "街拍", "日系" }) {
			channels.add(new ChannelItem(channels.size(), name, channels.size(), 1));
		}
		DragGrid grid = new DragGrid(activity);
		// Four columns put all four channels in one row.
		grid.setNumColumns(4);
		DragAdapter adapter = new DragAdapter(activity, channels);
		grid.setAdapter(adapter);
		// A 400-pixel width gives the cells real bounds to aim at once the idle below has laid
		// them out.
		activity.setContentView(grid, new ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
		shadowOf(Looper.getMainLooper()).idle();

		View held = grid.getChildAt(0);
		// Calling the registered listener directly starts dragging cell 0 without waiting for a
		// real long press.
		grid.getOnItemLongClickListener().onItemLongClick(grid, held, 0, 0);
		View target = grid.getChildAt(2);
		// The drop point is the centre of cell 2.
		float x = (target.getLeft() + target.getRight()) / 2f, y = (target.getTop() + target.getBottom()) / 2f;
		long t = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
		// Dropping the first channel at position 2 moves the two after it forward instead of
		// swapping: 关注, 街拍, 最新, 日系.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));

		List<String> names = new ArrayList<String>();
		for (ChannelItem item : adapter.getChannelList()) {
			names.add(item.getName());
		}
		assertEquals(Arrays.asList("关注", "街拍", "最新", "日系"), names);
	}

	@Test
	public void loadingDialogShowsOneAtATimeAndDismisses() {
		LoadingDialog.show(activity, "正在加载...", false, null);
		Dialog first = ShadowDialog.getLatestDialog();
		// Showing a second dialog closes the first one.
		LoadingDialog.show(activity, "加载更多...", true, null);
		Dialog second = ShadowDialog.getLatestDialog();
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());
		// dismiss takes no dialog, so it closes whichever one is showing now.
		LoadingDialog.dismiss();
		assertFalse(second.isShowing());
	}
}
