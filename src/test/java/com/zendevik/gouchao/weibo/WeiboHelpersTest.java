/*
 * Checks the Weibo helpers without any network. SinaUserParser reads a user JSON object and gives
 * null for an error object or for text that is not JSON. WeiboErrorParser formats an error's
 * fields, or keeps plain text as given. WeiboTokenHelper saves an Oauth2AccessToken through the
 * context and reads it back.
 */
package com.zendevik.gouchao.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;


import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeiboHelpersTest {

	@Test
	public void parsesUserAndError() {
		SinaUserParser user = SinaUserParser.parse("{\"id\":5123456789,\"idstr\":\"5123456789\","
				+ "\"screen_name\":\"潮人小王\",\"gender\":\"f\",\"profile_image_url\":\"http://127.0.0.1/s.jpg\","
				+ "\"avatar_large\":\"http://127.0.0.1/l.jpg\"}");
		assertEquals("5123456789", user.id);
		assertEquals("潮人小王", user.screenName);
		assertEquals("f", user.gender);
		// avatarUrl takes avatar_large, not profile_image_url.
		assertEquals("http://127.0.0.1/l.jpg", user.avatarUrl);
		assertNull(SinaUserParser.parse("{\"error\":\"invalid_access_token\",\"error_code\":21332}"));
		assertNull(SinaUserParser.parse("not json"));

		String error = WeiboErrorParser.parse("{\"error\":\"invalid_access_token\",\"error_code\":21332,"
				+ "\"request\":\"/2/users/show.json\"}").toString();
		// The fields come out as error, error_code, request, each with its label.
		assertEquals("error: invalid_access_token, error_code: 21332, request: /2/users/show.json", error);
		assertTrue(WeiboErrorParser.parse("timeout").toString().contains("timeout"));
	}

	@Test
	public void tokenIsSavedAndReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		// With nothing saved, readToken still returns a token, one whose session is not valid.
		assertFalse(WeiboTokenHelper.readToken(context).isSessionValid());

		Bundle values = new Bundle();
		values.putString("uid", "5123456789");
		values.putString("access_token", "2.00abc");
		values.putString("refresh_token", "2.00def");
		// An expires_in of 3600 seconds puts the expiry an hour ahead, so the token read back is
		// still valid.
		values.putString("expires_in", "3600");
		WeiboTokenHelper.saveToken(context, Oauth2AccessToken.parseAccessToken(values));

		Oauth2AccessToken read = WeiboTokenHelper.readToken(context);
		assertTrue(read.isSessionValid());
		assertEquals("5123456789", read.getUid());
		assertEquals("2.00abc", read.getToken());
		assertEquals("2.00def", read.getRefreshToken());
	}
}
