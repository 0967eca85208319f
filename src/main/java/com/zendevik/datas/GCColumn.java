/*
 * Describes a column entry with a title, picture path, link value, publish flag, hot flag and
 * update time. It extends IdEntity and is Serializable, so it declares no id of its own.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCColumn extends IdEntity implements Serializable {

	private static final long serialVersionUID = -5265641539416631150L;

	private String title;// 标题
	private String picPath;// URL
	private String url; // itemID
	/**
	 * Has no initializer, so it is null after the no-argument constructor, and getbPublish then
	 * returns null rather than false.
	 */
	private Boolean bPublish;// 是否推荐
	/**
	 * Starts false and is not touched by the five-argument constructor, so only setbHot changes
	 * it.
	 */
	private Boolean bHot = false;//是否热点
	private Date updateTime;// 更新时间

	public GCColumn() {

	}

	/**
	 * Sets every field except bHot, which keeps its false default.
	 */
	public GCColumn(String title, String picPath, String url,
			Boolean bPublish, Date updateTime) {
		super();
		this.title = title;
		this.picPath = picPath;
		this.url = url;
		this.bPublish = bPublish;
		this.updateTime = updateTime;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getTitle() {
		return title;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getUrl() {
		return url;
	}
	public Boolean getbHot() {
		return bHot;
	}

	public Boolean getbPublish() {
		return bPublish;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	public void setbHot(Boolean bHot) {
		this.bHot = bHot;
	}

	public void setbPublish(Boolean bPublish) {
		this.bPublish = bPublish;
	}
}
