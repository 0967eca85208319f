/*
 * Shows a growing feed of collected posts, one listitem_viewpoint row each. addItems appends
 * pages. getView binds each row's picture, title, comment count, style tags, place name and like
 * state, and attaches listeners that open comments, open the place or send a like. Each row's like
 * state and count are held in likeStates and likeCounts, which LikeResponseListener2 rewrites at
 * that row's position after a like succeeds.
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
import com.zendevik.weigets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter<T> extends BaseAdapter {

	private LayoutInflater inflater;

	Context context;

	private BitmapUtils imageLoader;

	private List<T> items = new ArrayList<T>();

	/**
	 * getView appends one entry to each list on every bind and reads both lists by position;
	 * LikeResponseListener2 overwrites entries by position.
	 */
	ArrayList<Boolean> likeStates = new ArrayList<Boolean>();
	ArrayList<Integer> likeCounts = new ArrayList<Integer>();

	/**
	 * Read once from shared preferences "user"/"uid" at construction; a value of 0 sends like taps
	 * to the login screen instead of the server.
	 */
	long userId;

	
	public CollectAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context, AppConfig.imageDir);
		items.clear();
		userId = SharedPrefsUtil.getLong(context, "user", "uid");
	}

	/**
	 * items must not be null; an empty list adds nothing but still triggers a refresh.
	 */
	public void addItems(List<T> items) {
		if (items.size() > 0)
			this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectViewHolder2 holder;

		if (convertView == null) {
			holder = new CollectViewHolder2();
			convertView = inflater.inflate(R.layout.listitem_viewpoint, null);
			holder.picture = (ImageView) convertView.findViewById(R.id.goods_image_view);
			holder.likeText = (TextView) convertView.findViewById(R.id.collect_like_number);
			holder.locationView = (TextView) convertView.findViewById(R.id.collect_place);
			holder.titleView = (TextView) convertView.findViewById(R.id.goods_desc);
			holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_num);
			holder.likeIcon = (ImageView) convertView.findViewById(R.id.goods_like_icon);
			holder.moreIcon = (ImageView) convertView.findViewById(R.id.goods_more_icon);
			holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.btn_comment);
			holder.styleList = (HorizontalListView) convertView.findViewById(R.id.user_like_style_list);
			holder.styleAdapter = new StyleAdapter(context);
			convertView.setTag(holder);
		} else {
			holder = (CollectViewHolder2) convertView.getTag();
		}

		/**
		 * 种草
		 */
		final CollectCommSet collect = (CollectCommSet) items.get(position);
		// Items are cast to CollectCommSet, so T must be that type or the cast fails. Each holder
		// owns its own StyleAdapter, which is reattached and refilled with this post's style array
		// on every bind.
		holder.styleList.setAdapter(holder.styleAdapter);
		holder.styleAdapter.setStyles(collect.getStyleArray());

		holder.titleView.setText(collect.getTitle());

		// Zero shows only the label; otherwise the count is appended, so a count of 3 gives "评论3".
		if (collect.getCommCount() == 0) {
			holder.commentCountView.setText("评论");
		} else {
			holder.commentCountView.setText("评论" + collect.getCommCount());
		}
		imageLoader.display(holder.picture, collect.getPicPath());

		
		/**
		 * 显示地点
		 */
		if (collect != null && collect.getCollAddress() != null && collect.getCollAddress().getTitle() != null) {
			// The location text and its listener are set only when the post has a place with a
			// title, so PlaceClickListener can rely on getCollAddress.
			holder.locationView.setText(collect.getCollAddress().getTitle());
			holder.locationView.setOnClickListener(new PlaceClickListener(this, collect));
		}

		/**
		 * 点赞
		 */

		int likeCount = collect.getLikeCount();
		likeStates.add(collect.getbLike());
		likeCounts.add(likeCount);
		// The label reads the stored count at this position, so 12 gives "12人赞过".
		holder.likeText.setText(String.valueOf(likeCounts.get(position)) + "人赞过");
		if (likeStates.get(position)) {
			holder.likeIcon.setImageResource(R.drawable.icon_goods_like);

		} else {
			holder.likeIcon.setImageResource(R.drawable.icon_goods_unlike);

		}

		final ImageView likeIcon = holder.likeIcon;
		final TextView likeCountView = holder.likeText;
		// The listener keeps this row's icon and count views, so the response can update them
		// directly.
		holder.likeIcon.setOnClickListener(new LikeClickListener2(this, collect, position, likeIcon, likeCountView));

		// 点击评论
		holder.commentLayout.setOnClickListener(new CommentsClickListener(this, collect));
		holder.moreIcon.setOnClickListener(new NoOpClickListener(this));

		return convertView;
	}

}
