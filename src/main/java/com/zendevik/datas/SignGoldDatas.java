/*
 * Serializable record that extends IdEntity and carries a user id, a type code, an add-or-subtract
 * flag, a related id, an amount and a timestamp. Only the full constructor exists, so each
 * instance starts with all six fields set exactly as passed, nulls included.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class SignGoldDatas extends IdEntity implements Serializable{

    private static final long serialVersionUID = 8888888771L;
    private Long uid;
    private Integer ntype;  // 赚做明细处理类型 
    /**
     * Boxed, so it can be null as well as true or false; using it directly as a condition throws
     * NullPointerException on unboxing when it is null.
     */
    private Boolean bAdd;  // 增加、减少
    private Long relaId; // 关联数据ID 
    private Float chaoBean; // 数量
    private Date updateTime; // 记录时间
    

    /**
     * super() runs first, so IdEntity's no-argument constructor finishes before these six fields
     * are assigned.
     */
    public SignGoldDatas(Long uid, Integer ntype, Boolean bAdd, Long relaId,
				Float chaoBean, Date updateTime) {
			super();
			this.uid = uid;
			this.ntype = ntype;
			this.bAdd = bAdd;
			this.relaId = relaId;
			this.chaoBean = chaoBean;
			this.updateTime = updateTime;
		}

	public Float getChaoBean() {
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

	public void setChaoBean(Float chaoBean) {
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
