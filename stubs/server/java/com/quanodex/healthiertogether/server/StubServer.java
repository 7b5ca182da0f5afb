// Stands in for the app's web services (settings sync, UK time, service search, GP practice, user, e-mail and feedback APIs).
package com.quanodex.healthiertogether.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves every call the app makes, on http://localhost:8089/ by default. Answers are worked out
 * from the request and the JSON files in the data folder, which are read again on each request.
 * User records are kept in memory; posted e-mails and feedback are written under the output
 * folder, one file each.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8089;
    /** System property with a JSON object whose members replace those of settings.json in the sync answer. */
    public static final String SETTINGS_PROPERTY = "stubserver.settings";
    private static final ZoneId LONDON = ZoneId.of("Europe/London");

    private final HttpServer server;
    private final Path data;
    private final Path out;
    private final Clock clock;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final AtomicInteger saved = new AtomicInteger();

    private interface Handler {
        void handle(HttpExchange exchange, Map<String, List<String>> query) throws IOException;
    }

    /**
     * The clock gives the UK time; data holds the JSON files, out receives what is posted.
     */
    public StubServer(int port, Path data, Path out, Clock clock) throws IOException {
        this.data = data;
        this.out = out;
        this.clock = clock;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        route("/v2/htAppSettingsV2", "PUT", this::appSettings);
        route("/v2/uktime", "GET", this::ukTime);
        route("/serviceSearch", "POST", new ServiceSearch(data)::search);
        route("/v3/gpPractice", "GET", this::gpPractice);
        route("/htUser", "PUT DELETE", this::user);
        route("/v2/ocEmail", "POST", (exchange, query) -> keep(exchange, "emails", message("Email accepted")));
        route("/htFeedback", "POST", this::feedback);
        route("/HT_Maternity_Feedback", "POST", (exchange, query) -> keep(exchange, "maternity-feedback", status(200)));
    }

    /**
     * Starts a server on the port with the data in stubs/server/data and the output in
     * target/stub-server, both relative to the working directory (the project folder).
     */
    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(port, Paths.get("stubs/server/data"), Paths.get("target/stub-server"), Clock.systemUTC());
        stubServer.server.start();
        return stubServer;
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Web service stand-in listening on http://localhost:" + stubServer.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on the service at this path answers only with the status, as a failing service does. */
    public void fail(String path, int status) {
        server.removeContext(path);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
    }

    private void route(String path, String methods, Handler handler) {
        server.createContext(path, exchange -> {
            try {
                if (!exchange.getRequestURI().getPath().equals(path)) {
                    send(exchange, 404, message("Not found"));
                } else if (!List.of(methods.split(" ")).contains(exchange.getRequestMethod())) {
                    send(exchange, 405, message("Method not allowed"));
                } else {
                    handler.handle(exchange, query(exchange));
                }
            } catch (JsonParseException | IllegalStateException | IllegalArgumentException e) {
                send(exchange, 400, message("Bad request: " + e.getMessage()));
            } catch (RuntimeException e) {
                send(exchange, 500, message("Internal error: " + e));
            } finally {
                exchange.close();
            }
        });
    }

    /**
     * PUT v2/htAppSettingsV2?nacsCode=&userId= : the settings file plus, as data, the practice of
     * each nacsCode asked, in the order asked.
     */
    private void appSettings(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        if (!keyAccepted(exchange, "htAppSettingsV2")) return;
        JsonObject answer = read("settings.json").getAsJsonObject();
        // Tests vary the answer (maintenance, version, custom message) through this property: a
        // JSON object whose members replace those of settings.json.
        String changed = System.getProperty(SETTINGS_PROPERTY);
        if (changed != null) JsonParser.parseString(changed).getAsJsonObject().entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        JsonArray practices = new JsonArray();
        for (String nacsCode : query.getOrDefault("nacsCode", List.of())) {
            JsonObject practice = practice(nacsCode);
            if (practice != null) practices.add(practice);
        }
        answer.add("data", practices);
        send(exchange, 200, answer);
    }

    /**
     * GET v2/uktime : day, time and date in Europe/London. The app sends startTime, endTime and
     * day empty and works out opening itself, so they are not read.
     */
    private void ukTime(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        ZonedDateTime now = ZonedDateTime.now(clock.withZone(LONDON));
        JsonObject answer = new JsonObject();
        answer.addProperty("day", now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.UK));
        answer.addProperty("currentTime", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        // Same form as the entries of a practice's datesClosed.
        answer.addProperty("date", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        send(exchange, 200, answer);
    }

    /**
     * GET ?nacsCode= : that practice, or an empty object when the code is not one of ours.
     */
    private void gpPractice(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        if (!keyAccepted(exchange, "gpPractice")) return;
        JsonObject practice = practice(first(query, "nacsCode"));
        send(exchange, 200, practice != null ? practice : new JsonObject());
    }

    /**
     * PUT ?userId= stores the posted record under the id and returns it; DELETE removes it and
     * returns what was removed.
     */
    private void user(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        String userId = first(query, "userId");
        if (userId == null || userId.isEmpty()) {
            send(exchange, 400, message("userId is required"));
        } else if (exchange.getRequestMethod().equals("PUT")) {
            JsonObject record = JsonParser.parseString(body(exchange)).getAsJsonObject();
            record.addProperty("userId", userId);
            users.put(userId, record);
            send(exchange, 200, record);
        } else {
            JsonObject removed = users.remove(userId);
            send(exchange, removed != null ? 200 : 404, removed != null ? removed : message("User not found"));
        }
    }

    /**
     * The paediatric feedback; the app reads statusCode from the answer.
     */
    private void feedback(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        if (!keyAccepted(exchange, "feedback")) return;
        keep(exchange, "feedback", status(200));
    }

    /**
     * Writes the posted JSON object to out/folder/ and answers 200 with the given body.
     */
    private void keep(HttpExchange exchange, String folder, JsonObject answer) throws IOException {
        JsonObject posted = JsonParser.parseString(body(exchange)).getAsJsonObject();
        Path dir = out.resolve(folder);
        Files.createDirectories(dir);
        Files.writeString(dir.resolve(System.currentTimeMillis() + "-" + saved.incrementAndGet() + ".json"), posted.toString());
        send(exchange, 200, answer);
    }

    /**
     * The key for each service is in api-keys.json; a missing or wrong x-api-key gets 403.
     */
    private boolean keyAccepted(HttpExchange exchange, String service) throws IOException {
        String expected = read("api-keys.json").getAsJsonObject().get(service).getAsString();
        if (expected.equals(exchange.getRequestHeaders().getFirst("x-api-key"))) return true;
        send(exchange, 403, message("Forbidden"));
        return false;
    }

    private JsonObject practice(String nacsCode) throws IOException {
        for (JsonElement practice : read("practices.json").getAsJsonArray()) {
            if (practice.getAsJsonObject().get("nacsCode").getAsString().equals(nacsCode)) {
                return practice.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(file)));
    }

    static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private static JsonObject status(int code) {
        JsonObject answer = message("Feedback saved");
        answer.addProperty("statusCode", code);
        return answer;
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int code, JsonElement answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    private static Map<String, List<String>> query(HttpExchange exchange) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
