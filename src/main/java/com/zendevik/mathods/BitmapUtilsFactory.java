/*
 * Creates a BitmapUtils loader caching under the given path, with a 10 MB memory cache, a 200 MB
 * disk cache and ten loader threads.
 */
package com.zendevik.mathods;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

public class BitmapUtilsFactory {

	public static BitmapUtils createBitmapUtils(Context context,String path){
		BitmapUtils bUtils = new BitmapUtils(context, path, 10 * 1024 * 1024, 200 * 1024 * 1024);
		bUtils.configThreadPoolSize(10);
		return bUtils;
	}
}
