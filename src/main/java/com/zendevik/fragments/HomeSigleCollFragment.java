/*
 * Shows one collocation set, passed in as a Serializable argument: a header with its cover frame,
 * title, comment and like counts, up to three style tags and an optional address, above a list of
 * goods for one of its tags. onCreateView reads the user id and the set, builds the header in
 * initViews, fills it in bindData, then loads goods for the first sub item. The cover frame calls
 * back into matches through IdPredicate: type 0 opens a star's collocations and type 5 loads a
 * tag's goods. Goods come from ACache when present, otherwise from RequestgetTagGoodList, and
 * isRequesting allows one goods load at a time.
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zendevik.R;
import com.zendevik.activitys.UserCommentsList;
import com.zendevik.activitys.UserLogin;
import com.zendevik.adapters.GoodsAdapter;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.CollectSubItme;
import com.zendevik.datas.GCCollAdress;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.GCStyle;
import com.zendevik.datas.GoodSet;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.mathods.CollocationNavigator;
import com.zendevik.mathods.IdPredicate;
import com.zendevik.net.RequestLikeCollact;
import com.zendevik.net.RequestgetTagGoodList;
import com.zendevik.weigets.BackImageView;
import com.zendevik.weigets.CoFrameView;
import com.zendevik.weigets.UTextView;
import com.zendevik.weigets.stagger.OnItemClickListener;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.backClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class HomeSigleCollFragment extends Fragment implements OnClickListener,
		IdPredicate {

	/**
	 * 是否正在请求数据
	 */
	boolean isRequesting;

	private BackImageView backButton;

	XListView listView;

	/**
	 * 顶部显示的文字控件
	 */
	private TextView likeCountView, addressView,
			commentCountView;

	/**
	 * Filled in layout order (style_name1 to style_name3), so index i here matches styles.get(i)
	 * in bindData and onClick.
	 */
	private List<TextView> styleViews;

	/**
	 * 点击喜欢
	 */
	TextView likeButton;

	private TextView titleView;

	private CollectCommSet collect;

	/**
	 * 0 means no logged-in user; it is read again in onResume so a login finished elsewhere
	 * applies on return.
	 */
	private long userId;
	
	private CoFrameView frameView;


	private List<GCStyle> styles;

	private List<CollectSubItme> subItems;

	ArrayList<GoodSet> goodsList = new ArrayList<GoodSet>();

	GoodsAdapter adapter = null;

	/**
	 * Registers this fragment as the cover frame's IdPredicate before loading the cover, so taps
	 * on the frame reach matches.
	 */
	private void bindData() {
		frameView.set_event(this);
		frameView.loadCover(collect.getPicPath());
		frameView.setCollactInfo(collect);

		titleView.setText(collect.getTitle());
		int commcount = collect.getCommCount();

		commentCountView.setText(String.valueOf(commcount));

		// A null like count shows as "0赞过".
		int likeCount = collect.getLikeCount() == null ? 0 : collect
				.getLikeCount();
		likeCountView.setText(String.valueOf(likeCount) + "赞过");
		if (collect.getbLike())
			likeButton.setBackgroundResource(R.drawable.like_cb);
		else
			likeButton.setBackgroundResource(R.drawable.like_normal);

		subItems = collect.getSubMatchArray();

		styles = collect.getStyleArray();

		if (styles != null && styles.size() > 0) {

			String tmp = null;
			// Shows at most three styles (i from 0 to 2) because only three style views exist;
			// extra styles are not shown.
			for (int i = 0; i < styles.size() && i <= 2; i++) {
				tmp = "#" + styles.get(i).getStyleName();
				styleViews.get(i).setText(tmp);
				styleViews.get(i).setVisibility(View.VISIBLE);
			}
		}

		// The address row is hidden when the set has no address; otherwise clicking it goes to
		// CollAddressClickListener with that address.
		GCCollAdress address = collect.getCollAddress();
		if (address == null) {
			addressView.setVisibility(View.GONE);
		} else {
			addressView.setVisibility(View.VISIBLE);
			addressView.setText(address.getTitle());
			addressView.setOnClickListener(new CollAddressClickListener(this,
					address));
		}

	}

	/**
	 * refresh is true when a tag is tapped on the cover and false for the first load, which
	 * decides whether the list scrolls to its middle.
	 */
	private void loadTagGoods(long collectId, Long colltagId,
			final boolean refresh) {
		
		// The analytics event is sent before the in-flight check, so it counts every tap even when
		// the load itself is dropped.
		Map<String, String> map = new HashMap<String, String>();
		map.put("coll_tag_id", String.valueOf(colltagId));
		map.put("coll_id", String.valueOf(collectId));
		MobclickAgent.onEventValue(this.getActivity(), "coll_lable_click", map, 1);

		if (isRequesting) {
			return;
		}

		isRequesting = true;

		String strData = null;
		// Keyed by set and tag. Example: set 7 and tag 3 give "RequestgetTagGoodList7_3".
		String cacheKey = "RequestgetTagGoodList" + String.valueOf(collectId) + "_"
				+ colltagId;
		ACache cache = ACache.get(this.getActivity());
		if (cache != null) {
			strData = cache.getAsString(cacheKey);
		}

		// On a miss the request is posted and isRequesting stays set; the listener receives the
		// cache and key along with the request.
		if (strData == null) {
			RequestgetTagGoodList requst = new RequestgetTagGoodList(getActivity(),
					collectId, colltagId, 1, 26);
			requst.postRequst(new HomeSigleCollGoodsListener(this, refresh, requst, cache, cacheKey));
		} else {
			// goodsList is only replaced when parsing succeeds; a null result keeps the previous
			// goods on screen.
			List<GoodSet> goods = CacheKeys.parseGoodSets(strData);
			if (goods != null) {
				goodsList.clear();
				goodsList.addAll(goods);
			}

			if (goodsList != null) {

				// A new adapter is built for every loaded tag instead of updating the old one.
				adapter = new GoodsAdapter(this.getActivity(), goodsList);
				listView.setAdapter(adapter);

				adapter.notifyDataSetChanged();
				adapter.notifyDataSetInvalidated();

				scrollToMiddle(refresh);
			}

			isRequesting = false;

		}
	}

	/**
	 * The set is also stored in the arguments because onCreateView reads it from there, not from
	 * the field.
	 */
	public HomeSigleCollFragment(CollectCommSet collect) {
		if (collect != null) {
			this.collect = collect;
		}

		this.styleViews = new ArrayList<TextView>();
		this.styles = new ArrayList<GCStyle>();
		Bundle arguments = new Bundle();
		arguments.putSerializable("collect", collect);
		setArguments(arguments);
	}

	/**
	 * Used when the system recreates the fragment; the set must then come from the saved
	 * arguments.
	 */
	public HomeSigleCollFragment() {
		this(null);
	}

	private void initViews(View view) {
		listView = (XListView) view.findViewById(R.id.goodsListView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		
		View v = getActivity().getLayoutInflater().inflate(
				R.layout.coll_header, null);
		backButton = (BackImageView) v.findViewById(R.id.back_imageview);
		backButton.setOnClickListener(new backClickListener());

		frameView = (CoFrameView) v.findViewById(R.id.coImageView);

		likeCountView = (UTextView) v.findViewById(R.id.likeCountView);
		addressView = (TextView) v.findViewById(R.id.addressTextView);
		titleView = (UTextView) v.findViewById(R.id.titleTextView);
		likeButton = (UTextView) v.findViewById(R.id.likeButton);
		likeButton.setOnClickListener(this);

		commentCountView = (UTextView) v.findViewById(R.id.commentCountView);
		// The three style tags share this click listener; onClick tells them apart by view id.
		TextView txt = (TextView) v.findViewById(R.id.style_name1);
		txt.setOnClickListener(this);
		styleViews.add(txt);
		txt = (TextView) v.findViewById(R.id.style_name2);
		styleViews.add(txt);
		txt.setOnClickListener(this);

		txt = (TextView) v.findViewById(R.id.style_name3);
		txt.setOnClickListener(this);
		styleViews.add(txt);
		v.findViewById(R.id.back_layout).setOnClickListener(this);
		v.findViewById(R.id.commentIconView).setOnClickListener(this);
		v.findViewById(R.id.comments).setOnClickListener(this);
		v.setOnClickListener(new HomeSigleCollClickListener(this));
		listView.addHeader(v);

		listView.setOnItemClickListener(itemClickListener);

	}

	OnItemClickListener itemClickListener = new HomeSigleCollItemClickListener(
			this);

	/**
	 * Only jumps when refresh is true. The target is half the adapter's count; for example, 27
	 * entries give position 13. scrollToPosition is used from API 8, and setSelection below that.
	 */
	void scrollToMiddle(boolean refresh) {
		if (refresh) {
			// 跳转到中间
			if (listView != null) {
				int center = listView.getAdapter().getCount() / 2;
				if (Build.VERSION.SDK_INT >= 8) {
					listView.scrollToPosition(center);
				} else {
					listView.setSelection(center);
				}
			}
		}
	}

	@Override
	public boolean matches(int type, Long id) {
		// With a set present, the result is true for any type, even one that is not handled; it is
		// false only when there is no set.
		if (collect != null) {
			if (type == 0) {
				// 根据id找到图缀，然后跳转到相应的页面
				List<GCStar> items = collect.getStarArray();
				if (items == null || items.size() < 1)
					return false;

				GCStar item = null;
				// Looks for the star whose id matches the tapped id; the first match ends the
				// search.
				for (GCStar cItem : items) {
					if (cItem.getId() == id.longValue()) {
						item = cItem;
						break;
					}
				}

				CollocationNavigator.openStarCollocations(getActivity(),
						item);

			} else if (type == 5) {
				loadTagGoods(collect.getId(), id, true);
			}
			return true;
		}

		return false;
	}

	/**
	 * A user who is not logged in is sent to the login screen with a zoom animation instead of
	 * sending a like.
	 */
	private void onLikeClicked() {
		if (userId == 0L) {
			Intent intent = new Intent(this.getActivity(), UserLogin.class);
			startActivity(intent);
			this.getActivity().overridePendingTransition(
					R.anim.zoom_enter, R.anim.zoom_exit);
			return;
		}

		RequestLikeCollact requst = new RequestLikeCollact(getActivity(),
				userId, collect.getId());
		requst.postRequst(new HomeSigleCollLikeListener(this));
	}

	@Override
	public void onClick(View v) {
		// Style tags are checked before the switch; the tapped tag's index picks the style at the
		// same index in styles.
		long id = v.getId();
		if(styleViews != null){
			for(int i=0;i<styleViews.size();i++){
				if(id == styleViews.get(i).getId()){
					GCStyle item = styles.get(i);
					CollocationNavigator.openStyleCollocations(getActivity(), item);
					return;
				}
			}
		}
		switch (v.getId()) {
		case R.id.likeButton:
			onLikeClicked();
			break;
		case R.id.comments:
			Intent intent = new Intent(getActivity(), UserCommentsList.class);
			// The collocation set's id is passed under the "goods_id" key.
			intent.putExtra("goods_id", collect.getId());
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);
		break;

		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		userId = SharedPrefsUtil.getLong(this.getActivity(), "user",
				"uid");

		View view = inflater.inflate(R.layout.activity_coll_info, null);
		// The set is always taken from the arguments, replacing whatever the constructor stored.
		collect = (CollectCommSet) getArguments().getSerializable("collect");
		initViews(view);
		bindData();
		// The first sub item's goods load without scrolling (refresh false); with no sub items,
		// the goods list stays empty.
		if (subItems != null && !subItems.isEmpty())
			loadTagGoods(collect.getId(), subItems.get(0).getId(), false);

		return view;

	}
	
	@Override
	public void onResume() {
		super.onResume();

		userId = SharedPrefsUtil.getLong(this.getActivity(), "user",
				"uid");
	}

}
