package com.zendevik.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zendevik.R;
import com.zendevik.activitys.MainMenu;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The community tab's five pages (潮女, 潮男, 潮童, 影视, 品牌), each listing its kind from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabsTest {

	private HttpServer server;
	private MainMenu menu;

	@Before
	public void start() throws Exception {
		server = BackendServer.start(0);
		System.setProperty("gouchao.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
		menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(R.id.main_menu_communication).performClick();
		settle(() -> menu.findViewById(R.id.fragment_menu_commu_tab5) != null, Duration.ofSeconds(5));
	}

	@After
	public void stop() {
		System.clearProperty("gouchao.baseUrl");
		server.stop(0);
	}

	@Test
	public void brandTabListsBrandsAndATapOpensTheBrand() throws Exception {
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.fragment_menu_commu_indicator5).getVisibility());
		menu.findViewById(R.id.fragment_menu_commu_tab5).performClick();
		settle(() -> page(4) != null && texts(page(4).getView()).contains("ZARA"), Duration.ofSeconds(10));
		List<String> shown = texts(page(4).getView());
		assertTrue(shown.toString(), shown.containsAll(List.of("优衣库", "ZARA", "韩都衣舍", "森马")) && !shown.contains("杨幂"));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.fragment_menu_commu_indicator5).getVisibility());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.fragment_menu_commu_indicator1).getVisibility());

		GridView grid = ((MenuCommuBrandFragment) page(4)).gridView.getRefreshableView();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent opened = shadowOf(menu).getNextStartedActivity();
		assertEquals(StarsCollocations.class.getName(), opened.getComponent().getClassName());
		assertEquals(3, opened.getIntExtra("type_ntype", -1));
		assertEquals(texts(grid.getChildAt(0)).get(0), opened.getStringExtra("type_name"));
	}

	@Test
	public void eachOtherTabListsItsKind() throws Exception {
		String[] kind = {"杨幂", "杨幂", "杨幂", "何以笙箫默"};
		String[] notKind = {"甜美", "甜美", "何以笙箫默", "优衣库"};
		for (int i = 0; i < kind.length; i++) {
			int p = i;
			settle(() -> page(p) != null && texts(page(p).getView()).contains(kind[p]), Duration.ofSeconds(10));
			List<String> shown = texts(page(i).getView());
			assertTrue(i + ": " + shown, shown.contains(kind[i]) && !shown.contains(notKind[i]));
		}
	}

	private Fragment page(int index) {
		return menu.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.fragment_menu_commu_viewpager + ":" + index);
	}

	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Runs the main looper, letting requests to the backend come back, until done or the time is up. */
	private static void settle(BooleanSupplier done, Duration time) throws InterruptedException {
		long end = System.nanoTime() + time.toNanos();
		while (!done.getAsBoolean() && System.nanoTime() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
