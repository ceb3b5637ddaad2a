// Stands in for the bus REST API the app calls: stations, lines, announcements from data files, gps from the clock.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

public class ApiServer {

    private static final long EPOCH = 1704067200000L; // 2024-01-01T00:00:00Z
    private static final double METRES_PER_DEGREE = 111320;
    private static final String[] CROWD = {"comfort", "crowded", "packed"};

    private final JsonArray stations = load("stations"), lines = load("lines"),
            buses = load("buses"), announcements = load("announcements");
    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + server.getPort() + "/");
    }

    private static JsonArray load(String name) {
        return JsonParser.parseReader(new InputStreamReader(ApiServer.class.getResourceAsStream(
                "/stubdata/" + name + ".json"), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonArray body = path.equals("/stations") ? stations : path.equals("/lines") ? lines
                : path.equals("/announcements") ? announcements
                : path.equals("/gps") ? gps(System.currentTimeMillis()) : null;
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Each bus runs round its line's polyline at its speed (km/h) since EPOCH, starting 1.5 km after the previous bus. */
    private JsonArray gps(long now) {
        JsonArray result = new JsonArray();
        for (int i = 0; i < buses.size(); i++) {
            JsonObject bus = buses.get(i).getAsJsonObject();
            JsonArray points = lines.get(bus.get("line").getAsInt() - 1).getAsJsonObject().getAsJsonArray("line");
            double total = 0;
            for (int p = 1; p < points.size(); p++) total += step(points, p)[4];
            double metres = (bus.get("speed").getAsDouble() / 3.6 * (now - EPOCH) / 1000 + i * 1500) % total;
            int p = 1;
            while (p < points.size() - 1 && metres > step(points, p)[4]) metres -= step(points, p++)[4];
            double[] s = step(points, p);
            double f = metres / s[4];

            JsonObject gps = new JsonObject();
            gps.add("id", bus.get("id"));
            gps.add("name", bus.get("name"));
            gps.add("line", bus.get("line"));
            gps.addProperty("time", Instant.ofEpochMilli(now).toString());
            gps.addProperty("lat", s[0] + f * s[2]);
            gps.addProperty("lng", s[1] + f * s[3]);
            gps.addProperty("heading", (Math.toDegrees(Math.atan2(s[3] * Math.cos(Math.toRadians(s[0])), s[2])) + 360) % 360);
            gps.add("speed", bus.get("speed"));
            gps.addProperty("crowdedness", CROWD[(int) ((now - EPOCH) / 60000 + i) % 3]);
            gps.add("licensePlateId", bus.get("licensePlateId"));
            result.add(gps);
        }
        return result;
    }

    /** Segment ending at point p: start lat, start lng, lat change, lng change, length in metres. */
    private static double[] step(JsonArray points, int p) {
        JsonArray a = points.get(p - 1).getAsJsonArray(), b = points.get(p).getAsJsonArray();
        double lat = a.get(0).getAsDouble(), lng = a.get(1).getAsDouble();
        double dLat = b.get(0).getAsDouble() - lat, dLng = b.get(1).getAsDouble() - lng;
        return new double[]{lat, lng, dLat, dLng,
                METRES_PER_DEGREE * Math.hypot(dLat, dLng * Math.cos(Math.toRadians(lat)))};
    }
}
