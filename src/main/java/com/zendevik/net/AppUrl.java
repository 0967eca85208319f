/*
 * Builds request URLs by appending a path to a base taken from the gouchao.baseUrl system
 * property, falling back to a built-in development base.
 */
package com.zendevik.net;

import com.zendevik.basesupport.AppVersionProvider;

public class AppUrl {
	private static String url = "";

	// 开发环境
	// 开发本地地址
	private static String APP_URL_DEV_LOCAL = "http://203.0.113.10:7080/api/";

	public static String getAppUrl(String para)
	{
		url = System.getProperty("gouchao.baseUrl", APP_URL_DEV_LOCAL) + para;
		return url;
	}

	private static String _ver;
	
	/**
	 * 获取版本号
	 */
	public static String getVer() {
		_ver = AppVersionProvider.getVersion();
		return _ver;
	}
	
	
}
