/*
 * Has the same shape as SearchBean but is stored in its own xUtils table, SearchGroupBean, so its
 * rows are kept apart from SearchBean's. The accessors read and write the fields directly.
 */
package com.zendevik.datas;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name="SearchGroupBean")
public class SearchGroupBean implements Serializable{
	
	private static final long serialVersionUID = 9025748204006258193L;
	
	/**
	 * Here the column name matches the field name _id, unlike SearchBean, whose _id field maps to
	 * the column id.
	 */
	@Id(column="_id")
	private int _id;
	private String searText;
	private Date mDate;
	
	public int getId() {
		return _id;
	}
	public String getSearText() {
		return searText;
	}
	public Date getmDate() {
		return mDate;
	}
	public void setId(int id) {
		this._id = id;
	}
	public void setSearText(String searText) {
		this.searText = searText;
	}
	public void setmDate(Date mDate) {
		this.mDate = mDate;
	}
	
}
