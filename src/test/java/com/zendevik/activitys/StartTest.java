/*
 * Follows the launch flow: AppRun.start runs the launcher intent, and the test reads which
 * activity that start opened next. The first launch opens NewGuiders. Once NewGuiders has been
 * started, the same launch intent opens MainMenu, whose five tab buttons are then clicked in turn.
 * shown finds the visible fragment in the main_menu_fragments container by reading the fragment
 * manager's mAdded list through reflection.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zendevik.AppRun;
import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.fragments.MenuClassFragment;
import com.zendevik.fragments.MenuCommuRadioFragment;
import com.zendevik.fragments.MenuHomeFragment;
import com.zendevik.fragments.MenuMineFragment;
import com.zendevik.fragments.MenuSquareFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The app's start: the launcher's splash leads to the guide on a first run, to MainMenu and its tabs after. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public final Backend backend = new Backend();

	@Test
	public void splashLeadsToTheGuideThenToMainMenuWhoseTabsShowTheirFragments() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Intent next = shadowOf(AppRun.start(launch)).getNextStartedActivity();
		assertEquals(NewGuiders.class.getName(), next.getComponent().getClassName());
		// The second launch of the same intent is expected to reach MainMenu only after NewGuiders
		// has run, so this start must come first.
		AppRun.start(next);

		next = shadowOf(AppRun.start(launch)).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
		FragmentActivity menu = (FragmentActivity) AppRun.start(next);
		assertTrue(shown(menu) instanceof MenuHomeFragment);
		// tabs and pages are matched by index. Home comes last, so the loop also checks switching
		// back to the fragment that was shown at start.
		int[] tabs = { R.id.main_menu_square, R.id.main_menu_class, R.id.main_menu_communication,
				R.id.main_menu_mine, R.id.main_menu_home };
		Class<?>[] pages = { MenuSquareFragment.class, MenuClassFragment.class, MenuCommuRadioFragment.class,
				MenuMineFragment.class, MenuHomeFragment.class };
		for (int i = 0; i < tabs.length; i++) {
			menu.findViewById(tabs[i]).performClick();
			// The one-second settle lets the tab's fragment change take effect before shown reads
			// it.
			settle(Duration.ofSeconds(1));
			assertEquals(pages[i], shown(menu).getClass());
		}
	}

	@SuppressWarnings("unchecked")
	private static Fragment shown(FragmentActivity activity) throws Exception {
		Object manager = activity.getSupportFragmentManager(); // support-v4 r7 lists its fragments in mAdded only
		Field added = manager.getClass().getDeclaredField("mAdded");
		added.setAccessible(true);
		Fragment found = null;
		// If several visible fragments sit in the container, the last one in mAdded wins. If none
		// does, null is returned and the instanceof check fails.
		for (Fragment fragment : (List<Fragment>) added.get(manager)) {
			if (fragment != null && fragment.isVisible() && fragment.getId() == R.id.main_menu_fragments) {
				found = fragment;
			}
		}
		return found;
	}
}
