// Stand-in for the app's servers (datamart registration and events, media config, fishing content), run in-process
// on 127.0.0.1 by the tests and the start command. Bodies use the app's coding: Base64 of AES/CBC/PKCS5Padding
// (key = IV = "AES_KEY_16_BYTES") while the client's ApiManager.encrypted is false, plain JSON when it is true.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Routes (paths as the clients name them):
 * POST /api/device/register, /api/track/event, /api/track/batch, /api/app/batch;
 * GET /config/by_code/{code} (data: config.json); GET /fishing-money/information/category?type=N and
 * /fishing-money/information/content?id=N (data: content.json). Data files are read from the folder in the system
 * property {@code standin.data}, default {@code stubs/standin/server}.
 */
public class StandInServer {
    private static final byte[] KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.US_ASCII);

    /** One answer a test asks for in place of the normal one, for the next request under a path. */
    private static final class Forced {
        final int status;
        final String body;
        final boolean coded;

        Forced(int status, String body, boolean coded) {
            this.status = status;
            this.body = body;
            this.coded = coded;
        }
    }

    private final boolean plain;
    private final String dataDir;
    private final Gson gson = new Gson();
    private HttpServer server;
    private JsonObject configs;
    private JsonObject content;

    /** Devices by udid: the registration body last sent and the assigned bucket. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Every uploaded event, single or batch, in arrival order. */
    public final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    /** Every app-batch item, in arrival order. */
    public final List<JsonObject> apps = Collections.synchronizedList(new ArrayList<>());
    /** Every request line ("GET /path?query"), in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Forced> overrides = new HashMap<>();

    private static StandInServer shared;

    /**
     * One coded server for the whole process, started on first use; the app's host settings (app.datamart.host,
     * app.media.host, app.content.host) and its IP lookup (app.ip.url) are pointed at it.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            StandInServer server = new StandInServer();
            String url = server.start();
            for (String key : new String[] {"app.datamart.host", "app.media.host", "app.content.host"}) {
                System.setProperty(key, url);
            }
            System.setProperty("app.ip.url", url + "ip");
            shared = server;
        }
        return shared;
    }

    /** The base URL of a started server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public StandInServer() {
        this(false);
    }

    /** @param plain true when the client runs with ApiManager.encrypted = true (plain JSON both ways) */
    public StandInServer(boolean plain) {
        this.plain = plain;
        this.dataDir = System.getProperty("standin.data", "stubs/standin/server");
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, ending in "/". */
    public synchronized String start() throws IOException {
        configs = readJson("config.json");
        content = readJson("content.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The next request whose path starts with {@code pathPrefix} gets this status and body instead. */
    public synchronized void respondNext(String pathPrefix, int status, String body, boolean coded) {
        overrides.put(pathPrefix, new Forced(status, body, coded));
    }

    private synchronized Forced takeOverride(String path) {
        for (String prefix : new ArrayList<>(overrides.keySet())) {
            if (path.startsWith(prefix)) {
                return overrides.remove(prefix);
            }
        }
        return null;
    }

    private JsonObject readJson(String name) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataDir, name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Forced override = takeOverride(path);
            if (override != null) {
                send(exchange, override.status, override.body, override.coded);
                return;
            }
            JsonElement body = raw.length == 0 ? null : JsonParser.parseString(decode(raw));
            Map<String, String> params = parseQuery(query);
            switch (path) {
                case "/api/device/register":
                    send(exchange, 200, envelope(register(body.getAsJsonObject())), true);
                    return;
                case "/api/track/event":
                    events.add(body.getAsJsonObject());
                    send(exchange, 200, envelope(ok()), true);
                    return;
                case "/api/track/batch":
                    addAll(events, body.getAsJsonArray());
                    send(exchange, 200, envelope(ok()), true);
                    return;
                case "/api/app/batch":
                    addAll(apps, body.getAsJsonArray());
                    send(exchange, 200, envelope(ok()), true);
                    return;
                case "/ip": // the IP lookup: the caller's address as plain text
                    send(exchange, 200, exchange.getRemoteAddress().getAddress().getHostAddress(), false);
                    return;
                case "/fishing-money/information/category": {
                    JsonElement list = content.getAsJsonObject("categories").get(params.get("type"));
                    send(exchange, 200, envelope(list == null ? new JsonArray() : list), true);
                    return;
                }
                case "/fishing-money/information/content": {
                    JsonElement item = content.getAsJsonObject("items").get(params.get("id"));
                    if (item == null) {
                        send(exchange, 404, error(404, "no such content"), true);
                    } else {
                        send(exchange, 200, envelope(item), true);
                    }
                    return;
                }
                default:
                    if (path.startsWith("/config/by_code/")) {
                        JsonElement config = configs.get(path.substring("/config/by_code/".length()));
                        if (config == null) {
                            send(exchange, 404, error(404, "no such config"), true);
                        } else {
                            send(exchange, 200, envelope(config), true);
                        }
                        return;
                    }
                    send(exchange, 404, error(404, "not found"), true);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(400, String.valueOf(e.getMessage())), true);
        }
    }

    /** Same device id → same udid and bucket; otherwise a new udid with a bucket in 0..9999. */
    private JsonObject register(JsonObject header) {
        String known = header.has("device_id") ? header.get("device_id").getAsString() : "";
        JsonObject device = devices.get(known);
        String udid = device != null ? known : UUID.randomUUID().toString().replace("-", "");
        JsonObject data = new JsonObject();
        data.addProperty("udid", udid);
        data.addProperty("bucket_id", device != null ? device.get("bucket_id").getAsString()
                : String.valueOf(Math.floorMod(udid.hashCode(), 10000)));
        data.addProperty("activation_time", device != null ? device.get("activation_time").getAsString()
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        data.addProperty("market_code", header.has("channel") ? header.get("channel").getAsString() : "");
        data.addProperty("risk_level", "0");
        JsonObject stored = data.deepCopy();
        stored.add("header", header);
        devices.put(udid, stored);
        return data;
    }

    private static void addAll(List<JsonObject> target, JsonArray array) {
        for (JsonElement element : array) {
            target.add(element.getAsJsonObject());
        }
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("ok", true);
        return ok;
    }

    private String envelope(JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("code", 200);
        res.add("data", data);
        res.addProperty("message", "OK");
        return gson.toJson(res);
    }

    private String error(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("message", message);
        return gson.toJson(res);
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private String decode(byte[] raw) {
        if (plain) {
            return new String(raw, StandardCharsets.UTF_8);
        }
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(raw)), StandardCharsets.UTF_8);
    }

    private void send(HttpExchange exchange, int status, String json, boolean coded) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        if (coded && !plain) {
            bytes = Base64.getEncoder().encode(crypt(Cipher.ENCRYPT_MODE, bytes));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(KEY));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("body coding: " + e.getMessage(), e);
        }
    }
}
