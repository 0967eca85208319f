/*
 * Represents a brand with a name, image path, follower count, usage counter and update time. It
 * inherits from IdEntity and declares no id of its own. CollectSubItme holds one of these, so it
 * travels with that class through serialization.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 *收藏详情页 品牌或者添加的关注品牌
 * 
 * */
public class GCBrandType extends IdEntity implements Serializable {

	private static final long serialVersionUID = 8148548343314742449L;
	// 品牌名称
	private String brandName = "";
	// 品牌图片
	private String brandPath;
	// 关注人数
	private Integer concern = 0;
	// 统计次数
	private Integer count;
	// 更新时间
	private Date updateTime;
	
	/**
	 * Starts with brandName as an empty string and concern as 0, while brandPath, count and
	 * updateTime stay null.
	 */
	public GCBrandType() {
	}

	/**
	 * Overwrites the defaults with the arguments as given, so passing null for brandName or
	 * concern replaces the empty string and the 0.
	 */
	public GCBrandType(String brandName, String brandPath, Integer concern,
			Integer count, Date updateTime) {
		super();
		this.brandName = brandName;
		this.brandPath = brandPath;
		this.concern = concern;
		this.count = count;
		this.updateTime = updateTime;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getBrandPath() {
		return brandPath;
	}

	public Integer getConcern() {
		return concern;
	}

	public Integer getCount() {
		return count;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setBrandPath(String brandPath) {
		this.brandPath = brandPath;
	}

	public void setConcern(Integer concern) {
		this.concern = concern;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
