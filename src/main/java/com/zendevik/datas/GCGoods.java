/*
 * Holds one goods record: name, picture URL, brand and category IDs, source type, original and
 * current price, publish, stop and hot flags, a star ID and an openId. It is a plain serializable
 * bean with no logic. Every getter returns the field as stored and every setter overwrites it, so
 * callers read and write state directly and in any order.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class GCGoods implements Serializable {
	private static final long serialVersionUID = -647584671107782204L;
	/**
	 * This is a primitive int, so it is 0 until setId is called, because neither constructor
	 * assigns it.
	 */
	private int id;
	private String goodName,// 名称
			picUrl;// 图片URL
	private Integer brandId,// 品牌ID
			gId,// 分类ID
			fromType,// 2：表示淘宝；1：表示官网
			hotType;
	private Float origPrice,// 商品原始价格
			currPrice;// 商品现在价格
	private Boolean bPublish,// 是否上架
			bStop,// 是否停顿销售
			bHot = false;// 是否热门
	private Long mingId;// 明星ID
	private String openId;

	public GCGoods() {
		super();
	}

	/**
	 * Copies each argument into its field without checks; boxed arguments may be null, and a
	 * caller that later unboxes such a field gets a NullPointerException.
	 */
	public GCGoods(Integer gId, Integer brandId, String goodName,
			Float origPrice, Float currPrice, String picUrl, Integer fromType,
			Boolean bPublish, Boolean bStop, Long mingId, String openId,
			Boolean bHot) {
		super();
		this.gId = gId;
		this.brandId = brandId;
		this.goodName = goodName;
		this.origPrice = origPrice;
		this.currPrice = currPrice;
		this.picUrl = picUrl;
		this.fromType = fromType;
		this.bPublish = bPublish;
		this.bStop = bStop;
		this.mingId = mingId;
		this.openId = openId;
		this.bHot = bHot;
	}

	public Integer getBrandId() {
		return brandId;
	}

	public Float getCurrPrice() {
		return currPrice;
	}

	public Integer getFromType() {
		return fromType;
	}

	public String getGoodName() {
		return goodName;
	}

	public Integer getHotType() {
		return hotType;
	}

	public int getId() {
		return id;
	}

	public Long getMingId() {
		return mingId;
	}

	public String getOpenId() {
		return openId;
	}

	public Float getOrigPrice() {
		return origPrice;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public Boolean getbHot() {
		return bHot;
	}

	public Boolean getbPublish() {
		return bPublish;
	}

	public Boolean getbStop() {
		return bStop;
	}

	public Integer getgId() {
		return gId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public void setCurrPrice(Float currPrice) {
		this.currPrice = currPrice;
	}

	public void setFromType(Integer fromType) {
		this.fromType = fromType;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setHotType(Integer hotType) {
		this.hotType = hotType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMingId(Long mingId) {
		this.mingId = mingId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setOrigPrice(Float origPrice) {
		this.origPrice = origPrice;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setbHot(Boolean bHot) {
		this.bHot = bHot;
	}

	public void setbPublish(Boolean bPublish) {
		this.bPublish = bPublish;
	}

	public void setbStop(Boolean bStop) {
		this.bStop = bStop;
	}

	public void setgId(Integer gId) {
		this.gId = gId;
	}

}
