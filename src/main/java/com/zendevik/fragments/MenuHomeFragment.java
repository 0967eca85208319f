/*
 * Builds the home screen: a strip of channel tabs above a HomeViewPager whose pages are
 * HomeChildFragment instances, one per channel that ListSaver loads for the uid stored in shared
 * preferences. onCreateView inflates the root view once and runs setupView, which binds views,
 * attaches listeners, measures the strip and then calls loadChannels. loadChannels runs buildTabs
 * before setupPager, so tab radio buttons and pages share one index order. selectTab keeps the tab
 * highlight, the pager page and the strip scroll in step. reset tears down pages and tabs, and
 * onResume checks the stored login flags before refreshing.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zendevik.R;
import com.zendevik.activitys.BaseActivityMarker;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.MainMenu;
import com.zendevik.activitys.UserChannels;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.labels.CollectionKeys;
import com.zendevik.datas.ChannelItem;
import com.zendevik.mathods.ListSaver;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.weigets.HomeViewPager;
import com.zendevik.adapters.HomeFragmentPagerAdapter;
import com.zendevik.widget.jordan.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MenuHomeFragment extends Fragment implements View.OnClickListener {
	RadioGroup tabGroup;
	static boolean flagEnabled = true;
	private SyncHorizontalScrollView channelScroll;
	private ImageView editChannelButton;
	private LayoutInflater inflater;
	/**
	 * Width in pixels of each tab radio button, set in bindViews to a fifth of the display width
	 * less 10.
	 */
	private int tabWidth;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private HomeViewPager viewPager;
	private RelativeLayout tabContainer;
	private View rootView;
	private ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private FragmentManager supportFragmentManager;
	private int screenWidth = 0;
	/**
	 * A tenth of the screen width, set in setupView and used as the width of the TextViews built
	 * in buildTabs.
	 */
	private int itemWidth = 0;
	/**
	 * Index that buildTabs marks as selected; loadChannels sets it back to 0 when the loaded list
	 * is shorter than it.
	 */
	private int selectedIndex = 0;
	private int tabLeft = 0;
	private Long userId;
	private int scrollViewHeight = 0;
	/**
	 * Tab index taken from GCApplication.getSelectedTab; buildTabs underlines the radio button at
	 * this index.
	 */
	private int currentTab = 0;

	/**
	 * Makes onResume check the first tab only once per root view; onCreateView clears it whenever
	 * it inflates a new root.
	 */
	private boolean tabSelected = false;
	HomeFragmentPagerAdapter pagerAdapter = null;
	/**
	 * Registered with MainMenu.addTouchListener in setListeners, with this fragment passed in.
	 */
	private BaseActivityMarker channelListener = new HomeCallbackListener(
			MenuHomeFragment.this);
	private GCApplication app;

	public MenuHomeFragment() {
	}

	/**
	 * No views are bound at construction, so reset here only drops the adapter and empties the
	 * lists.
	 */
	public MenuHomeFragment(boolean flag) {
		reset();
	}

	/**
	 * Turns every tab black with no underline, then marks tab_postion in red with the underline
	 * drawable, moves the pager to that page and scrolls the strip relative to the third tab's
	 * left edge. Example: tab 5 at left 400 and tab 2 at left 160 scroll the strip to x = 240. For
	 * positions 0 and 1 the target is the negative of tab 2's left, toward the strip start.
	 */
	void selectTab(int tab_postion) {
		int tag = 0;

		for (int j = 0; j < tabGroup.getChildCount(); j++) {
			((RadioButton) tabGroup.getChildAt(j)).setTextColor(Color.BLACK);
			((RadioButton) tabGroup.getChildAt(j)).setCompoundDrawables(null,
					null, null, null);
		}

		// getChildAt returns null for an index outside the group, and then every tab stays
		// unhighlighted.
		if (tabGroup.getChildAt(tab_postion) != null) {
			((RadioButton) tabGroup.getChildAt(tab_postion))
					.setTextColor(Color.RED);
			Drawable drawable = getResources().getDrawable(R.drawable.home_tab_checked_line);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			((RadioButton) tabGroup.getChildAt(tab_postion))
					.setCompoundDrawables(null, null, null, drawable);
			viewPager.setCurrentItem(tab_postion);
			tabLeft = ((RadioButton) tabGroup.getChildAt(tab_postion))
					.getLeft();
			try {
				// The offset is measured from child 2, so scrolling needs at least three tabs.
				if (tabGroup.getChildCount() > 2) {
					channelScroll
							.smoothScrollTo(
									(((tab_postion > 1) ? ((RadioButton) tabGroup
											.getChildAt(tab_postion)).getLeft()
											: tag)
											- ((RadioButton) tabGroup
													.getChildAt(2)).getLeft()),
									0);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The order matters. The application and its selected tab are read first, views are bound
	 * before listeners attach to them, and the strip is measured before loadChannels fills it. The
	 * UNSPECIFIED specs let scrollViewHeight hold the strip's natural height, not bounded by any
	 * parent.
	 */
	private void setupView(View rev) {
		if (app == null) {
			app = (GCApplication) getActivity().getApplication();
			currentTab = GCApplication.getSelectedTab();
		}
		userId = SharedPrefsUtil.getLong(getActivity(), "user", "uid");
		supportFragmentManager = getActivity().getSupportFragmentManager();
		screenWidth = ScreenUtils.getScreenWidth(getActivity());
		itemWidth = screenWidth / 10;
		bindViews(rev);
		setListeners();
		int width = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		channelScroll.measure(width, height);
		scrollViewHeight = channelScroll.getMeasuredHeight();
		loadChannels();
	}

	/**
	 * Stores channelIndex as the app's selected tab, so the next buildTabs underlines it. It then
	 * sends an analytics event of value 1 keyed by CollectionKeys for that channel's id.
	 * channelIndex must lie within channels, or get throws.
	 */
	void reportChannelClick(int channelIndex) {
		if(app != null){
			app.setSelectedTab(channelIndex);
		}
		ChannelItem item = channels.get(channelIndex);
		Map<String, String> map = new HashMap<String, String>();
		map.put("BaiKeType", "gouchao");
		String key = CollectionKeys.getCollectionKey(item.getId());
		MobclickAgent.onEventValue(getActivity(), key, map, 1);
	}

	private void bindViews(View parent) {
		viewPager = (HomeViewPager) parent.findViewById(R.id.home_viewpager);
		channelScroll = (SyncHorizontalScrollView) parent
				.findViewById(R.id.home_channel_scroll);
		((LinearLayout) parent.findViewById(R.id.home_channel_more))
				.setOnClickListener(this);
		// The edit button and the more row both lead to the same onClick, which opens
		// UserChannels.
		editChannelButton = (ImageView) parent
				.findViewById(R.id.home_channel_edit);
		editChannelButton.setOnClickListener(this);
		tabContainer = (RelativeLayout) parent.findViewById(R.id.home_channel_bar);
		tabGroup = (RadioGroup) parent.findViewById(R.id.home_channel_group);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: a 1080-pixel-wide display gives 216 - 10 = 206 pixels per tab.
		tabWidth = (dm.widthPixels / 5) - 10;
		channelScroll.setSomeParam(tabContainer, leftArrow, rightArrow,
				getActivity());
		inflater = LayoutInflater.from(getActivity());
	}

	/**
	 * Clears the old list and notifies any existing adapter, then replaces the field with the list
	 * ListSaver returns for the current uid. The tabs are then built before the pager.
	 */
	private void loadChannels() {
		userId = SharedPrefsUtil.getLong(getActivity(), "user", "uid");
		if (channels != null) {
			channels.clear();
			if (pagerAdapter != null) {
				pagerAdapter.notifyDataSetChanged();
			}
		}
		channels = ListSaver.loadChannels(getActivity(), userId);
		if (channels.size() < selectedIndex) {
			selectedIndex = 0;
		}
		buildTabs();
		setupPager();
	}

	/**
	 * Returns true when any of three stored values equals the string "true"; a missing value is
	 * null and counts as false. With no attached activity it returns false at once, because the
	 * preference reads need a context.
	 */
	private boolean hasLoginFlag() {
		if (getActivity() == null) {
			System.out.println("destory");
			return false;
		}
		String loginFlage = SharedPrefsUtil.getString(getActivity(), "loginFirst",
				"flage");
		String outFlage = SharedPrefsUtil.getString(getActivity(), "outFirst", "flage");
		String CHsetting = SharedPrefsUtil.getString(getActivity(), "CHsetting",
				"CHsetting");
		if (((loginFlage != null) && (loginFlage.equals("true")))
				|| ((outFlage != null) && (outFlage.equals("true")))
				|| ((CHsetting != null) && (CHsetting.equals("true")))) {
			return true;
		}
		return false;

	}

	/**
	 * Builds one HomeChildFragment per channel, giving it the channel name and id as arguments and
	 * the id and login flag in its constructor. It then installs a new adapter on the pager.
	 */
	private void setupPager() {
		boolean loginFlag = hasLoginFlag();
		if ((fragments != null) && (fragments.size() > 0)) {
			fragments.clear();
		}
		if (app != null) {
			// The login flag is also stored in GCApplication through setSplashShown.
			GCApplication.setSplashShown(loginFlag);
		}
		for (int i = 0; i < channels.size(); i++) {
			Bundle args = new Bundle();
			ChannelItem cha = channels.get(i);
			args.putString("text", cha.getName());
			args.putInt("id", cha.getId());
			HomeChildFragment newsfragment = new HomeChildFragment(
					getActivity(), cha.getId(), loginFlag);
			newsfragment.setArguments(args);
			fragments.add(newsfragment);
		}
		pagerAdapter = new HomeFragmentPagerAdapter(getFragmentManager(),
				fragments);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		// Half the channel count, capped at 2: 3 channels give 1, 7 give 2 and 1 channel gives 0.
		int limit = (channels.size() / 2 > 2 ? 2 : channels.size() / 2);
		viewPager.setOffscreenPageLimit(limit);
	}

	/**
	 * For a non-empty list, replaces the radio group's children with one inflated RadioButton per
	 * channel, each with its channel index as id. It then clears every highlight and underlines
	 * the button at currentTab. An empty list calls reset instead, but only when an adapter
	 * already exists.
	 */
	private void buildTabs() {
		if (channels.size() != 0) {
			for (int i = 0; i < channels.size(); i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.leftMargin = 5;
				params.rightMargin = 5;
				TextView columnTextView = new TextView(getActivity());
				columnTextView
						.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
				columnTextView
						.setBackgroundResource(R.drawable.top_category_scroll_item_bg);
				columnTextView.setGravity(Gravity.CENTER);
				columnTextView.setPadding(5, 5, 5, 5);
				columnTextView.setId(i);
				columnTextView.setText(channels.get(i).getName());
				columnTextView.setTextColor(getResources().getColorStateList(
						R.color.top_category_scroll_text_color_day));
				if (selectedIndex == i) {
					columnTextView.setSelected(true);
				}
				columnTextView.setOnClickListener(new HomeClickListener(this));
			}
			tabGroup.removeAllViews();
			for (int i = 0; i < channels.size(); i++) {
				final RadioButton rb = (RadioButton) inflater.inflate(
						R.layout.sync_nav_radiogroup_item, null);
				rb.setId(i);
				rb.setText(channels.get(i).getName());
				rb.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,
						ViewGroup.LayoutParams.MATCH_PARENT));
				tabGroup.addView(rb);
			}
			if (app != null) {
				// The selected tab is read again here, so a tab recorded by reportChannelClick is
				// underlined again after the tabs are rebuilt.
				currentTab = GCApplication.getSelectedTab();
			}
			for (int i = 0; i < tabGroup.getChildCount(); i++) {
				((RadioButton) tabGroup.getChildAt(i)).setTextColor(Color.BLACK);
				((RadioButton) tabGroup.getChildAt(i)).setCompoundDrawables(
						null, null, null, null);
			}
			try {
				RadioButton button = (RadioButton) tabGroup
						.getChildAt(currentTab);
				// When currentTab is past the new number of tabs, getChildAt gives null and no
				// underline is drawn.
				if (button != null) {
					Drawable drawable = getResources().getDrawable(R.drawable.home_tab_checked_line);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					button.setCompoundDrawables(null, null, null, drawable);
				}
			} catch (Exception e) {
			}

		} else {
			if (pagerAdapter != null) {
				reset();
			}
		}
	}

	private void setListeners() {
		MainMenu.addTouchListener(channelListener);
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
		tabGroup.setOnCheckedChangeListener(new HomeCheckedChangeListener(this));
	}

	private void openUserChannels() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), UserChannels.class);
		startActivity(intent);
	}

	/**
	 * When any stored login flag is set, tells the main menu to log out and returns true; onResume
	 * then skips its refresh.
	 */
	public boolean syncLoginState() {
		boolean loginFlag = hasLoginFlag();
		if (loginFlag) {
			GCApplication.getMainMenu().logout();
		}
		return loginFlag;
	}

	/**
	 * Each step checks for null, so reset can run before views are bound (from the constructor) or
	 * after onDestroy has cleared the pager. With rootView set to null, the next onCreateView
	 * inflates and loads everything again.
	 */
	public void reset() {
		if (viewPager != null) {
			// the pages sit in the activity's FragmentManager under their positions' tags: left
			// there, the next pager would take them back for channels at those positions
			FragmentTransaction pages = supportFragmentManager.beginTransaction();
			for (Fragment page : fragments) {
				pages.remove(page);
			}
			pages.commit();
			viewPager.setAdapter(null);
			viewPager.removeAllViews();
		}
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
		pagerAdapter = null;
		if (channels != null) {
			channels.clear();
		}
		if (fragments != null) {
			fragments.clear();
		}
		rootView = null;
		if(tabGroup != null){
			tabGroup.removeAllViews();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.home_channel_more:
			openUserChannels();
			break;
		case R.id.home_channel_edit:
			openUserChannels();
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstateState) {
		// the root view is built once and reused
		if (rootView == null) {
			tabSelected = false;
			rootView = inflater.inflate(R.layout.menu_home, null);
			setupView(rootView);
			if (pagerAdapter != null) {
				pagerAdapter.notifyDataSetChanged();
			}

		}
		// A cached root may still be attached to an earlier container. Android throws when a view
		// that already has a parent is added elsewhere, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		// the pages share the activity's FragmentManager (this support library has no child
		// managers), which destroys them itself: unhooking the pager here would run the pager's
		// transaction inside that manager's teardown and destroy this fragment twice
		viewPager = null;
		pagerAdapter = null;
		// With viewPager already null, reset skips the page removal and only empties the lists and
		// the tab group.
		reset();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		boolean lodflag = syncLoginState();
		// The refresh and the first-tab check run only when no login flag is set. tabSelected
		// makes the check happen once, and the child count guards an empty channel list.
		if ((!lodflag) && (pagerAdapter != null)) {
			pagerAdapter.notifyDataSetChanged();
		}
		if ((!lodflag) && (!tabSelected)) {
			tabSelected = true;
			if (tabGroup != null && tabGroup.getChildCount() > 0)
				((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
		}
	}

}
