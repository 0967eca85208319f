/*
 * Opens MainMenu's communication tab and reads its pager's pages through the tags the pager gives
 * them. The brand test switches to the fifth tab, checks which indicators show, and taps the first
 * brand to check the extras of the StarsCollocations intent. The other test waits on each of pages
 * 0 to 3 for a name of that page's kind and checks that a name of another kind is absent.
 */
package com.zendevik.fragments;

import static com.zendevik.Screens.settle;
import static com.zendevik.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.activitys.MainMenu;
import com.zendevik.activitys.StarsCollocations;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The community tab's five pages (潮女, 潮男, 潮童, 影视, 品牌), each listing its kind from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabsTest {

	@Rule
	public final Backend backend = new Backend();
	private MainMenu menu;

	@Before
	public void start() throws Exception {
		menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(R.id.main_menu_communication).performClick();
		// The tab bar belongs to the fragment the click brings in, so the lookup is polled until
		// tab5 exists.
		settle(() -> menu.findViewById(R.id.fragment_menu_commu_tab5) != null, Duration.ofSeconds(5));
	}

	@Test
	public void brandTabListsBrandsAndATapOpensTheBrand() throws Exception {
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.fragment_menu_commu_indicator5).getVisibility());
		menu.findViewById(R.id.fragment_menu_commu_tab5).performClick();
		// page(4) stays null until the pager makes that page, so the condition checks for it
		// before reading its texts.
		settle(() -> page(4) != null && texts(page(4).getView(), false).contains("ZARA"), Duration.ofSeconds(10));
		List<String> shown = texts(page(4).getView(), false);
		assertTrue(shown.toString(), shown.containsAll(List.of("优衣库", "ZARA", "韩都衣舍", "森马")) && !shown.contains("杨幂"));
		// After the tap, indicator5 shows and indicator1 is hidden, the reverse of what held
		// before.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.fragment_menu_commu_indicator5).getVisibility());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.fragment_menu_commu_indicator1).getVisibility());

		// getRefreshableView gives the GridView inside the fragment's gridView, and its first cell
		// is clicked.
		GridView grid = ((MenuCommuBrandFragment) page(4)).gridView.getRefreshableView();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent opened = shadowOf(menu).getNextStartedActivity();
		assertEquals(StarsCollocations.class.getName(), opened.getComponent().getClassName());
		// The intent carries type_ntype 3, and its type_name is the first text of the clicked
		// cell.
		assertEquals(3, opened.getIntExtra("type_ntype", -1));
		assertEquals(texts(grid.getChildAt(0), false).get(0), opened.getStringExtra("type_name"));
	}

	@Test
	public void eachOtherTabListsItsKind() throws Exception {
		// kind[i] must show on page i and notKind[i] must not. For example, page 0 shows 杨幂 but
		// not 胡歌, and page 3 shows 何以笙箫默 but not 优衣库.
		String[] kind = {"杨幂", "胡歌", "王诗龄", "何以笙箫默"};
		String[] notKind = {"胡歌", "杨幂", "杨幂", "优衣库"};
		for (int i = 0; i < kind.length; i++) {
			// p is an effectively final copy of i for the lambda.
			int p = i;
			settle(() -> page(p) != null && texts(page(p).getView(), false).contains(kind[p]), Duration.ofSeconds(10));
			List<String> shown = texts(page(i).getView(), false);
			assertTrue(i + ": " + shown, shown.contains(kind[i]) && !shown.contains(notKind[i]));
		}
	}

	private Fragment page(int index) {
		// android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives each page
		// it makes.
		return menu.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.fragment_menu_commu_viewpager + ":" + index);
	}
}
