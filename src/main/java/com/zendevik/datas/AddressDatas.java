/*
 * Serializable value holder for one address record: an id, a uid, a name and phone, a region
 * string and a detailed address, the bMoren flag and an update time. It is filled through the
 * all-field constructor or the setters, and nothing is checked or copied.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class AddressDatas implements Serializable {
	 
	/**
	 * A fixed serialVersionUID keeps older serialized forms readable only while the fields stay
	 * compatible, so change it when the field set changes incompatibly.
	 */
	private static final long serialVersionUID = 1231243438991L;

	/**
	 * id arrives as a Long but is stored in a primitive long, so passing null for id throws
	 * NullPointerException during unboxing.
	 */
	public AddressDatas(Long id, Long uid, Boolean bMoren, String usrName,
			String phone, String addressB, String addressS, Date updateTime) {
		super();
		this.id = id;
		this.uid = uid;
		this.bMoren = bMoren;
		this.usrName = usrName;
		this.phone = phone;
		this.addressB = addressB;
		this.addressS = addressS;
		this.updateTime = updateTime;
	}
	/**
	 * Primitive long, so an unset id reads as 0 rather than null, unlike the wrapper-typed uid.
	 */
	private long id;
	private Long uid;
	private String usrName;
	private String phone;
	
	public String getAddressB() {
		return addressB;
	}
	public String getAddressS() {
		return addressS;
	}
	public long getId() {
		return id;
	}
	public String getPhone() {
		return phone;
	}
	private String addressB;  //详细地址
	public Long getUid() {
		return uid;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public String getUsrName() {
		return usrName;
	}
	/**
	 * Returns the wrapper, so it is null when null was passed in.
	 */
	public Boolean getbMoren() {
		return bMoren;
	}
	private String addressS;  //省，市，县
	private Date updateTime;
	private Boolean bMoren;
	public void setAddressB(String addressB) {
		this.addressB = addressB;
	}
	public void setAddressS(String addressS) {
		this.addressS = addressS;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setUid(Long uid) {
		this.uid = uid;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public void setUsrName(String usrName) {
		this.usrName = usrName;
	}
	public void setbMoren(Boolean bMoren) {
		this.bMoren = bMoren;
	}
	
	
}
