/*
 * Stand-in for the app's chat server, on the JDK's HTTP server. It answers the form POSTs that the
 * app sends to the addresses PathMaker builds (the path names of Constants.Url as they stand) and
 * keeps what it is told in memory: a user id per uuid, and per user the taught questions with their
 * answer and expression. It answers only what it was taught.
 *
 * Run on its own: java chatserver.ChatServer http://127.0.0.1:18765 (the app's server_url setting).
 */
package chatserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zalladex.app.apputils.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatServer {

	private final HttpServer server;
	private final Gson gson = new Gson();
	private final Map<String, String> users = new HashMap<String, String>();
	private final Map<String, Map<String, Map<String, String>>> knowledge = new HashMap<String, Map<String, Map<String, String>>>();

	private interface Action {
		Object run(Map<String, String> form);
	}

	public ChatServer(String baseUrl) throws IOException {
		URI uri = URI.create(baseUrl);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		route(Constants.Url.ADD_USER, this::addUser);
		route(Constants.Url.GET_ANSWER, this::getAnswer);
		route(Constants.Url.ADD_KNOWLEDGE, this::addKnowledge);
		route(Constants.Url.SEARCH_KNOWLEDGE, this::searchKnowledge);
		route(Constants.Url.DELETE_KNOWLEDGE, this::deleteKnowledge);
	}

	public static void main(String[] args) throws IOException {
		new ChatServer(args[0]).start();
		System.out.println("chat server stand-in on " + args[0]);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * A null reply from the action is answered with 400.
	 */
	private void route(String name, Action action) {
		server.createContext("/" + Constants.Url.CONTEXT_PATH + "/" + name, exchange -> {
			Object reply;
			synchronized (this) {
				reply = action.run(readForm(exchange.getRequestBody()));
			}
			byte[] body = (reply == null ? "{}" : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(reply == null ? 400 : 200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
	}

	private Object addUser(Map<String, String> form) {
		String uuid = form.get("uuid");
		if (uuid == null) {
			return null;
		}
		if (!users.containsKey(uuid)) {
			users.put(uuid, String.valueOf(users.size() + 1));
		}
		return Collections.singletonMap("user_id", users.get(uuid));
	}

	/**
	 * The answer taught for exactly this question, or an empty reply.
	 */
	private Object getAnswer(Map<String, String> form) {
		Map<String, String> entry = taught(form.get("user_id")).get(form.get("question"));
		return entry == null ? Collections.emptyMap() : entry;
	}

	private Object addKnowledge(Map<String, String> form) {
		String question = form.get("question");
		String answer = form.get("answer");
		if (question == null || answer == null || form.get("user_id") == null) {
			return null;
		}
		Map<String, String> entry = new LinkedHashMap<String, String>();
		entry.put("question", question);
		entry.put("answer", answer);
		entry.put("expression", form.get("expression"));
		taught(form.get("user_id")).put(question, entry);
		return entry;
	}

	/**
	 * The taught entries whose question holds every word of the one asked.
	 */
	private Object searchKnowledge(Map<String, String> form) {
		String[] words = String.valueOf(form.get("question")).trim().split("\\s+");
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> entry : taught(form.get("user_id")).values()) {
			boolean holds = true;
			for (String word : words) {
				holds &= entry.get("question").contains(word);
			}
			if (holds) {
				found.add(entry);
			}
		}
		return Collections.singletonMap("knowledgeList", found);
	}

	private Object deleteKnowledge(Map<String, String> form) {
		return taught(form.get("user_id")).remove(form.get("question"));
	}

	private Map<String, Map<String, String>> taught(String userId) {
		if (!knowledge.containsKey(userId)) {
			knowledge.put(userId, new LinkedHashMap<String, Map<String, String>>());
		}
		return knowledge.get(userId);
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) != -1) {
			buffer.write(chunk, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(buffer.toByteArray(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
