/*
 * Holds a film or TV title with its picture, follower count, usage counter, update time and a
 * primitive id, as a serializable bean. It does not extend IdEntity.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCFilmTv implements Serializable {
	private static final long serialVersionUID = -2082783328104649754L;
	// 影视名称
	private String tvName = "";
	// 影视图片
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
	 * Leaves tvName as an empty string and concern as 0; the other objects are null and id is 0.
	 */
	public GCFilmTv() {
	}

	/**
	 * Takes no count or id, so count stays null and id stays 0 until setCount and setId are
	 * called. tvName and concern take the arguments in place of their defaults.
	 */
	public GCFilmTv(String tvName, String picPath, Integer concern,
			Date updateTime) {
		super();
		this.tvName = tvName;
		this.picPath = picPath;
		this.concern = concern;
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

	public String getTvName() {
		return tvName;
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

	public void setTvName(String tvName) {
		this.tvName = tvName;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
