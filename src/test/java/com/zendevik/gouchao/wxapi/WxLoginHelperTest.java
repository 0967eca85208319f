/*
 * Tests the two halves of WxLoginHelper. In the first, a local broadcast receiver collects codes,
 * WxLoginHelper starts WXEntryActivity, and building that activity from the started intent
 * delivers one non-null code and finishes it. In the second, a JDK HttpServer on a free local port
 * answers the /sns/ paths, the gouchao.wxApiUrl system property points the helper at it, and
 * loginWithCode is checked for a full user with code good and a single failure with code bad.
 * Recorder keeps callback events in the order they arrive.
 */
package com.zendevik.gouchao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxLoginHelperTest {

	/**
	 * onSuccess adds two entries, the response then the result, and onFailure adds one string, so
	 * the list shows which path ran and how often.
	 */
	private static class Recorder implements WxCallback {
		final List<Object> events = new ArrayList<>();

		@Override
		public void onSuccess(WxResponse rsp, WxResult result) {
			events.add(rsp);
			events.add(result);
		}

		@Override
		public void onFailure() {
			events.add("failure");
		}
	}

	@Test
	public void signInCodeReachesReceiverThroughEntryActivity() {
		Application app = RuntimeEnvironment.getApplication();
		final List<String> codes = new ArrayList<>();
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				codes.add(intent.getStringExtra("code"));
			}
		}, new IntentFilter("ACTION_WX_LOGIN_SUCEESS"));

		WxLoginHelper.register(app);
		WxLoginHelper.init(app);
		// After register and init, the next started activity must be WXEntryActivity, and its
		// intent is used to build that activity.
		Intent answer = shadowOf(app).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
		// Idling the main looper lets the local broadcast reach the receiver before codes is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, codes.size());
		assertNotNull(codes.get(0));
		assertTrue(entry.isFinishing());
	}

	@Test
	public void codeIsTradedForUserOrFailure() throws Exception {
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sns/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String body;
			// A request with code=bad gets an errcode body whatever its path. The access_token
			// path gives a token and an openid, and any other path must carry both before user
			// data comes back.
			if (query.contains("code=bad")) {
				body = "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
			} else if (exchange.getRequestURI().getPath().endsWith("/access_token")) {
				body = "{\"access_token\":\"AT1\",\"expires_in\":7200,\"openid\":\"OPEN1\"}";
			} else {
				assertTrue(query.contains("access_token=AT1") && query.contains("openid=OPEN1"));
				body = "{\"openid\":\"OPEN1\",\"nickname\":\"潮人\",\"sex\":1,\"headimgurl\":\"http://127.0.0.1/h.png\"}";
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.setProperty("gouchao.wxApiUrl", "http://127.0.0.1:" + server.getAddress().getPort());
		try {
			Recorder ok = new Recorder();
			// The events are read right after the call with no wait, so the callback must have run
			// by the time loginWithCode returns.
			WxLoginHelper.loginWithCode("good", ok);
			assertEquals(WxLoginHelper.TYPE_AUTH, ((WxResponse) ok.events.get(0)).type);
			WxAuthResult user = (WxAuthResult) ok.events.get(1);
			assertEquals("OPEN1", user.getOpenId());
			assertEquals("潮人", user.getNickName());
			// The JSON number 1 for sex comes back as the string 1.
			assertEquals("1", user.getSex());
			assertEquals("http://127.0.0.1/h.png", user.getIconUrl());

			Recorder bad = new Recorder();
			WxLoginHelper.loginWithCode("bad", bad);
			assertEquals(List.of("failure"), bad.events);
		} finally {
			System.clearProperty("gouchao.wxApiUrl");
			server.stop(0);
		}
	}
}
