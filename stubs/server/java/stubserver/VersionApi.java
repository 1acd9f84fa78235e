// Replacement of the app's backend: the app version gate (server-api.md §2.7).
package stubserver;

import java.util.Map;

// App version gate: latest version per device from the seed.
final class VersionApi {
    static void register(Router r, Db db) {
        r.post("/version/index.json", q -> {
            Map<String, Object> v = db.first("version", "device", q.s("device", "A"));
            if (v == null) return J.fail("no version", "version", J.map("version", "", "type", 2));
            return J.ok("version", J.map("version", v.get("version"), "type", Integer.parseInt(String.valueOf(v.get("type")))));
        });
    }
}
