/*
 * Groups three lists, of GCFilmTv, GCStar and GCStyle entries, into one result. The constructor
 * and setters store the given list references as they are, so later changes made to those lists
 * show through the getters.
 */
package com.zendevik.datas;

import java.util.List;

public class SquareHot {
	private List<GCFilmTv> filmTv;
	private List<GCStar> star;
	private List<GCStyle> style;
	
	public SquareHot(List<GCFilmTv> filmTv, List<GCStar> star,
			List<GCStyle> style) {
		super();
		this.filmTv = filmTv;
		this.star = star;
		this.style = style;
	}

	public List<GCFilmTv> getFilmTv() {
		return filmTv;
	}

	public List<GCStar> getStar() {
		return star;
	}

	public List<GCStyle> getStyle() {
		return style;
	}

	public void setFilmTv(List<GCFilmTv> filmTv) {
		this.filmTv = filmTv;
	}

	public void setStar(List<GCStar> star) {
		this.star = star;
	}

	public void setStyle(List<GCStyle> style) {
		this.style = style;
	}


}
