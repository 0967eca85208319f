/*
 * Drives the follow list and a collection's goods page through Robolectric, using the seeded data
 * of the Backend rule. The first test sends two follows through ConcerRequest, waiting on settle
 * until each answer arrives. It then opens UserFocus, taps rows 1 to 3 and checks that each
 * started intent names the screen mapped to that row's shown name. The other two tests fetch a
 * collection by id with collection, start CollactGoodsInformation through openItemPage and wait
 * for a seeded good to appear. collect is the shared listener, so waits on the size of a list end
 * whether a request succeeds or fails.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.find;
import static com.zendevik.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.ui.TradeWebViewActivity;
import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.GetCollByIdRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Taps on the rows of the pull list and of the staggered list open the row's own screen. */
@RunWith(RobolectricTestRunner.class)
public class ListTapsTest {

	@Rule
	public final Backend backend = new Backend();

	@Test
	public void eachFollowOpensItsOwnScreen() throws Exception {
		// The user id is read from the "user" preferences, so it is set before any request; commit
		// writes it before returning.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putLong("uid", 2).commit();
		List<Object> answers = new ArrayList<>();
		new ConcerRequest(RuntimeEnvironment.getApplication(), 2, 4, 501L).sendRequst(collect(answers));
		// Each follow is awaited before the next is sent, so the size of answers tells which one
		// has come back.
		settle(() -> answers.size() == 1);
		new ConcerRequest(RuntimeEnvironment.getApplication(), 2, 2, 301L).sendRequst(collect(answers));
		settle(() -> answers.size() == 2); // the seed's user 2 follows the star 林心如 already
		UserFocus focus = Robolectric.buildActivity(UserFocus.class).setup().get();
		// The two new follows plus the one already seeded make three concerns.
		settle(() -> focus.concerns.size() == 3);
		Map<String, Class<?>> screens = Map.of("林心如", StarsCollocations.class, "三里屯", PlaceActivity.class,
				"何以笙箫默", TvsCollocations.class);
		ListView list = ((PullToRefreshListView) focus.findViewById(R.id.list)).getRefreshableView();
		List<String> opened = new ArrayList<>();
		// Positions 1 to 3 are the three follow rows; getChildAt counts only the visible children,
		// so the first visible position is subtracted from the adapter position.
		for (int position = 1; position <= 3; position++) {
			View row = list.getChildAt(position - list.getFirstVisiblePosition());
			String name = ((TextView) row.findViewById(R.id.concern_item_name)).getText().toString();
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
			Intent intent = shadowOf(focus).getNextStartedActivity();
			assertEquals(name, screens.get(name).getName(), intent.getComponent().getClassName());
			// Target screens may carry the name under either key; whichever one the intent holds
			// must equal the row's name.
			assertEquals(name, intent.getStringExtra(intent.hasExtra("type_name") ? "type_name" : "mStypeName"));
			opened.add(name);
		}
		// containsAll over the three map keys proves that every screen was reached, not that one
		// row was tapped three times.
		assertTrue(opened.toString(), opened.containsAll(screens.keySet()));
	}

	@Test
	public void goodsTapOpensTheItemPage() throws Exception {
		CollactGoodsInformation info = openItemPage(collection(1));
		settle(() -> find(info.listView, "纯棉白色T恤", false) != null);
		View row = find(info.listView, "纯棉白色T恤", false);
		// The matched text view sits inside the row, so the loop climbs parents until it reaches
		// star_good_container, the view the test clicks.
		while (row.getId() != R.id.star_good_container) {
			row = (View) row.getParent();
		}
		row.performClick();
		settle(() -> shadowOf(info).peekNextStartedActivity() != null);
		Intent page = shadowOf(info).getNextStartedActivity();
		assertNotNull(page);
		assertEquals(TradeWebViewActivity.class.getName(), page.getComponent().getClassName());
		// The url extra must point at the item page of good 101.
		assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/item.htm?id=101"));
	}

	@Test
	public void itemPageOfACollectionWithoutTagsListsItsGoods() throws Exception {
		CollectCommSet set = collection(1);
		// An empty sub-match list gives a collection with no tags, and its goods must still be
		// listed.
		set.setSubMatchArray(new ArrayList<>());
		CollactGoodsInformation info = openItemPage(set);
		settle(() -> find(info.listView, "纯棉白色T恤", false) != null);
		assertNotNull(find(info.listView, "纯棉白色T恤", false));
	}

	/** The collection as the backend answers it by id. */
	public static CollectCommSet collection(long id) throws InterruptedException {
		List<Object> answers = new ArrayList<>();
		new GetCollByIdRequest(RuntimeEnvironment.getApplication(), id).postRequst(collect(answers));
		settle(() -> !answers.isEmpty());
		// A failed request leaves an exception in answers, so this cast then throws instead of
		// returning a collection.
		return ((ReturnData<CollectCommSet>) answers.get(0)).getAddDatas().getSingleResult();
	}

	private static CollactGoodsInformation openItemPage(CollectCommSet set) {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), CollactGoodsInformation.class);
		// The collection travels in the commu_commuset extra; setup runs create, start and resume
		// before the activity is returned.
		start.putExtra("commu_commuset", set);
		return Robolectric.buildActivity(CollactGoodsInformation.class, start).setup().get();
	}

	private static <T> JRequestListener<T> collect(List<Object> answers) {
		return new JRequestListener<T>() {
			@Override
			public void onRequSuccess(ReturnData<T> data) {
				// Successes add the ReturnData and failures add only the exception, dropping the
				// flag and any failure data, so each answered request adds one entry.
				answers.add(data);
			}

			@Override
			public void onRequFail(boolean flag, Exception e, ReturnData<T> data) {
				answers.add(e);
			}
		};
	}
}
