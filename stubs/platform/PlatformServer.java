// Stand-in for the learning platform's server (not to be had here): the secure-player endpoints the app calls,
// on localhost, with its users, notes, config and videos kept in memory from a JSON data object.
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlatformServer {
    public final JSONObject data;
    public final HttpServer server;

    /** data: {"users": {id: secret}, "min_build_time": n, "download_link": url, "notes": [..], "config": {..}, "videos": {id: {..}}}. */
    public PlatformServer(JSONObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        JSONObject answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            JSONObject users = data.optJSONObject("users");
            String secret = users == null ? null : users.optString(body.optString("user_id"), null);
            if (path.endsWith("/register-session")) {
                String signed = body.optString("user_id") + "|" + body.optString("hwid") + "|" + body.optString("timestamp");
                if (secret == null || !hmac(signed, secret).equals(body.optString("signature"))) {
                    code = 403;
                    answer = new JSONObject().put("status", "error").put("message", "توقيع الطلب غير صالح.");
                } else if (body.optLong("build_time") < data.optLong("min_build_time")) {
                    answer = new JSONObject().put("status", "error").put("message", "UPDATE_REQUIRED").put("download_link", data.optString("download_link"));
                } else {
                    answer = new JSONObject().put("status", "success");
                }
            } else if (path.endsWith("/notes/delete")) {
                JSONArray notes = data.optJSONArray("notes");
                boolean removed = false;
                if (secret != null && ("Bearer " + secret).equals(exchange.getRequestHeaders().getFirst("Authorization")) && notes != null) {
                    for (int i = notes.length() - 1; i >= 0; i--) {
                        if (notes.getJSONObject(i).optInt("id") == body.optInt("note_id")) {
                            notes.remove(i);
                            removed = true;
                        }
                    }
                }
                code = removed ? 200 : 404;
                answer = new JSONObject().put("status", removed ? "success" : "error");
            } else if (path.endsWith("/config")) {
                answer = data.optJSONObject("config") == null ? new JSONObject() : data.getJSONObject("config");
            } else if (path.endsWith("/video-info")) {
                String query = exchange.getRequestURI().getQuery();
                JSONObject videos = data.optJSONObject("videos");
                answer = videos == null || query == null ? null : videos.optJSONObject(query.replaceFirst("^id=", ""));
                if (answer == null) {
                    code = 404;
                    answer = new JSONObject().put("status", "error");
                }
            } else {
                code = 404;
                answer = new JSONObject().put("status", "error").put("message", "not found");
            }
        } catch (Exception e) {
            code = 500;
            answer = new JSONObject();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String hmac(String text, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** Loads the data file named by args[0] and serves it on the port args[1] (0 picks one). */
    public static PlatformServer start(String dataFile, int port) throws Exception {
        return new PlatformServer(new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)), port);
    }
}
