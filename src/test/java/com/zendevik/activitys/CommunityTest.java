/*
 * Exercises the community's category screens, the contribution screen and the video request
 * against the Backend rule. The rule's seed JSON is kept in state, so tests can read what the
 * server stored. Tests open CommunityClass with the extras its callers send, wait with settle
 * until the grid shows an expected name, then tap rows and build the next activity from the intent
 * the tapped screen started. starsListed reads CommunityPopularList's grid adapter directly. last
 * and fields reduce the newest stored row to a compact string for equality checks.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.settle;
import static com.zendevik.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.bitmap.ImageSelection;
import com.zendevik.datas.StarTypelistData;
import com.zendevik.photo.PhotoConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The community's category screens (CommunityClass, CommunityPopularList, CommunityContent) and the video request, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	/**
	 * Assigned by the callback passed to Backend below. last() reads its tables to check what a
	 * contribution stored.
	 */
	private JsonObject state;
	@Rule
	public final Backend backend = new Backend(seed -> state = seed);

	@Test
	public void classListsItsKind() throws Exception {
		CommunityClass brands = openClass(4, "时尚品牌", "ZARA");
		List<String> shown = texts(brands.findViewById(R.id.comm_moviefile_squaer_gridview));
		assertTrue(shown.toString(), shown.containsAll(List.of("优衣库", "ZARA")));
		List<String> men = texts(openClass(1, "男星", "胡歌").findViewById(R.id.comm_moviefile_squaer_gridview));
		// Opening type 1 must list only that type's entries, not names seeded under other types.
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
		// Taps the first cell. The started intent is read next, not launched.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent opened = shadowOf(popular).getNextStartedActivity();
		assertEquals(CommunityContent.class.getName(), opened.getComponent().getClassName());
		// The "commu_data" extra must carry the star whose name is the first text shown in the
		// tapped cell.
		assertEquals(texts(grid.getChildAt(0)).get(0), ((StarTypelistData) opened.getSerializableExtra("commu_data")).getStarName());
	}

	@Test
	public void theStripListsItsKindInPlaceOfTheList() throws Exception {
		CommunityPopularList popular = Robolectric.buildActivity(CommunityPopularList.class).setup().get();
		AdapterView<?> strip = popular.findViewById(R.id.csl_community_list_hlistview);
		// The full list has five stars. Strip item 2 narrows it to one star, and strip item 0
		// restores all five in the same order.
		settle(() -> starsListed(popular).size() == 5);
		strip.performItemClick(strip.getChildAt(2), 2, 2);
		// Waits until the earlier list is replaced, because until the reload answers, the adapter
		// still holds the previous names.
		settle(() -> !starsListed(popular).contains("杨幂"));
		assertEquals(List.of("胡歌"), starsListed(popular));
		strip.performItemClick(strip.getChildAt(0), 0, 0);
		settle(() -> starsListed(popular).size() > 1);
		assertEquals(List.of("杨幂", "林心如", "赵丽颖", "胡歌", "王诗龄"), starsListed(popular));
	}

	@Test
	public void contributionFromContentIsStoredForItsCommunity() throws Exception {
		// Stores the uid that the first value of the expected news row must match.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putLong("uid", 1).commit();
		Activity content = openContent(openClass(3, "综艺节目", "花千骨"));
		// btn_right starts UserContribute. Its intent is kept and reused for both contributions
		// below.
		content.findViewById(R.id.btn_right).performClick();
		Intent contribute = shadowOf(content).getNextStartedActivity();

		UserContribute merchant = Robolectric.buildActivity(UserContribute.class, contribute).setup().get();
		// type_tb3 picks the merchant kind, which shows in the stored row as ntype 2 and the
		// expected title.
		merchant.findViewById(R.id.type_tb3).performClick();
		((EditText) merchant.findViewById(R.id.content_edit)).setText("新品到店");
		((EditText) merchant.findViewById(R.id.name_edit)).setText("潮店");
		((EditText) merchant.findViewById(R.id.contact_et)).setText("13800000000");
		merchant.findViewById(R.id.confirm_tv).performClick();
		settle(merchant::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// introduce joins the content, name and contact fields with single spaces.
		assertEquals("[1, 2, 301, \"我是商家\", \"新品到店 潮店 13800000000\"]", fields(last("news"), "uid", "ntype", "commId", "title", "introduce"));

		// 我有视频, with a photo from the camera: the video's picture is uploaded
		ActivityController<UserContribute> screen = Robolectric.buildActivity(UserContribute.class, contribute).create().start().postCreate(null);
		// The screen is created without resume, so the camera result can be delivered first, as
		// when returning from a camera app.
		UserContribute video = screen.get();
		try {
			video.openCamera();
			Intent camera = shadowOf(video).getNextStartedActivity();
			// Writes a 300×200 JPEG at the path the camera intent asked for, as a camera app
			// would.
			try (OutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
				Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			shadowOf(video).receiveResult(camera, Activity.RESULT_OK, new Intent());
			screen.resume().visible();
			// Waits until the returned photo has been taken into ImageSelection's static
			// selection.
			settle(() -> ImageSelection.bitmapCount == 1);
			((EditText) video.findViewById(R.id.content_edit)).setText("花千骨同款");
			video.findViewById(R.id.confirm_tv).performClick();
			settle(video::isFinishing);
		} finally {
			// ImageSelection's caches and count are static and PhotoConfig's directory persists.
			// They are reset even on failure, so later tests start empty.
			ImageSelection.bitmapCache.clear();
			ImageSelection.pathCache.clear();
			ImageSelection.bitmapCount = 0;
			PhotoConfig.deleteDir();
		}
		JsonObject stored = last("videos");
		assertEquals("[2, 301, \"花千骨同款\"]", fields(stored, "ntype", "commId", "title"));
		// The stored video must carry a url with the expected prefix and an uploaded picture path
		// under /api/upload/.
		assertTrue(stored.toString(), stored.get("url").getAsString().startsWith("http://v.youku.com/")
				&& stored.get("picPath").getAsString().contains("/api/upload/videos_"));
	}

	@Test
	public void theVideoRequestGetsTheVideosBasicInfo() throws Exception {
		// Points the video request at the backend's /api/. It is set before the activity is built
		// so the request uses it.
		System.setProperty("gouchao.youkuUrl", backend.address() + "/api/");
		YouKuTest video = Robolectric.buildActivity(YouKuTest.class).setup().get();
		settle(() -> video.videoInfo != null);
		assertEquals("http://127.0.0.1/img/v1.png", video.videoInfo.getThumbnail());
	}

	/** CommunityClass with the extras fragments.CommunityItemClickListener sends, once its list shows the given name. */
	private CommunityClass openClass(int ntypeId, String name, String listed) throws Exception {
		// ntypeId selects the category and name is its title. listed must be a name that the
		// category's grid will show.
		Intent intent = new Intent().putExtra("commu_ntypeid", ntypeId).putExtra("commu_name", name);
		CommunityClass screen = Robolectric.buildActivity(CommunityClass.class, intent).setup().get();
		settle(() -> texts(screen.findViewById(R.id.comm_moviefile_squaer_gridview)).contains(listed));
		return screen;
	}

	/** Taps the first row of the class screen; CommunityContent shows its name, its tabs and its news. */
	private void assertContent(CommunityClass screen, String first, String news) throws Exception {
		Activity content = openContent(screen);
		settle(() -> texts(content.getWindow().getDecorView()).contains(news));
		List<String> shown = texts(content.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(List.of(first, "资讯", "话题", "图册", "视频", news)));
	}

	/** CommunityContent, as a tap on the first row of the class screen opens it. */
	private Activity openContent(CommunityClass screen) {
		AdapterView<?> grid = screen.findViewById(R.id.comm_moviefile_squaer_gridview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Builds CommunityContent from the intent the tap started. getNextStartedActivity consumes
		// that intent.
		return Robolectric.buildActivity(CommunityContent.class, shadowOf(screen).getNextStartedActivity()).setup().get();
	}

	/** The star names the grid's adapter lists, in order. */
	private static List<String> starsListed(CommunityPopularList popular) {
		Adapter rows = popular.gridView.getRefreshableView().getAdapter();
		// Reads the adapter rather than the views, so stars scrolled out of view are counted too.
		return IntStream.range(0, rows.getCount()).mapToObj(i -> ((StarTypelistData) rows.getItem(i)).getStarName()).collect(Collectors.toList());
	}

	private JsonObject last(String table) {
		JsonArray rows = state.getAsJsonArray(table);
		// Takes the newest row, since new rows are appended. An empty table makes get(-1) throw.
		return rows.get(rows.size() - 1).getAsJsonObject();
	}

	private static String fields(JsonObject row, String... names) {
		JsonArray values = new JsonArray();
		for (String name : names)
			values.add(row.get(name));
		// JsonArray prints without spaces, and the replace adds one after each comma: [1,2]
		// becomes "[1, 2]". Commas inside string values get a space as well.
		return values.toString().replace(",", ", ");
	}
}
