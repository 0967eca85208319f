/*
 * Describes a cover image entry for a client platform. It carries a kind, the image's weight and
 * height values, a direct link, a picture path, an open mode and a creation time. It extends
 * IdEntity and is Serializable. It has only the implicit no-argument constructor, so every value
 * beyond the three 0 defaults arrives through setters.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCFrontCover extends IdEntity implements Serializable {
	private static final long serialVersionUID = -8581251579817247478L;

	private Integer platform = 0;// 0:Android,1:iphone

	private Integer nType = 0;// 0:图片，其他等待后续

	/**
	 * Has no initializer, so it is null until setWeight is called; a caller comparing it must
	 * handle null first.
	 */
	private Integer weight;// 图片大小用于客户端对比，用来决定从本地读还是从服务器读

	/**
	 * Also null until its setter is called.
	 */
	private Integer height;// 图片大小用于客户端对比，用来决定从本地读还是从服务器读
	private String directURL;// 直接的URL

	private String picPath;

	/**
	 * Starts at 0. The codes listed beside it are not checked here, so any integer, or null, can
	 * be stored.
	 */
	private Integer nOpenWay = 0; // 0.普通URL，客户端内：应用Home页面的Festival活动，后续：收集游戏或脚本ID 1:本地URL
									// 2:服务器获取URL

	private Date createTime;// 参加活动的时间,即为：更新时间

	public Date getCreateTime() {
		return createTime;
	}

	public String getDirectURL() {
		return directURL;
	}

	public Integer getHeight() {
		return height;
	}

	public String getPicPath() {
		return picPath;
	}

	public Integer getPlatform() {
		return platform;
	}

	public Integer getWeight() {
		return weight;
	}

	public Integer getnOpenWay() {
		return nOpenWay;
	}

	public Integer getnType() {
		return nType;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDirectURL(String directURL) {
		this.directURL = directURL;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public void setnOpenWay(Integer nOpenWay) {
		this.nOpenWay = nOpenWay;
	}

	public void setnType(Integer nType) {
		this.nType = nType;
	}
}
