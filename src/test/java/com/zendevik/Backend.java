package com.zendevik;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zendevik.stub.backend.BackendServer;

import org.junit.rules.ExternalResource;

import java.util.function.Consumer;

/** The backend stand-in for each test: started on a free port with the app pointed at it (gouchao.baseUrl, gouchao.wxApiUrl), stopped after. */
public class Backend extends ExternalResource {

	private final Consumer<JsonObject> seed;
	private HttpServer server;

	public Backend() {
		this(db -> {
		});
	}

	/** As BackendServer.start(port, state): the test changes the seed state first. */
	public Backend(Consumer<JsonObject> seed) {
		this.seed = seed;
	}

	/** http://127.0.0.1:port */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	protected void before() throws Throwable {
		server = BackendServer.start(0, seed);
		System.setProperty("gouchao.baseUrl", address() + "/api/");
		System.setProperty("gouchao.wxApiUrl", address());
	}

	@Override
	protected void after() {
		System.clearProperty("gouchao.baseUrl");
		System.clearProperty("gouchao.wxApiUrl");
		System.clearProperty("gouchao.youkuUrl");
		server.stop(0);
	}
}
