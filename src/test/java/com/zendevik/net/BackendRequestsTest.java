/*
 * Drives the app's request classes against the Backend rule and checks what the replies hold:
 * paging and sort order, the default address, comments and likes, avatar upload, daily sign-in,
 * gift exchange and unknown ids. Each request goes through get or post, which attach a Reply
 * listener and then poll it with await until either callback has set done. A failed request is
 * kept as a "code message" string, so the tests compare only the code before the first space.
 */
package com.zendevik.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zendevik.Backend;
import com.zendevik.datas.AddressDatas;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCCollComment;
import com.zendevik.datas.GCGoods;
import com.zendevik.datas.GcUser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The app's requests against the backend stand-in (fresh seed state for each test). */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestsTest {
	@Rule
	public final Backend backend = new Backend();
	private Context ctx;

	@Before
	public void startBackend() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
	}

	/** The reply, or its status code and message as "code message" when the request failed. */
	private static class Reply<T> extends JRequestListener<T> {
		/**
		 * Set only on success and stays null when onRequFail ran, so reading it after a failure
		 * needs the check in ok.
		 */
		ReturnData<T> data;
		String failure;
		/**
		 * Set by both callbacks, so await stops polling however the request ended.
		 */
		boolean done;

		@Override
		public void onRequSuccess(ReturnData<T> d) {
			data = d;
			done = true;
		}

		@Override
		public void onRequFail(boolean hasConn, Exception e, ReturnData<T> d) {
			// A failure without ReturnData becomes "no reply"; otherwise status 4004 with message
			// m gives "4004 m".
			failure = d == null ? "no reply" : d.getStatusCode() + " " + d.getMessage();
			done = true;
		}

		/**
		 * Asserting on failure first makes a failed request fail the test showing its code and
		 * message, not with a NullPointerException on data.
		 */
		addDatas<T> ok() {
			assertNull(failure);
			return data.getAddDatas();
		}
	}

	/**
	 * Polls up to 1000 times at 10 ms, about 10 seconds, and idles the Robolectric main looper
	 * each round so a callback posted there gets to run before done is checked.
	 */
	private static <T> Reply<T> await(Reply<T> r) throws InterruptedException {
		for (int i = 0; i < 1000 && !r.done; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("no answer", r.done);
		return r;
	}

	/**
	 * get and post differ only in sendRequst versus postRequst, which pick the HTTP method; both
	 * then wait the same way.
	 */
	private static <T> Reply<T> get(AbstraRequest<T> request) throws InterruptedException {
		Reply<T> r = new Reply<>();
		request.sendRequst(r);
		return await(r);
	}

	private static <T> Reply<T> post(AbstraRequest<T> request) throws InterruptedException {
		Reply<T> r = new Reply<>();
		request.postRequst(r);
		return await(r);
	}

	private static List<Long> collIds(addDatas<CollectCommSet> d) {
		List<Long> ids = new ArrayList<>();
		for (CollectCommSet c : d.getResultlist())
			ids.add(c.getId());
		return ids;
	}

	@Test
	public void collocationsComePagedNewestFirstWithTheUsersLikes() throws Exception {
		// The page holds ids 2 then 1, newest first; count is the size of this page (2), while
		// totalrecord counts all 6 collocations.
		addDatas<CollectCommSet> d = get(new RequestgetCollList(ctx, 2, 2, 4)).ok();
		assertEquals(List.of(2L, 1L), collIds(d));
		assertEquals(2, d.getCount());
		assertEquals(6, d.getTotalrecord());
		// Index 1 is id 1, which comes with its star, address and matched brand as nested objects
		// and bLike set for the user the request names.
		CollectCommSet first = d.getResultlist().get(1);
		assertTrue(first.getbLike());
		assertEquals("林心如", first.getStarArray().get(0).getStarName());
		assertEquals("三里屯", first.getCollAddress().getTitle());
		assertEquals("优衣库", first.getSubMatchArray().get(0).getBrand().getBrandName());
	}

	@Test
	public void listsAreFilteredByTheIdsSentAndSortedByStype() throws Exception {
		List<Integer> ids = new ArrayList<>();
		for (GCGoods g : get(new RequestTypeGoodsList(ctx, 2, true, 2, 1, 10)).ok().getResultlist())
			ids.add(g.getId());
		assertEquals(List.of(1004, 1003, 1010), ids); // types 21 and 22 under 2, cheapest first
		// Only the collocations that match the sent ids come back, in the order 6, 4, 2, 1.
		assertEquals(List.of(6L, 4L, 2L, 1L), collIds(get(new GetCollectionRequest(ctx, 401, 1, 3, 1, 10)).ok()));
	}

	@Test
	public void addressesAreStoredWithOneDefault() throws Exception {
		// The first address is saved without the default flag, yet the list shows it as the
		// default, because it is the user's only address.
		long first = post(new RequestAddnewAddress(ctx, 1, false, "张三", "13800000000", "东城区1号", "北京市")).ok().getSingleResult().getId();
		assertTrue(get(new RequestAddressList(ctx, 1, 1, 10)).ok().getResultlist().get(0).getbMoren());
		// A second address sent with the flag takes the default and clears it on the first; the
		// default is listed first.
		post(new RequestAddnewAddress(ctx, 1, true, "李四", "13900000000", "南京路2号", "上海市")).ok();
		List<AddressDatas> list = post(new RequestAddressList(ctx, 1, 1, 10)).ok().getResultlist();
		assertEquals("李四", list.get(0).getUsrName());
		assertTrue(list.get(0).getbMoren());
		assertFalse(list.get(1).getbMoren());
		// Deleting the default leaves only the first address, and it becomes the default again.
		post(new RequestDeleteAddress(ctx, 1, list.get(0).getId())).ok();
		list = post(new RequestAddressList(ctx, 1, 1, 10)).ok().getResultlist();
		assertEquals(1, list.size());
		assertEquals(first, list.get(0).getId());
		assertTrue(list.get(0).getbMoren());
	}

	@Test
	public void commentsRepliesLikesAndAvatarAreReadBack() throws Exception {
		post(new RequestsendComment(ctx, 2, 3, 0, "阿杰", "", "真好看")).ok();
		post(new RequestsendComment(ctx, 1, 3, 1, "小美", "", "谢谢", 2)).ok(); // replyId: the replied user, 阿杰
		List<GCCollComment> comments = get(new RequestgetCommentList(ctx, 3, 1, 10)).ok().getResultlist();
		assertEquals(2, comments.size());
		// The reply is listed first, ahead of the comment it answers.
		assertEquals("谢谢", comments.get(0).getContent());
		assertEquals(Long.valueOf(2), comments.get(0).getReplyId());
		// Replying to user 99, who doesn't exist, fails with 4004.
		assertEquals("4004", post(new RequestsendComment(ctx, 1, 3, 1, "小美", "", "?", 99)).failure.split(" ")[0]);

		// RequestLikeCollact toggles: this first call likes collocation 3 and raises its count to
		// 2, and the same call below takes the like back.
		CollectCommSet liked = get(new RequestLikeCollact(ctx, 1, 3)).ok().getSingleResult();
		assertTrue(liked.getbLike());
		assertEquals(Integer.valueOf(2), liked.getLikeCount());
		assertEquals(List.of(3L, 2L), collIds(get(new RequestgetLikeCollaList(ctx, 1, 1, 10)).ok()));
		assertFalse(get(new RequestLikeCollact(ctx, 1, 3)).ok().getSingleResult().getbLike());

		File picture = File.createTempFile("head", ".png");
		// A few bytes starting with the PNG signature are enough, since the test only checks that
		// they come back unchanged.
		Files.write(picture.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff });
		Reply<GcUser> up = new Reply<>();
		// The file goes under the form field picPath; the reply carries the stored picture's URL.
		new RequestUserHead(ctx, 1).postFileRequst(picture.getPath(), "picPath", up);
		String url = await(up).ok().getSingleResult().getPicPath();
		Reply<GcUser> refused = new Reply<>();
		// The same upload for unknown user 99 is refused with 4004.
		new RequestUserHead(ctx, 99).postFileRequst(picture.getPath(), "picPath", refused);
		assertEquals("4004", await(refused).failure.split(" ")[0]);
		// The profile now points at the returned URL, and fetching that URL gives back exactly the
		// uploaded bytes.
		assertEquals(url, get(new RequestgetUserMsg(ctx, 1)).ok().getSingleResult().getPicPath());
		try (java.io.InputStream in = new java.net.URL(url).openStream()) {
			assertTrue(java.util.Arrays.equals(Files.readAllBytes(picture.toPath()), in.readAllBytes()));
		}
	}

	@Test
	public void signInAddsGoldsOnceADay() throws Exception {
		// Before signing in, the status list's single entry is false.
		assertFalse(get(new RequestgetSignStatus(ctx, 1)).ok().getResultlist().get(0));
		// The reply carries the 5 golds awarded for the day.
		assertEquals(Float.valueOf(5), post(new RequestSigndayGolds(ctx, 1)).ok().getSingleResult().getChaoBean());
		assertTrue(get(new RequestgetSignStatus(ctx, 1)).ok().getResultlist().get(0));
		// A second sign-in on the same day fails with 3003.
		assertEquals("3003", post(new RequestSigndayGolds(ctx, 1)).failure.split(" ")[0]);
		// The balance is 25: the 20 that user 1 starts with plus the 5 just awarded.
		assertEquals(Float.valueOf(25), get(new RequestgetUserMsg(ctx, 1)).ok().getSingleResult().getChaoBean());
	}

	@Test
	public void giftExchangeSpendsGoldsAndFailsWhenShort() throws Exception {
		long mine = post(new RequestAddnewAddress(ctx, 1, true, "张三", "138", "东城区1号", "北京市")).ok().getSingleResult().getId();
		long his = post(new RequestAddnewAddress(ctx, 2, true, "阿杰", "139", "南京路2号", "上海市")).ok().getSingleResult().getId();
		// User 1's 20 golds fall short for gift 2, so the exchange fails with 3001 and the balance
		// stays 20.
		assertEquals("3001", post(new RequestExchangeGift(ctx, 1, 2, mine)).failure.split(" ")[0]);
		assertEquals(Float.valueOf(20), get(new RequestgetUserMsg(ctx, 1)).ok().getSingleResult().getChaoBean());
		assertEquals(Float.valueOf(400), post(new RequestExchangeGift(ctx, 2, 2, his)).ok().getSingleResult().getChaoBean());
		assertEquals("3004", post(new RequestExchangeGift(ctx, 2, 1, mine)).failure.split(" ")[0]);
	}

	@Test
	public void unknownIdsFail() throws Exception {
		// Collocation 1 exists; collocation 999 and user 99 don't, and both give 4004.
		assertNotNull(get(new GetCollByIdRequest(ctx, 1)).ok().getSingleResult());
		assertEquals("4004", get(new GetCollByIdRequest(ctx, 999)).failure.split(" ")[0]);
		assertEquals("4004", get(new RequestgetUserMsg(ctx, 99)).failure.split(" ")[0]);
	}
}
