// Replacement of the app's backend: one parsed request, its query, form, multipart and JSON parameters and files.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A parsed request: query, urlencoded, multipart and JSON bodies merged into params. */
final class Req {
    String method, path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    JsonObject json;
    final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, List<String>> multi = new LinkedHashMap<>();

    Req(String method, String path, String query, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers.putAll(headers);
        form(query);
        String ct = headers.getOrDefault("content-type", "").toLowerCase();
        if (body.length == 0) return;
        if (ct.startsWith("multipart/")) multipart(headers.get("content-type"), body);
        else if (ct.contains("json")) json(new String(body, StandardCharsets.UTF_8));
        else if (ct.contains("urlencoded") || ct.isEmpty()) form(new String(body, StandardCharsets.UTF_8));
    }

    private void put(String k, String v) {
        params.put(k, v);
        multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String p : s.split("&")) {
            if (p.isEmpty()) continue;
            int e = p.indexOf('=');
            String k = e < 0 ? p : p.substring(0, e), v = e < 0 ? "" : p.substring(e + 1);
            put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void json(String s) {
        JsonElement e = JsonParser.parseString(s);
        if (!e.isJsonObject()) return;
        json = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> en : json.entrySet())
            if (en.getValue().isJsonPrimitive()) put(en.getKey(), en.getValue().getAsString());
    }

    private void multipart(String ct, byte[] b) {
        String boundary = null;
        for (String p : ct.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start = skipEol(b, start);
            int hdrEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0) break;
            int next = indexOf(b, delim, hdrEnd + 4);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && b[end - 2] == '\r' && b[end - 1] == '\n') end -= 2;
            String name = null, fileName = null, type = "application/octet-stream";
            for (String h : new String(b, start, hdrEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String l = h.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attr(h, "name");
                    fileName = attr(h, "filename");
                } else if (l.startsWith("content-type:")) type = h.substring(13).trim();
            }
            byte[] data = java.util.Arrays.copyOfRange(b, hdrEnd + 4, Math.max(hdrEnd + 4, end));
            if (name != null) {
                if (fileName != null) files.put(name, new Upload(name, fileName.isEmpty() ? "file" : fileName, type, data));
                else put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String h, String a) {
        for (String p : h.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith(a + "=")) {
                String v = p.substring(a.length() + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int skipEol(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] b, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (b[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    String s(String k) { return s(k, ""); }

    String s(String k, String def) {
        String v = params.get(k);
        return v == null ? def : v;
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(params.get(k).trim());
        } catch (Exception e) {
            return def;
        }
    }

    double d(String k, double def) {
        try {
            return Double.parseDouble(params.get(k).trim());
        } catch (Exception e) {
            return def;
        }
    }

    boolean has(String k) { return params.containsKey(k); }

    List<String> list(String k) {
        TreeMap<Integer, String> idx = new TreeMap<>();
        String pre = k + "[";
        for (Map.Entry<String, String> e : params.entrySet()) {
            String key = e.getKey();
            if (key.startsWith(pre) && key.endsWith("]") && key.length() > pre.length() + 1) {
                try {
                    idx.put(Integer.parseInt(key.substring(pre.length(), key.length() - 1)), e.getValue());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (!idx.isEmpty()) return new ArrayList<>(idx.values());
        if (multi.containsKey(k + "[]")) return new ArrayList<>(multi.get(k + "[]"));
        List<String> out = new ArrayList<>();
        if (json != null && json.has(k) && json.get(k).isJsonArray())
            for (JsonElement e : json.getAsJsonArray(k)) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }
}
