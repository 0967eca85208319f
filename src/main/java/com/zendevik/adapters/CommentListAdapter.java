/*
 * Lists GCCollComment entries in comment_item rows, and when the list is empty reports one row
 * that shows only an empty placeholder. Avatars load through xUtils BitmapUtils caching in
 * AppConfig.imageDir. For reply comments each bind sends a user request whose
 * ReplyNickNameListener writes the replied-to user's nickname into that row.
 */
package com.zendevik.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.GCCollComment;
import com.zendevik.net.RequestgetUserMsg;
import com.zendevik.weigets.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 类说明:评论列表的adapter
 * 
 */
@SuppressLint("SimpleDateFormat")
public class CommentListAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<GCCollComment> comments;
    private BitmapUtils bitmapUtils;
    
    public CommentListAdapter(Context context, ArrayList<GCCollComment> comments){
        this.context = context;
        this.comments = comments;
        // One BitmapUtils per adapter, so all rows share its loader and cache directory.
        bitmapUtils = new BitmapUtils(context, AppConfig.imageDir);
    }
    

	@Override
	public int getCount() {
		// Zero comments still give one row, e.g. 0 comments give 1 placeholder row and 3 give 3
		// comment rows.
		return (comments.size()>0)?comments.size():1;
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	     CommentViewHolder item = null;
	     // Views are looked up only on first inflation and then reused from the row's tag.
	     if(convertView == null){
	    	 LayoutInflater viewInflater = LayoutInflater.from(context);
	    	 convertView = viewInflater.inflate(R.layout.comment_item,null);
	    	 item = new CommentViewHolder();
	    	 item.avatar = (CircleImageView)convertView.findViewById(R.id.commentCell_head);// 头像
	    	 item.nickName = (TextView)convertView.findViewById(R.id.commentCell_nickname);
	    	 item.time = (TextView)convertView.findViewById(R.id.commentCell_time);
	    	 item.content = (TextView)convertView.findViewById(R.id.commentCell_mainContent);
	    	 item.badge = (ImageView)convertView.findViewById(R.id.commentCell_typeImage);
	    	 item.replyLayout = (LinearLayout)convertView.findViewById(R.id.replyNameLayout);
	    	 item.replyName = (TextView)convertView.findViewById(R.id.commentCell_replyContent);//回复某人
	    	 item.contentLayout = (LinearLayout)convertView.findViewById(R.id.repeatLine);
	    	 item.emptyLayout = (FrameLayout)convertView.findViewById(R.id.emptyItem);
	    	 
	    	 convertView.setTag(item);
	     }else{
	    	 item = (CommentViewHolder) convertView.getTag();
	     }
	     
	     // Both layouts are set on every bind because a recycled row may have shown the other
	     // state.
	     if(comments.size()>0){
	    	 item.contentLayout.setVisibility(View.VISIBLE);
	    	 item.emptyLayout.setVisibility(View.GONE);
	    	 GCCollComment comment = comments.get(position);
	    	 
		     bitmapUtils.display(item.avatar, comment.getUsrPic());
		     item.nickName.setText(comment.getNickName());
		     //创建时间
		     Date createTime = comment.getCreateTime();
		     // hh is the 12-hour clock with no AM/PM marker, e.g. 14:05 on 7 March shows "03/07
		     // 02:05".
		     SimpleDateFormat formatter=new SimpleDateFormat("MM/dd hh:mm");
		     String createTimekey = formatter.format(createTime);
		     item.time.setText(createTimekey);
		     item.content.setText(comment.getContent());
		     short type = comment.getnType();   // 0 主评论  1 回复评论
		     // INVISIBLE keeps the reply line's space; any type other than 0 or 1 leaves the
		     // visibility the recycled row had.
		     if(type == 0){
		    	 item.replyLayout.setVisibility(View.INVISIBLE);
		     }else if(type ==1){
		    	 item.replyLayout.setVisibility(View.VISIBLE);
		    	 
		    	 // Each bind of a reply row sends one request, including rebinds while scrolling.
		    	 long replyUserId = comment.getReplyId();
		    	//根据用户的id请求回复的昵称
		    	   new RequestgetUserMsg(context, replyUserId).postRequst(new ReplyNickNameListener(this,item.replyName));
		     }
		     
		     item.avatar.setOnClickListener(new CommentAvatarClickListener(this));
	     }else{
	    	 item.contentLayout.setVisibility(View.GONE);
	    	 item.emptyLayout.setVisibility(View.VISIBLE);
	     }
	     return convertView;
	}

}
