/*
 * Holds the common envelope of every server reply: a payload of the generic type wrapped in
 * addDatas, plus message and statusCode strings, all filled by Gson through the no-argument
 * constructor.
 */
package com.zendevik.net;

public class ReturnData<T> {

	private addDatas<T> addDatas;
	private String message;
	private String statusCode;

	public ReturnData() {
		super();
	}

	public addDatas<T> getAddDatas() {
		return addDatas;
	}

	public String getMessage() {
		return message;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setAddDatas(addDatas<T> addDatas) {
		this.addDatas = addDatas;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

}
