/*
 * Holds one style entry with its ID, name, picture path, follow count, post count and update time,
 * as a serializable bean with pass-through accessors.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * Description: 个性数据类
 * </p>
 * 
 */
public class GCStyle implements Serializable {
	private static final long serialVersionUID = -2082783328104649754L;
	private long id; // 个性ID
	/**
	 * The "" and 0 defaults hold only under the no-argument constructor; the six-argument
	 * constructor assigns whatever it receives, so these may become null.
	 */
	private String styleName = "", // 个性名称
			picPath; // 个性图片路径，URL
	private Integer concern = 0, // 关注程度
			count; // 帖子总数目
	/**
	 * setUpdateTime and the constructor keep the caller's own Date object.
	 */
	private Date updateTime; // 更新时间

	public GCStyle() {
		super();
	}

	public GCStyle(long id, String styleName, String picPath, Integer concern,
			Integer count, Date updateTime) {
		super();
		this.id = id;
		this.styleName = styleName;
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

	public String getStyleName() {
		return styleName;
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

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
