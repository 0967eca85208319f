/*
 * Starts place, brand, star and list screens directly with the extras their callers send, then
 * checks follow counts, loaded goods and lists, and the end of a failed refresh. placeIntent and
 * starIntent build the intents for place 502 and star 102. next takes the intent a tap started,
 * and texts gathers the shown texts of a window through Screens. settle waits for the Backend
 * rule's answers. The last test points the base URL system property at a closed port, so the
 * pull-to-refresh requests that follow fail.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.Screens;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.pulltoreflush.PullToRefreshTest;
import com.zendevik.weigets.stagger.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

/** Places, brands and stars opened with the extras their callers send: follow state and count, goods, a star's brands. */
@RunWith(RobolectricTestRunner.class)
public class PlacesAndBrandsTest {

	@Rule
	public final Backend backend = new Backend();

	@Test
	public void placeFollowedAndUnfollowedAcrossAReopenWithItsCount() throws Exception {
		// Follows and unfollows are sent as user 1.
		SharedPrefsUtil.putLong(RuntimeEnvironment.getApplication(), "user", "uid", 1);
		PlaceActivity place = openPlace(18);
		TextView count = (TextView) place.findViewById(R.id.concern_count);
		// The count comes from the ConcerNum extra, 18 here; the click raises it to 19 at once,
		// before any answer arrives.
		assertEquals("18", count.getText().toString());
		place.findViewById(R.id.concern_button).performClick();
		assertEquals("19", count.getText().toString());
		PlaceActivity answered = place;
		// starFlag stays null until the follow answer is handled, and the lambda needs an
		// effectively final local, hence answered.
		settle(() -> answered.starFlag != null);
		assertEquals(Boolean.TRUE, place.starFlag);

		// Reopened with 19 to match the raised count. Once the followed icon shows, the click must
		// drop the count back to 18.
		place = openPlace(19);
		PlaceActivity reopened = place;
		ImageView button = (ImageView) place.findViewById(R.id.concern_button);
		// The button's drawable is checked by the resource it was created from, which only changes
		// once the follow state has loaded.
		settle(() -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.icon_concerned);
		assertEquals(R.drawable.icon_concerned, shadowOf(button.getDrawable()).getCreatedFromResId());
		button.performClick();
		assertEquals("18", ((TextView) place.findViewById(R.id.concern_count)).getText().toString());
		settle(() -> reopened.starFlag != null);
		assertEquals("an unfollow was sent", Boolean.FALSE, place.starFlag);
	}

	@Test
	public void placesCollectionsShownOnceAfterComingBack() throws Exception {
		ActivityController<PlaceActivity> controller = Robolectric.buildActivity(PlaceActivity.class, placeIntent(18)).setup();
		XListView list = (XListView) controller.get().findViewById(R.id.shopLis);
		// Waits for the first load, then one more second, so that any late second load would show
		// in the count.
		settle(() -> list.getAdapter().getCount() > 0);
		settle(Duration.ofSeconds(1));
		int shown = list.getAdapter().getCount();
		// A full stop and restart cycle must not append the collections again, so the count has to
		// stay the same.
		controller.pause().stop().restart().start().resume();
		settle(Duration.ofSeconds(1));
		assertEquals(shown, list.getAdapter().getCount());
	}

	@Test
	public void brandsGoodsOnSale() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class);
		intent.putExtra("mStyleId", 401L);
		intent.putExtra("mStypeName", "优衣库");
		intent.putExtra("mHeadpic", "http://127.0.0.1/img/brand401.png");
		intent.putExtra("ConcerNum", 66);
		BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
		brand.findViewById(R.id.brand_sale).performClick();
		// The sale button starts GoodsActivity, which is built from the intent it started.
		GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, next()).setup().get();
		settle(() -> texts(goods).contains("高腰牛仔裤"));
		List<String> shown = texts(goods);
		assertTrue(shown.toString(), shown.containsAll(List.of("纯棉白色T恤", "高腰牛仔裤", "修身T恤", "风衣外套")));
		// Four goods of brand 401 must be listed and 条纹衬衫 must not.
		assertFalse(shown.toString(), shown.contains("条纹衬衫"));
	}

	@Test
	public void starsBrandsFromTheCommunityTab() throws Exception {
		// Star 104 is stored in the starId preferences while the intent names star 102.
		SharedPrefsUtil.putLong(RuntimeEnvironment.getApplication(), "starId", "mStarId", 104);
		StarsCollocations star = Robolectric.buildActivity(StarsCollocations.class, starIntent()).setup().get();
		star.findViewById(R.id.brand_info_button).performClick();
		// The brand info button starts BrandListActivity, which is built from that intent.
		BrandListActivity<?> brands = Robolectric.buildActivity(BrandListActivity.class, next()).setup().get();
		settle(() -> texts(brands).contains("优衣库"));
		List<String> shown = texts(brands);
		assertTrue(shown.toString(), shown.containsAll(List.of("优衣库", "韩都衣舍", "森马")));
		assertFalse(shown.toString(), shown.contains("ZARA"));
	}

	@Test
	public void starsThemeTabShowsItsCollectionsOnce() throws Exception {
		StarsCollocations star = Robolectric.buildActivity(StarsCollocations.class, starIntent()).setup().get();
		XListView list = (XListView) star.findViewById(R.id.final_collect_list);
		settle(() -> list.getAdapter().getCount() > 0);
		settle(Duration.ofSeconds(1));
		int shown = list.getAdapter().getCount();
		// Tapping theme_colloct must not add a second copy of the collections already listed.
		star.findViewById(R.id.theme_colloct).performClick();
		settle(Duration.ofSeconds(1));
		assertEquals(shown, list.getAdapter().getCount());
	}

	@Test
	public void aFailedPullEndsTheRefreshOfTheBrandStarAndAddressLists() throws Exception {
		Intent brandsOfAStar = new Intent(RuntimeEnvironment.getApplication(), BrandListActivity.class).putExtra("starId", 104L);
		Intent starsOfABrand = new Intent(RuntimeEnvironment.getApplication(), StarListActivity.class)
				.putExtra("starListId", 401L).putExtra("type", 3); // as BrandActivity sends them
		Intent placesOfAStar = new Intent(RuntimeEnvironment.getApplication(), PlaceListActivity.class).putExtra("starId", 102L);
		PullToRefreshListView[] lists = {
				(PullToRefreshListView) Robolectric.buildActivity(BrandListActivity.class, brandsOfAStar).setup().get().findViewById(R.id.brand_listview),
				(PullToRefreshListView) Robolectric.buildActivity(StarListActivity.class, starsOfABrand).setup().get().findViewById(R.id.star_list_refresh),
				(PullToRefreshListView) Robolectric.buildActivity(PlaceListActivity.class, placesOfAStar).setup().get().findViewById(R.id.address_listView) };
		// Lets every list finish its first load against the running backend before the address is
		// switched.
		settle(Duration.ofSeconds(1));
		// Port 0 makes the system pick a free port; the socket closes when the try block ends,
		// before any request is sent.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("gouchao.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/api/"); // nothing answers there once it is closed
		}
		for (PullToRefreshListView list : lists) {
			// Each pull starts a refresh whose request fails.
			PullToRefreshTest.drag(list, 100, 500);
			View header = list.getChildAt(0); // held open at the refresh height until the answer ends the refresh
			// The header height returns to 0 only if the failure ends the refresh; the 5 second
			// wait allows for the refused connection.
			settle(() -> header.getLayoutParams().height == 0, Duration.ofSeconds(5));
			assertEquals(0, header.getLayoutParams().height);
		}
	}

	/** The extras of the community tab's row tap (MenuCommuChildItemClickListener). */
	private static Intent starIntent() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarsCollocations.class);
		// Star 102 with type 0 and 300 follows, the values a row tap of the community tab puts in
		// its intent.
		intent.putExtra("type_id", 102L);
		intent.putExtra("type_ntype", 0);
		intent.putExtra("type_name", "杨幂");
		intent.putExtra("type_path", "http://127.0.0.1/img/star102.png");
		intent.putExtra("type_Concern", 300);
		return intent;
	}

	/** Opens 南京路 with the extras a collection's place tap sends (PlaceClickListener). */
	private static PlaceActivity openPlace(int concerNum) {
		return Robolectric.buildActivity(PlaceActivity.class, placeIntent(concerNum)).setup().get();
	}

	private static Intent placeIntent(int concerNum) {
		// concerNum becomes the count that PlaceActivity shows, so tests pass the value they
		// expect to see.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceActivity.class);
		intent.putExtra("mStyleId", 502L);
		intent.putExtra("mStypeName", "南京路");
		intent.putExtra("mHeadpic", "http://127.0.0.1/img/place502.png");
		intent.putExtra("ConcerNum", concerNum);
		return intent;
	}

	private static Intent next() {
		// Returns the next activity the app started, or null if none was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static List<String> texts(Activity activity) {
		// Texts are gathered from the decor view, so dialogs are left out and only the activity's
		// own window is read.
		return Screens.texts(activity.getWindow().getDecorView());
	}
}
