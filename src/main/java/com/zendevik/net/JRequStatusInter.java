/*
 * Request callbacks: pre and last actions, success with the parsed ReturnData, and failure with
 * hasConn, an exception and the ReturnData.
 */
package com.zendevik.net;

import android.content.Context;

public interface JRequStatusInter<T> {

	public void onPreAction();

	public void onLastAction();

	public void onRequSuccess(final ReturnData<T> returnData);

	public void onRequFail(boolean hasConn, final Exception e, final ReturnData<T> returnData);

	public Context getContext();

	public void setContext(Context context);



}
