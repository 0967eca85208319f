/*
 * Records one chaoBean change for a user: the amount, whether it adds or subtracts, a type code, a
 * related record ID and a time. It is a serializable bean with pass-through accessors.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GoldRecordDatas extends IdEntity implements Serializable {
	private static final long serialVersionUID = 1786786782321329L;
	private Long uid,
			relaId;
	/**
	 * This is a primitive float, so the amount is 0 rather than null when not set; its direction
	 * comes from bAdd.
	 */
	private float chaoBean;
	private Boolean bAdd; // 是否增加，否表示减少
	private Integer ntype; // 类型
	private Date updateTime;

	public GoldRecordDatas() {
		super();
	}

	/**
	 * The parameters run uid, ntype, bAdd, relaId, which is not the field order.
	 */
	public GoldRecordDatas(Long uid, Integer ntype, Boolean bAdd,
			Long relaId, float chaoBean, Date updateTime) {
		super();
		this.uid = uid;
		this.ntype = ntype;
		this.bAdd = bAdd;
		this.relaId = relaId;
		this.chaoBean = chaoBean;
		this.updateTime = updateTime;
	}

	public float getChaoBean() {
		return chaoBean;
	}

	public Integer getNtype() {
		return ntype;
	}

	public Long getRelaId() {
		return relaId;
	}

	public Long getUid() {
		return uid;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public Boolean getbAdd() {
		return bAdd;
	}

	public void setChaoBean(float chaoBean) {
		this.chaoBean = chaoBean;
	}

	public void setNtype(Integer ntype) {
		this.ntype = ntype;
	}

	public void setRelaId(Long relaId) {
		this.relaId = relaId;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setbAdd(Boolean bAdd) {
		this.bAdd = bAdd;
	}

}
