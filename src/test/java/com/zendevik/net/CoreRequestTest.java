/*
 * Runs request classes against a local com.sun HttpServer whose base URL reaches the app through
 * the gouchao.baseUrl system property, and checks what arrives at the server and how the listener
 * sees the reply. The handler records the HTTP method and each decoded parameter in received, then
 * answers with the canned JSON in reply. The listener puts either the ReturnData or the failure
 * message into result, which await polls.
 */
package com.zendevik.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.AddressDatas;
import com.zendevik.datas.GCColumn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Requests through AbstraRequest over HTTP: their parameters, the sign, and how replies are read. */
@RunWith(RobolectricTestRunner.class)
public class CoreRequestTest {
	private HttpServer server;
	private final Map<String, String> received = new HashMap<>();
	private String method;
	private String reply;
	private Object result;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the base URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/", exchange -> {
			method = exchange.getRequestMethod();
			String query = exchange.getRequestURI().getRawQuery();
			// A POST carries its parameters in the body rather than the query, so the same
			// split-and-decode loop handles both.
			if ("POST".equals(method)) {
				query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			}
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				received.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// The request classes take their base URL from this property, which points them at this
		// server.
		System.setProperty("gouchao.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Cleared so that a later test doesn't reach this stopped server.
		System.clearProperty("gouchao.baseUrl");
	}

	private <T> JRequestListener<T> listener() {
		return new JRequestListener<T>() {
			@Override
			public void onRequSuccess(ReturnData<T> data) {
				result = data;
			}

			@Override
			public void onRequFail(boolean hasConn, Exception e, ReturnData<T> data) {
				result = data == null ? "no reply" : data.getMessage();
			}
		};
	}

	/**
	 * Up to 500 rounds of 10 ms, about 5 seconds; unlike the await in BackendRequestsTest it does
	 * not fail on timeout, so a missing reply shows up as a failing assertion afterwards.
	 */
	private void await() throws InterruptedException {
		for (int i = 0; i < 500 && result == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void getSendsPagingAndSignAndReadsTheList() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Status "0000" counts as success, so the listener receives the parsed page.
		reply = "{\"statusCode\":\"0000\",\"addDatas\":{\"count\":3,\"totalrecord\":3,"
				+ "\"resultlist\":[{\"id\":7,\"title\":\"春装\"}]}}";
		new RequestgetColumnList(context, 2, 5).sendRequst(this.<GCColumn>listener());
		await();
		assertEquals("GET", method);
		assertEquals("2", received.get("page"));
		assertEquals("5", received.get("maxresult"));
		assertEquals("1.0", received.get("ver"));
		// The expected sign is rebuilt from uid 0 and the device id that the request itself sent.
		assertEquals(SignGenerator.generate(0, received.get("deviceID")), received.get("sign"));
		@SuppressWarnings("unchecked")
		ReturnData<GCColumn> data = (ReturnData<GCColumn>) result;
		assertEquals(7, data.getAddDatas().getResultlist().get(0).getId());
		assertEquals("春装", data.getAddDatas().getResultlist().get(0).getTitle());
		assertEquals(3, data.getAddDatas().getCount());
	}

	@Test
	public void postSendsTheFormAndAFailingStatusGoesToOnRequFail() throws Exception {
		// Any other status, here 1001, goes to onRequFail, and the listener stores just its
		// message.
		reply = "{\"statusCode\":\"1001\",\"message\":\"用户不存在\"}";
		new RequestAddnewAddress(RuntimeEnvironment.getApplication(), 12L, true, "张三", "13800000000", "北京市", "东城区")
				.postRequst(this.<AddressDatas>listener());
		await();
		assertEquals("POST", method);
		assertEquals("12", received.get("uid"));
		// A boolean parameter travels as the text "true".
		assertEquals("true", received.get("bMoren"));
		assertEquals("张三", received.get("usrName"));
		assertEquals("用户不存在", result);
	}

	@Test
	public void signIsTheMd5OfUidDeviceAndKey() {
		// Fixed digests pin the sign's inputs and their order; getSign gives the same value as
		// generate for the same uid and device.
		assertEquals("72b4e70cff3b8272a8aa1cf6d43903d3", SignGenerator.generate(1, "d"));
		assertEquals("72b4e70cff3b8272a8aa1cf6d43903d3", SignGenerator.getSign(1, "d"));
		assertEquals("80b81323bf4d840cd1340dc96a2ff4c7", SignGenerator.generate(1, "d", "k", "v"));
	}
}
