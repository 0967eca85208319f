/*
 * Holds one exchangeable gift: its chaoBean cost, name, description, main picture, Taobao URL and
 * price, exchange count, inventory, sort position, two flags and an update time. It is a
 * serializable bean with only the full constructor, so an instance can only be built with every
 * value supplied. After that, getters and setters pass values through unchanged.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GiftListDatas implements Serializable {
	private static final long serialVersionUID = 99812324345435461L;
	private long id; // 自增ID
	/**
	 * This is a primitive float, so the cost can never be null, unlike taoPrice.
	 */
	private float chaoBean; // 需要喵币
	private String exchName, // 兑换礼品名称
			exchDesc, // 兑换礼品描述
			picPath, // 兑换礼品主图
			taoUrl; // 淘宝图URL
	/**
	 * bPost and bPublic are boxed and hold whatever the constructor or setters receive, null
	 * included.
	 */
	private Boolean bPost,
			bPublic;
	/**
	 * These are boxed Integers, so a caller that unboxes exchCount or inventory must handle null.
	 */
	private Integer exchCount, // 兑换次数
			inventory, // 库存
			pos; // 排序
	private Float taoPrice; // 淘宝价格
	private Date updateTime; // 更新时间

	/**
	 * The parameter order does not follow the field order: taoUrl comes after taoPrice and bPublic
	 * after pos, so positional arguments must match this signature.
	 */
	public GiftListDatas(long id, float chaoBean, String exchName,
			String exchDesc, String picPath, Boolean bPost, Integer exchCount,
			Integer inventory, Float taoPrice, String taoUrl, Integer pos,
			Boolean bPublic, Date updateTime) {
		super();
		this.id = id;
		this.chaoBean = chaoBean;
		this.exchName = exchName;
		this.exchDesc = exchDesc;
		this.picPath = picPath;
		this.bPost = bPost;
		this.exchCount = exchCount;
		this.inventory = inventory;
		this.taoPrice = taoPrice;
		this.taoUrl = taoUrl;
		this.pos = pos;
		this.bPublic = bPublic;
		// The Date object is kept as passed, not copied.
		this.updateTime = updateTime;
	}

	public float getChaoBean() {
		return chaoBean;
	}

	public Integer getExchCount() {
		return exchCount;
	}

	public String getExchDesc() {
		return exchDesc;
	}

	public String getExchName() {
		return exchName;
	}

	public long getId() {
		return id;
	}

	public Integer getInventory() {
		return inventory;
	}

	public String getPicPath() {
		return picPath;
	}

	public Integer getPos() {
		return pos;
	}

	public Float getTaoPrice() {
		return taoPrice;
	}

	public String getTaoUrl() {
		return taoUrl;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public Boolean getbPost() {
		return bPost;
	}

	public Boolean getbPublic() {
		return bPublic;
	}

	public void setChaoBean(float chaoBean) {
		this.chaoBean = chaoBean;
	}

	public void setExchCount(Integer exchCount) {
		this.exchCount = exchCount;
	}

	public void setExchDesc(String exchDesc) {
		this.exchDesc = exchDesc;
	}

	public void setExchName(String exchName) {
		this.exchName = exchName;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInventory(Integer inventory) {
		this.inventory = inventory;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setPos(Integer pos) {
		this.pos = pos;
	}

	public void setTaoPrice(Float taoPrice) {
		this.taoPrice = taoPrice;
	}

	public void setTaoUrl(String taoUrl) {
		this.taoUrl = taoUrl;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setbPost(Boolean bPost) {
		this.bPost = bPost;
	}

	public void setbPublic(Boolean bPublic) {
		this.bPublic = bPublic;
	}

}
