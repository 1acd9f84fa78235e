// Replacement of the app's backend: routes each request by method and path to its endpoint handler.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Method + path routing; {name} segments become params. */
final class Router {
    private record Route(String method, String path, String[] segs, boolean pattern, Handler h) {}

    private final List<Route> routes = new ArrayList<>();

    void get(String path, Handler h) { add("GET", path, h); }
    void post(String path, Handler h) { add("POST", path, h); }
    void put(String path, Handler h) { add("PUT", path, h); }
    void delete(String path, Handler h) { add("DELETE", path, h); }

    private synchronized void add(String method, String path, Handler h) {
        for (Route r : routes)
            if (r.method.equals(method) && r.path.equals(path)) throw new IllegalStateException("duplicate route " + method + " " + path);
        routes.add(new Route(method, path, path.split("/", -1), path.contains("{"), h));
    }

    Handler find(String method, String path, Map<String, String> params) {
        for (Route r : routes) if (!r.pattern && r.method.equals(method) && r.path.equals(path)) return r.h;
        String[] segs = path.split("/", -1);
        for (Route r : routes) {
            if (!r.pattern || !r.method.equals(method) || r.segs.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++)
                ok = r.segs[i].startsWith("{") ? !segs[i].isEmpty() : r.segs[i].equals(segs[i]);
            if (!ok) continue;
            for (int i = 0; i < segs.length; i++)
                if (r.segs[i].startsWith("{")) params.put(r.segs[i].substring(1, r.segs[i].length() - 1), segs[i]);
            return r.h;
        }
        return null;
    }
}
