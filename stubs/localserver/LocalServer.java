// Stands in for the remote ad-config, video-status/.ovpn, public-IP, IP-location and geocoding servers: serves them on 127.0.0.1 from the data files of one folder.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes, all answered from files under dataDir:
 * GET /config, POST /getvideostatus.php, GET /files/(folder)/(name), GET /ip, GET /json/(ip),
 * GET /geocoding/v5/(mode)/(query).json.
 */
public class LocalServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final Pattern COORDINATES = Pattern.compile("\\s*(-?[0-9.]+)\\s*,\\s*(-?[0-9.]+)\\s*");

    private final File dataDir;
    private final HttpServer server;

    private LocalServer(File dataDir, HttpServer server) {
        this.dataDir = dataDir;
        this.server = server;
    }

    public static LocalServer start(File dataDir) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        LocalServer localServer = new LocalServer(dataDir, httpServer);
        httpServer.createContext("/", localServer::handle);
        httpServer.start();
        return localServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/config")) {
                sendFile(exchange, new File(dataDir, "config.txt"), TEXT);
            } else if (path.equals("/getvideostatus.php")) {
                videoStatus(exchange);
            } else if (path.startsWith("/files/")) {
                String[] parts = path.substring("/files/".length()).split("/", -1);
                if (parts.length != 2 || Arrays.asList(parts).contains("..")) {
                    send(exchange, 404, TEXT, "Not Found");
                } else {
                    sendFile(exchange, new File(new File(new File(dataDir, "servers"), parts[0]), parts[1]),
                            "application/octet-stream");
                }
            } else if (path.equals("/ip")) {
                // Answers with the address the request came from, which on this loopback server is
                // the local address, whereas a public-IP service reports the caller's address as
                // seen from the internet.
                send(exchange, 200, TEXT, exchange.getRemoteAddress().getAddress().getHostAddress());
            } else if (path.startsWith("/json/")) {
                ipLocation(exchange, path.substring("/json/".length()));
            } else if (path.startsWith("/geocoding/v5/") && path.endsWith(".json")) {
                geocoding(exchange, path.substring("/geocoding/v5/".length(), path.length() - ".json".length()));
            } else {
                send(exchange, 404, TEXT, "Not Found");
            }
        } finally {
            exchange.close();
        }
    }

    // Lists the files of servers/<package> as downloadable URLs.
    private void videoStatus(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String folder = form.get("package");
        JsonArray posts = new JsonArray();
        if (folder != null && !folder.isEmpty() && !folder.startsWith(".") && !folder.contains("/")) {
            String[] names = new File(new File(dataDir, "servers"), folder).list();
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    JsonObject post = new JsonObject();
                    post.addProperty("file_name", baseUrl() + "/files/" + folder + "/" + name);
                    posts.add(post);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("posts", posts);
        JsonObject body = new JsonObject();
        body.add("data", data);
        send(exchange, 200, JSON, body.toString());
    }

    // Looks the address up in iplocations.txt (ip|country|regionName|city per line).
    private void ipLocation(HttpExchange exchange, String ip) throws IOException {
        JsonObject body = new JsonObject();
        for (String line : readLines("iplocations.txt")) {
            String[] fields = line.split("\\|", -1);
            if (fields.length == 4 && fields[0].trim().equals(ip)) {
                body.addProperty("status", "success");
                body.addProperty("country", fields[1].trim());
                body.addProperty("regionName", fields[2].trim());
                body.addProperty("city", fields[3].trim());
                body.addProperty("query", ip);
                send(exchange, 200, JSON, body.toString());
                return;
            }
        }
        // Any address missing from the file fails with the message reserved range, even a public
        // address that a real lookup would locate.
        body.addProperty("status", "fail");
        body.addProperty("message", "reserved range");
        body.addProperty("query", ip);
        send(exchange, 200, JSON, body.toString());
    }

    // Searches places.txt (name|lon|lat per line): by name, or the nearest places to "lon,lat".
    private void geocoding(HttpExchange exchange, String modeAndQuery) throws IOException {
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        if (params.get("access_token") == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Not Authorized - No Token");
            send(exchange, 401, JSON, error.toString());
            return;
        }
        // The mode segment before the slash is dropped, so every mode searches the same gazetteer.
        String query = modeAndQuery.substring(modeAndQuery.indexOf('/') + 1);
        Matcher coordinates = COORDINATES.matcher(query);
        boolean reverse = coordinates.matches();
        int limit = params.get("limit") != null ? Integer.parseInt(params.get("limit")) : reverse ? 1 : 5;

        List<String[]> places = new ArrayList<>();
        for (String line : readLines("places.txt")) {
            String[] fields = line.split("\\|", -1);
            if (fields.length == 3) {
                places.add(fields);
            }
        }
        JsonArray queryArray = new JsonArray();
        List<String[]> found = new ArrayList<>();
        if (reverse) {
            double lon = Double.parseDouble(coordinates.group(1));
            double lat = Double.parseDouble(coordinates.group(2));
            queryArray.add(lon);
            queryArray.add(lat);
            found.addAll(places);
            // Reverse search sorts every listed place by distance, so it answers with the nearest
            // place however far away it lies; a point near no place still gets a result.
            found.sort((a, b) -> Double.compare(distance(lon, lat, a), distance(lon, lat, b)));
        } else {
            String needle = query.trim().toLowerCase(Locale.ROOT);
            for (String word : needle.split("\\s+")) {
                queryArray.add(word);
            }
            for (String[] place : places) {
                // Forward search is a case-insensitive substring match on the whole query, with no
                // fuzzy matching or relevance ranking as Mapbox applies; matches keep file order.
                if (place[0].toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(place);
                }
            }
        }

        JsonArray features = new JsonArray();
        for (String[] place : found.subList(0, Math.min(limit, found.size()))) {
            JsonArray center = new JsonArray();
            center.add(Double.parseDouble(place[1].trim()));
            center.add(Double.parseDouble(place[2].trim()));
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Point");
            geometry.add("coordinates", center);
            JsonArray placeType = new JsonArray();
            // Every feature is typed place and lacks the relevance, context and bbox fields that
            // Mapbox features carry.
            placeType.add("place");
            JsonObject feature = new JsonObject();
            feature.addProperty("id", "place." + places.indexOf(place));
            feature.addProperty("type", "Feature");
            feature.add("place_type", placeType);
            feature.addProperty("text", place[0].trim());
            feature.addProperty("place_name", place[0].trim());
            feature.add("center", center);
            feature.add("geometry", geometry);
            features.add(feature);
        }
        JsonObject body = new JsonObject();
        body.addProperty("type", "FeatureCollection");
        body.add("query", queryArray);
        body.add("features", features);
        body.addProperty("attribution", "NOTICE: places from the local gazetteer places.txt");
        send(exchange, 200, JSON, body.toString());
    }

    // Great-circle distance in kilometres from (lon, lat) to a place.
    private static double distance(double lon, double lat, String[] place) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(Double.parseDouble(place[2].trim()));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(place[1].trim()) - lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private List<String> readLines(String name) throws IOException {
        File file = new File(dataDir, name);
        return file.isFile() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void sendFile(HttpExchange exchange, File file, String contentType) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, TEXT, "Not Found");
            return;
        }
        send(exchange, 200, contentType, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
