/*
 * Describes a top-level goods category with a name, a short type code and a picture path. It
 * extends IdEntity and is Serializable. The no-argument constructor leaves all three fields null,
 * and the three-argument one stores them without checks.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class GCGoodTopType extends IdEntity implements Serializable {
	private static final long serialVersionUID = 7447046844715378722L;

	/**
	 * 商品的类型
	 * */
	private String goodName;

	/**
	 * 商品类型id
	 * */
	private Short ntype;

	/**
	 * 商品图片
	 * */
	private String picPath;

	public GCGoodTopType() {
	}

	public GCGoodTopType(String goodName, Short ntype, String picPath) {
		super();
		this.goodName = goodName;
		this.ntype = ntype;
		this.picPath = picPath;
	}

	public String getGoodName() {
		return goodName;
	}

	public Short getNtype() {
		return ntype;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setNtype(Short ntype) {
		this.ntype = ntype;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

}
