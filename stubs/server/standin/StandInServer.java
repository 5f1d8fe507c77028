/*
 * Unlike the real APIs, it serves a fixed catalog that the first start() reads once, and it
 * listens only on the loopback address. A playlist item carries just a title, a medium thumbnail
 * URL and a resourceId videoId.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the two web APIs that the app calls and that can't be had here: the YouTube Data
 * API's playlistItems (www.googleapis.com) and the SoundCloud tracks search (api.soundcloud.com).
 * One HTTPS server on port 443 of this machine answers both from stubs/catalog.json. The tests
 * start it; the build's argLine maps both host names to 127.0.0.1 (stubs/hosts) and trusts the
 * certificate that the build makes for it.
 */
public final class StandInServer {
    /** Each playlist's videos by playlist id; a test may take one out to see a failed fetch. */
    public static final Map<String, JsonArray> PLAYLISTS = new HashMap<>();
    private static JsonArray tracks;
    private static HttpsServer server;

    private StandInServer() {
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        JsonObject catalog = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/catalog.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> playlist : catalog.getAsJsonObject("playlists").entrySet()) {
            PLAYLISTS.put(playlist.getKey(), playlist.getValue().getAsJsonArray());
        }
        tracks = catalog.getAsJsonArray("tracks");

        char[] password = System.getProperty("standin.password").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        tls.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/youtube/v3/playlistItems", StandInServer::playlistItems);
        server.createContext("/tracks", StandInServer::tracks);
        server.start();
    }

    /** ?playlistId=&key=&maxResults=: the playlist's first maxResults videos in the API's shape. */
    private static void playlistItems(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonArray videos = PLAYLISTS.get(query.get("playlistId"));
        // Only the key's presence is checked, so any value passes, while the real API rejects an
        // invalid key.
        if (query.get("key") == null) {
            error(exchange, 403, "The request is missing a valid API key.");
            return;
        }
        if (videos == null) {
            error(exchange, 404, "The playlist identified with the request's playlistId cannot be found.");
            return;
        }
        int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        JsonArray items = new JsonArray();
        // maxResults has no upper bound here, though the real API allows at most 50, and the reply
        // has no paging fields such as nextPageToken.
        for (int i = 0; i < videos.size() && i < maxResults; i++) {
            JsonObject video = videos.get(i).getAsJsonObject();
            JsonObject medium = new JsonObject();
            medium.add("url", video.get("thumbnail"));
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("medium", medium);
            JsonObject resourceId = new JsonObject();
            resourceId.add("videoId", video.get("videoId"));
            JsonObject snippet = new JsonObject();
            snippet.add("title", video.get("title"));
            snippet.add("thumbnails", thumbnails);
            snippet.add("resourceId", resourceId);
            JsonObject item = new JsonObject();
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        send(exchange, 200, body);
    }

    /** ?client_id=&limit=&q=: up to limit tracks whose title holds q, whatever its case. */
    private static void tracks(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        // Any client_id value is accepted here, whereas the real service rejects unknown ones.
        if (query.get("client_id") == null) {
            error(exchange, 401, "A client_id is required.");
            return;
        }
        String text = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        JsonArray found = new JsonArray();
        for (JsonElement track : tracks) {
            String title = track.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT);
            if (found.size() < limit && title.contains(text)) {
                found.add(track);
            }
        }
        send(exchange, 200, found);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
