/*
 * Stand-in for the app's REST server (not reachable here): a small in-memory server on the JDK's
 * com.sun.net.httpserver that answers every endpoint the app's *Service interfaces name with the
 * BaseResponse envelope {"code":1000,"message":"...","data":...}. It does the real work from what
 * the app sends; what badges and teachers would produce comes from seed.json.
 * Run on its own: see README.md (serves on 127.0.0.1:8080, or the port in -Dstubserver.port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int SUCCESS = 1000;
    public static final int FAILURE = 1001;

    /** One endpoint: gets the request, returns the envelope's data or throws Fail. */
    public interface Handler {
        Object handle(Request request) throws Fail;
    }

    /** A failure answered as {"code":1001,"message":...}. */
    public static class Fail extends Exception {
        public Fail(String message) {
            super(message);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Users and SMS codes; its smsCode(phone) is the SMS a user would read. */
    public UserApi userApi;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject tables;

    private StubServer(int port) throws IOException {
        tables = loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        serveSeedImages();
        UserApi.register(this);
        MessageApi.register(this);
        DeviceApi.register(this);
        FenceApi.register(this);
        MeApi.register(this);
        TrackApi.register(this);
        HomeApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8080")));
        System.out.println("stub server on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint by its path without the leading '/'. */
    public void post(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves the bytes at the path from now on, as the file server serves an uploaded image. */
    public synchronized void file(String path, byte[] data) {
        files.put(path, data);
    }

    /** A named table of records, filled from seed.json and changed by the endpoints. */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The first record of a table whose field equals the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The records of a table whose field equals the value (none for a null value). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The next free value of a table's numeric "id" field. */
    public synchronized long nextId(String table) {
        long max = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsLong());
            }
        }
        return max + 1;
    }

    /** A seeded head image is a path to an image beside seed.json: it is served there, under this server's address. */
    private void serveSeedImages() throws IOException {
        for (JsonElement e : table("students")) {
            JsonObject student = e.getAsJsonObject();
            String path = student.get("studentHeadimg").getAsString();
            if (path.isEmpty() || path.startsWith("http")) {
                continue;
            }
            try (InputStream in = StubServer.class.getResourceAsStream("/" + path.substring(path.lastIndexOf('/') + 1))) {
                file(path, readAll(in));
            }
            student.addProperty("studentHeadimg", baseUrl() + path);
        }
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Handler handler = routes.get(path);
        byte[] out;
        int status = 200;
        byte[] file;
        synchronized (this) {
            file = files.get(path);
        }
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        if (handler == null) {
            status = 404;
            out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject envelope = new JsonObject();
            try {
                Request request = new Request(exchange.getRequestHeaders().getFirst("Content-Type"),
                        readAll(exchange.getRequestBody()));
                Object data;
                synchronized (this) {
                    data = handler.handle(request);
                }
                envelope.addProperty("code", SUCCESS);
                envelope.addProperty("message", "成功");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (Fail fail) {
                envelope.addProperty("code", FAILURE);
                envelope.addProperty("message", fail.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("code", FAILURE);
                envelope.addProperty("message", "请求参数错误");
            }
            System.out.println("[stub server] " + path + " -> " + envelope.get("code"));
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
