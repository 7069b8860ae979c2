// Local stand-in for the servers the app calls, which can't be reached from here: the weather
// service (current weather, hourly and daily forecasts, air pollution, city search), the theme
// store (themes, theme detail, widgets), the wallpaper list and the feedback form. A small HTTP
// server on 127.0.0.1 answering each of the app's requests from the request and its own data
// (weather worked out and kept per place, a theme, widget and wallpaper catalogue with images it
// draws itself, feedback posts it keeps), in the JSON shapes the app parses.
//
// Start it from a test with LocalServer.start(0) (any free port) or from the command line with
// `java -cp <classes> localserver.LocalServer [port]` (8080 by default), then point the app at it
// with the system property launcher.server=<baseUrl()> (see app.call.ServerHost).
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final WeatherStation weather = new WeatherStation();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());

    private LocalServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts a server on 127.0.0.1 at port, or at any free port when port is 0. */
    public static LocalServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "local-server");
            thread.setDaemon(true);
            return thread;
        });
        LocalServer localServer = new LocalServer(httpServer, executor);
        httpServer.createContext("/", localServer::handle);
        httpServer.setExecutor(executor);
        httpServer.start();
        return localServer;
    }

    /** The address to give as launcher.server, e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Every feedback form posted so far, oldest first, each as its fields. */
    public List<Map<String, String>> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalServer localServer = start(port);
        System.out.println("Local server at " + localServer.baseUrl());
        System.out.println("Point the app at it with -Dlauncher.server=" + localServer.baseUrl());
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            long now = System.currentTimeMillis() / 1000L;
            switch (path) {
                // These paths follow the public weather API's, which rejects a request without a
                // valid appid with 401; no key is checked here, so any request with a valid lat
                // and lon gets weather.
                case "/data/2.5/weather":
                    answerWeather(exchange, query, place -> weather.current(place, now, units(query)));
                    break;
                case "/data/2.5/forecast/hourly":
                    answerWeather(exchange, query, place -> weather.hourly(place, now, units(query), count(query, 96, 96)));
                    break;
                case "/data/2.5/forecast/daily":
                    answerWeather(exchange, query, place -> weather.daily(place, now, units(query), count(query, 7, 16)));
                    break;
                case "/data/2.5/air_pollution/history": {
                    long start = longParameter(query, "start", now - now % 3600);
                    long end = longParameter(query, "end", start + 24 * 3600);
                    answerWeather(exchange, query, place -> weather.airHistory(place, start, end));
                    break;
                }
                case "/android/apps/search_city.php":
                    sendJson(exchange, 200, searchCities(query.getOrDefault("city", "")));
                    break;
                case "/android/apps/launcher_themes.php":
                    sendJson(exchange, 200, StoreCatalog.themes(baseUrl()));
                    break;
                case "/android/apps/launcher_themes_plus.php":
                    sendJson(exchange, 200, StoreCatalog.widgets(baseUrl()));
                    break;
                case "/android/apps/detail_launcher_themes.php": {
                    Map<String, Object> detail = StoreCatalog.themeDetail(baseUrl(), (int) longParameter(query, "id", -1));
                    if (detail != null) {
                        sendJson(exchange, 200, detail);
                    } else {
                        sendJson(exchange, 404, Map.of("message", "theme not found"));
                    }
                    break;
                }
                case "/android/apps/launcher_wallpapers.php":
                    sendJson(exchange, 200, StoreCatalog.wallpapers(baseUrl()));
                    break;
                case "/android/apps/feedback.php":
                    receiveFeedback(exchange);
                    break;
                default:
                    if (path.startsWith("/images/")) {
                        sendImage(exchange, path);
                    } else {
                        sendJson(exchange, 404, Map.of("message", "not found"));
                    }
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, Map.of("message", String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private interface PlaceAnswer {
        Object answer(WeatherStation.Place place);
    }

    /**
     * Only lat and lon place a request here; the public weather API also accepts a city name (q)
     * or a city id, which here fall into the 400 Nothing to geocode answer because the missing lat
     * makes parseDouble throw.
     */
    private void answerWeather(HttpExchange exchange, Map<String, String> query, PlaceAnswer answer) throws IOException {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            sendJson(exchange, 400, errorAnswer("Nothing to geocode"));
            return;
        }
        if (lat < -90 || lat > 90) {
            sendJson(exchange, 400, errorAnswer("wrong latitude"));
            return;
        }
        if (lon < -180 || lon > 180) {
            sendJson(exchange, 400, errorAnswer("wrong longitude"));
            return;
        }
        sendJson(exchange, 200, answer.answer(weather.place(lat, lon)));
    }

    private static Map<String, Object> errorAnswer(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("cod", "400");
        error.put("message", message);
        return error;
    }

    private static List<Object> searchCities(String name) {
        List<Object> answer = new ArrayList<>();
        for (Cities.City city : Cities.search(name)) {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("name", city.name);
            location.put("state", city.state);
            location.put("country", city.country);
            location.put("coord_lat", city.lat);
            location.put("coord_lon", city.lon);
            location.put("address", city.name + ", " + city.state + ", " + city.country);
            answer.add(location);
        }
        return answer;
    }

    private void receiveFeedback(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, Map.of("message", "post the form"));
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            fields.putAll(parseMultipart(body, contentType));
        } else {
            fields.putAll(parseQuery(body));
        }
        fields.put("received", String.valueOf(System.currentTimeMillis()));
        feedback.add(Collections.unmodifiableMap(fields));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "ok");
        answer.put("id", feedback.size());
        sendJson(exchange, 200, answer);
    }

    private void sendImage(HttpExchange exchange, String path) throws IOException {
        // /images/<kind>/<key>.png
        String[] parts = path.substring("/images/".length()).split("/");
        int[] size = parts.length == 2 && parts[1].endsWith(".png") ? StoreCatalog.imageSize(parts[0]) : null;
        if (size == null) {
            sendJson(exchange, 404, Map.of("message", "no such image"));
            return;
        }
        byte[] png = images.computeIfAbsent(path, key -> {
            int hash = key.hashCode();
            int top = hsvToRgb((hash & 0xFFFF) % 360, 0.55f, 0.85f);
            int bottom = hsvToRgb(((hash >>> 16) & 0xFFFF) % 360, 0.7f, 0.45f);
            return Png.gradient(size[0], size[1], top, bottom);
        });
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.getResponseHeaders().set("Cache-Control", "max-age=86400");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    // ---- helpers ----

    private static WeatherStation.Units units(Map<String, String> query) {
        return WeatherStation.Units.of(query.get("units"));
    }

    private static int count(Map<String, String> query, int fallback, int max) {
        int count = (int) longParameter(query, "cnt", fallback);
        return Math.max(1, Math.min(count, max));
    }

    private static long longParameter(Map<String, String> query, String name, long fallback) {
        try {
            return Long.parseLong(query.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String key = equals >= 0 ? pair.substring(0, equals) : pair;
            String value = equals >= 0 ? pair.substring(equals + 1) : "";
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static Map<String, String> parseMultipart(String body, String contentType) {
        Map<String, String> values = new LinkedHashMap<>();
        int boundaryAt = contentType.indexOf("boundary=");
        if (boundaryAt < 0) return values;
        String boundary = "--" + contentType.substring(boundaryAt + "boundary=".length()).replace("\"", "").trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            values.put(name, value);
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int hsvToRgb(float hue, float saturation, float value) {
        float chroma = value * saturation;
        float second = chroma * (1 - Math.abs((hue / 60f) % 2 - 1));
        float base = value - chroma;
        // The red, green and blue shares for each sixth of the colour wheel.
        float[][] sixths = {
                {chroma, second, 0}, {second, chroma, 0}, {0, chroma, second},
                {0, second, chroma}, {second, 0, chroma}, {chroma, 0, second}
        };
        float[] rgb = sixths[Math.min((int) (hue / 60f), 5)];
        return (Math.round((rgb[0] + base) * 255) << 16)
                | (Math.round((rgb[1] + base) * 255) << 8)
                | Math.round((rgb[2] + base) * 255);
    }
}
