/*
 * Records that a user liked a collected item: the liker's id, the liked collection's id and the
 * time of the like. It inherits from IdEntity and is Serializable. The no-argument constructor
 * leaves all three fields null, and the three-argument one stores them as given.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/**
 *收藏图片被喜欢实体 
 */
public class GCCollLike extends IdEntity implements Serializable {
	
	private static final long serialVersionUID = -6057067559551217954L;
	/**
	 * 喜欢者
	 * */
	private Long uid;
	/**
	 * 点赞的收藏id
	 * */
	private Long collocatId;
	/**
	 * 日期,喜欢时间
	 * */
	private Date updateTime;
	
	
	public GCCollLike() {
	}
	
	public GCCollLike(Long uid, Long collocatId, Date updateTime) {
		super();
		this.uid = uid;
		this.collocatId = collocatId;
		this.updateTime = updateTime;
	}

	public Long getCollocatId() {
		return collocatId;
	}

	public Long getUid() {
		return uid;
	}
	

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setCollocatId(Long collocatId) {
		this.collocatId = collocatId;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}
	
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	
}
