/*
 * Exposes fixed app settings: the version string, a debug flag always false, and the server
 * request base address.
 */
package com.zendevik.datas;

/**
 * 程序数据
 */
public class AppDatas 
{
	//app当前版本
	public static final String VER = "1.0";
	
	public static boolean getDebug(){
		return BDEBUG;
	}
	public static String getServerReq(){
		return SERVER_REQ;
	}
	private static final boolean BDEBUG = false;
	
	private static final String SERVER_REQ = "http://www.star-server.example:8080/star/";
	
}
