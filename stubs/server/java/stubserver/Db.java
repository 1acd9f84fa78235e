// Replacement of the app's backend: the in-memory tables and stored uploads that the endpoints read and write.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-memory tables of rows plus stored upload files. */
public final class Db {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final String base;

    Db(String base) { this.base = base; }

    public synchronized List<Map<String, Object>> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        List<Map<String, Object>> rows = t(table);
        if (row.get("id") == null) {
            long max = 0;
            for (Map<String, Object> r : rows) {
                try {
                    max = Math.max(max, Long.parseLong(String.valueOf(r.get("id"))));
                } catch (NumberFormatException ignored) {
                }
            }
            row.put("id", String.valueOf(max + 1));
        }
        row.putIfAbsent("created", now());
        rows.add(row);
        return row;
    }

    public synchronized Map<String, Object> get(String table, Object id) {
        String s = String.valueOf(id);
        for (Map<String, Object> r : t(table)) if (s.equals(String.valueOf(r.get("id")))) return r;
        return null;
    }

    public synchronized List<Map<String, Object>> where(String table, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t(table)) if (matches(r, kv)) out.add(r);
        return out;
    }

    public synchronized Map<String, Object> first(String table, Object... kv) {
        for (Map<String, Object> r : t(table)) if (matches(r, kv)) return r;
        return null;
    }

    public synchronized boolean remove(String table, Object id) {
        return t(table).remove(get(table, id));
    }

    public synchronized int removeWhere(String table, Object... kv) {
        List<Map<String, Object>> rows = t(table);
        int n = rows.size();
        rows.removeIf(r -> matches(r, kv));
        return n - rows.size();
    }

    private static boolean matches(Map<String, Object> r, Object[] kv) {
        for (int i = 0; i + 1 < kv.length; i += 2)
            if (!String.valueOf(kv[i + 1]).equals(String.valueOf(r.get(String.valueOf(kv[i]))))) return false;
        return true;
    }

    public synchronized String store(Upload u) {
        uploads.add(u);
        String name = u.fileName == null || u.fileName.isEmpty() ? "file" : u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return base + "/files/" + uploads.size() + "/" + name;
    }

    public synchronized Upload file(int n) {
        return n >= 1 && n <= uploads.size() ? uploads.get(n - 1) : null;
    }

    public String url() { return base; }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
