/*
 * Concatenates the uid, nickname and an optional key=value pair into one string with no separators
 * between fields. It returns the result of passing that string to SignEncoder.encode.
 */
package com.zendevik.basesupport;

public class SignGenerator {
	public static String buildSignedParams(long uid, String nickName) {
		String str = "gouchaouid=" + uid + "nickname=";
		// Only this variant turns a null nickName into empty text.
		if (nickName == null) {
			nickName = "";
		}
		str = str + nickName;
		return SignEncoder.encode(str);
	}
	
	public static String buildSignedParamsWithKey(long uid, String nickName, String key, String value) {
		String str = "gouchaouid=" + uid + "nickname=";
		str = str + nickName;
		
		str = str + key + "=" + value;
		
		return SignEncoder.encode(str);
	}

	public static String generate(long uid, String deviceId) {
		return buildSignedParams(uid, deviceId);
	}

	public static String generate(long uid, String deviceId, String key, String value) {
		return buildSignedParamsWithKey(uid, deviceId, key, value);
	}

	public static String getSign(long uid, String deviceId) {
		return buildSignedParams(uid, deviceId);
	}
}
