/*
 * Runs MainMenu under GCApplication and checks its fragments by the texts found under
 * main_menu_fragments. One test clicks through four tabs and looks for one text on each. Another
 * opens the home header's collection list and leaves it with the back key. Two tests recreate the
 * activity through the kept controller and check that restored fragments and home channel pages
 * show the same data as before. start waits three seconds after setup so the first lists can load.
 */
package com.zendevik.fragments;

import static com.zendevik.Screens.settle;
import static com.zendevik.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.ListTapsTest;
import com.zendevik.activitys.MainMenu;
import com.zendevik.activitys.UserCommentsListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** MainMenu's tab fragments and the home header's collection list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GCApplication.class)
public class MenuFragmentsTest {

	@Rule
	public final Backend backend = new Backend();
	private ActivityController<MainMenu> controller;
	private MainMenu menu;

	@Before
	public void start() throws Exception {
		controller = Robolectric.buildActivity(MainMenu.class).setup();
		menu = controller.get();
		settle(Duration.ofSeconds(3));
	}

	@Test
	public void eachTabShowsItsListFromTheBackend() throws Exception {
		// The home tab shows at start, so its text is checked before any click. Home is clicked
		// last to come back to it.
		assertTrue(shown().contains("欧美风衣通勤"));
		int[] tabs = {R.id.main_menu_square, R.id.main_menu_communication, R.id.main_menu_mine, R.id.main_menu_home};
		String[] expected = {"街拍达人", "杨幂", "登录 / 注册", "欧美风衣通勤"};
		for (int i = 0; i < tabs.length; i++) {
			menu.findViewById(tabs[i]).performClick();
			settle(Duration.ofSeconds(3));
			assertTrue(expected[i] + " in " + shown(), shown().contains(expected[i]));
		}
	}

	@Test
	public void homeHeaderOpensTheCollectionListOfItsType() throws Exception {
		menu.findViewById(R.id.menImageView).performClick();
		settle(Duration.ofSeconds(3));
		Fragment shown = menu.getSupportFragmentManager().findFragmentById(R.id.main_menu_fragments);
		assertTrue(shown instanceof CollactFragment);
		List<String> texts = texts(shown.getView(), true);
		assertTrue(texts.toString(), texts.contains("潮男") && texts.contains("赵丽颖甜美开衫"));
		// While the collection list shows, the tab bar is hidden. The back key must bring back
		// MenuHomeFragment and the bar.
		assertFalse(menu.findViewById(R.id.main_menu_tabbar).isShown());
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle(Duration.ofSeconds(3));
		assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.main_menu_fragments) instanceof MenuHomeFragment);
		assertTrue(menu.findViewById(R.id.main_menu_tabbar).isShown());
	}

	@Test
	public void shownFragmentsComeBackWithTheirDataWhenTheMenuIsRecreated() throws Throwable {
		menu.findViewById(R.id.main_menu_class).performClick(); // the system recreates the class tab's fragment too
		settle(Duration.ofSeconds(1));
		menu.findViewById(R.id.main_menu_home).performClick();
		// Each call shows a fragment, recreates the menu, and finds the fragment again by the tag
		// it was shown under, 0 or 1 as passed here.
		shownAgainAfterRecreation("0", () -> menu.findViewById(R.id.menImageView).performClick(), "潮男", "赵丽颖甜美开衫");
		shownAgainAfterRecreation("1", () -> menu.showFragment(new HomeSigleCollFragment(ListTapsTest.collection(1)), 1), "林心如白T街拍");
		shownAgainAfterRecreation("0", () -> menu.showFragment(new UserCommentsListFragment(1), 0), "好看!");
	}

	@Test
	public void homeChannelsShowTheirOwnListsWhenTheMenuIsRecreated() throws Exception {
		List<List<String>> before = channelLists();
		// There must be at least two channel pages with differing texts; otherwise a restore that
		// gave every channel the same list would still pass.
		assertTrue(before.toString(), before.size() > 1 && !before.get(1).equals(before.get(0)));
		// recreate destroys the old activity, so menu must point to the new one before anything is
		// looked up.
		menu = controller.recreate().get();
		settle(() -> channelLists().equals(before));
		assertEquals(before, channelLists());
	}

	/** The texts of each home channel's page that the pager has made, found under the tag it gives each position. */
	private List<List<String>> channelLists() {
		List<List<String>> lists = new ArrayList<>();
		Fragment page;
		// Positions are probed from 0 upwards until a tag has no fragment, so the first missing
		// position ends the list.
		while ((page = menu.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":" + lists.size())) != null) {
			// A page with no view counts as a single empty text, so the subList below leaves it as
			// an empty list: size 1 less 1 is 0.
			List<String> texts = page.getView() == null ? List.of("") : texts(page.getView(), false);
			lists.add(texts.subList(0, texts.size() - 1)); // less the footer's end text, which only a load-more sets
		}
		return lists;
	}

	/** Shows a fragment as its caller does (showFragment tags it), recreates the menu as a rotation does, and waits for the texts in the fragment restored then. */
	private void shownAgainAfterRecreation(String tag, ThrowingRunnable show, String... expected) throws Throwable {
		show.run();
		settle(Duration.ofSeconds(1));
		menu = controller.recreate().get();
		// The fragment is found by its tag in the recreated menu. Its texts are then polled for up
		// to five seconds.
		Fragment restored = menu.getSupportFragmentManager().findFragmentByTag(tag);
		settle(() -> texts(restored.getView(), false).containsAll(List.of(expected)), Duration.ofSeconds(5));
		List<String> texts = texts(restored.getView(), false);
		assertTrue(texts.toString(), texts.containsAll(List.of(expected)));
	}

	private List<String> shown() {
		return texts(menu.findViewById(R.id.main_menu_fragments), true);
	}
}
