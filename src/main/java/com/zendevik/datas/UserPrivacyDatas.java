/*
 * Serializable pair of privacy flags for one user, held with an id and a uid. The constructor sets
 * all four fields, and the is and set accessors read and write them directly.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class UserPrivacyDatas implements Serializable{
	private static final long serialVersionUID = 44555221231L;
	
	private long id;
	private long uid;
	private boolean bCollocat;
	private boolean bTuan;
	
	/**
	 * There is no no-argument constructor, so every field must be supplied here; both flags are
	 * primitives and so are always true or false, never null.
	 */
	public UserPrivacyDatas(long id, long uid, boolean bCollocat, boolean bTuan) {
		super();
		this.id = id;
		this.uid = uid;
		this.bCollocat = bCollocat;
		this.bTuan = bTuan;
	}

	public long getId() {
		return id;
	}

	public long getUid() {
		return uid;
	}

	public boolean isbCollocat() {
		return bCollocat;
	}

	public boolean isbTuan() {
		return bTuan;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setbCollocat(boolean bCollocat) {
		this.bCollocat = bCollocat;
	}

	public void setbTuan(boolean bTuan) {
		this.bTuan = bTuan;
	}
}
