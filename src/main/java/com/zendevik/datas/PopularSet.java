/*
 * Serializable value holder for one popular-list entry. The no-argument constructor keeps the
 * field defaults, while the ten-argument constructor overwrites every field except id, which only
 * setId fills in. Getters and setters read and write the fields directly with no checks, so a
 * caller that passes in a Date shares that same Date object with this instance.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class PopularSet implements Serializable {
	private static final long serialVersionUID = 8798464334458L;

	private long id;
	/**
	 * The defaults of 0, empty string and 0 hold only after the no-argument constructor; the full
	 * constructor replaces them with whatever it is given, null included.
	 */
	private Short ntype= 0;
	private String commName= "";
	private Integer concern= 0;
	private String picPath;
	/**
	 * Unlike concern, count and the boxed fields after it start as null, so unboxing them before a
	 * setter or the full constructor has run throws NullPointerException.
	 */
	private Integer count;
	private Date updateTime;
	private Integer commConcern;
	private Integer commCount;
	private Integer popular;
	/**
	 * Primitive, so it starts at 0 rather than null.
	 */
	private int orderPos ;
	
	public PopularSet() {
		super();

	}

	
	/**
	 * The parameters do not follow the field order: picPath comes before concern, so positional
	 * calls must match this signature and not the field list.
	 */
	public PopularSet(Short ntype, String commName, String picPath,
			Integer concern, Integer count, Date updateTime,
			Integer commConcern, Integer commCount, Integer popular, int orderPos) {
		super();
		this.ntype = ntype;
		this.commName = commName;
		this.picPath = picPath;
		this.concern = concern;
		this.count = count;
		this.updateTime = updateTime;
		this.commConcern = commConcern;
		this.commCount = commCount;
		this.popular = popular;
		this.orderPos = orderPos;
	}


	public Integer getCommConcern() {
		return commConcern;
	}

	public Integer getCommCount() {
		return commCount;
	}

	public String getCommName() {
		return commName;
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

	public Integer getPopular() {
		return popular;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setCommConcern(Integer commConcern) {
		this.commConcern = commConcern;
	}

	public void setCommCount(Integer commCount) {
		this.commCount = commCount;
	}

	public void setCommName(String commName) {
		this.commName = commName;
	}

	public void setConcern(Integer concern) {
		this.concern = concern;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setId(int id) {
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

	public void setPopular(Integer popular) {
		this.popular = popular;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
