/*
 * Stand-in for the statistics server that SendStatics.sendpost posts to. It takes the form POST at
 * /collect/server.php, checks checksum against the MD5 of "op=..&hardid=..&productid=.." followed
 * by the signing secret (system property ztanswer.sign.secret, by default the app's), and answers
 * 200 with the count of reports accepted so far, or 403 for a bad checksum.
 * Run: java stubs/statsserver/StatsServer.java 8765
 */
package statsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StatsServer {
	public static HttpServer start(int port) throws IOException {
		String secret = System.getProperty("ztanswer.sign.secret", "YOUR_SIGN_SECRET");
		AtomicInteger accepted = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/collect/server.php", exchange -> {
			Map<String, String> form = new HashMap<>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String signed = "op=" + form.get("op") + "&hardid=" + form.get("hardid")
					+ "&productid=" + form.get("productid") + secret;
			boolean ok = "POST".equals(exchange.getRequestMethod())
					&& md5(signed).equalsIgnoreCase(form.get("checksum"));
			String answer = ok ? String.valueOf(accepted.incrementAndGet()) : "bad checksum";
			System.out.println((ok ? "accepted " : "refused ") + form);
			byte[] out = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(ok ? 200 : 403, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		return server;
	}

	static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("stats server on http://127.0.0.1:" + server.getAddress().getPort() + "/collect/server.php");
	}
}
