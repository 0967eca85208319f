/*
 * Holds one central object tagged with ntype, together with its related lists. Each of the five
 * constructors fills ntype, one central object and its lists, and leaves every other field null.
 * Four constructors pair a single brand, collection address, film or style with a star list; the
 * star constructor instead pairs one star with brand and address lists. Readers must therefore
 * check which getters return non-null before using them, and styleArray is filled only through its
 * setter.
 */
package com.zendevik.datas;

import java.util.List;

public class commInfoSet {
	private GCBrandType brand;
	private List<GCCollAdress> collArray;
	private Integer ntype;
	private GCCollAdress collAddress;
	private GCFilmTv film;
	private GCStar star;
	private List<GCStar> starArray;
	private GCStyle style;
	private List<GCStyle> styleArray;
	private List<GCBrandType> brandArray;

	/**
	 * These overloads differ only in the type of the second parameter, so passing a bare null
	 * literal there is ambiguous and will not compile without a cast.
	 */
	public commInfoSet(Integer ntype, GCBrandType brand, List<GCStar> starArray) {
		super();
		this.ntype = ntype;
		this.brand = brand;
		this.starArray = starArray;
	}

	public commInfoSet(Integer ntype, GCCollAdress collAddress,
			List<GCStar> starArray) {
		super();
		this.ntype = ntype;
		this.collAddress = collAddress;
		this.starArray = starArray;
	}

	public commInfoSet(Integer ntype, GCFilmTv film, List<GCStar> starArray) {
		super();
		this.ntype = ntype;
		this.film = film;
		this.starArray = starArray;
	}

	/**
	 * This is the only four-argument constructor and the only one that fills two lists; starArray
	 * stays null for it.
	 */
	public commInfoSet(Integer ntype, GCStar star,
			List<GCBrandType> brandArray, List<GCCollAdress> collArray) {
		super();
		this.ntype = ntype;
		this.star = star;
		this.brandArray = brandArray;
		this.collArray = collArray;
	}

	public commInfoSet(Integer ntype, GCStyle style, List<GCStar> starArray) {
		super();
		this.ntype = ntype;
		this.style = style;
		this.starArray = starArray;
	}

	public GCBrandType getBrand() {
		return brand;
	}

	public List<GCBrandType> getBrandArray() {
		return brandArray;
	}

	public GCCollAdress getCollAddress() {
		return collAddress;
	}

	public List<GCCollAdress> getCollArray() {
		return collArray;
	}

	public GCFilmTv getFilm() {
		return film;
	}

	public Integer getNtype() {
		return ntype;
	}

	public GCStar getStar() {
		return star;
	}

	public List<GCStar> getStarArray() {
		return starArray;
	}

	public GCStyle getStyle() {
		return style;
	}

	public List<GCStyle> getStyleArray() {
		return styleArray;
	}

	public void setBrand(GCBrandType brand) {
		this.brand = brand;
	}

	public void setBrandArray(List<GCBrandType> brandArray) {
		this.brandArray = brandArray;
	}

	public void setCollAddress(GCCollAdress collAddress) {
		this.collAddress = collAddress;
	}

	public void setCollArray(List<GCCollAdress> collArray) {
		this.collArray = collArray;
	}

	public void setFilm(GCFilmTv film) {
		this.film = film;
	}

	public void setNtype(Integer ntype) {
		this.ntype = ntype;
	}

	public void setStar(GCStar star) {
		this.star = star;
	}

	public void setStarArray(List<GCStar> starArray) {
		this.starArray = starArray;
	}

	public void setStyle(GCStyle style) {
		this.style = style;
	}

	public void setStyleArray(List<GCStyle> styleArray) {
		this.styleArray = styleArray;
	}

}
