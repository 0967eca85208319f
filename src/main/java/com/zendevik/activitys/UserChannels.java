/*
 * Lets the user move channels between a draggable "my channels" grid and an "other channels" grid,
 * then stores the result when back is pressed. onCreate reads the user id and the CHsetting flag.
 * loadChannels then fills myChannels and otherChannels, and initGrids binds both lists to their
 * adapters. A tap snapshots the tapped cell as an image, adds its item to the opposite adapter and
 * schedules a move runnable 50 ms later. On back, saveChannels runs before syncChannels, because
 * syncChannels sends only while channelsSaved is set.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendevik.R;
import com.zendevik.app.AppDataManager;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.ChannelItem;
import com.zendevik.datas.GCStyle;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.mathods.ListSaver;
import com.zendevik.net.RequestSetMyStyle;
import com.zendevik.net.ReturnData;
import com.zendevik.net.SquareStyleRequest;
import com.zendevik.weigets.BackImageView;
import com.zendevik.weigets.DragAdapter;
import com.zendevik.weigets.DragGrid;
import com.zendevik.weigets.LoadingDialog;
import com.zendevik.weigets.OtherAdapter;
import com.zendevik.weigets.OtherGridView;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.backClickListener;

import java.util.ArrayList;
import java.util.List;

public class UserChannels extends Activity implements OnItemClickListener {
	/**
	 * Read from the "user"/"uid" preference and read again on every tap; onItemClick treats null
	 * or a value below 1 as having no user.
	 */
	private Long userId;
	DragGrid dragGrid;
	DragAdapter myChannelsAdapter;
	OtherGridView otherGrid;
	OtherAdapter otherChannelsAdapter;
	ArrayList<ChannelItem> otherChannels = new ArrayList<ChannelItem>();
	ArrayList<ChannelItem> myChannels = new ArrayList<ChannelItem>();
	/**
	 * While true, onItemClick ignores every tap.
	 */
	boolean isLocked = false;
	final String channelsCacheKey = CacheKeys.getChannelsKey();
	/**
	 * Set by saveChannels, or in onCreate when CHsetting is "true"; syncChannels posts to the
	 * server only while it is set, and a back press clears it.
	 */
	boolean channelsSaved = false;
	/**
	 * Set by any grid tap, even a refused one, so saveChannels writes the list even when the
	 * adapter reports no change.
	 */
	boolean channelsEdited = false;
	private final String channelCountCacheKey = ListSaver.getChannelCountKey();
	LoadingDialog loadingDialog;
	GCApplication application;

	/**
	 * Adds the view to the group first and then gives it WRAP_CONTENT params whose margins are the
	 * given coordinates; for example, {120, 340} places it 120 px from the left and 340 px from
	 * the top of the overlay.
	 */
	private View addViewAtPosition(ViewGroup group, View view, int[] position) {
		int x = position[0];
		int y = position[1];
		group.addView(view);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = x;
		params.topMargin = y;

		view.setLayoutParams(params);
		return view;
	}

	/**
	 * Drops any stale drawing cache, rebuilds it and takes a Bitmap.createBitmap of it before the
	 * cache is switched off, then wraps that bitmap in a new ImageView.
	 */
	private ImageView captureViewAsImage(View view) {
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(bitmap);
		return imageView;
	}

	/**
	 * Puts the view into a fresh overlay at its current window position and plays a 200 ms
	 * translation; TranslateAnimation takes fromX, toX, fromY, toY, which is why the x and y
	 * values of from and to are interleaved.
	 */
	final void animateItemMove(View view, int[] from, int[] to,
			ChannelItem item, GridView grid) {
		int[] current = new int[2];
		view.getLocationInWindow(current);

		ViewGroup group = createOverlayLayout();

		View movingView = addViewAtPosition(group, view, current);

		TranslateAnimation animation = new TranslateAnimation(from[0], to[0],
				from[1], to[1]);
		animation.setDuration(200L);

		AnimationSet animationSet = new AnimationSet(true);
		// With fillAfter false, the set does not hold the view at its end position once the
		// animation ends.
		animationSet.setFillAfter(false);
		animationSet.addAnimation(animation);

		movingView.startAnimation(animationSet);
		animationSet.setAnimationListener(new ChannelAnimationListener(this,
				group, movingView, grid));
	}

	/**
	 * Null or empty server styles leave otherChannels as it is; otherwise otherChannels becomes a
	 * new list from excludeSelectedStyles. Because the field is reassigned, an adapter built
	 * earlier keeps the old list.
	 */
	final void mergeStyleChannels(ArrayList<GCStyle> serverStyles,
			ArrayList<ChannelItem> myChannels) {
		if (serverStyles == null || serverStyles.size() < 1)
			return;
		this.otherChannels = ListSaver.excludeSelectedStyles(serverStyles, myChannels);
	}

	/**
	 * Hands the current myChannels and otherChannels references to new adapters, so it must run
	 * after loadChannels has reassigned them; onItemClick handles clicks from both grids and tells
	 * them apart by parent id.
	 */
	private void initGrids() {
		dragGrid = (DragGrid) findViewById(R.id.userGridView);
		otherGrid = (OtherGridView) findViewById(R.id.otherGridView);

		myChannelsAdapter = new DragAdapter(
				this, myChannels);
		otherChannelsAdapter = new OtherAdapter(
				this, otherChannels);
		dragGrid.setAdapter(this.myChannelsAdapter);
		otherGrid.setAdapter(this.otherChannelsAdapter);

		dragGrid.setOnItemClickListener(this);
		otherGrid.setOnItemClickListener(this);
	}

	/**
	 * Each call adds a new full-size LinearLayout on top of the window's decor view, so the moving
	 * copy is drawn above both grids.
	 */
	private ViewGroup createOverlayLayout() {
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		decorView.addView(linearLayout);
		return linearLayout;
	}

	/**
	 * Fills myChannels from the cache, stored styles or defaults, filters it for the user, then
	 * fills otherChannels from cached style JSON or from a network request.
	 */
	private void loadChannels() {
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		ACache aCache = ACache.get(this);
		String cCountStr = aCache.getAsString(channelCountCacheKey);
		// A cached count of "3" reads channel_0, channel_1 and channel_2 and skips any that are
		// missing; a non-numeric count makes Integer.parseInt throw NumberFormatException.
		if (cCountStr != null) {
			int channelCount = Integer.parseInt(cCountStr);
			for (int i = 0; i < channelCount; i++) {
				ChannelItem item = (ChannelItem) aCache.getAsObject("channel_"
						+ String.valueOf(i));
				if (item != null) {
					this.myChannels.add(item);
				}
			}
		} else {
			// When no count is cached, the styles stored for this user are converted to items, or
			// defaults are used when there are none.
			ArrayList<GCStyle> lastChannelList = CacheKeys
					.getChannelStyles(this, userId);

			if (lastChannelList == null) {
				this.myChannels = ListSaver.defaultChannels(true);
			} else {
				this.myChannels = ListSaver.toChannelItems(lastChannelList, true);
			}
		}

		// Every branch above ends here, so the user-based filter always applies to myChannels.
		this.myChannels = ListSaver.filterChannels(
				this.myChannels, userId);

		ACache channelsCache = ACache.get(this);

		String channelsJsonStr = channelsCache
				.getAsString(this.channelsCacheKey);
		// With no cached style JSON, otherChannels stays empty here and the request's listener
		// receives the cache.
		if (channelsJsonStr == null) {
			SquareStyleRequest requester = new SquareStyleRequest(this, 1, 100);
			requester.postRequst(new ChannelStyleCacheListener(this, requester,
					channelsCache));
		} else {
			Gson g = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.serializeNulls().enableComplexMapKeySerialization()
					.create();
			ReturnData<GCStyle> styles = (ReturnData<GCStyle>) g.fromJson(
					channelsJsonStr.trim(), new StyleTypeToken(this).getType());
			// The merge runs only when styles, its add data and the result list are all non-null;
			// a failed parse leaves otherChannels empty.
			if(styles!=null&&styles.getAddDatas()!=null&&styles.getAddDatas().getResultlist()!=null){
				mergeStyleChannels(styles.getAddDatas().getResultlist(),
						this.myChannels);
			}
		}
	}

	final void saveChannels() {
		// Writes the list when a tap happened or when the adapter's isListChanged returns true; a
		// null list leaves channelsSaved unchanged.
		if (this.channelsEdited || this.myChannelsAdapter.isListChanged()) {
			List<ChannelItem> myChannels = this.myChannelsAdapter
					.getChannelList();
			if (myChannels != null) {
				ListSaver.saveChannelItems(myChannels, this);
				// Setting CHsetting to "true" makes a later onCreate start with channelsSaved set,
				// so a back press syncs even when nothing was edited.
				SharedPrefsUtil.putString(UserChannels.this, "CHsetting",
						"CHsetting", "true");
				this.channelsSaved = true;
			}
		}
	}

	public void syncChannels() {
		if (this.channelsSaved) {
			AppDataManager.getInstance(this).reset();
			List<ChannelItem> list = this.myChannelsAdapter
					.getChannelList();
			int len = list.size();
			String serverSideChannelStr = "";
			// Joins the ids with ':' and adds no separator after the last one; ids 3, 7, 12 give
			// "3:7:12", and an empty list gives "".
			for (int i = 0; i < list.size(); i++) {
				String itemIdStr = String.valueOf(list.get(i)
						.getId());
				if (i == len - 1) {
					serverSideChannelStr = serverSideChannelStr + itemIdStr;
				} else {
					serverSideChannelStr = serverSideChannelStr + itemIdStr
							+ ":";
				}
			}
			new RequestSetMyStyle(this, this.userId,
					serverSideChannelStr).postRequst(new MyStyleListener(
					UserChannels.this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.application == null)
			this.application = ((GCApplication) this.getApplication());

		this.channelsEdited = false;
		setContentView(R.layout.activity_mychannel);
		// channelsSaved is restored from the preference before the header is built, and
		// loadChannels must finish before initGrids binds the lists.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		if (SharedPrefsUtil.getString(this, "CHsetting",
				"CHsetting").equals("true")) {
			this.channelsSaved = true;
		}

		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.channelHeader);
		BackImageView backImageView = (BackImageView) headerLayout
				.findViewById(R.id.gc_back_imagview);
		backImageView.setVisibility(View.GONE);

		TextView titleText = (TextView) headerLayout
				.findViewById(R.id.publicHeaderText);
		titleText.setText("频道定制");

		LinearLayout saveHeaderButton = (LinearLayout) headerLayout
				.findViewById(R.id.gc_header_backLayout);
		saveHeaderButton.setOnClickListener(new ChannelsFinishClickListener(
				this));

		ImageView addButton = (ImageView) headerLayout
				.findViewById(R.id.btnGoSet);
		addButton.setImageResource(R.drawable.channel_chooser_plus_normal);
		addButton.setOnClickListener(new backClickListener());
		addButton.setVisibility(View.VISIBLE);

		loadChannels();

		initGrids();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// the dialog only exists once the back key was pressed
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (this.isLocked)
			return;

		this.userId = SharedPrefsUtil.getLong(this, "user",
				"uid");

		this.channelsEdited = true;
		switch (parent.getId()) {
		case R.id.userGridView:
			// Without a user only position 0 is locked; with a user positions 0 and 1 are locked.
			// For example, position 1 moves for a guest but shows the toast for a signed-in user.
			int canEdit = 0;
			if (this.userId == null || this.userId < 1L) {
				if (position != 0) {
					canEdit = 1;
				}
			} else if (position >= 2) {
				canEdit = 1;
			}
			if (canEdit != 0) {
				ImageView moveImageView = captureViewAsImage(view);
				if (moveImageView == null)
					return;
				TextView itemTextView = (TextView) view
						.findViewById(R.id.text_item);
				int[] position2 = new int[2];
				itemTextView.getLocationInWindow(position2);

				ChannelItem moveChannel = ((DragAdapter) parent
						.getAdapter()).getChannel(position);

				// The target adapter is hidden and given the item at once, while the runnable
				// posted 50 ms later receives the snapshot, the text position, the item and the
				// source index.
				this.otherChannelsAdapter.setVisible(false);
				if (this.otherChannelsAdapter != null)
					this.otherChannelsAdapter.addItem(moveChannel);
				else
					this.otherChannelsAdapter = new OtherAdapter(
							this, null);
				new Handler().postDelayed(new UserGridMoveRunnable(this,
						moveImageView, position2, moveChannel, position), 50L);
			} else {
				Toast.makeText(this, "亲，这项不能编辑哦", Toast.LENGTH_SHORT).show();
			}
			break;
		// Moves from the other grid have no locked positions.
		case R.id.otherGridView:
			ImageView moveImageView = captureViewAsImage(view);
			if (moveImageView == null)
				return;
			TextView itemTextView = (TextView) view
					.findViewById(R.id.text_item);
			int[] position2 = new int[2];
			itemTextView.getLocationInWindow(position2);

			ChannelItem moveChannel = ((OtherAdapter) parent
					.getAdapter()).getChannel(position);
			this.myChannelsAdapter.setVisible(false);
			this.myChannelsAdapter.addItem(moveChannel);
			new Handler().postDelayed(new OtherGridMoveRunnable(this,
					moveImageView, position2, moveChannel, position), 50L);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Shows the dialog, saves, then syncs in that order, clears both flags and finishes;
		// returning true stops the default back handling, and other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.loadingDialog = LoadingDialog.show(this, "加载更多...",
					true, null);
			System.out.println("-----------------------onKeyDown---------------------");
			saveChannels();
			syncChannels();

			if ((this.channelsEdited) && (this.application != null)) {
				GCApplication.setSplashShown(true);
			}
			this.channelsEdited = false;
			this.channelsSaved = false;
			finish();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
}
