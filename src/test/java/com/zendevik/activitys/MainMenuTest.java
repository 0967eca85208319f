/*
 * Exercises the round trips of MainMenu: sign-in and sign-out through the mine tab, channel edits
 * through UserChannels, and page switches from the home strip. Screens are started by hand. open
 * clicks a view, takes the intent the app started, pauses and stops MainMenu if the click came
 * from it, builds the new activity and keeps its controller in screens. backToMenu then destroys
 * those controllers and restarts MainMenu, so each test replays the lifecycle of returning to the
 * menu. The strip is read as the texts of home_channel_group, and every wait goes through settle
 * with a timeout.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.settle;
import static com.zendevik.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.widget.jordan.ACache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Sign-in, sign-out and channel edits coming back to MainMenu, and the home strip's pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GCApplication.class)
public class MainMenuTest {

	@Rule
	public final Backend backend = new Backend();
	/**
	 * The current MainMenu controller, kept so it can be stopped, restarted and resumed; openMenu
	 * sets it, and each test calls openMenu before tab, open or backToMenu use it.
	 */
	private ActivityController<MainMenu> menu;
	/**
	 * Controllers of the activities opened over MainMenu since the last return, in the order they
	 * were opened.
	 */
	private final List<ActivityController<?>> screens = new ArrayList<>();

	@Test
	public void signInFromTheMineTabShowsTheUserAndTheirChannels() throws Exception {
		openMenu();
		UserLogin login = open(UserLogin.class, tab(R.id.main_menu_mine, R.id.mine_login));
		login.findViewById(R.id.login_ali).performClick();
		// Waiting on both the finish and the CHsetting flag keeps the menu from coming back before
		// the sign-in result is stored.
		settle(() -> login.isFinishing() && "true".equals(flag("CHsetting")), Duration.ofSeconds(10));
		backToMenu();
		// Once signed in, the strip holds 关注 right after 最新.
		assertEquals(List.of("最新", "关注", "日韩", "欧美", "内地", "亲子"), strip());
		String nick = ((TextView) tab(R.id.main_menu_mine, R.id.mine_nickname)).getText().toString();
		assertTrue(nick, nick.startsWith("淘宝用户"));
	}

	@Test
	public void logoutFromSettingsLeavesTheHomeTabLoggedOut() throws Exception {
		UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
		login.findViewById(R.id.login_weibo).performClick();
		settle(() -> login.isFinishing() && "true".equals(flag("CHsetting")), Duration.ofSeconds(10));
		openMenu();
		assertEquals(List.of("最新", "关注", "日韩", "欧美", "内地", "亲子"), strip());
		tab(R.id.main_menu_communication, R.id.fragment_menu_commu_viewpager);
		UserSettings settings = open(UserSettings.class, tab(R.id.main_menu_mine, R.id.mine_settings_row));
		open(LoginList.class, settings.findViewById(R.id.rl_oauth_list)).findViewById(R.id.exit).performClick();
		backToMenu();
		// After the logout the strip loses 关注, and the mine tab shows its login row again.
		assertEquals(List.of("最新", "日韩", "欧美", "内地", "亲子"), strip());
		assertNotNull(tab(R.id.main_menu_mine, R.id.mine_login));
		// The community tab, opened before the logout, is made anew with its pages.
		ViewGroup pager = (ViewGroup) tab(R.id.main_menu_communication, R.id.fragment_menu_commu_viewpager);
		settle(() -> pager.getChildCount() > 0, Duration.ofSeconds(5));
		assertTrue(pager.getChildCount() > 0);
	}

	@Test
	public void channelEditsReachTheHomeStrip() throws Exception {
		openMenu();
		UserChannels channels = open(UserChannels.class, menu.get().findViewById(R.id.home_channel_edit));
		// otherGrid holds the channels that are not on the strip; with the default strip only 街头
		// is left out.
		settle(() -> channels.otherGrid.getChildCount() > 0, Duration.ofSeconds(5));
		assertEquals(List.of("街头"), texts(channels.otherGrid, false));
		// Moves strip item 4 (亲子) onto slot 1. The strip 最新, 日韩, 欧美, 内地, 亲子 becomes 最新, 亲子, 日韩,
		// 欧美, 内地, as the assert after the return expects.
		drag(channels.dragGrid, 4, 1);
		channels.findViewById(R.id.gc_header_backLayout).performClick();
		backToMenu();
		assertEquals(List.of("最新", "亲子", "日韩", "欧美", "内地"), strip());
		List<String> page = tapStrip(1, "亲子装日韩风");
		assertFalse(page.toString(), page.contains("赵丽颖甜美开衫"));

		UserChannels again = open(UserChannels.class, menu.get().findViewById(R.id.home_channel_edit));
		again.otherGrid.performItemClick(again.otherGrid.getChildAt(0), 0, 0);
		// Tapping the only other channel moves it out of otherGrid; waiting for the grid to empty
		// confirms the move before the editor closes.
		settle(() -> again.otherGrid.getChildCount() == 0, Duration.ofSeconds(5));
		again.findViewById(R.id.gc_header_backLayout).performClick();
		backToMenu();
		// The added channel is appended at the end of the strip.
		assertEquals(List.of("最新", "亲子", "日韩", "欧美", "内地", "街头"), strip());
	}

	@Test
	public void aStripTapShowsThePageOfItsStyle() throws Exception {
		openMenu();
		// Slot 4 of the default strip is 亲子, so its page must hold 亲子装日韩风 and not 欧美风衣通勤.
		List<String> page = tapStrip(4, "亲子装日韩风");
		assertFalse(page.toString(), page.contains("欧美风衣通勤"));
	}

	/** Starts MainMenu and waits for its home strip and for the user's styles (cached by the home tab). */
	private void openMenu() throws InterruptedException {
		menu = Robolectric.buildActivity(MainMenu.class).setup();
		// The wait covers both the strip's rows and the channel setting cache, because a strip
		// with rows alone does not mean the cache entry exists yet.
		settle(() -> strip().size() > 0 && ACache.get(menu.get()).getAsString("GOUCHAO_CHANNELS_SETTING") != null,
				Duration.ofSeconds(10));
	}

	/** Taps a tab of MainMenu and returns a view of its page once shown. */
	private View tab(int tab, int view) throws InterruptedException {
		menu.get().findViewById(tab).performClick();
		// Tab fragments can share view ids, so the view is looked up among the shown views rather
		// than with findViewById, which could return a hidden one.
		settle(() -> shown(menu.get().findViewById(R.id.main_menu_fragments), view) != null, Duration.ofSeconds(5));
		return shown(menu.get().findViewById(R.id.main_menu_fragments), view);
	}

	private static View shown(View view, int id) {
		// Depth-first search that returns the first view with the id that is also shown. A hidden
		// match is skipped, but its children are still searched, and the loop stops at the first
		// hit.
		View found = view.getId() == id && view.isShown() ? view : null;
		for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			found = shown(((ViewGroup) view).getChildAt(i), id);
		}
		return found;
	}

	/** Taps a view and starts the screen that it opens, MainMenu going to the background. */
	private <T extends Activity> T open(Class<T> screen, View tap) {
		tap.performClick();
		// The started intent is read from the application's shadow, and the assert fails the test
		// if the tap opened a different screen.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Only a tap inside MainMenu sends it to the background; a tap on a screen already over it
		// leaves the menu stopped as it is.
		if (tap.getContext() == menu.get()) {
			menu.pause().stop();
		}
		ActivityController<T> started = Robolectric.buildActivity(screen, intent).setup();
		screens.add(started);
		return started.get();
	}

	/** Leaves the screens opened over MainMenu, which comes back. */
	private void backToMenu() throws InterruptedException {
		for (ActivityController<?> screen : screens) {
			// Every screen opened since the last return is torn down before the menu comes back,
			// so nothing from one round trip carries into the next.
			screen.pause().stop().destroy();
		}
		screens.clear();
		// Brings the stopped menu back through restart and resume, then waits for the strip to be
		// rebuilt.
		menu.restart().resume();
		settle(() -> strip().size() > 0, Duration.ofSeconds(5));
	}

	private static String flag(String name) {
		// Each flag is kept in a preferences file named after it, under the same key, and is null
		// if it was never written.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0).getString(name, null);
	}

	private List<String> strip() {
		return texts(menu.get().findViewById(R.id.home_channel_group), false);
	}

	/** Taps a channel of the home strip and returns the texts of the page shown, once it holds the given text. */
	private List<String> tapStrip(int index, String text) throws InterruptedException {
		((ViewGroup) menu.get().findViewById(R.id.home_channel_group)).getChildAt(index).performClick();
		ViewPager pager = menu.get().findViewById(R.id.home_viewpager);
		// Tapping a channel must also move the pager to the same index.
		assertEquals(index, pager.getCurrentItem());
		// A FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
		// position, so the page shown is found by that tag.
		String tag = "android:switcher:" + pager.getId() + ":" + index;
		View page = menu.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
		settle(() -> texts(page, false).contains(text), Duration.ofSeconds(5));
		assertTrue(texts(page, false).toString(), texts(page, false).contains(text));
		return texts(page, false);
	}

	/** Long-presses the item at from of a grid and drags it over the item at to. */
	private static void drag(GridView grid, int from, int to) {
		// getX and getY are relative to the grid, so each point is the centre of an item in grid
		// coordinates.
		View a = grid.getChildAt(from), b = grid.getChildAt(to);
		long down = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, a.getX() + a.getWidth() / 2f, a.getY() + a.getHeight() / 2f, 0));
		// Idling past the tap and long-press timeouts, plus 100 ms, lets the grid's long-press
		// fire before any move is sent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
		for (int action : new int[] { MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// One move and one up at the centre of b drop the pressed item onto b; reusing the
			// down time keeps all three events in one gesture.
			grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, b.getX() + b.getWidth() / 2f, b.getY() + b.getHeight() / 2f, 0));
		}
	}
}
