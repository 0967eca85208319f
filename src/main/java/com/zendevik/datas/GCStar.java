/*
 * Holds one star entry with a name, picture, follow count, post count, a type code, an update
 * time, per-period counters, popularity and a sort position. It is a serializable bean, and values
 * pass through its getters and setters unchanged.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * Description: 明星数据类
 * </p>
 */
public class GCStar implements Serializable {
	/**
	 * Same value as GCStyle's serialVersionUID; serialization checks the UID per class, so the
	 * shared number causes no clash.
	 */
	private static final long serialVersionUID = -2082783328104649754L;
	private long id; // 明星ID
	/**
	 * starName, concern and ntype start at "", 0 and 0 only under the no-argument constructor; the
	 * full constructor replaces them with its arguments, null included.
	 */
	private String starName = "", // 明星名称
			picPath; // 明星图片路径，URL
	private Integer concern = 0, // 关注程度
			count; // 帖子总数目
	private Short ntype = 0; // 0:明星，1:类型，
	private Date updateTime; // 更新时间
	/**
	 * These four are primitive ints, so they read 0 when never set and can never be null, unlike
	 * concern and count.
	 */
	private int commConcern, // 按单位时间投票表态
			commCount, // 按单位时间帖子总数目
			popular, // 人气欣赏（关注+点赞等）
			orderPos; // 排序位置

	public GCStar() {
		super();
	}

	/**
	 * Stores the Date reference as passed rather than a copy, so later changes to that Date object
	 * show through getUpdateTime.
	 */
	public GCStar(long id, String starName, String picPath, Integer concern,
			Short ntype, Integer count, Date updateTime, int commConcern,
			int commCount, int popular, int orderPos) {
		super();
		this.id = id;
		this.starName = starName;
		this.picPath = picPath;
		this.concern = concern;
		this.ntype = ntype;
		this.count = count;
		this.updateTime = updateTime;
		this.commConcern = commConcern;
		this.commCount = commCount;
		this.popular = popular;
		this.orderPos = orderPos;
	}

	public int getCommConcern() {
		return commConcern;
	}

	public int getCommCount() {
		return commCount;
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

	public Short getNtype() {
		return ntype;
	}

	public int getOrderPos() {
		return orderPos;
	}

	public String getPicPath() {
		return picPath;
	}

	public int getPopular() {
		return popular;
	}

	public String getStarName() {
		return starName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setCommConcern(int commConcern) {
		this.commConcern = commConcern;
	}

	public void setCommCount(int commCount) {
		this.commCount = commCount;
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

	public void setNtype(Short ntype) {
		this.ntype = ntype;
	}

	public void setOrderPos(int orderPos) {
		this.orderPos = orderPos;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setPopular(int popular) {
		this.popular = popular;
	}

	public void setStarName(String starName) {
		this.starName = starName;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
