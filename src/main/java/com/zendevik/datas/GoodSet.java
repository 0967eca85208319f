/*
 * Holds one goods row like GCGoods, but with a Long id, a matchId linking it to an original or
 * matched item, and a bSame flag. It is a serializable bean with only the full constructor, so
 * callers must supply all sixteen values. These include hotType, which the GCGoods constructor
 * leaves out. Getters and setters pass values through unchanged.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class GoodSet implements Serializable {
	private static final long serialVersionUID = 7595357432156655754L;
	
	/**
	 * id is a boxed Long, so unlike GCGoods it can be null and must be compared with equals rather
	 * than ==.
	 */
	private Long id,// hash商品ID
			matchId, // 原始商品ID，默认（官网）；匹配（淘宝）时，列值为匹配商品IID
	        mingId;// 明星ID
	/**
	 * bSame is boxed and has no default, so it is null if the constructor receives null.
	 */
	private Boolean bSame;// 唯一使用商品
	private String goodName,
			picUrl,
			openId;
	/**
	 * gId is a boxed Integer; the -1 marker is only a value that callers store, and nothing here
	 * enforces it.
	 */
	private Integer gId,// 淘宝默认为-1
			brandId,
			fromType,// 2：表示淘宝；1：表示官网
			hotType;
	private Float origPrice,
			currPrice;
	private Boolean bPublish, // 是否上架
			bStop, // 是否停顿销售
			bHot = false;// 是否热门
	/**
	 * Arguments are stored without checks; hotType is the last parameter, and mingId, openId and
	 * bHot come just before it.
	 */
	public GoodSet(Long id, Long matchId, Boolean bSame, Integer gId,
			Integer brandId, String goodName, Float origPrice, Float currPrice,
			String picUrl, Integer fromType, Boolean bPublish, Boolean bStop,
			Long mingId, String openId, Boolean bHot, Integer hotType) {
		super();
		this.id = id;
		this.matchId = matchId;
		this.bSame = bSame;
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
		this.hotType = hotType;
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
	public Long getId() {
		return id;
	}
	public Long getMatchId() {
		return matchId;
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
	public Boolean getbSame() {
		return bSame;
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
	public void setId(Long id) {
		this.id = id;
	}
	public void setMatchId(Long matchId) {
		this.matchId = matchId;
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
	public void setbSame(Boolean bSame) {
		this.bSame = bSame;
	}
	public void setbStop(Boolean bStop) {
		this.bStop = bStop;
	}
	public void setgId(Integer gId) {
		this.gId = gId;
	}
	
	
	
}
