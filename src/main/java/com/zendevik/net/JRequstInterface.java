/*
 * The contract of a request: its parameter map, its URI and cancellation.
 */
package com.zendevik.net;

import java.util.Map;

public interface JRequstInterface {
	public Map<String, Object> getRequePara();

	public String getRequeURI();

	public void cancelRequest();

}
