/*
 * Holds a collected address entry with a title, picture, follower count, usage counter, update
 * time and numeric id, as a serializable bean. Unlike the IdEntity subclasses here, it declares
 * its own primitive id, which is 0 until set.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCCollAdress implements Serializable {
	private static final long serialVersionUID = -2082783328104649754L;
	// 标题
	private String title = "";
	// 图片
	private String picPath;
	// 关注人数
	private Integer concern = 0;
	// 统计次数
	private Integer count; 
	// 更新时间
	private Date updateTime;
	// id
	private long id;

	/**
	 * Leaves title as an empty string and concern as 0; picPath, count and updateTime are null
	 * until their setters run.
	 */
	public GCCollAdress() {
	}

	/**
	 * Replaces those defaults with the arguments unchanged, so a null title or concern is stored
	 * as null.
	 */
	public GCCollAdress(long id, String title, String picPath, Integer concern, Integer count,
			Date updateTime) {
		super();
		this.id = id;
		this.title = title;
		this.picPath = picPath;
		this.concern = concern;
		this.count = count;
		this.updateTime = updateTime;
	}

	public Integer getConcern() {
		return concern;
	}

	public Integer getCount() {
		return count;
	}

	public long getId() {
		return id;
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

	public void setConcern(Integer concern) {
		this.concern = concern;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
	
	public void setId(long id) {
		this.id = id;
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

}
