/*
 * Serializable record for one star-type list entry, backed entirely by primitives apart from the
 * name, the path and the date. The twelve-argument constructor is its only constructor, so every
 * instance is built with every field given. Accessors then read or write single fields with no
 * validation. Because the numeric fields are primitives, none of them can be null, and an absent
 * count has to be carried as a number.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class StarTypelistData implements Serializable{
	private static final long serialVersionUID = 8895565431L;

	private long id;
	private String  starName;
	private String  picPath;
	/**
	 * concern is a long while the other counts are int, so it can hold totals above 2147483647
	 * that would not fit in commConcern or commCount.
	 */
	private long    concern;
	private int ntype;      // 分类
	private int classify;
	private int   count;      // (优惠，优惠券数量，搭配品牌混合数量)
	private Date updateTime;    // 类型更新时间
	private int commConcern;    //类型关注统计（无指定动作集合）
	private int commCount;    // 类型数量统计（无指定动作集合）
	private int popular;    //   热门标识
	private int orderPos;  // 排序
	
	
	/**
	 * The parameter order follows the field order, from id first to orderPos last, so each
	 * positional argument lines up with the field of the same name.
	 */
	public StarTypelistData(long id, String starName, String picPath,
			long concern, int ntype, int classify, int count, Date updateTime,
			int commConcern, int commCount, int popular, int orderPos) {
		super();
		this.id = id;
		this.starName = starName;
		this.picPath = picPath;
		this.concern = concern;
		this.ntype = ntype;
		this.classify = classify;
		this.count = count;
		this.updateTime = updateTime;
		this.commConcern = commConcern;
		this.commCount = commCount;
		this.popular = popular;
		this.orderPos = orderPos;
	}

	public int getClassify() {
		return classify;
	}

	public int getCommConcern() {
		return commConcern;
	}

	public int getCommCount() {
		return commCount;
	}

	public long getConcern() {
		return concern;
	}

	public int getCount() {
		return count;
	}

	public long getId() {
		return id;
	}

	public int getNtype() {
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

	public void setClassify(int classify) {
		this.classify = classify;
	}

	public void setCommConcern(int commConcern) {
		this.commConcern = commConcern;
	}

	public void setCommCount(int commCount) {
		this.commCount = commCount;
	}

	public void setConcern(long concern) {
		this.concern = concern;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setNtype(int ntype) {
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
