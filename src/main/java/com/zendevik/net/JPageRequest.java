/*
 * Base for paged requests. Subclasses add parameters through put into one HashMap per instance.
 * The default getRequePara fills in version, page and maxresult, taking page and maxresult from
 * the map when present and otherwise from the fields, which default to 1 and 10.
 */
package com.zendevik.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class JPageRequest<T> extends AbstraRequest<T> {

	private int page = 1;
	private int maxresult = 10;

	protected Map<String, Object> parrams = new HashMap<String, Object>();

	public JPageRequest(Context context) {
		super(context);
	}

	@Override
	public void cancelRequest() {

	}

	public int getMaxresult() {
		return maxresult;
	}

	public int getPage() {
		return page;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, Object> getParrams() {
		return parrams;
	}

	@Override
	public Map<String, Object> getRequePara() {

		int _page;
		int _maxresult;
		// The cast needs an Integer under "page"; any other type stored there throws
		// ClassCastException, and the same holds for "maxresult".
		if (parrams.get("page") != null)
			_page = (Integer) parrams.get("page");
		else
			_page = getPage();
		if (parrams.get("maxresult") != null)
			_maxresult = (Integer) parrams.get("maxresult");
		else
			_maxresult = getMaxresult();
		parrams.put("ver", "1.0");
		parrams.put("page", _page);
		parrams.put("maxresult", _maxresult);
		return parrams;
	}

	protected void put(String param, Object value) {
		parrams.put(param, value);
	}

	public void setMaxresult(int maxresult) {
		this.maxresult = maxresult;
	}

	public void setPage(int page) {
		this.page = page;
	}

}
