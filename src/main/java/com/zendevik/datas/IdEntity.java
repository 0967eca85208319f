/*
 * Base of the server's records: the id that each of them carries.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class IdEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
