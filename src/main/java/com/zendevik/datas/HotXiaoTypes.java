/*
 * Holds one recommended channel entry with an ID, a type code, a title, a picture path and a
 * publish flag, as a serializable bean.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
	 * <p>
	 * Description: 	热门小编推荐（频道），数据类
	 * </p>  
	 *            
	 */
public class HotXiaoTypes implements Serializable{
	private static final long serialVersionUID = 90988888780901L;
	/**
	 * All numeric and flag fields are primitives, so they can never be null.
	 */
	private int id,							//ID
				ntype;						//店铺类型
	private String title,					//企业名称
				   picPath;					//店铺图
	private boolean bPublish;				//是否上架
	
	public HotXiaoTypes(int id, int ntype, String title, String picPath,
			boolean bPublish) {
		super();
		this.id = id;
		this.ntype = ntype;
		this.title = title;
		this.picPath = picPath;
		this.bPublish = bPublish;
	}
	public int getId() {
		return id;
	}
	public int getNtype() {
		return ntype;
	}
	public String getPicPath() {
		return picPath;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * The getter uses the is prefix for the boolean, while the setter is named setbPublish.
	 */
	public boolean isbPublish() {
		return bPublish;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setNtype(int ntype) {
		this.ntype = ntype;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setbPublish(boolean bPublish) {
		this.bPublish = bPublish;
	}
	
	
	
}
