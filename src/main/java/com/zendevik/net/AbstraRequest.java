/*
 * Base for HTTP requests that report to a listener. A subclass supplies the URL, the parameter map
 * and a Gson parser. sendRequst sends them as a GET query string, postRequst as form fields, and
 * postFileRequst as form fields plus a file part. Each entry point stores the listener and calls
 * onPreAction. When a response arrives, the body is parsed and onRequSuccess or onRequFail is
 * called. Because the listener is a single field, callbacks go to whichever listener was stored
 * last.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zendevik.datas.AppDatas;

import org.apache.http.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public abstract class AbstraRequest<T> implements JRequstInterface {

	/**
	 * Shared by all subclasses and built on the first successful response. It reads dates as
	 * yyyy-MM-dd HH:mm:ss and serializes nulls.
	 */
	static Gson gson = null;
	private Context _context = null;
	/**
	 * Timeout in milliseconds, 15 s by default, read each time a client is created.
	 */
	private int _timeout = 15 * 1000;

	public AbstraRequest(Context ctx) {
		_context = ctx;
	}

	/**
	 * Builds "?k=v&k=v" with UTF-8 encoded values in the map's iteration order. Null values are
	 * skipped, and arrays and lists repeat the key once per element, so ids=[1,2] gives
	 * ids=1&ids=2.
	 */
	private String BuildMyPara(Map<String, Object> para)
			throws UnsupportedEncodingException {

		StringBuilder sBuilder = new StringBuilder();
		// addBaseParram writes ver=1.0 into the caller's own map. A null map yields an empty
		// string and a bare URL.
		para = addBaseParram(para);
		if (para != null && para.size() != 0) {
			sBuilder.append("?");
			for (String key : para.keySet()) {
				Object object = para.get(key);
				if (object == null)
					continue;
				if (object instanceof Object[]) {
					Object[] objects = (Object[]) object;
					for (int i = 0; i < objects.length; i++) {
						sBuilder.append(key).append("=");
						sBuilder.append(URLEncoder.encode("" + objects[i],
								"utf-8")).append("&");
					}
					continue;
				}
				if (object instanceof List<?>) {
					@SuppressWarnings("unchecked")
					List<Object> list = (List<Object>) object;
					for (int i = 0; i < list.size(); i++) {
						sBuilder.append(key).append("=");
						sBuilder.append(URLEncoder
								.encode("" + list.get(i), "utf-8"))
								.append("&");
					}
					continue;
				}
				sBuilder.append(key).append("=");
				sBuilder.append(URLEncoder.encode("" + object, "utf-8"))
						.append("&");
			}
			// Drops the trailing '&'. If every value was null, this removes the '?' instead and
			// the query is empty.
			sBuilder.setLength(sBuilder.length() - 1);
		}
		return sBuilder.toString();
	}

	/**
	 * 添加基本参数
	 */
	private Map<String, Object> addBaseParram(Map<String, Object> para) {
		if (para != null) {
			// Overwrites any ver value a subclass put into the map.
			para.put("ver", "1.0");
			return para;
		}
		return para;
	}

	private int getData() {

		// A new client is made per call. The response arrives later on the handler, and this
		// method returns 0 whatever happens.
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(_timeout);
		try {
			AppDatas.getDebug();
			String requString = getRequeURI() + BuildMyPara(getRequePara());
			client.get(requString, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {

					if (gson == null) {
						GsonBuilder gb = new GsonBuilder();
						gb.setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
								.enableComplexMapKeySerialization();
						gson = gb.create();
					}
					ReturnData<T> resultData = parseInterfaceResult(gson,
							new String(responseBody));
					// A null parse result or any status other than "0000" goes to onRequFail with
					// false and the parsed data. This separates server-level refusals from network
					// errors.
					if (resultData == null
							|| !resultData.getStatusCode().equals("0000")) {
						if (_Listener != null)
							_Listener.onRequFail(false, null, resultData);
					} else {
						resultData.getAddDatas();
						if (_Listener != null)
							_Listener.onRequSuccess(resultData);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {

					// Network and HTTP errors pass true and no data.
					if (_Listener != null)
						_Listener.onRequFail(true, null, null);
				}

				@Override
				public void onFinish() {
					// onFinish runs after both success and failure, so onLastAction is where a
					// listener ends its loading state.
					if (_Listener != null)
						_Listener.onLastAction();
				}
			});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			_Listener.onRequFail(true, null, null);
			if (_Listener != null)
				_Listener.onLastAction();
			return 0;
		}
		return 0;
	}

	/**
	 * Flattens the map the same way as BuildMyPara, but into form fields. Each value is turned
	 * into a string by concatenation, and a null or empty map gives empty params.
	 */
	private RequestParams getPostPara(Map<String, Object> para) {
		RequestParams requsParams = new RequestParams();
		para = addBaseParram(para);
		if (para != null && para.size() != 0) {
			for (String key : para.keySet()) {
				Object object = para.get(key);
				if (object == null)
					continue;
				if (object instanceof Object[]) {
					Object[] objects = (Object[]) object;
					for (int i = 0; i < objects.length; i++) {
						requsParams.put(key, objects[i] + "");
					}
					continue;
				}
				if (object instanceof List<?>) {
					@SuppressWarnings("unchecked")
					List<Object> list = (List<Object>) object;
					for (int i = 0; i < list.size(); i++) {
						requsParams.put(key, list.get(i) + "");
					}
					continue;
				}
				requsParams.put(key, object + "");
			}
			return requsParams;
		}
		return requsParams;
	}

	private int postData() {

		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(_timeout);
		try {

			AppDatas.getDebug();
			RequestParams requestParams = getPostPara(getRequePara());
			client.post(getRequeURI(), requestParams,
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							if (gson == null) {
								GsonBuilder gb = new GsonBuilder();
								gb.setDateFormat("yyyy-MM-dd HH:mm:ss")
										.serializeNulls()
										.enableComplexMapKeySerialization();
								gson = gb.create();
							}
							ReturnData<T> resultData = parseInterfaceResult(
									gson, new String(responseBody));
							if (resultData == null
									|| !resultData.getStatusCode().equals(
											"0000")) {
								if (_Listener != null)
									_Listener.onRequFail(false, null,
											resultData);
							} else {
								resultData.getAddDatas();
								if (_Listener != null)
									_Listener.onRequSuccess(resultData);

							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {

							if (responseBody != null)
								AppDatas.getDebug();
							if (_Listener != null)
								_Listener.onRequFail(true, null, null);

						}

						@Override
						public void onFinish() {
							if (_Listener != null)
								_Listener.onLastAction();
						}
					});
		} catch (RuntimeException e) {
			if (_Listener != null)
				_Listener.onLastAction();
			throw e;
		}
		return 0;
	}

	private void postFile(String filePath, final String fileKey)
			throws FileNotFoundException {
		File file = new File(filePath);
		// A missing or zero-length file fails at once with true and no data and calls
		// onLastAction, without sending anything.
		if (!file.exists() || file.length() <= 0) {
			if (_Listener != null) {
				_Listener.onRequFail(true, null, null);
				_Listener.onLastAction();
			}
			return;
		}
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams requestParams = getPostPara(getRequePara());
		client.setTimeout(get_timeout());
		// The file is added under the caller's fileKey after the ordinary fields.
		requestParams.put(fileKey, file);
		client.post(getRequeURI(), requestParams, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {

				if (gson == null) {
					GsonBuilder gb = new GsonBuilder();
					gb.setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
							.enableComplexMapKeySerialization();
					gson = gb.create();
				}
				ReturnData<T> resultData = parseInterfaceResult(gson,
						new String(responseBody));
				// This path also treats a null status code as failure before comparing it.
				if (resultData != null
						&& resultData.getStatusCode() != null
						&& resultData.getStatusCode().equals("0000")) {
					resultData.getAddDatas();
					if (_Listener != null)
						_Listener.onRequSuccess(resultData);
				} else {
					if (_Listener != null)
						_Listener.onRequFail(false, null, resultData);
				}
			}

			// This handler has no onFinish override, so onLastAction is not called once an upload
			// gets a response.
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {

				if (_Listener != null)
					_Listener.onRequFail(true, null, null);

			}
		});
	}

	/**
	 * The current listener, replaced by each send call and read by the handlers when responses
	 * arrive.
	 */
	JRequStatusInter _Listener = null;

	/**
	 * Order: store the listener, call onPreAction, then dispatch. The result callbacks come later,
	 * asynchronously.
	 */
	public void sendRequst(JRequestListener<T> Listener) {
		_Listener = Listener;
		if (_Listener != null)
			_Listener.onPreAction();
		getData();
	}

	public void postRequst(JRequestListener<T> Listener) {
		_Listener = Listener;
		if (_Listener != null)
			_Listener.onPreAction();
		postData();
	}

	public void postFileRequst(String filePath, String fileKey,
			JRequestListener<T> Listener) {
		_Listener = Listener;
		if (_Listener != null)
			_Listener.onPreAction();
		// Exceptions from postFile are printed and not passed to the listener.
		try {
			postFile(filePath, fileKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Subclasses turn the raw body into ReturnData of their type. A null return counts as failure.
	 */
	public abstract ReturnData<T> parseInterfaceResult(Gson gsonMy, String str);

	public int get_timeout() {
		return _timeout;
	}

	public void set_timeout(int _timeout) {
		this._timeout = _timeout;
	}

}
