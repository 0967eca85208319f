/*
 * Fragment form of the comment screen, with the goods id taken from its arguments instead of an
 * intent. The one-argument constructor stores the id in a "goodsId" argument, and onCreateView
 * reads it back, so the screen also works when it is re-created through the no-argument
 * constructor. onResume reloads the user and page 1, refreshComplete advances or stops paging, and
 * sendComment masks filter words before posting a comment or a reply.
 */
package com.zendevik.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import com.zendevik.widget.jordan.system.backClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class UserCommentsListFragment extends Fragment implements
		OnClickListener {
	private ImageView backButton;
	PullToRefreshScrollView refreshView;
	private SquareListView commentListView;
	private CommentListAdapter commentAdapter;
	int pageIndex = 1;
	private int pageSize = 10;
	int lastPageCount = 0;
	ArrayList<GCCollComment> comments = new ArrayList<GCCollComment>();
	private String picPath;
	private String nickName;
	private long goodsId;

	TextView titleText;
	TextView hintText;
	EditText commentInput;
	long userId;
	int parentId = 0;
	long replyId;
	PopupWindow popupWindow;

	AdapterView.OnItemClickListener itemClickListener = new CommentItemClickListener2(this);
	private HashSet<String> filterWords;

	/**
	 * Writing the id into the arguments lets it survive re-creation, because only the arguments
	 * bundle is read back in onCreateView.
	 */
	public UserCommentsListFragment(long goodsId) {
		this.goodsId = goodsId;
		Bundle arguments = new Bundle();
		arguments.putLong("goodsId", goodsId);
		setArguments(arguments);
	}

	/**
	 * onCreateView reads getArguments(), so this constructor needs a bundle with "goodsId" set
	 * before the view is created.
	 */
	public UserCommentsListFragment() {
	}

	/**
	 * Requests page pageIndex of size pageSize for goodsId, using the hosting activity as context.
	 */
	final void loadComments() {
		new RequestgetCommentList(getActivity(), this.goodsId, this.pageIndex,
				this.pageSize).sendRequst(new FragmentCommentsPageRequest(this));
	}

	private void initViews(View view) {
		this.refreshView = ((PullToRefreshScrollView) view
				.findViewById(R.id.pull_scroll_comments));
		this.commentListView = ((SquareListView) view
				.findViewById(R.id.lv_comment));
		this.backButton = ((ImageView) view.findViewById(R.id.iv_comment_back));
		this.commentInput = ((EditText) view
				.findViewById(R.id.et_comment_input));

		view.findViewById(R.id.tv_comment_send).setOnClickListener(this);

		// The back button uses backClickListener rather than this fragment's onClick.
		this.backButton
				.setOnClickListener(new backClickListener());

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

		this.commentAdapter = new CommentListAdapter(
				getActivity(), this.comments);
		this.commentListView.setAdapter(this.commentAdapter);

		this.refreshView
				.setOnRefreshListener(new FragmentCommentsRefreshListener(
						this));

		this.commentListView
				.setOnScrollListener(new FragmentCommentsScrollListener(
						this));
		this.commentListView.setOnItemClickListener(this.itemClickListener);
	}

	/**
	 * With pageSize 10, a page of 7 switches the view to pull-from-start only, while a page of 10
	 * increments pageIndex for the next load; parentId resets to 0 in both cases.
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
		// Text is trimmed, then every occurrence of each filter word becomes "***" before the
		// emptiness check, so a message of only a filtered word is still sent as "***".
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
			Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestsendComment requester = null;
		// parentId 0 sends a top-level comment without replyId; any other value sends a reply that
		// includes replyId.
		if ((this.parentId == 0)
				|| (this.parentId == 0)) {

			requester = new RequestsendComment(getActivity(),
					this.userId, this.goodsId, this.parentId,
					this.nickName, this.picPath, text);
			Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
		} else {
			requester = new RequestsendComment(getActivity(),
					this.userId, this.goodsId, this.parentId,
					this.nickName, this.picPath, text, this.replyId);
		}
		requester.postRequst(new FragmentNewCommentRequest(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_comment_back:
			this.onDestroy();
			break;
		case R.id.tv_comment_send:
			// userId 0 opens UserLogin instead of sending; the input is cleared and the keyboard
			// hidden either way.
			if(this.userId == 0l){
				Intent intent = new Intent(getActivity(),UserLogin.class);
				startActivity(intent);
			}else{
			sendComment();
			}
			this.commentInput.setText("");
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.commentInput
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with no parent; filter words and goodsId from the arguments are
		// read before initViews wires the list.
		View rootView = inflater.inflate(R.layout.gc_activity_comment_layout,
				null);
		this.filterWords = (HashSet<String>) SharedPrefsUtil.getStringSet(getActivity(), "filterkey", "keys");
		this.goodsId = getArguments().getLong("goodsId");
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissPopup();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reading the user on each resume picks up a login made in UserLogin, and paging
		// restarts at page 1.
		this.userId = SharedPrefsUtil.getLong(getActivity(),
				"user", "uid");
		this.nickName = SharedPrefsUtil.getString(getActivity(),
				"user", "nickName");
		this.picPath = SharedPrefsUtil.getString(getActivity(), "user", "picPath");
		this.pageIndex = 1;
		this.loading = true;
		loadComments();
	}
}
