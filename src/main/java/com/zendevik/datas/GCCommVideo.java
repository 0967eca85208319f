/*
 * Holds a video entry with a creator, business id, type, preview picture, title, URL, publish flag
 * and update time. It extends IdEntity and is Serializable. Its constructors leave some fields for
 * setters to fill in later.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCCommVideo extends IdEntity implements Serializable {

	private static final long serialVersionUID = 8223367005524752384L;

	private Long uid; // 创建id
	private Long commId; // 业务id
	private Short ntype; // 类型
	private String picPath;

	private String title; // 标题

	private String url; // URL
	private Boolean publish = false; // 是否发布
	private Date updateTime; // 更新时间

	public GCCommVideo() {

	}

	/**
	 * Sets only uid, title, url, publish and updateTime. commId, ntype and picPath remain null
	 * until their setters are called, and a null publish argument replaces the false default.
	 */
	public GCCommVideo(Long uid, String title, String url,
			Boolean publish, Date updateTime) {
		super();
		this.uid = uid;
		this.title = title;
		this.url = url;
		this.publish = publish;
		this.updateTime = updateTime;
	}

	public Long getCommId() {
		return commId;
	}

	public Short getNtype() {
		return ntype;
	}

	public String getPicPath() {
		return picPath;
	}

	public Boolean getPublish() {
		return publish;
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

	public String getUrl() {
		return url;
	}

	public void setCommId(Long commId) {
		this.commId = commId;
	}

	public void setNtype(Short ntype) {
		this.ntype = ntype;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setPublish(Boolean publish) {
		this.publish = publish;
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

	public void setUrl(String url) {
		this.url = url;
	}
}
