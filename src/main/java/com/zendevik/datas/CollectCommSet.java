/*
 * Serializable model of one collection set: id and uid, title, an address object, full and small
 * picture paths with width and heigth, like and comment counts, and lists of sub items, stars,
 * styles and film/TV entries. It also holds public and like flags, a type number and an update
 * time. It is built empty or all at once, then read and changed through getters and setters.
 * Nothing validates or copies the values, so the lists stay shared with whoever passed them in.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CollectCommSet implements Serializable{
	private static final long serialVersionUID = 177870778987L;
	/**
	 * Leaves every reference field null; id starts at 0, and bPublic and bLike start false from
	 * their initializers.
	 */
	public CollectCommSet() {
		super();
	}
	/**
	 * A null id throws NullPointerException when stored in the primitive id field, and a null
	 * bLike throws the same inside setbLike.
	 */
	public CollectCommSet(Long id, Long uid, String title,
			GCCollAdress collAddress, String picPath, Integer width,
			Integer heigth, Integer likeCount, Integer commCount,
			List<CollectSubItme> subMatchArray, List<GCStar> starArray,
			List<GCStyle> styleArray, List<GCFilmTv> fileArray,
			Boolean bPublic, Integer nstype, Date updateTime,Boolean bLike,String smallPicPath) {
		super();
		this.id = id;
		this.uid = uid;
		this.title = title;
		this.collAddress = collAddress;
		this.picPath = picPath;
		// The field is spelled Width with a capital W, so it needs no this qualifier to differ
		// from the parameter.
		Width = width;
		this.heigth = heigth;
		this.likeCount = likeCount;
		this.commCount = commCount;
		this.subMatchArray = subMatchArray;
		this.starArray = starArray;
		this.styleArray = styleArray;
		this.fileArray = fileArray;
		this.bPublic = bPublic;
		this.nstype = nstype;
		this.updateTime = updateTime;
		// Goes through the setter, which takes a primitive boolean, so the Boolean argument is
		// unboxed here.
		this.setbLike(bLike);
		this.smallPicPath = smallPicPath;
	}
	public GCCollAdress getCollAddress() {
		return collAddress;
	}

	public Integer getCommCount() {
		return commCount;
	}
	public List<GCFilmTv> getFileArray() {
		return fileArray;
	}

	public Integer getHeigth() {
		return heigth;
	}

	public long getId() {
		return id;
	}

	public Integer getLikeCount() {
		return likeCount;
	}

	public Integer getNstype() {
		return nstype;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getSmallPicPath() {
		return smallPicPath;
	}

	public List<GCStar> getStarArray() {
		return starArray;
	}

	public List<GCStyle> getStyleArray() {
		return styleArray;
	}

	public List<CollectSubItme> getSubMatchArray() {
		return subMatchArray;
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

	public Integer getWidth() {
		return Width;
	}

	/**
	 * Returns a primitive, so it is never null, unlike getbPublic.
	 */
	public boolean getbLike() {
		return bLike;
	}

	/**
	 * Can return null when null reached the constructor or setter, despite the false initializer.
	 */
	public Boolean getbPublic() {
		return bPublic;
	}

	public void setCollAddress(GCCollAdress collAddress) {
		this.collAddress = collAddress;
	}

	public void setCommCount(Integer commCount) {
		this.commCount = commCount;
	}

	public void setFileArray(List<GCFilmTv> fileArray) {
		this.fileArray = fileArray;
	}
	public void setHeigth(Integer heigth) {
		this.heigth = heigth;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public void setNstype(Integer nstype) {
		this.nstype = nstype;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setSmallPicPath(String smallPicPath) {
		this.smallPicPath = smallPicPath;
	}

	public void setStarArray(List<GCStar> starArray) {
		this.starArray = starArray;
	}
	public void setStyleArray(List<GCStyle> styleArray) {
		this.styleArray = styleArray;
	}

	public void setSubMatchArray(List<CollectSubItme> subMatchArray) {
		this.subMatchArray = subMatchArray;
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

	public void setWidth(Integer width) {
		Width = width;
	}

	/**
	 * Takes a primitive, so callers passing a null Boolean fail on unboxing before this runs.
	 */
	public void setbLike(boolean bLike) {
		this.bLike = bLike;
	}

	public void setbPublic(Boolean bPublic) {
		this.bPublic = bPublic;
	}

	/**
	 * Primitive, so an unset id reads as 0.
	 */
	private long id;
	private Long uid;
	private String title;
	private GCCollAdress collAddress;
	private String picPath;
	private String smallPicPath;
	private Integer Width;
	private Integer heigth;
	private Integer likeCount;
	private Integer commCount;
	private List<CollectSubItme> subMatchArray;
	private List<GCStar> starArray;
	private List<GCStyle> styleArray;
	private List<GCFilmTv> fileArray;
	/**
	 * This false default holds only after the no-arg constructor; the full constructor overwrites
	 * it with whatever it receives, null included.
	 */
	private Boolean bPublic = false;
	private Integer nstype;
	private Date updateTime;
	/**
	 * Primitive, so it is never null and reads false until a setter call changes it.
	 */
	private boolean bLike = false;
}
