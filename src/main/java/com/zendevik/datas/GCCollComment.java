/*
 * Records one comment on a collection detail page. It holds links to the commented content, the
 * commenting user and the picture set, plus a type value, the commenter's nickname and avatar, the
 * text, a visibility flag and the creation time. It extends IdEntity and is Serializable. By
 * default a comment has type 0 and is visible; the full constructor overrides both with whatever
 * it is passed.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 *收藏详情页 评论
 * */
public class GCCollComment extends IdEntity implements Serializable {

	private static final long serialVersionUID = 1002575495143875148L;
	//内容id ，收藏对应id
	private Long replyId;
	//用户id，评价用户id
	private Long uid;
	//图片集合id
	private Long collactId;
	//回复对方 ？楼号
	private Short nType = 0;
	//昵称
	private String nickName;
	//用户头像
	private String usrPic;
	//评论内容
	private String content;
	//是否有效
	private Boolean bShow = true;
	//创建时间
	private Date createTime;
	
	/**
	 * Yields nType 0 and bShow true; every other field is null.
	 */
	public GCCollComment() {
	}


	public GCCollComment(Long replyId, Long uid, Long collactId, Short nType,
			String nickName, String usrPic, String content, Boolean bShow,
			Date createTime) {
		super();
		this.replyId = replyId;
		this.uid = uid;
		// Goes through the setter rather than writing the field directly; the setter only assigns,
		// so the effect is the same.
		this.setCollactId(collactId);
		this.nType = nType;
		this.nickName = nickName;
		this.usrPic = usrPic;
		this.content = content;
		this.bShow = bShow;
		this.createTime = createTime;
	}
	public Long getCollactId() {
		return collactId;
	}
	public String getContent() {
		return content;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public String getNickName() {
		return nickName;
	}
	public Long getReplyId() {
		return replyId;
	}
	public Long getUid() {
		return uid;
	}
	public String getUsrPic() {
		return usrPic;
	}
	/**
	 * Returns a Boolean object that is null if null was passed to the constructor or setter, so
	 * unboxing it directly can throw NullPointerException.
	 */
	public Boolean getbShow() {
		return bShow;
	}
	public Short getnType() {
		return nType;
	}

	public void setCollactId(Long collactId) {
		this.collactId = collactId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setUsrPic(String usrPic) {
		this.usrPic = usrPic;
	}

	public void setbShow(Boolean bShow) {
		this.bShow = bShow;
	}

	public void setnType(Short nType) {
		this.nType = nType;
	}

	
	
}
