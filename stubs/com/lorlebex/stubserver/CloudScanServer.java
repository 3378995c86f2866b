// Stand-in for the Lorlebex cloud scan service, which cannot be reached here. It runs on
// 127.0.0.1 and computes every answer from the request and its own list of known-bad md5s.
package com.lorlebex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET /sdk_info (Cache-Control max-age, desc and ldb addresses), GET /desc, GET /db/&lt;file&gt;
 * (the malware DB: one "md5 vid" line per known-bad entry) and POST /scan, which answers
 * {"pks":[{"md5":&lt;8-char key&gt;,"vid":..}]} for the posted md5s found in the known-bad list.
 */
public class CloudScanServer {
    /** vid, name, score (8 and above is harmful), category. */
    private static final Object[][] CATALOG = {
            {101, "Trojan.AndroidOS.FakeBank", 10, "Trojan"},
            {102, "Spyware.AndroidOS.SmsSpy", 9, "Spyware"},
            {103, "Adware.AndroidOS.PopAd", 5, "Adware"},
    };

    private final HttpServer server;
    private final Map<String, Integer> knownBad = new LinkedHashMap<>();
    private final int maxAgeSeconds;
    private final String ldbName = "v1_ldb_" + System.currentTimeMillis() / 1000 + ".bin";

    /** knownBad: md5 of an APK → vid from the catalog (101, 102, 103). Port 0 picks a free one. */
    public CloudScanServer(int port, Map<String, Integer> knownBad, int maxAgeSeconds) throws IOException {
        for (Map.Entry<String, Integer> e : knownBad.entrySet()) {
            this.knownBad.put(e.getKey().toLowerCase(), e.getValue());
        }
        this.maxAgeSeconds = maxAgeSeconds;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sdk_info", ex -> reply(ex, this::sdkInfo, "max-age=" + this.maxAgeSeconds));
        server.createContext("/desc", ex -> reply(ex, this::desc, null));
        server.createContext("/db/" + ldbName, ex -> reply(ex, this::ldb, null));
        server.createContext("/scan", ex -> reply(ex, () -> scan(read(ex.getRequestBody())), null));
    }

    public CloudScanServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private byte[] sdkInfo() throws Exception {
        JSONObject json = new JSONObject()
                .put("api_version", "1")
                .put("stat", new JSONArray().put("device_id"))
                .put("desc", new JSONObject().put("url", getBaseUrl() + "desc"))
                .put("ldb", new JSONObject().put("url", getBaseUrl() + "db/" + ldbName).put("md5", md5(ldb())));
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] desc() throws Exception {
        JSONObject all = new JSONObject();
        for (Object[] v : CATALOG) {
            all.put(String.valueOf(v[0]), new JSONObject()
                    .put("name", v[1])
                    .put("score", v[2])
                    .put("desc", new JSONObject().put("zh", v[1]).put("en", v[3] + " detected: " + v[1]))
                    .put("cat", new JSONObject().put("zh", v[3]).put("en", v[3])));
        }
        return new JSONObject().put("ver", "1").put("desc", all).toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] ldb() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Integer> e : knownBad.entrySet()) {
            sb.append(e.getKey()).append(' ').append(e.getValue()).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] scan(byte[] body) throws Exception {
        JSONArray posted = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("pks");
        JSONArray hits = new JSONArray();
        for (int i = 0; i < posted.length(); i++) {
            String md5 = posted.getJSONObject(i).getString("md5").toLowerCase();
            Integer vid = knownBad.get(md5);
            if (vid != null) {
                String key = md5.substring(0, 3) + md5.substring(15, 17) + md5.substring(29, 32);
                hits.put(new JSONObject().put("md5", key).put("vid", vid).put("up", false).put("dp", false));
            }
        }
        return new JSONObject().put("pks", hits).toString().getBytes(StandardCharsets.UTF_8);
    }

    private interface Body {
        byte[] get() throws Exception;
    }

    private static void reply(HttpExchange ex, Body body, String cacheControl) throws IOException {
        byte[] bytes;
        int status = 200;
        try {
            bytes = body.get();
        } catch (Exception e) {
            status = 400;
            bytes = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        if (cacheControl != null) {
            ex.getResponseHeaders().set("Cache-Control", cacheControl);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
