/*
 * Pages through a list of collected comment sets, inflating a fresh collect_detail_item page for
 * each position and filling its cover, title, comment count and like count. The view fields hold
 * the widgets of the most recently inflated page, which bindComment then fills. Through
 * IdPredicate.matches, action 5 puts a new GoodSetAdapter on that page's goods grid and starts a
 * tag goods request whose listener gets this adapter and the grid adapter; fillGoodsAdapter passes
 * results into it.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GoodSet;
import com.zendevik.mathods.IdPredicate;
import com.zendevik.net.RequestgetTagGoodList;
import com.zendevik.weigets.CoFrameView;
import com.zendevik.weigets.SquareGridView;

import java.util.ArrayList;
import java.util.List;

public class CollactDetailAdapter extends PagerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener, IdPredicate{

	/**
	 * 当前的收集评论
	 */
	private CollectCommSet selectedComment = null;
	/**
	 * 图片框
	 */
	private CoFrameView pictureFrame = null;
	/**
	 * 标题
	 */
	private TextView titleView = null;
	/**
	 * 商品表格
	 */
	private SquareGridView goodsGrid = null;
	/**
	 * 喜欢的数量
	 */
	private TextView likeCountView = null;
	/**
	 * 上下文
	 */
	private Context context = null;
	private TextView commentCountView;
	private LayoutInflater inflater;
	private ArrayList<CollectCommSet> comments;
	private int position;
	/**
	 * Handed to each new GoodSetAdapter made in matches; nothing here assigns it.
	 */
	List<GoodSet> goods = null;
	private final int imageWidth = 600;
	private IdPredicate tagListener = null;

	public CollactDetailAdapter(Context context,
			ArrayList<CollectCommSet> comments, int position) {
		this.comments = comments;
		this.inflater = LayoutInflater.from(context);
		this.context = (CollactDetailAdapter.this.context = context);
		this.position = position;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// A null list gives an empty pager instead of failing.
		return comments != null ? comments.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each call inflates a new page, so the view fields below point at this page until the
		// next one is built.
		View view = inflater.inflate(R.layout.collect_detail_item, container,
				false);
		pictureFrame = (CoFrameView) view.findViewById(R.id.collactDetailFrame);
		titleView = (TextView) view.findViewById(R.id.collactDetailTitle);
		commentCountView = (TextView) view.findViewById(R.id.collactCommentCount);
		commentCountView.setOnClickListener(this);
		goodsGrid = (SquareGridView) view.findViewById(R.id.collactDetailGoodsGrid);
		goodsGrid.setOnItemClickListener(this);
		likeCountView = (TextView) view.findViewById(R.id.collactDetailLikeCount);
		((ViewPager) container).addView(view, 0);
		// Binding must follow the lookups above, since bindComment writes through those fields.
		bindComment(position);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null makes the pager save no adapter state; restoreState ignores whatever it
		// receives.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

	/**
	 * 绑定评论详情数据
	 * 
	 * @param position
	 */
	private void bindComment(int position) {
		// An out-of-range position leaves the new page unfilled.
		if (position >= comments.size()) {
			System.out.println("error-----CollactDetailAdapter");
			return;
		}
		CollectCommSet coll = comments.get(position);
		// selectedComment therefore follows the last page bound, and matches uses its id for the
		// goods request.
		if (coll != null)
			selectedComment = coll;
		pictureFrame.set_event(this);
		pictureFrame.loadCover(coll.getPicPath());
		pictureFrame.setCollactInfo(coll);
		titleView.setText(coll.getTitle());

		if (commentCountView != null) {
			int count = 0;
			// Null counts show as zero, e.g. a missing comment count displays "0".
			if (coll.getCommCount() != null)
				count = coll.getCommCount();
			commentCountView.setText(String.valueOf(count));
		}
		if (likeCountView != null) {
			int count = 0;
			if (coll.getLikeCount() != null)
				count = coll.getLikeCount();
			likeCountView.setText(String.valueOf(count));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	// 开启请求
	private boolean requesting = false;

	/**
	 * 获取推荐
	 * 
	 */
	private void requestGoodsByTag(long commeId, Long mingId, GoodSetAdapter adapter) {
		// requesting is set before sending; the listener receives this adapter and the grid
		// adapter built in matches.
		requesting = true;
		new RequestgetTagGoodList(context, commeId, mingId, 1, 20)
				.sendRequst(new CollectDetailRequestListener(this,adapter));
	}
	private GoodSetAdapter goodsAdapter =null;
	@Override
	public boolean matches(int actionId, Long mingId) {
		//根据操作编号比较
		if(actionId != 0){
			// Only action 5 does anything; 0 and every other id are ignored.
			if(actionId == 5){
				GoodSetAdapter adapter=new GoodSetAdapter(context, goods);
				goodsGrid.setAdapter(adapter);
				requestGoodsByTag(selectedComment.getId(), mingId, adapter);
			}
		}
		// Always false, whatever the action.
		return false;
	}
	
	/**
	 * 填充商品适配器
	 * @param goodsAdapter
	 * @param goodL
	 */
	public void fillGoodsAdapter(GoodSetAdapter goodsAdapter, List<GoodSet> goodL){
		// A null or empty result leaves the adapter's current goods unchanged.
		if(goodL != null && goodL.size()>0){
			goodsAdapter.setGoods(goodL);
		}
	}
	/**
	 * Created with this adapter as its owner when the adapter is constructed.
	 */
	private Handler handler = new CollectDetailHandler(this);
}
