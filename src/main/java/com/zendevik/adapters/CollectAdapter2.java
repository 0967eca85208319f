/*
 * Shows a user's collected items in one of two modes chosen at construction. Mode 1 gives a full
 * row for each item, mode 2 reports a single row inflated from the picture layout, and getView
 * returns null for any other mode. Items arrive through addItems and are read back as
 * CollectCommSet in mode 1, whatever T is. Like state is kept in the parallel lists likedFlags and
 * likeCounts: getView appends to them, and CollectLikeRequestListener replaces entries by position
 * after a like request succeeds. The user id read at construction decides whether tapping like
 * opens the login screen or sends the request.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.mathods.BitmapUtilsFactory;
import com.zendevik.weigets.HorizontalListView;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CollectAdapter2<T> extends BaseAdapter {
	private List<T> items = new ArrayList<T>();
	/**
	 * The like flag and like count for each position. They are package-visible so
	 * CollectLikeRequestListener can replace the entry at a position once the server answers.
	 */
	ArrayList<Boolean> likedFlags = new ArrayList<Boolean>();
	ArrayList<Integer> likeCounts = new ArrayList<Integer>();
	private int viewMode = 1;
	Context context;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	/**
	 * Id of the logged-in user. CollectLikeClickListener treats 0 as not logged in and opens the
	 * login screen instead.
	 */
	long userId;

	// 1 is the listview mode 2 is the pic mode
	public CollectAdapter2(Context context, int viewMode) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Images go into a "collact" subfolder of AppConfig.imageDir, which is created here before
		// the BitmapUtils is built over it.
		String CollectCache = AppConfig.imageDir + "collact" + "/";
		FileUtility.isFolderExistsMuti(CollectCache);
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(context,
				CollectCache);
		this.viewMode = viewMode;
		items.clear();
		// The uid is read only here, so later changes in preferences are not seen by this adapter.
		userId = SharedPrefsUtil.getLong(context,
				"user", "uid");
	}

	public void addItems(List<T> addItems) {
		// addItems needs a non-null list; an empty one appends nothing, but the refresh still
		// runs.
		if (addItems.size() > 0) {
			items.addAll(addItems);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// In picture mode the whole collection is one view, so the count is 1 regardless of how
		// many items there are, even none.
		return this.viewMode == 1 ? items.size() : 1;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		System.out.println("-----------position--------" + position);
		if (viewMode == 1) {
			CollectViewHolder3 holder = null;
			if (convertView == null) {
				holder = new CollectViewHolder3();
				convertView = inflater.inflate(R.layout.collec_preference_item,
						null);
				holder.picView = (ImageView) convertView
						.findViewById(R.id.collec_preference_item_image);
				holder.likeCountView = (TextView) convertView
						.findViewById(R.id.collec_preference_item_like_count);
				holder.styleList = (HorizontalListView) convertView
						.findViewById(R.id.collec_preference_item_styles_hlistview);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.collec_preference_item_address);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.collec_preference_item_title);
				holder.commentCountView = (TextView) convertView
						.findViewById(R.id.collec_preference_item_comment_count);
				holder.likeButton = (ImageView) convertView
						.findViewById(R.id.collec_preference_item_like_button);
				holder.moreButton = (ImageView) convertView
						.findViewById(R.id.collec_preference_item_more_button);
				holder.commentContainer = (LinearLayout) convertView
						.findViewById(R.id.collec_preference_item_comment_container);

				// Each inflated row gets its own StyleAdapter, which stays with the row when it is
				// recycled; below it is reattached and refilled with the current item's styles.
				holder.styleAdapter = new StyleAdapter(context);
				convertView.setTag(holder);
			} else {
				holder = (CollectViewHolder3) convertView.getTag();
			}
			// Mode 1 requires every item to be a CollectCommSet; any other T fails here with
			// ClassCastException.
			CollectCommSet collect = (CollectCommSet) items.get(position);
			holder.styleList.setAdapter(holder.styleAdapter);
			holder.styleAdapter.setStyles(collect.getStyleArray());
			// The placeholder is configured before display so it shows while the picture loads.
			bitmapUtils.configDefaultLoadingImage(R.drawable.default_user_icon);
			bitmapUtils.display(holder.picView, collect.getPicPath());

			// With no address object the address view is not touched. An empty or null title shows
			// "无" with no listener attached, and a real title gets a listener that opens the
			// place.
			if (collect != null && collect.getCollAddress() != null) {
				if (collect.getCollAddress().getTitle() == null
						|| "".equals(collect.getCollAddress().getTitle())) {
					holder.addressView.setText("无");
				} else {
					holder.addressView.setText(collect.getCollAddress()
							.getTitle());
					holder.addressView
							.setOnClickListener(new CollectAddressClickListener(
									this, collect));
				}
			}
			holder.titleView.setText(collect.getTitle());
			// Zero comments shows only the label; otherwise the count is appended, e.g. 3 gives
			// "评论3".
			if (collect.getCommCount() == 0) {
				holder.commentCountView.setText("评论");
			} else {
				holder.commentCountView.setText("评论" + collect.getCommCount());
			}

			final int likeCount = collect.getLikeCount();

			// The item's like flag and count are appended here and then read back by position;
			// CollectLikeRequestListener later replaces the entries at that same index.
			likedFlags.add(collect.getbLike());
			likeCounts.add(likeCount);

			holder.likeCountView.setText(String
					.valueOf(likeCounts.get(position)) + "人赞过");
			// A liked item shows the addpriase drawable; any other item shows badge_praise.
			if (likedFlags.get(position)) {
				holder.likeButton.setImageResource(R.drawable.addpriase);
			} else {
				holder.likeButton.setImageResource(R.drawable.badge_praise);
			}

			// Final references to this row's views, so the like request's listener can update them
			// directly when the reply arrives.
			final ImageView likeIcon = holder.likeButton;
			final TextView likeCountView = holder.likeCountView;

			// 赞操作响应
			holder.likeButton
					.setOnClickListener(new CollectLikeClickListener(this,
							collect, position, likeIcon, likeCountView));

			// 跳转至搭配列表(评论)
			holder.commentContainer
					.setOnClickListener(new CollectCommentClickListener(this,
							collect));

			// The more button gets a listener whose onClick does nothing.
			holder.moreButton.setOnClickListener(new NoOpClickListener2(this));
		} else if (viewMode == 2) {
			// Picture mode only inflates collec_preference_pic and binds no data; the empty holder
			// is stored as the tag only so recycling follows the same path.
			CollectViewHolder3 holder = null;
			if (convertView == null) {
				holder = new CollectViewHolder3();
				convertView = inflater.inflate(R.layout.collec_preference_pic,
						null);
				convertView.setTag(holder);
			} else {
				holder = (CollectViewHolder3) convertView.getTag();
			}
		} else {
			// Any mode other than 1 or 2 returns null.
			convertView = null;
		}
		return convertView;
	}
}
