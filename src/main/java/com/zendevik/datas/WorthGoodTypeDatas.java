/*
 * Serializable entry in a goods-type hierarchy. parentID links each entry to its parent by id, and
 * bHotType holds a flag. One constructor sets all five fields, and the accessors expose them
 * directly.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class WorthGoodTypeDatas implements Serializable {
	private static final long serialVersionUID = 214214123413131L;

	private long id;
	/**
	 * Parent links are plain ids, not object references, so building the hierarchy means matching
	 * parentID against other entries' id values: for example, an entry with parentID 5 sits under
	 * the entry whose id is 5.
	 */
	private long parentID;   // 为0是大
	private String goodName ;
	private String picPath;
	private boolean bHotType;

	public WorthGoodTypeDatas(long id, long parentID, String goodName,
			String picPath, boolean bHotType) {
		super();
		this.id = id;
		this.parentID = parentID;
		this.goodName = goodName;
		this.picPath = picPath;
		this.bHotType = bHotType;
	}

	public String getGoodName() {
		return goodName;
	}

	public long getId() {
		return id;
	}

	public long getParentID() {
		return parentID;
	}

	public String getPicPath() {
		return picPath;
	}

	public boolean isbHotType() {
		return bHotType;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setParentID(long parentID) {
		this.parentID = parentID;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setbHotType(boolean bHotType) {
		this.bHotType = bHotType;
	}
}
