/*
 * Pre and last actions do nothing and the context is dropped, with getContext returning null;
 * subclasses supply success and failure.
 */
package com.zendevik.net;

import android.content.Context;

public abstract class JRequestListener<T> implements JRequStatusInter<T> {

	@Override
	public void onPreAction() {

	}

	@Override
	public void onLastAction() {

	}

	@Override
	public Context getContext() {

		return null;
	}

	@Override
	public void setContext(Context context) {

	}

}
