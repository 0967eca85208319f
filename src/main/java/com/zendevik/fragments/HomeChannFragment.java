/*
 * A channel customization screen with two grids: myGrid shows the channels list and otherGrid
 * shows myChannels. Tapping a cell moves that channel to the other grid with a snapshot animation.
 * loadChannels fills channels from the local cache, the stored style list or the defaults,
 * filtered by user id. It fills myChannels from cached styles with the selected channels left out,
 * or starts a style request when none are cached. A tap sets editMode; on destroy, saveChannels
 * stores myGrid's list and marks changed, and then saveStyles posts the joined channel ids.
 */
package com.zendevik.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendevik.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.ChannelItem;
import com.zendevik.datas.GCStyle;
import com.zendevik.mathods.BackHandledFragment;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.mathods.ListSaver;
import com.zendevik.app.AppDataManager;
import com.zendevik.net.RequestSetMyStyle;
import com.zendevik.net.ReturnData;
import com.zendevik.net.SquareStyleRequest;
import com.zendevik.weigets.BackImageView;
import com.zendevik.weigets.DragAdapter;
import com.zendevik.weigets.DragGrid;
import com.zendevik.weigets.OtherAdapter;
import com.zendevik.weigets.OtherGridView;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.backClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeChannFragment extends BackHandledFragment implements
		AdapterView.OnItemClickListener {

	private GCApplication app;
	private Long userId;

	DragAdapter myAdapter;
	OtherAdapter otherAdapter;

	OtherGridView otherGrid;
	DragGrid myGrid;

	ArrayList<ChannelItem> myChannels = new ArrayList<ChannelItem>();
	ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();

	/**
	 * Set from the CHsetting preference at creation and by saveChannels; when true, saveStyles
	 * posts the channel list on destroy.
	 */
	private boolean changed = false;
	/**
	 * While true, onItemClick ignores taps; this class only reads the flag.
	 */
	boolean busy = false;
	/**
	 * Becomes true on the first accepted tap and decides whether saveChannels stores anything.
	 */
	private boolean editMode = false;
	final String styleCacheKey = CacheKeys.getChannelsKey();
	private final String channelCountKey = ListSaver.getChannelCountKey();

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (app == null) {
			app = (GCApplication) getActivity().getApplication();
		}

		editMode = false;
		View view = inflater.inflate(R.layout.home_channel, null);

		RelativeLayout titleLayout = (RelativeLayout) view
				.findViewById(R.id.home_channel_header);
		BackImageView leftButton = (BackImageView) titleLayout
				.findViewById(R.id.userinfo_left_btn);
		leftButton.setVisibility(View.GONE);
		TextView titleView = (TextView) titleLayout
				.findViewById(R.id.userinfo_title);
		titleView.setText("频道定制");
		LinearLayout back = (LinearLayout) titleLayout
				.findViewById(R.id.userinfo_left_bag);
		back.setOnClickListener(new backClickListener());

		ImageView rightButton = (ImageView) titleLayout
				.findViewById(R.id.iv_userinfo_info);
		rightButton.setImageResource(R.drawable.done_btn_selector);
		rightButton.setOnClickListener(new backClickListener());
		rightButton.setVisibility(View.VISIBLE);

		userId = SharedPrefsUtil.getLong(this.getActivity(), "user", "uid");
		String isCHset = SharedPrefsUtil.getString(this.getActivity(), "CHsetting",
				"CHsetting");
		// Once a save has written CHsetting, every later creation starts with changed true, so
		// each destroy posts the list again even without edits.
		if (isCHset.equals("true")) {
			this.changed = true;
		}
		// loadChannels reassigns channels and may reassign myChannels, so it runs before initViews
		// hands those lists to the adapters.
		loadChannels();
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 初始化控件
	 */
	private void initViews(View view) {
		myGrid = (DragGrid) view.findViewById(R.id.myChannelGrid);
		otherGrid = (OtherGridView) view.findViewById(R.id.otherChannelGrid);

		myAdapter = new DragAdapter(this.getActivity(), channels);
		otherAdapter = new OtherAdapter(this.getActivity(), myChannels);
		myGrid.setAdapter(myAdapter);
		otherGrid.setAdapter(otherAdapter);

		// 设置GRIDVIEW的ONITEM的点击监听
		myGrid.setOnItemClickListener(this);
		otherGrid.setOnItemClickListener(this);
	}

	@Override
	public void onDestroy() {
		// saveChannels runs first because it may set changed, which saveStyles checks.
		saveChannels();
		saveStyles();
		if (editMode && app != null) {
			GCApplication.setSplashShown(true);
		}
		editMode = false;
		changed = false;
		super.onDestroy();
	}

	final void animateItem(View v, int[] startLocation, int[] endLocation,
			final ChannelItem channel, final GridView target) {
		// 获取移动项的位置
		int[] rootLocation = new int[2];
		v.getLocationInWindow(rootLocation);

		// The overlay covers the decor view, so the snapshot draws above both grids.
		ViewGroup overlay = createOverlay();
		// 把移动项添加到底层画布
		View _v = addAt(overlay, v, rootLocation);
		// The snapshot is placed at its own window location on the overlay, then moved from
		// startLocation to endLocation over 200 ms.
		TranslateAnimation move = new TranslateAnimation(
				(float) startLocation[0], (float) endLocation[0],
				(float) startLocation[1], (float) endLocation[1]);

		move.setDuration(200L);
		AnimationSet moveSet = new AnimationSet(true);
		moveSet.setFillAfter(false);
		moveSet.addAnimation(move);
		_v.startAnimation(moveSet);

		// HomeChannAnimationListener receives the overlay, the snapshot and the target grid to act
		// on during the animation's events.
		moveSet.setAnimationListener(new HomeChannAnimationListener(this, overlay, _v, target));

	}

	final void applyStyles(ArrayList<GCStyle> list, ArrayList<ChannelItem> items) {
		// A null or empty style list leaves myChannels unchanged.
		if (list == null || list.size() < 1) {
			return;
		}
		myChannels = ListSaver.excludeSelectedStyles(list, items);
	}

	/**
	 * GridView的onItemClick事件
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, long id) {
		// Taps are dropped while busy is set.
		if (busy) {
			return;
		}

		userId = SharedPrefsUtil.getLong(this.getActivity(), "user", "uid");
		editMode = true;

		switch (parent.getId()) {
		case R.id.myChannelGrid:
			boolean canEdit = false;

			// For a guest (userId null or below 1) only position 0 is locked; for a signed-in user
			// positions 0 and 1 are locked. Example: user 5 tapping position 1 gets the toast,
			// while a guest tapping position 1 may move it.
			if (userId == null || userId < 1 ? position == 0 : position < 2) {
				Toast.makeText(getActivity(), "亲，这项不能编辑哦",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				canEdit = true;
			}

			if (canEdit) {

				// The image that travels is a bitmap copy of the tapped cell.
				ImageView moveImageView = createSnapshot(view);
				if (moveImageView != null) {
					TextView newTextView = (TextView) view
							.findViewById(R.id.text_item);
					final int[] startLocation = new int[2];
					// The window coordinates of the cell's text are the start point of the
					// animation.
					newTextView.getLocationInWindow(startLocation);
					final ChannelItem channel = ((DragAdapter) parent
							.getAdapter()).getChannel(position);
					otherAdapter.setVisible(false);
					if (otherAdapter != null) {
						// The channel is added to the other grid's adapter right away, before the
						// delayed runnable runs.
						otherAdapter.addItem(channel);
					} else {
						otherAdapter = new OtherAdapter(
								this.getActivity(), null);
					}
					// The runnable is posted 50 ms later on a Handler of the UI thread that
					// delivered the click, carrying the snapshot, start point, channel and tapped
					// position.
					new Handler().postDelayed(new HomeChannFirstGridRunnable(this, moveImageView, startLocation, channel, position), 50L);

				}
			}
			break;
		// No positions are locked in this grid.
		case R.id.otherChannelGrid:
			ImageView moveImageView = createSnapshot(view);
			if (moveImageView != null) {
				TextView newTextView = (TextView) view
						.findViewById(R.id.text_item);
				final int[] startLocation = new int[2];
				newTextView.getLocationInWindow(startLocation);
				final ChannelItem channel = ((OtherAdapter) parent.getAdapter())
						.getChannel(position);
				myAdapter.setVisible(false);
				// This mirrors the first case: the channel goes into myGrid's adapter, then
				// HomeChannSecondGridRunnable runs 50 ms later.
				myAdapter.addItem(channel);
				new Handler().postDelayed(new HomeChannSecondGridRunnable(
						this, moveImageView, startLocation, channel, position), 50L);

			}
			break;
		default:
			break;
		}
	}

	private ViewGroup createOverlay() {
		ViewGroup decorView = (ViewGroup) getActivity().getWindow()
				.getDecorView();
		// A full-size LinearLayout on the decor view lets addAt place the snapshot with margins
		// equal to window coordinates.
		LinearLayout contentLayout = new LinearLayout(getActivity());
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		decorView.addView(contentLayout);
		return contentLayout;
	}

	private ImageView createSnapshot(View v) {
		// Clearing the old cache first makes getDrawingCache render the view's current state.
		v.destroyDrawingCache();
		v.setDrawingCacheEnabled(true);
		// createBitmap copies the cache so the image survives the cache being disabled on the next
		// line.
		Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		ImageView imageView = new ImageView(getActivity());
		imageView.setImageBitmap(bitmap);
		return imageView;
	}

	private View addAt(ViewGroup parent, View view,
			int[] thisLocationInWindow) {
		int windowOffsetX = thisLocationInWindow[0];
		int windowOffsetY = thisLocationInWindow[1];
		parent.addView(view);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The margins set the view's offset inside the overlay, which fills the window, so they
		// act as window coordinates.
		lp.leftMargin = windowOffsetX;
		lp.topMargin = windowOffsetY;
		view.setLayoutParams(lp);
		return view;
	}

	private void loadChannels() {
		userId = SharedPrefsUtil.getLong(this.getActivity(), "user", "uid");
		ACache aCache = ACache.get(this.getActivity());

		// The cache holds a count string under channelCountKey, then one object per index under
		// channel_0, channel_1 and so on.
		String channelCount = aCache.getAsString(channelCountKey);
		if (channelCount != null) {
			// A count that is not a number makes parseInt throw. Example: a count of 3 with
			// channel_1 missing yields the two channels found at 0 and 2.
			int count = Integer.parseInt(channelCount);
			for (int i = 0; i < count; i++) {
				ChannelItem cache = (ChannelItem) aCache.getAsObject("channel_"+ i);
				if (cache != null) {
					channels.add(cache);
				}
			}
		}else{
			// Without a cached count, the stored styles for this user are used, or the defaults
			// when there are none.
			ArrayList<GCStyle> styles = CacheKeys.getChannelStyles(
					this.getActivity(), userId);
			if (styles == null) {
				channels = ListSaver.defaultChannels(true);
			} else {
				channels = ListSaver.toChannelItems(styles, true);
			}
		}
		// The result is filtered by user id whichever source it came from.
		channels = ListSaver.filterChannels(channels,userId);
		
		ACache cache = ACache.get(this.getActivity());
		String cacheStyle = cache.getAsString(styleCacheKey);
		// With no cached style JSON the styles are requested and the listener receives the cache;
		// otherwise the cached JSON is parsed here.
		if (cacheStyle == null) {
			SquareStyleRequest styleRequest = new SquareStyleRequest(
					this.getActivity(), 1, 100);
			styleRequest.postRequst(new HomeChannStyleCacheListener(this,styleRequest,cache));
		} else {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.serializeNulls().enableComplexMapKeySerialization()
					.create();
			// HomeChannStyleTypeToken supplies the generic type that Gson parses the trimmed JSON
			// into; styles are applied only when the result, its add-data and its result list are
			// all non-null.
			Type type = new HomeChannStyleTypeToken(this).getType();
			ReturnData day = gson.fromJson(cacheStyle.trim(),
					type);
			if (day != null && day.getAddDatas() != null) {
				if (day.getAddDatas().getResultlist() != null) {
					this.applyStyles(day.getAddDatas().getResultlist(), channels);
				}
			}
		}
	}

	// 保存栏目
	private void saveChannels() {
		// Nothing is stored unless a tap set editMode, and a null list from the adapter also skips
		// the save.
		if (editMode) {
			List<ChannelItem> channelItems = myAdapter.getChannelList();

			if (channelItems != null) {
				ListSaver.saveChannelItems(channelItems, getActivity());
				SharedPrefsUtil.putString(this.getActivity(), "CHsetting", "CHsetting",
						"true");
				// Setting changed here makes the saveStyles call that follows in onDestroy post
				// the new list.
				changed = true;
			}

		}

	}

	public void saveStyles() {
		if (changed) {
			AppDataManager.getInstance(this.getActivity())
					.reset();
			List<ChannelItem> channelItems = myAdapter.getChannelList();
			// Example: ids 3, 7 and 12 build "3:", then "3:7:", then "3:7:12" at the last index;
			// an empty list sends an empty string.
			int overPosition = channelItems.size();
			String channels = "";

			for (int i = 0; i < channelItems.size(); i++) {
				ChannelItem concern = (ChannelItem) channelItems.get(i);
				String stylename = String.valueOf(concern.getId());
				// ids joined with ":", no separator after the last one
				channels = i == overPosition - 1 ? channels + stylename : channels
						+ stylename + ":";
			}

			// The joined ids are sent with userId, which was last read at creation, in
			// loadChannels or on the latest tap.
			RequestSetMyStyle request = new RequestSetMyStyle(this.getActivity(), userId, channels);
			request.postRequst(new HomeChannMyStyleListener(this));
		}
	}

}
