/*
 * Stand-in for the two web services the app calls: the USGS earthquake query
 * (/fdsnws/event/1/query) and Google's geocoding service (/maps/api/geocode/json). It answers
 * on 127.0.0.1:80 from quakes.tsv and places.tsv beside this file; stubs/hosts sends both host
 * names here.
 */
package webstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class WebStandIn {
    private static final Path DATA = Paths.get("stubs", "web", "webstandin");
    private static HttpServer server;

    /** Starts the server once per JVM. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/fdsnws/event/1/query", WebStandIn::quakes);
            server.createContext("/maps/api/geocode/json", WebStandIn::geocode);
            server.start();
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The tab-separated rows of a data file, comment lines left out. */
    private static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(file))) {
            if (!line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    /** Quakes at or after starttime and at or above minmagnitude, as GeoJSON. */
    private static void quakes(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        String start = params.getOrDefault("starttime", "");
        String minimum = params.getOrDefault("minmagnitude", "");
        long after = Long.MIN_VALUE;
        double minMagnitude = Double.NEGATIVE_INFINITY;
        try {
            if (!start.isEmpty()) {
                // Only a plain date parses here, so a starttime that carries a time of day gets a
                // 400, unlike the USGS service, which also accepts full ISO 8601 date-times.
                after = LocalDate.parse(start).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            }
            if (!minimum.isEmpty()) {
                minMagnitude = Double.parseDouble(minimum);
            }
        } catch (DateTimeParseException | NumberFormatException e) {
            send(exchange, 400, "text/plain", "Bad query: " + e.getMessage());
            return;
        }
        StringJoiner features = new StringJoiner(",");
        // columns: time, updated, magnitude, latitude, longitude, depth, place
        for (String[] quake : rows("quakes.tsv")) {
            long time = Instant.parse(quake[0]).toEpochMilli();
            if (time >= after && Double.parseDouble(quake[2]) >= minMagnitude) {
                features.add(String.format("{\"type\":\"Feature\",\"properties\":{\"mag\":%s,"
                        + "\"place\":\"%s\",\"time\":%d,\"updated\":%d},\"geometry\":{\"type\":\"Point\","
                        + "\"coordinates\":[%s,%s,%s]}}", quake[2], quake[6], time,
                        Instant.parse(quake[1]).toEpochMilli(), quake[4], quake[3], quake[5]));
            }
        }
        send(exchange, 200, "application/json",
                "{\"type\":\"FeatureCollection\",\"features\":[" + features + "]}");
    }

    /** The place whose name matches the address, ignoring case, in the geocoder's form. */
    private static void geocode(HttpExchange exchange) throws IOException {
        // The key parameter is ignored in this stub, unlike Google's service, which refuses
        // requests without a valid key, and a place matches only on its whole name rather than by
        // search.
        String address = query(exchange).getOrDefault("address", "");
        // columns: name, formatted address, latitude, longitude, then the bounds:
        // north-east latitude and longitude, south-west latitude and longitude
        for (String[] place : rows("places.tsv")) {
            if (place[0].equalsIgnoreCase(address)) {
                send(exchange, 200, "application/json", String.format("{\"status\":\"OK\",\"results\":[{"
                        + "\"formatted_address\":\"%2$s\",\"geometry\":{\"location\":{\"lat\":%3$s,\"lng\":%4$s},"
                        + "\"viewport\":{\"northeast\":{\"lat\":%5$s,\"lng\":%6$s},"
                        + "\"southwest\":{\"lat\":%7$s,\"lng\":%8$s}}}}]}", (Object[]) place));
                return;
            }
        }
        send(exchange, 200, "application/json", "{\"status\":\"ZERO_RESULTS\",\"results\":[]}");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
