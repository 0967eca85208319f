/*
 * Describes a campaign entry with a kind, image path, title, body text, link, target platform,
 * visibility flag, open mode and creation time. It extends IdEntity and is Serializable. Three
 * constructors give different starting states: empty, a shell holding only numeric codes, or fully
 * populated.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCCompaign extends IdEntity implements Serializable {
	private static final long serialVersionUID = -2241970821288467160L;
	private Integer nType = 0;// 0:视频, 其他等待后续

	private String compaiPath;// 商品图片
	private String title; // 标题：
	private String introduce; // 详细内容
	private String url; // 对于图片是URL
	private Integer platform = 0;// 0:Android, 其他等待后续
	/**
	 * A primitive boolean, so it is never null and stays false unless the full constructor or
	 * setbShow sets it.
	 */
	private boolean bShow = false; // 是否显示

	private Integer nOpenWay = 0; // 0.普通URL，客户端内：应用Home页面的Festival活动，后续：收集游戏或脚本ID
	private Date createTime;// 参加活动的时间,即为：更新时间

	/**
	 * Keeps nType, platform and nOpenWay at 0 and bShow false; the string and date fields are
	 * null.
	 */
	public GCCompaign() {
	}

	/**
	 * Sets only the three numeric codes, leaving compaiPath, title, introduce, url and createTime
	 * null and bShow false. Null arguments replace the 0 defaults.
	 */
	public GCCompaign(Integer nType, Integer platform, Integer nOpenWay) {
		super();
		this.nType = nType;
		this.platform = platform;
		this.nOpenWay = nOpenWay;
	}

	public GCCompaign(Integer nType, String compaiPath, String title,
			String introduce, String url, Integer platform, boolean bShow,
			Integer nOpenWay, Date createTime) {
		super();
		this.nType = nType;
		this.compaiPath = compaiPath;
		this.title = title;
		this.introduce = introduce;
		this.url = url;
		this.platform = platform;
		this.bShow = bShow;
		this.nOpenWay = nOpenWay;
		this.createTime = createTime;
	}

	public String getCompaiPath() {
		return compaiPath;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getIntroduce() {
		return introduce;
	}

	public Integer getPlatform() {
		return platform;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public Integer getnOpenWay() {
		return nOpenWay;
	}

	public Integer getnType() {
		return nType;
	}

	public boolean isbShow() {
		return bShow;
	}

	public void setCompaiPath(String compaiPath) {
		this.compaiPath = compaiPath;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setbShow(boolean bShow) {
		this.bShow = bShow;
	}

	public void setnOpenWay(Integer nOpenWay) {
		this.nOpenWay = nOpenWay;
	}

	public void setnType(Integer nType) {
		this.nType = nType;
	}

}
