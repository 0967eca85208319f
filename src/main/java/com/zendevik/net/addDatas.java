/*
 * The payload of a server reply: a page of results with its counts, or a single result.
 */
package com.zendevik.net;

import java.util.ArrayList;

public class addDatas<T> {

	private ArrayList<T> resultlist;
	private T singleResult;
	private int count;
	private long totalrecord;

	public ArrayList<T> getResultlist() {
		return resultlist;
	}

	public T getSingleResult() {
		return singleResult;
	}

	public void setSingleResult(T singleResult) {
		this.singleResult = singleResult;
	}

	public int getCount() {
		return count;
	}

	public long getTotalrecord() {
		return totalrecord;
	}
}
