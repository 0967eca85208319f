/*
 * Holds one goods category: its ID, the parent category ID, a display name, a picture path and a
 * hot flag, as a serializable bean whose getters and setters pass values through unchanged.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * <p>
 * Description: 商品类型数据类
 * </p>
 * 
 */
public class GCGoodsType implements Serializable {
	private static final long serialVersionUID = 7447046844715378722L;
	private int id; // 商品类型ID
	/**
	 * This is boxed, so a category can carry a null parent; the class itself gives null no special
	 * meaning.
	 */
	private Integer parentID;// 父类ID
	private String goodName, // 商品类型名称
			picPath; // 商品分类图
	/**
	 * Defaults to false only under the no-argument constructor; the five-argument constructor
	 * stores the given value, which may be null.
	 */
	private Boolean bHotType = false;

	public GCGoodsType() {
		super();
	}

	/**
	 * 构造函数
	 * 
	 * @param id
	 *            商品类型ID
	 * @param parentID
	 *            父类ID
	 * @param goodName
	 *            商品类型名称
	 * @param picPath
	 *            商品类型图片路径
	 * @param bHotType
	 *            是否热门类型
	 */
	public GCGoodsType(int id, Integer parentID, String goodName,
			String picPath, Boolean bHotType) {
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

	public int getId() {
		return id;
	}

	public Integer getParentID() {
		return parentID;
	}

	public String getPicPath() {
		return picPath;
	}

	public Boolean getbHotType() {
		return bHotType;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setParentID(Integer parentID) {
		this.parentID = parentID;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setbHotType(Boolean bHotType) {
		this.bHotType = bHotType;
	}

}
