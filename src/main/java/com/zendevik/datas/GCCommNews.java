/*
 * Holds a news item tied to a business record. It carries the creator, type, business id, title
 * and body text, up to six picture paths, a goods link, a JSON string of picture sizes, a publish
 * flag and an update time. It extends IdEntity and is Serializable. The fifteen-argument
 * constructor fills every field in declaration order, while the no-argument one leaves publish
 * false and everything else null.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCCommNews extends IdEntity implements Serializable {

	private static final long serialVersionUID = -1157292024123397756L;

	private Long uid; // 创建id

	private Short ntype; // 类型

	private Long commId; // 业务id

	private String title; // 标题

	private String introduce; // 详细内容

	/**
	 * The six pictures are separate fields rather than an array, so each has its own getter and
	 * setter, and unused slots stay null.
	 */
	private String picPath1; // 小图
	private String picPath2; // 大图
	private String picPath3; // 大图
	private String picPath4; // 大图
	private String picPath5; // 大图
	private String picPath6; // 大图

	private String url; // indexgallery_special_itemid即商品ID

	/**
	 * Kept as raw text; nothing in this class parses it, so a malformed value only surfaces in
	 * whatever code reads it.
	 */
	private String picSizeArray; // 存放宽高的json内容{"width":"550","height":"306"}

	/**
	 * Defaults to false for a no-argument instance, but the full constructor stores its argument
	 * directly, so passing null leaves it null.
	 */
	private Boolean publish = false; // 是否发布

	private Date updateTime; // 更新时间

	public GCCommNews() {
	}

	/**
	 * The argument order matches the field order. Many adjacent parameters share the type String,
	 * so swapping any two of picPath1 to picPath6, url or picSizeArray still compiles without
	 * error.
	 */
	public GCCommNews(Long uid, Short ntype, Long commId, String title,
			String introduce, String picPath1, String picPath2,
			String picPath3, String picPath4, String picPath5,
			String picPath6, String url, String picSizeArray,
			Boolean publish, Date updateTime) {
		super();
		this.uid = uid;
		this.ntype = ntype;
		this.commId = commId;
		this.title = title;
		this.introduce = introduce;
		this.picPath1 = picPath1;
		this.picPath2 = picPath2;
		this.picPath3 = picPath3;
		this.picPath4 = picPath4;
		this.picPath5 = picPath5;
		this.picPath6 = picPath6;
		this.url = url;
		this.picSizeArray = picSizeArray;
		this.publish = publish;
		this.updateTime = updateTime;
	}

	public Long getCommId() {
		return commId;
	}

	public String getIntroduce() {
		return introduce;
	}

	public Short getNtype() {
		return ntype;
	}

	public String getPicPath1() {
		return picPath1;
	}

	public String getPicPath2() {
		return picPath2;
	}

	public String getPicPath3() {
		return picPath3;
	}

	public String getPicPath4() {
		return picPath4;
	}

	public String getPicPath5() {
		return picPath5;
	}

	public String getPicPath6() {
		return picPath6;
	}

	public String getPicSizeArray() {
		return picSizeArray;
	}

	public Boolean getPublish() {
		return publish;
	}

	public String getTitle() {
		return title;
	}

	public Long getUid() {
		return uid;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getUrl() {
		return url;
	}

	public void setCommId(Long commId) {
		this.commId = commId;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setNtype(Short ntype) {
		this.ntype = ntype;
	}

	public void setPicPath1(String picPath1) {
		this.picPath1 = picPath1;
	}

	public void setPicPath2(String picPath2) {
		this.picPath2 = picPath2;
	}

	public void setPicPath3(String picPath3) {
		this.picPath3 = picPath3;
	}

	public void setPicPath4(String picPath4) {
		this.picPath4 = picPath4;
	}

	public void setPicPath5(String picPath5) {
		this.picPath5 = picPath5;
	}

	public void setPicPath6(String picPath6) {
		this.picPath6 = picPath6;
	}

	public void setPicSizeArray(String picSizeArray) {
		this.picSizeArray = picSizeArray;
	}

	public void setPublish(Boolean publish) {
		this.publish = publish;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
