package com.solvebex.geometry.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the subscription server, which can't be had here: a small HTTP server on loopback
 * that keeps, in memory and starting empty, the purchase date of each device id and package name.
 * GET /get_data?device_id=..&package_name=.. answers {"status":"1","purchase_date":".."} for a
 * stored pair, else {"status":"0"}. GET /set_data?device_id=..&package_name=..&purchase_date=..
 * stores the date and answers {"status":"1"}.
 * Run alone: java -cp target/classes com.solvebex.geometry.server.SubscriptionServer [port]
 */
public class SubscriptionServer {
    public static final int DEFAULT_PORT = 8642;
    private final HttpServer server;
    private final Map<String, String> purchaseDates = new ConcurrentHashMap<>();

    /** Starts listening on the loopback port given, or on a free one for 0. */
    public SubscriptionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/get_data", exchange -> {
            Map<String, String> query = parseQuery(exchange);
            String date = purchaseDates.get(key(query));
            reply(exchange, date == null ? "{\"status\":\"0\"}"
                    : "{\"status\":\"1\",\"purchase_date\":\"" + date + "\"}");
        });
        server.createContext("/set_data", exchange -> {
            Map<String, String> query = parseQuery(exchange);
            purchaseDates.put(key(query), query.get("purchase_date"));
            reply(exchange, "{\"status\":\"1\"}");
        });
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String key(Map<String, String> query) {
        return query.get("device_id") + "|" + query.get("package_name");
    }

    private static Map<String, String> parseQuery(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        SubscriptionServer server = new SubscriptionServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Subscription server stand-in at " + server.getUrl());
    }
}
