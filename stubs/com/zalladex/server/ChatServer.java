package com.zalladex.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zalladex.app.apputils.Constants;
import com.zalladex.framework.Sign;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the chat server, a game's server that is not to be had here. It listens on this
 * machine at Constants.SERVER_URL, checks each post's sign, keeps in memory what each user_id
 * taught, and answers getAnswer from it, searchMemory with the taught pairs whose question holds
 * the text, and deleteMemory by id. A question it was not taught gets a reply with no answer.
 */
public class ChatServer implements HttpHandler {

	private final HttpServer server;
	private final Map<String, List<Map<String, String>>> taught = new HashMap<String, List<Map<String, String>>>();
	private int lastId;

	private ChatServer() throws IOException {
		URI address = URI.create(Constants.SERVER_URL);
		server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext("/", this);
		server.start();
	}

	public static ChatServer start() throws IOException {
		return new ChatServer();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = readForm(exchange.getRequestBody());
		String sign = form.remove("sign");
		Object reply = null;
		int status = 403;
		if (sign != null && sign.equals(Sign.buildParams(new HashMap<String, Object>(form), Constants.SIGN_KEY))) {
			reply = answer(exchange.getRequestURI().getPath().substring(1), form);
			status = reply == null ? 404 : 200;
		}
		if (reply == null) {
			exchange.sendResponseHeaders(status, -1);
		} else {
			byte[] body = new Gson().toJson(reply).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(status, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
		}
		exchange.close();
	}

	/** The reply to one signed post, or null when there is nothing to answer. */
	private synchronized Object answer(String path, Map<String, String> form) {
		List<Map<String, String>> memories = taught.get(form.get("user_id"));
		if (memories == null) {
			memories = new ArrayList<Map<String, String>>();
			taught.put(form.get("user_id"), memories);
		}
		String question = form.get("question");
		if (path.equals(Constants.URL_GET_ANSWER)) {
			for (Map<String, String> memory : memories) {
				if (memory.get("question").equals(question)) {
					Map<String, String> reply = new HashMap<String, String>();
					reply.put("answer", memory.get("answer"));
					reply.put("expression", memory.get("expression"));
					return reply;
				}
			}
			return Collections.emptyMap();
		}
		if (path.equals(Constants.URL_TEACH)) {
			Map<String, String> memory = new LinkedHashMap<String, String>();
			memory.put("id", String.valueOf(++lastId));
			memory.put("question", question);
			memory.put("answer", form.get("answer"));
			memory.put("expression", form.get("expression"));
			memories.add(memory);
			return memory;
		}
		if (path.equals(Constants.URL_SEARCH_MEMORY)) {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> memory : memories) {
				if (memory.get("question").contains(question)) {
					found.add(memory);
				}
			}
			return Collections.singletonMap("list", found);
		}
		if (path.equals(Constants.URL_DELETE_MEMORY)) {
			for (Iterator<Map<String, String>> it = memories.iterator(); it.hasNext(); ) {
				if (it.next().get("id").equals(form.get("id"))) {
					it.remove();
					return Collections.emptyMap();
				}
			}
		}
		return null;
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			body.write(buffer, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
