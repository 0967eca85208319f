/*
 * Drives the comment screen for collocation 1, both as the UserCommentsList activity and as
 * UserCommentsListFragment shown in MainMenu, with the Backend rule answering its requests. Each
 * test first stores a signed-in user in the "user" preferences, then opens a screen and waits with
 * settle until rows arrive. rows() reads the commentCell_mainContent text of the list held in the
 * field list. Each helper must therefore assign list from its own screen before waiting, or rows()
 * reads the wrong or a null list.
 */
package com.zendevik.activitys;

import static com.zendevik.Screens.settle;
import static com.zendevik.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevik.Backend;
import com.zendevik.R;
import com.zendevik.datas.GCCollComment;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestsendComment;
import com.zendevik.net.ReturnData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The comment list of collocation 1 (seed: 阿杰's "好看!", then 小美's "谢谢"), opened by the signed-in 小美. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	@Rule
	public final Backend backend = new Backend();
	private ActivityController<UserCommentsList> controller;
	private ListView list;

	@Before
	public void signIn() throws Exception {
		// commit writes synchronously, so the uid and nickname are stored before any screen built
		// later in the test reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
				.putLong("uid", 1).putString("nickName", "小美").commit();
	}

	@Test
	public void tappingACommentRepliesToItsAuthor() throws Exception {
		openList();
		replyShowsInTheList(controller.get(), controller.get().getWindow().getDecorView(), R.id.txt_pop_reply);
	}

	@Test
	public void theFragmentRepliesToo() throws Exception {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		UserCommentsListFragment fragment = shownIn(menu);
		replyShowsInTheList(menu, fragment.getView(), R.id.reply_title_text);
	}

	@Test
	public void theListAndTheFragmentSendWithNoViewFocused() throws Exception {
		openList();
		// The activity and the fragment are each checked in turn, and each helper call reassigns
		// list to that screen's own lv_comment.
		sendsWithNoViewFocused(controller.get().getWindow().getDecorView(), "同款+1");
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		sendsWithNoViewFocused(shownIn(menu).getView(), "在哪买的?");
	}

	/** Types the text and taps send, no view having taken the focus, and waits for the comment at the top of the list. */
	private void sendsWithNoViewFocused(View screen, String text) throws InterruptedException {
		list = (ListView) screen.findViewById(R.id.lv_comment);
		((EditText) screen.findViewById(R.id.et_comment_input)).setText(text);
		screen.findViewById(R.id.tv_comment_send).performClick();
		settle(() -> rows().contains(text), Duration.ofSeconds(5));
		assertEquals(text, rows().get(0));
	}

	/** Shows the fragment of collocation 1's comments in the menu, as CommentClickListener does. */
	private static UserCommentsListFragment shownIn(MainMenu menu) throws InterruptedException {
		UserCommentsListFragment fragment = new UserCommentsListFragment(1);
		menu.showFragment(fragment, 0);
		settle(() -> fragment.getView() != null, Duration.ofSeconds(5));
		return fragment;
	}

	/** Taps 阿杰's comment, then the pop-up's reply, sends a reply and waits for it in the list. */
	private void replyShowsInTheList(Activity activity, View screen, int replyButton) throws Exception {
		list = (ListView) screen.findViewById(R.id.lv_comment);
		settle(() -> rows().contains("好看!"), Duration.ofSeconds(5));
		// The list's positions count its header views before the comment rows. With one header and
		// the target comment second in rows(), the position is 1 + 1 = 2.
		int position = rows().indexOf("好看!") + list.getHeaderViewsCount();
		// getChildAt takes an index among the currently laid-out children, so the first visible
		// position is subtracted from the adapter position.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		// The tap opens a popup window. Its reply control has a different id in the activity and
		// in the fragment, so the caller passes it in.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(replyButton).performClick();
		EditText input = (EditText) screen.findViewById(R.id.et_comment_input);
		assertEquals("回复:阿杰", input.getHint().toString());
		// Focus is given to the input explicitly here, unlike sendsWithNoViewFocused, so both
		// paths of sending are covered.
		shadowOf(activity).setCurrentFocus(input);
		input.setText("在哪买的?");
		screen.findViewById(R.id.tv_comment_send).performClick();
		// The reply is expected at the top of the list, with the first row showing both the
		// replied-to author and the text.
		settle(() -> texts(list.getChildAt(0)).contains("阿杰") && rows().contains("在哪买的?"), Duration.ofSeconds(5));
		List<String> reply = texts(list.getChildAt(0));
		assertTrue(reply.toString(), reply.contains("在哪买的?") && reply.contains("阿杰") && reply.contains("小美"));
	}

	@Test
	public void comingBackShowsEachCommentOnce() throws Exception {
		openList();
		// The screen is paused and stopped, so the comment below arrives while the screen is not
		// in front.
		controller.pause().stop();
		List<Object> sent = new ArrayList<>();
		// The comment is posted directly by request, not through the screen, so only the reload on
		// return can bring it in.
		new RequestsendComment(controller.get(), 2, 1, 0, "阿杰", "", "同款+1").postRequst(new JRequestListener<GCCollComment>() {
			@Override
			public void onRequSuccess(ReturnData<GCCollComment> t) {
				sent.add(t);
			}

			@Override
			public void onRequFail(boolean isFirst, Exception ex, ReturnData<GCCollComment> t) {
				sent.add(ex);
			}
		});
		// Either callback ends the wait. A failed post still lets the test go on, and the order
		// assertion then fails.
		settle(() -> !sent.isEmpty(), Duration.ofSeconds(5));
		controller.restart().start().resume();
		settle(() -> rows().contains("同款+1"), Duration.ofSeconds(5));
		// Newest comes first, and each seeded comment appears once, so returning to the screen
		// must not append the reloaded rows to the old ones.
		assertEquals(Arrays.asList("同款+1", "谢谢", "好看!"), rows());
	}

	/** Opens the list as its callers do, with the collocation's id, and waits for its comments. */
	private void openList() throws InterruptedException {
		controller = Robolectric.buildActivity(UserCommentsList.class,
				new Intent(RuntimeEnvironment.getApplication(), UserCommentsList.class).putExtra("goods_id", 1L)).setup();
		list = (ListView) controller.get().findViewById(R.id.lv_comment);
		settle(() -> rows().contains("好看!"), Duration.ofSeconds(5));
	}

	/** The content text of each shown row. */
	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Header rows have no commentCell_mainContent view, and hidden ones are skipped, so
			// they add nothing to the result.
			View row = list.getChildAt(i).findViewById(R.id.commentCell_mainContent);
			if (row != null && row.isShown())
				rows.add(((TextView) row).getText().toString());
		}
		return rows;
	}
}
