/*
 * Carries a followed item's id, numeric type, picture path, display name and follower count as a
 * plain mutable bean. It has only the five-argument constructor, so every instance is built with
 * all values supplied, though any of them may be null. Unlike most classes here, it is not
 * Serializable.
 */
package com.zendevik.datas;

public class ConcerSet {

	private Long conId;
	private Integer ntype;
	private String picPath;
	private String conName;
	private Integer conCount;
	
	public ConcerSet(	Long conId, Integer ntype, String picPath, String conName,
			Integer conCount) {
		super();
		this.conId = conId;
		this.ntype = ntype;
		this.picPath = picPath;
		this.conName = conName;
		this.conCount = conCount;
	}

	public Integer getConCount() {
		return conCount;
	}

	public Long getConId() {
		return conId;
	}

	public String getConName() {
		return conName;
	}

	public Integer getNtype() {
		return ntype;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setConCount(Integer conCount) {
		this.conCount = conCount;
	}

	public void setConId(Long conId) {
		this.conId = conId;
	}

	public void setConName(String conName) {
		this.conName = conName;
	}

	public void setNtype(Integer ntype) {
		this.ntype = ntype;
	}
	
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	
	
}
