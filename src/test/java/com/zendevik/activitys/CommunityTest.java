package com.zendevik.activitys;

import static com.zendevik.Screens.settle;
import static com.zendevik.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.sun.net.httpserver.HttpServer;
import com.zendevik.R;
import com.zendevik.datas.StarTypelistData;
import com.zendevik.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The community's category screens (CommunityClass, CommunityPopularList, CommunityContent) and the video request, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	private HttpServer server;

	@Before
	public void start() throws Exception {
		server = BackendServer.start(0);
		System.setProperty("gouchao.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
	}

	@After
	public void stop() {
		System.clearProperty("gouchao.baseUrl");
		System.clearProperty("gouchao.youkuUrl");
		server.stop(0);
	}

	@Test
	public void classListsItsKind() throws Exception {
		CommunityClass brands = openClass(4, "时尚品牌", "ZARA");
		List<String> shown = texts(brands.findViewById(R.id.comm_moviefile_squaer_gridview));
		assertTrue(shown.toString(), shown.containsAll(List.of("优衣库", "ZARA")));
		List<String> men = texts(openClass(1, "男星", "胡歌").findViewById(R.id.comm_moviefile_squaer_gridview));
		assertFalse(men.toString(), men.contains("杨幂"));
	}

	@Test
	public void contentOpenedFromClassShowsItsTabsAndNews() throws Exception {
		assertContent(openClass(4, "时尚品牌", "ZARA"), "优衣库", "优衣库春装上新");
	}

	@Test
	public void contentOpenedForAFilmShowsItsNews() throws Exception {
		assertContent(openClass(3, "综艺节目", "花千骨"), "何以笙箫默", "何以笙箫默同款");
	}

	@Test
	public void aTapOnAPopularStarOpensItsContent() throws Exception {
		CommunityPopularList popular = Robolectric.buildActivity(CommunityPopularList.class).setup().get();
		settle(() -> texts(popular.findViewById(R.id.csl_community_list_gridview)).contains("杨幂"));
		AdapterView<?> grid = popular.gridView.getRefreshableView();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent opened = shadowOf(popular).getNextStartedActivity();
		assertEquals(CommunityContent.class.getName(), opened.getComponent().getClassName());
		assertEquals(texts(grid.getChildAt(0)).get(0), ((StarTypelistData) opened.getSerializableExtra("commu_data")).getStarName());
	}

	@Test
	public void theVideoRequestGetsTheVideosBasicInfo() throws Exception {
		System.setProperty("gouchao.youkuUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
		YouKuTest video = Robolectric.buildActivity(YouKuTest.class).setup().get();
		settle(() -> video.videoInfo != null);
		assertEquals("http://127.0.0.1/img/v1.png", video.videoInfo.getThumbnail());
	}

	/** CommunityClass with the extras fragments.CommunityItemClickListener sends, once its list shows the given name. */
	private CommunityClass openClass(int ntypeId, String name, String listed) throws Exception {
		Intent intent = new Intent().putExtra("commu_ntypeid", ntypeId).putExtra("commu_name", name);
		CommunityClass screen = Robolectric.buildActivity(CommunityClass.class, intent).setup().get();
		settle(() -> texts(screen.findViewById(R.id.comm_moviefile_squaer_gridview)).contains(listed));
		return screen;
	}

	/** Taps the first row of the class screen; CommunityContent shows its name, its tabs and its news. */
	private void assertContent(CommunityClass screen, String first, String news) throws Exception {
		AdapterView<?> grid = screen.findViewById(R.id.comm_moviefile_squaer_gridview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Activity content = Robolectric.buildActivity(CommunityContent.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		settle(() -> texts(content.getWindow().getDecorView()).contains(news));
		List<String> shown = texts(content.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(List.of(first, "资讯", "话题", "图册", "视频", news)));
	}
}
