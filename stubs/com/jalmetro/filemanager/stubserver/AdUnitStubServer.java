/*
 * Local stand-in for the ad-unit id service and the IP lookup service that network/ApiCenter calls
 * (the real hosts can't be had here). It listens on 127.0.0.1 only and computes each answer from the
 * request: ad-unit ids from project_id and the get_unit_token header, the IP from the caller's
 * address. Tests and the README start run it; HttpEngine's default addresses point at its default
 * port.
 */
package com.jalmetro.filemanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class AdUnitStubServer {
    public static final int DEFAULT_PORT = 8089;
    private static final String[] ADMOB_KEYS = {"app_open_start", "int_cold_start", "native_result",
            "int_virus", "int_boost", "int_battery", "int_cool_cpu", "int_clean", "int_private_home",
            "int_newuser_scan"};
    private static final String[] MAX_KEYS = {"max_cold_start", "max_native_complete",
            "max_custom_other", "max_banner_main"};

    private final HttpServer server;

    private AdUnitStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad_unit", this::adUnit);
        server.createContext("/ip", ex -> send(ex, 200, ipJson(ex)));
        server.start();
    }

    /** Starts on the given port (0 picks a free one). */
    public static AdUnitStubServer start(int port) throws IOException {
        return new AdUnitStubServer(port);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public String ipUrl() { return baseUrl() + "ip/"; }

    public void stop() { server.stop(0); }

    private void adUnit(HttpExchange ex) throws IOException {
        JsonObject body = new JsonObject();
        String token = ex.getRequestHeaders().getFirst("get_unit_token");
        int project = projectId(ex.getRequestURI().getRawQuery());
        if (token == null || token.trim().isEmpty()) {
            body.addProperty("msg", "missing get_unit_token");
        } else if (project <= 0) {
            body.addProperty("msg", "unknown project_id");
        } else {
            // Ids depend on the project and the token, two per AdMob slot so the fallback walk has
            // a next id, one per MAX slot.
            String prefix = "stub-" + project + "-" + Integer.toHexString(token.hashCode());
            JsonObject data = new JsonObject();
            data.add("Admob", units(prefix, ADMOB_KEYS, 2));
            data.add("Max", units(prefix, MAX_KEYS, 1));
            body.addProperty("msg", "success");
            body.add("data", data);
        }
        send(ex, 200, body.toString());
    }

    private static JsonArray units(String prefix, String[] keys, int perKey) {
        JsonArray list = new JsonArray();
        for (String key : keys) {
            for (int i = 1; i <= perKey; i++) {
                JsonObject unit = new JsonObject();
                unit.addProperty("unit_id", prefix + "/" + key + "/" + i);
                unit.addProperty("ad_attr", key);
                list.add(unit);
            }
        }
        return list;
    }

    private static int projectId(String query) {
        if (query == null) return -1;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("project_id")) {
                try {
                    return Integer.parseInt(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    private static String ipJson(HttpExchange ex) {
        JsonObject body = new JsonObject();
        body.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        return body.toString();
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
