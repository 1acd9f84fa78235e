// Replacement of the app's backend: the HTTP server on loopback that serves every host of the app from seed.json (server-api.md §1.1).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The replacement backend: all hosts on one loopback port. */
public final class Server {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Db db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Router router = new Router();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Db("http://127.0.0.1:" + http.getAddress().getPort());
        seed(Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        MemberApi.register(router, db);
        FollowApi.register(router, db);
        BoardApi.register(router, db);
        VersionApi.register(router, db);
        MembershipApi.register(router, db);
        StoreApi.register(router, db);
        OrderApi.register(router, db);
        BenefitApi.register(router, db);
        MusicApi.register(router, db);
        StitchApi.register(router, db);
        PartnerApi.register(router, db);
        SpaceApi.register(router, db);
        router.get("/files/{n}/{name}", q -> {
            Upload u;
            try {
                u = db.file(Integer.parseInt(q.s("n")));
            } catch (NumberFormatException e) {
                u = null;
            }
            return u == null ? new Resp(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)) : new Resp(200, u.contentType, u.data);
        });
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public String url() { return db.url(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] a) throws IOException {
        Server s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("stub server listening on " + s.url());
    }

    private void seed(Path p) throws IOException {
        if (!Files.exists(p)) return;
        JsonObject o = JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : o.entrySet()) {
            List<Map<String, Object>> rows = db.t(t.getKey());
            if (t.getValue().isJsonArray())
                for (JsonElement r : t.getValue().getAsJsonArray()) if (r.isJsonObject()) rows.add(obj(r.getAsJsonObject()));
        }
    }

    private static Map<String, Object> obj(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), val(e.getValue()));
        return m;
    }

    private static Object val(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return obj(e.getAsJsonObject());
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(val(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) p.getAsLong() : (Object) d;
        }
        return p.getAsString();
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp out;
        try {
            Map<String, String> h = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> h.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            byte[] body = ex.getRequestBody().readAllBytes();
            Req q = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), h, body);
            Handler hd = router.find(q.method, q.path, q.params);
            if (hd == null) out = new Resp(404, "text/plain; charset=utf-8", ("no route " + q.method + " " + q.path).getBytes(StandardCharsets.UTF_8));
            else {
                Object r = hd.handle(q);
                out = r instanceof Resp ? (Resp) r : new Resp(200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = new Resp(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", out.contentType);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
    }
}
