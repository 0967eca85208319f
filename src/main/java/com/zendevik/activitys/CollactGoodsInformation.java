/*
 * Shows the detail screen for one collocation record, a CollectCommSet passed in the launching
 * intent under "commu_commuset", with a list of its goods below a header. onCreate reads the
 * record, the type and the stored uid, then runs initViews, bindData and loadGoods in that order.
 * bindData writes into the views that initViews finds, and loadGoods uses the sub-match list that
 * bindData stores. Taps on the header go through onClick to style browsing, liking, comments or
 * sharing, and the IdPredicate callback matches opens a star or reloads the goods. The uid is
 * reread in onResume, so a login started from the like button takes effect when the user comes
 * back.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zendevik.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.CollectSubItme;
import com.zendevik.datas.GCCollAdress;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.GCStyle;
import com.zendevik.datas.GoodSet;
import com.zendevik.mathods.CollocationNavigator;
import com.zendevik.mathods.IdPredicate;
import com.zendevik.net.RequestLikeCollact;
import com.zendevik.net.RequestgetTagGoodList;
import com.zendevik.weigets.CoFrameView;
import com.zendevik.weigets.stagger.XListView;

import java.util.ArrayList;
import java.util.List;

public class CollactGoodsInformation extends BaseActivity implements View.OnClickListener, IdPredicate {
	/**
	 * The record the whole screen is bound from; when the intent carries none, onCreate skips view
	 * setup and loading.
	 */
	CollectCommSet commuSet;
	ArrayList<GoodSet> goodSets = new ArrayList<GoodSet>();
	TextView likeText;
	/**
	 * Like total shown in the header; it stays 0 when the record's like count is null.
	 */
	int likeCount = 0;
	TextView likeButton;
	private CoFrameView frameView;
	private TextView titleView, commentCountView,addressView;
	XListView listView;
	/**
	 * Set from the "commu_type" extra, which defaults to 0, so after onCreate it is never null;
	 * the value 1 makes openStar close this screen instead of opening a star.
	 */
	private Long type = null;
	/**
	 * Logged-in user id read from shared preferences; likeGoods treats 0 as not logged in.
	 */
	private long uid;
	boolean ready = false;
	private List<CollectSubItme> subMatchList;
	private List<TextView> styleViews;
	private List<GCStyle> styles;
	/**
	 * Guard against overlapping like requests: onClick sets it before calling likeGoods, and while
	 * it is set further taps only show a wait toast.
	 */
	boolean likeRequesting = false;
	
	/**
	 * Fetches the goods for record id and sub-category typeId as a single page, page 1 with up to
	 * 100 entries; the result goes to a GoodsListListener built with this activity.
	 */
	private void loadGoods(long id, Long typeId) {
		RequestgetTagGoodList request = new RequestgetTagGoodList(this, id, typeId, 1, 100);
		request.sendRequst(new GoodsListListener(this));
	}

	
	
	/**
	 * Opens the collocation list of the star whose id equals id; when type is 1 the screen
	 * finishes instead, and when the record has no stars nothing happens.
	 */
	private void openStar(Long id) {
		if (type!=null&&type.intValue()==1) {
			finish();
		} else {
			final List<GCStar> stars = commuSet.getStarArray();
			if (stars==null|| stars.size()<1) {
				return;
			}
			GCStar targetStar=null;
			for (GCStar star : stars) {
				if (star.getId()==id) {
					targetStar= star;
					break;
				}
			}
			CollocationNavigator.openStarCollocations(this, targetStar);
		}
	}

	/**
	 * Builds the list and its header, which holds the cover frame, the like, share and comment
	 * controls and three style tags. The tag views go into styleViews in the order cgi_styie,
	 * cgi_styie1, cgi_styie2, so onClick can map a tapped view back to styles by index.
	 */
	private void initViews() {
		styleViews = new ArrayList<TextView>();
		styles = new ArrayList<GCStyle>();
		listView = (XListView) findViewById(R.id.collact_good_info_list);
		// Pull to refresh and pull to load more are both off because loadGoods fetches everything
		// in one request.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		View view = getLayoutInflater().inflate(R.layout.tem_collact_info_header, null);
		frameView = (CoFrameView) view.findViewById(R.id.cgi_view);
		likeText = (TextView) view.findViewById(R.id.cgi_like_text);
		addressView=(TextView)view.findViewById(R.id.cgi_address);
		titleView = (TextView) view.findViewById(R.id.cgi_text_title);
		likeButton = (TextView) view.findViewById(R.id.cgi_like_informatio);
		likeButton.setOnClickListener(this);
		commentCountView = (TextView) view.findViewById(R.id.cgi_comment_count);
		view.findViewById(R.id.cgi_share_informatio).setOnClickListener(this);
		view.findViewById(R.id.cgi_discuss_informatio).setOnClickListener(this);
		listView.addHeader(view);
		TextView tView= (TextView)view.findViewById(R.id.cgi_styie);
		tView.setOnClickListener(this);
		styleViews.add(tView);
		tView= (TextView)view.findViewById(R.id.cgi_styie1);
		styleViews.add(tView);
		tView.setOnClickListener(this);
		tView= (TextView)view.findViewById(R.id.cgi_styie2);
		tView.setOnClickListener(this);
		styleViews.add(tView);
	
	}
	
	/**
	 * Copies the record into the header: cover, title, comment count, like count and state, style
	 * tags and address. It also stores the sub-match and style lists that onCreate and onClick
	 * read afterwards.
	 */
	private void bindData() {
		frameView.set_event(this);
		frameView.loadCover(commuSet.getPicPath());
		frameView.setCollactInfo(commuSet);
		titleView.setText(commuSet.getTitle());
		final int _commCount = commuSet.getCommCount();
		commentCountView.setText(String.valueOf(_commCount));
		
		if (commuSet.getLikeCount()!=null) {
			likeCount = commuSet.getLikeCount();
		}
		// For example, a like count of 12 shows "12赞过".
		likeText.setText(String.valueOf(String.valueOf(likeCount))+"赞过");
		
		// The blue background marks a record the current user has already liked.
		if (commuSet.getbLike()) {
			likeButton.setBackgroundResource(R.drawable.cgv_comment_like_button_blue);
		}else {
			likeButton.setBackgroundResource(R.drawable.cgv_comment_like_button);
		}
		subMatchList=commuSet.getSubMatchArray();
		styles=commuSet.getStyleArray();
		
		// Only three tag views exist, so at most three styles are shown: with five styles, indices
		// 0 to 2 are filled and made visible, and the loop breaks at index 3.
		if (styles!=null&&styles.size()>0) {
			int index=0;
			for(int count=styles.size();index<count;index++){
				if (index>2) {
					break;
				}
				String text= "#"+styles.get(index).getStyleName();
				styleViews.get(index).setText(text);
				styleViews.get(index).setVisibility(View.VISIBLE);
			}
		}
		
		GCCollAdress soreAoress=commuSet.getCollAddress();
		// Without an address the address line is hidden; otherwise its title is shown and a tap on
		// it is handled by CollectAddressClickListener.
		if (soreAoress==null) {
			addressView.setVisibility(View.GONE);
		} else {
			addressView.setVisibility(View.VISIBLE);
			addressView.setText(soreAoress.getTitle());
			addressView.setOnClickListener(new CollectAddressClickListener(this, soreAoress));
		}
	}

	/**
	 * With uid 0 the guard is released and the user is sent to UserLogin with the bottom slide-in
	 * animation; otherwise a like request for this record is posted, and its result goes to
	 * LikeStateListener.
	 */
	private void likeGoods() {
		if (uid==0) {
			// no request is sent, so release the guard for the next tap after login
			likeRequesting = false;
			Intent intent=new Intent(this,UserLogin.class);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.activity_in_from_buttom,
					R.anim.activity_in_style_go);  
		} else {
			RequestLikeCollact requestLike = new RequestLikeCollact(this, uid, commuSet.getId());
			requestLike.postRequst(new LikeStateListener(this));
		}
	
		
	}
	

	/**
	 * Opens the one-key share panel with the record's title and cover image; the image is set only
	 * when the cover path is non-empty.
	 */
	private void share() {
		ShareSDK.initSDK(this);
		
		String titleimage= commuSet.getPicPath();
		String title= commuSet.getTitle();
		final String  url= "www.baidu.com";
		String base= "衣语";
		
		// 一键分享
		OnekeyShare openFenXiangshare = new OnekeyShare();
		openFenXiangshare.disableSSOWhenAuthorize();

		openFenXiangshare.setTitle("衣语分享");
		if (url != null && !"".equals(url)) {
			openFenXiangshare.setTitleUrl(url);
		}
		// For a title "A" the text becomes "A----，衣语".
		openFenXiangshare.setText(title + "----" + "，" + base);

		if (titleimage != null && !"".equals(titleimage)) {
			openFenXiangshare.setImageUrl(titleimage);
		}
		if (url != null && !"".equals(url)) {
			openFenXiangshare.setUrl(url);
		}
		openFenXiangshare.setComment("我分享这个视频");
		openFenXiangshare.setSite(this.getString(R.string.app_name));
		if (url != null && !"".equals(url)) {
			openFenXiangshare.setSiteUrl(url);
		}

		openFenXiangshare.show(this);
	}
	
	
	 

	@Override
	public void onClick(View view) {
		final long targetId= view.getId();
		
		if (styleViews!=null) {
			int index=0;
			for(final int count=styleViews.size();index<count;index++){
				if (targetId==styleViews.get(index).getId()) {
					CollocationNavigator.openStyleCollocations(this, styles.get(index));
					return;
				}
			}	
		}
		
		switch (view.getId()) {
		case R.id.cgi_like_informatio:
			// A second tap while a like is pending only shows a toast and sends no further
			// request.
			if (!likeRequesting) {
				likeRequesting=true;
				likeGoods();
			} else {
				Toast.makeText(CollactGoodsInformation.this, "正在处理请求，请稍后...", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.cgi_discuss_informatio:
			Intent intent = new Intent(this, UserCommentsList.class);
			// UserCommentsList receives the record id under "goods_id".
			intent.putExtra("goods_id", commuSet.getId());
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.activity_in_from_buttom,
					R.anim.activity_in_style_go);  
			break;
		case R.id.cgi_share_informatio:
			share();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.activity_collact_info, "商品详情");
		Intent intent = getIntent();
		commuSet = (CollectCommSet) intent.getSerializableExtra("commu_commuset");
		// getLongExtra returns a primitive that is boxed here, so a missing extra gives 0, not
		// null.
		type = intent.getLongExtra("commu_type", 0);
		uid = SharedPrefsUtil.getLong(this,"user", "uid");
		if (commuSet != null) {
			ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
			initViews();
			bindData();
			// Goods are first filtered by the id of the first sub-match, or by 0 when the record
			// has no sub-matches.
			long id=(subMatchList!=null&&!subMatchList.isEmpty())?subMatchList.get(0).getId():0;
			loadGoods(commuSet.getId(), id);
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rereading the uid here picks up a login finished in UserLogin, so the next like tap no
		// longer redirects.
		uid=SharedPrefsUtil.getLong(this, "user", "uid");
	}

	@Override
	public boolean matches(int source, Long target) {
		if (source == 0) {
			openStar(target);
		} else if (source == 5) {
			loadGoods(commuSet.getId(),  target);
		}
		return false;
	}

	

}
