/*
 * Describes one filter entry: an id, a numeric type, a keyword string and a selectable flag. It is
 * built only through the four-argument constructor and can be changed afterwards with setters. The
 * keyword string is stored whole, so splitting it on '/' is left to callers.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class FilterKey  implements Serializable{

	private static final long serialVersionUID = 9999998881L;
	private long		id;		//ID
	private int			nType;		//  0 关键字选择
	private String		keywords;	//关键字，多个以'/' 线分开
	private	boolean		bOpen;     //false 不是选择项
	
	public FilterKey(long id, int nType, String keywords, boolean bOpen) {
		super();
		this.id = id;
		this.nType = nType;
		this.keywords = keywords;
		this.bOpen = bOpen;
	}
	public long getId() {
		return id;
	}
	public String getKeywords() {
		return keywords;
	}
	public int getnType() {
		return nType;
	}
	/**
	 * Backed by a primitive boolean, so it is never null.
	 */
	public boolean isbOpen() {
		return bOpen;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public void setbOpen(boolean bOpen) {
		this.bOpen = bOpen;
	}
	public void setnType(int nType) {
		this.nType = nType;
	}
}
