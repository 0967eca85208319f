/*
 * Links a user ID to a list of style IDs kept as one string; the class does no parsing or
 * validation of that string.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class GCMyStyle extends IdEntity implements Serializable {

	private static final long serialVersionUID = 1898868527962127775L;

	/**
	 * This is a boxed Long, so it is null until set.
	 */
	private Long uid;
	private String styleArray; // {2,3,9,7,6}这样
	
	public GCMyStyle() {
		super();
	}

	public GCMyStyle(Long uid, String styleArray) {
		super();
		this.uid = uid;
		this.styleArray = styleArray;
	}

	public String getStyleArray() {
		return styleArray;
	}

	public Long getUid() {
		return uid;
	}

	public void setStyleArray(String styleArray) {
		this.styleArray = styleArray;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

}
