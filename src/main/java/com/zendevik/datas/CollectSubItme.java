/*
 * Holds one entry of a collection detail view as a serializable bean. It carries a position id,
 * title, x and y coordinates, a picture path, a nested GCBrandType, a goods type, a count, the
 * collecting user and an update time. The no-argument constructor leaves every field at its
 * default, so callers fill it through setters. The full constructor sets all ten fields at once.
 * When an instance is serialized, the nested GCBrandType goes with it, and GCBrandType is itself
 * declared Serializable.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/***
 *收藏列表详情页数据 
 */
public class CollectSubItme implements Serializable {

	/**
	 * Fixed stream version for this class; changing it makes previously serialized instances fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 77667856541L;
	//Pos id
	private long id;
	//title
	private String title;
	//X
	private Float posX;
	//Y
    private Float posY;
    //地址
    private String picPath;  
    //品牌
    private GCBrandType brand;
    //商品类型
    private Integer goodTypeId;
    //数量
    private Integer npos;
    //收藏者
    private Long uid;
    //更新时间  
    private Date updateTime;       
	  
	/**
	 * Leaves id at 0 and every wrapper-typed field null.
	 */
	public CollectSubItme() {		
		
	}
	
	/**
	 * The collectId argument is stored in id. Values are kept as given, with no null or range
	 * checks, and the Date reference is held directly rather than copied.
	 */
	public CollectSubItme(Long collectId, String title, Float posX, Float posY,
			String picPath,	GCBrandType brand, Integer goodTypeId, Integer npos, Long uid, Date updateTime) {
		super();
		this.id = collectId;
		this.title = title;
		this.posX = posX;
		this.posY = posY;
		this.picPath = picPath;
		this.brand = brand;
		this.goodTypeId = goodTypeId;
		this.npos = npos;
		this.uid = uid;
		this.updateTime = updateTime;
	}

	public GCBrandType getBrand() {
		return brand;
	}

	public Integer getGoodTypeId() {
		return goodTypeId;
	}

	/**
	 * Returns a primitive, so an unset id reads as 0, never null, while the other getters can
	 * return null.
	 */
	public long getId() {
		return id;
	}

	public Integer getNpos() {
		return npos;
	}

	public String getPicPath() {
		return picPath;
	}

	public Float getPosX() {
		return posX;
	}

	public Float getPosY() {
		return posY;
	}

	public String getTitle() {
		return title;
	}
	

	public Long getUid() {
		return uid;
	}
	

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setBrand(GCBrandType brand) {
		this.brand = brand;
	}
	public void setGoodTypeId(Integer goodTypeId) {
		this.goodTypeId = goodTypeId;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public void setNpos(Integer npos) {
		this.npos = npos;
	}
	
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	
	public void setPosX(Float posX) {
		this.posX = posX;
	}
	
	public void setPosY(Float posY) {
		this.posY = posY;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}
	
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	
}
