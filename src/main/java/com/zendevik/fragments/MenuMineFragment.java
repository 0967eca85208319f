/*
 * Shows the user's profile page. When the uid stored in shared preferences is 0, a logged-out
 * panel is shown. Otherwise the logged-in panel is filled from stored profile values, and three
 * requests fetch the sign-in status, the concern list and the like list. onCreateView inflates and
 * binds the view once, while onResume reads the uid again and calls refreshUi each time, so a
 * login or logout made elsewhere shows when the page returns. Request replies go to listener
 * objects that receive this fragment, and they can reach its package-visible fields and
 * showSignDialog. Taps open other activities, and seven of the ten rows send a zero uid to the
 * login screen instead.
 */
package com.zendevik.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.activitys.LevelRules;
import com.zendevik.activitys.MeGreats;
import com.zendevik.activitys.StarEnjoys;
import com.zendevik.activitys.UserCash;
import com.zendevik.activitys.UserFocus;
import com.zendevik.activitys.UserGolds;
import com.zendevik.activitys.UserHasGreat;
import com.zendevik.activitys.UserInformation;
import com.zendevik.activitys.UserLogin;
import com.zendevik.activitys.UserNews;
import com.zendevik.activitys.UserSettings;
import com.zendevik.activitys.UserTobuy;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.labels.GradeIcons;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.RequestMyConcerlist;
import com.zendevik.net.RequestSigndayGolds;
import com.zendevik.net.RequestgetLikeCollaList;
import com.zendevik.net.RequestgetSignStatus;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.DialogUtils;

public class MenuMineFragment extends Fragment implements View.OnClickListener {
	/**
	 * 0 means logged out. It is read from preferences in onCreateView and again in each onResume.
	 */
	private long userId;
	private String nickName;
	private int grade;
	private String picPath;
	private float balance;
	private int likes;
	private int feels;
	float chaoBean;
	private int screenWidth;
	private View rootView;
	private LinearLayout loggedOutPanel;
	private LinearLayout loggedInPanel;
	private CircleImageView avatar;
	private TextView nickNameView;
	private TextView gradeView;
	private TextView balanceView;
	private TextView likesCountView;
	private TextView feelsCountView;
	private TextView greatCountView;
	/**
	 * Set to a zero count whenever refreshUi finds no logged-in user.
	 */
	TextView concernLabel;
	TextView collectLabel;
	TextView chaoBeanView;
	TextView signButton;
	private TextView badgeView;

	/**
	 * Posts a sign-status request for the current userId; MineButtonRequestListener gets the reply
	 * together with this fragment.
	 */
	final void loadSignStatus() {
		RequestgetSignStatus user = new RequestgetSignStatus(getActivity(),
				userId);

		user.postRequst(new MineButtonRequestListener(this));
	}

	/**
	 * Inflates the sign dialog and shows it at screen width minus 10 pixels (1070 on a 1080-pixel
	 * screen), then writes sign_day into it. The confirm button's listener gets this fragment and
	 * the dialog. screenWidth is set in onCreateView, so this must not run before it.
	 */
	void showSignDialog(int sign_day) {
		View layout = getActivity().getLayoutInflater().inflate(
				R.layout.today_gold_sign_item, null);
		Dialog dialog = DialogUtils.showDialog(getActivity(), layout, screenWidth - 10,
				0, 0);
		TextView signDayView = (TextView) layout.findViewById(R.id.today_sign_golds);
		signDayView.setText(sign_day + "");
		layout.findViewById(R.id.today_sign_confirm).setOnClickListener(
				new DialogDismissListener(this, dialog));
	}

	/**
	 * The avatar, the sign and login views and every row use this fragment as their click
	 * listener, so onClick dispatches on view id. The news badge starts invisible.
	 */
	private void bindViews(View paramView) {

		this.loggedOutPanel = ((LinearLayout) paramView
				.findViewById(R.id.mine_logged_out));
		this.loggedInPanel = ((LinearLayout) paramView
				.findViewById(R.id.mine_logged_in));
		this.avatar = ((CircleImageView) paramView
				.findViewById(R.id.mine_avatar));
		this.avatar.setOnClickListener(this);
		this.nickNameView = ((TextView) paramView
				.findViewById(R.id.mine_nickname));
		this.gradeView = ((TextView) paramView.findViewById(R.id.mine_grade));
		this.greatCountView = ((TextView) paramView.findViewById(R.id.mine_great_count));
		this.likesCountView = ((TextView) paramView
				.findViewById(R.id.mine_likes_count));
		this.feelsCountView = ((TextView) paramView.findViewById(R.id.mine_feels_count));
		this.balanceView = ((TextView) paramView.findViewById(R.id.mine_balance));
		concernLabel = (TextView) paramView.findViewById(R.id.mine_has_great_count);
		collectLabel = (TextView) paramView.findViewById(R.id.mine_focus_count);
		this.chaoBeanView = ((TextView) paramView.findViewById(R.id.mine_golds));
		this.signButton = ((TextView) paramView.findViewById(R.id.mine_sign));
		this.badgeView = ((TextView) paramView.findViewById(R.id.mine_news_badge));
		this.badgeView.setVisibility(View.INVISIBLE);
		signButton.setOnClickListener(this);
		paramView.findViewById(R.id.mine_news_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_settings_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_stars_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_golds_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_tobuy_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_focus_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_has_great_row)
				.setOnClickListener(this);
		paramView.findViewById(R.id.mine_cash_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_greats_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_level_row).setOnClickListener(this);
		paramView.findViewById(R.id.mine_login).setOnClickListener(this);
	}

	/**
	 * A zero userId shows only the logged-out panel with zero counts and sends no request.
	 * Otherwise the profile values come from the "user" preferences and all three requests start,
	 * again on every call, which means on every onResume.
	 */
	private void refreshUi() {
		if (userId == 0) {
			loggedOutPanel.setVisibility(View.VISIBLE);
			loggedInPanel.setVisibility(View.GONE);
			concernLabel.setText("(0个)");
			collectLabel.setText("(0个)");
		} else {
			loggedOutPanel.setVisibility(View.GONE);
			loggedInPanel.setVisibility(View.VISIBLE);
			nickName = SharedPrefsUtil.getString(getActivity(), "user", "nickName");
			nickNameView.setText(nickName);
			grade = SharedPrefsUtil.getInt(getActivity(), "user", "ugrade");
			// The stored grade indexes GradeIcons.secondaryIcons directly, so it must lie within
			// that array's bounds or the lookup throws.
			gradeView.setBackgroundResource(GradeIcons.secondaryIcons[grade]);
			likes = SharedPrefsUtil.getInt(getActivity(), "user", "ulikes");
			likesCountView.setText(likes + "");
			likesCountView.setTextColor(getActivity().getResources().getColor(
					R.color.black));
			feels = SharedPrefsUtil.getInt(getActivity(), "user", "ufeels");
			feelsCountView.setText(feels + "");
			feelsCountView.setTextColor(getActivity().getResources().getColor(
					R.color.black));
			picPath = SharedPrefsUtil.getString(getActivity(), "user", "picPath");
			// xUtils BitmapUtils loads the image at picPath into the avatar, using
			// AppConfig.imageDir as its disk cache directory.
			BitmapUtils utils = new BitmapUtils(getActivity(),
					AppConfig.imageDir);
			utils.display(avatar, picPath);
			balance = SharedPrefsUtil.getFloat(getActivity(), "user", "balance");
			// The float is shown in Java's default form, so a stored 12 shows as "12.0".
			balanceView.setText(balance + "");
			chaoBean = SharedPrefsUtil.getFloat(getActivity(), "user", "chaoBean");
			chaoBeanView.setText(chaoBean + "");
			loadSignStatus();
			loadConcernList();
			loadLikeList();
		}

	}

	/**
	 * Posts the like-list request for userId with the fixed arguments 1 and 300;
	 * MineCollectCountListener gets the reply.
	 */
	private void loadLikeList() {
		RequestgetLikeCollaList user = new RequestgetLikeCollaList(
				getActivity(), userId, 1, 300);
		user.postRequst(new MineCollectCountListener(this));
	}

	/**
	 * Posts the concern-list request for userId with the same fixed arguments;
	 * MineConcernCountListener gets the reply.
	 */
	private void loadConcernList() {
		RequestMyConcerlist user = new RequestMyConcerlist(getActivity(),
				userId, 1, 300);
		user.postRequst(new MineConcernCountListener(this));
	}

	/**
	 * Runs when the sign button is tapped; MineSignGoldListener gets the reply.
	 */
	private void loadSignDays() {
		RequestSigndayGolds user = new RequestSigndayGolds(getActivity(), userId);
		user.postRequst(new MineSignGoldListener(this));
	}

	@Override
	public void onClick(View view) {
		// Every branch starts its activity with the same slide-in-from-right transition. Rows that
		// need an account go to UserLogin while userId is 0, using the value read at the last
		// onResume.
		Intent intent = null;
		switch (view.getId()) {
		case R.id.mine_login:
			intent = new Intent(getActivity(), UserLogin.class);
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.mine_avatar:
			intent = new Intent(getActivity(), UserInformation.class);
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.mine_sign:
			// 签到
			loadSignDays();
			break;
		case R.id.mine_greats_row:
			if (userId == 0) {
				intent = new Intent(getActivity(), UserLogin.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			} else {
				intent = new Intent(getActivity(), MeGreats.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			}
			break;

		case R.id.mine_level_row:
			if (userId == 0) {
				intent = new Intent(getActivity(), UserLogin.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			} else {
				intent = new Intent(getActivity(), LevelRules.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			}
			break;
		case R.id.mine_cash_row:

			if (userId == 0) {
				intent = new Intent(getActivity(), UserLogin.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			} else {
				intent = new Intent(getActivity(), UserCash.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			}
			break;
		case R.id.mine_news_row:
			intent = new Intent(getActivity(), UserNews.class);
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.mine_has_great_row:
			if (userId == 0) {
				intent = new Intent(getActivity(), UserLogin.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			} else {
				intent = new Intent(getActivity(), UserHasGreat.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			}
			break;
		case R.id.mine_focus_row:
			if (userId == 0) {
				intent = new Intent(getActivity(), UserLogin.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			} else {
				intent = new Intent(getActivity(), UserFocus.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			}
			break;
		case R.id.mine_tobuy_row:
			if (userId == 0) {
				intent = new Intent(getActivity(), UserLogin.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			} else {
				intent = new Intent(getActivity(), UserTobuy.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			}
			break;
		case R.id.mine_golds_row:
			if (userId == 0) {
				intent = new Intent(getActivity(), UserLogin.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			} else {
				intent = new Intent(getActivity(), UserGolds.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			}
			break;
		case R.id.mine_stars_row:
			intent = new Intent(getActivity(), StarEnjoys.class);
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.mine_settings_row:
			intent = new Intent(getActivity(), UserSettings.class);
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstateState) {
		// Inflation, the screen width and uid reads and view binding happen only on the first
		// call; later calls reuse the cached root.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.menu_mine, null);
			screenWidth = ScreenUtils.getScreenWidth(getActivity());
			userId = SharedPrefsUtil.getLong(getActivity(), "user", "uid");
			bindViews(rootView);
		}
		// The cached view may still sit in an earlier container, and a view with a parent cannot
		// be added to a new one, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The uid is read before refreshUi, so the panel choice and requests follow the current
		// login state.
		userId = SharedPrefsUtil.getLong(getActivity(), "user", "uid");
		refreshUi();
	}

}
