/*
 * Shows paged comments for the goods id from the "goods_id" intent extra in a pull-to-refresh
 * list, and posts new comments or replies. onResume reloads the user preferences and restarts at
 * page 1 through loadComments, whose response listener is followed by refreshComplete, which
 * advances the page or stops paging. parentId and replyId are package-visible, so the item click
 * listener can set them; refreshComplete resets parentId to 0.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.adapters.CommentListAdapter;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCCollComment;
import com.zendevik.net.RequestgetCommentList;
import com.zendevik.net.RequestsendComment;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.SquareListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class UserCommentsList extends Activity implements OnClickListener {
	private ImageView backButton;
	PullToRefreshScrollView refreshView;
	private SquareListView commentListView;
	private CommentListAdapter commentAdapter;
	/**
	 * The next page to fetch; starts at 1 and is advanced only by refreshComplete after a full
	 * page.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Size of the last page received; refreshComplete compares it with pageSize to decide whether
	 * more pages exist.
	 */
	int lastPageCount = 0;
	ArrayList<GCCollComment> comments = new ArrayList<GCCollComment>();
	private String picPath;
	private String nickName;
	private long goodsId;

	TextView titleText;
	TextView hintText;
	EditText commentInput;
	long userId;
	/**
	 * 0 makes sendComment post a top-level comment; any other value sends a reply that carries
	 * replyId.
	 */
	int parentId = 0;
	long replyId;
	PopupWindow popupWindow;

	AdapterView.OnItemClickListener itemClickListener = new CommentItemClickListener(
			this);
	private HashSet<String> filterWords;
	

	final void loadComments() {
		new RequestgetCommentList(this, this.goodsId, this.pageIndex,
				this.pageSize)
				.sendRequst(new UserCommentsPageRequest(this));
	}

	/**
	 * A short page, such as 7 of 10, switches to PULL_FROM_START so pulling up no longer loads; a
	 * full page of 10 moves pageIndex on. The list then returns to the top, and parentId resets so
	 * the next send is top-level.
	 */
	final void refreshComplete() {
		this.commentAdapter.notifyDataSetChanged();
		this.refreshView.onRefreshComplete();
		this.parentId = 0;
		if (this.lastPageCount < this.pageSize)
			this.refreshView
					.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		else {
			this.pageIndex += 1;
		}
		if (comments.size() > 0)
			this.commentListView.setSelection(0);
	}

	boolean loading;

	private void initViews() {

		this.refreshView = ((PullToRefreshScrollView) findViewById(R.id.pull_scroll_comments));
		this.commentListView = ((SquareListView) findViewById(R.id.lv_comment));
		this.backButton = ((ImageView) findViewById(R.id.iv_comment_back));
		this.commentInput = ((EditText) findViewById(R.id.et_comment_input));

		findViewById(R.id.tv_comment_send).setOnClickListener(this);

		this.backButton.setOnClickListener(this);

		// Both directions start enabled, and refreshComplete narrows this to pull-from-start once
		// a short page arrives.
		this.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		PullLabelLayout startLabels = this.refreshView.getLoadingLayoutProxy(true, false);

		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		PullLabelLayout endLabels = this.refreshView.getLoadingLayoutProxy(false,
				true);

		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");

		this.commentAdapter = new CommentListAdapter(this, this.comments);
		this.commentListView.setAdapter(this.commentAdapter);

		this.refreshView
				.setOnRefreshListener(new UserCommentsRefreshListener(
						this));

		this.commentListView
				.setOnScrollListener(new UserCommentsScrollListener(
						this));
		this.commentListView.setOnItemClickListener(this.itemClickListener);
	}

	
	/**
	 * Only a showing popup is dismissed and cleared; a popup that is not showing keeps its
	 * reference.
	 */
	final void dismissPopup() {
		if (this.popupWindow != null) {
			if (this.popupWindow.isShowing()) {
				this.popupWindow.dismiss();
				this.popupWindow = null;
			}
		}
	}

	private void sendComment() {
		// Masking runs before the emptiness check: with filter words {"bad"}, "so bad, bad"
		// becomes "so ***, ***", and text made of only a filter word is still sent as "***".
		String text = this.commentInput.getText().toString().trim();
		// 过滤词
		if (filterWords != null) {
			String[] words = new String[filterWords.size()];
			Iterator<String> it = filterWords.iterator();
			int i = 0;
			while (it.hasNext()) {
				words[i] = it.next();
				i++;
			}
			for (int j = 0; j < words.length; j++) {
				if (text.contains(words[j])) {
					text = text.replace(words[j], "***");
				}
			}
		}
		if ((text == null) || ("".equals(text))) {
			Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestsendComment requester = null;
		if ((this.parentId == 0)
				|| (this.parentId == 0)) {

			requester = new RequestsendComment(this,
					this.userId, this.goodsId, this.parentId,
					this.nickName, this.picPath, text);
			Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
		} else {
			requester = new RequestsendComment(this,
					this.userId, this.goodsId, this.parentId,
					this.nickName, this.picPath, text, this.replyId);
		}
		requester.postRequst(new NewCommentRequest(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_comment_back:
			this.finish();
			break;
		case R.id.tv_comment_send:
			// A userId of 0 opens UserLogin instead of sending; in both cases the input is cleared
			// and the keyboard hidden.
			if(this.userId == 0l){
				//登录
				Intent intent = new Intent(this,UserLogin.class);
				startActivity(intent);
			}else{
				sendComment();
			}
			this.commentInput.setText("");
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.commentInput.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gc_activity_comment_layout);
		this.filterWords = (HashSet<String>) SharedPrefsUtil.getStringSet(this, "filterkey", "keys");
		this.goodsId = getIntent().getLongExtra("goods_id", 0);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissPopup();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.userId = SharedPrefsUtil
				.getLong(this, "user", "uid");
		this.nickName = SharedPrefsUtil.getString(this,
				"user", "nickName");
		this.picPath = SharedPrefsUtil
				.getString(this, "user", "picPath");
		this.pageIndex = 1;
		this.loading = true;
		loadComments();
	}
}
