// Stand-in for the campaign (ad) host (server-api.md §2.12): shop-space-lists answers from the partner "360" store data; the partner-api "/api/biz/*-lists" endpoints serve that same data.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StoreApi.s;

final class PartnerApi {
    static void register(Router r, Db db) {
        r.get("/api/biz/store-lists", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : db.where("partner_store", "store_id", q.s("store_id"))) {
                Map<String, Object> g = db.first("partner_spacegroup", "post_seq", s(p, "post_seq")), sp = g == null ? null : db.first("partner_space", "spacegroup_seq", s(g, "id"));
                Map<String, Object> m = J.map("store_name", s(p, "store_name"), "store_id", s(p, "store_id"));
                m.putAll(urls(db, p, "space_panoimage", "space_thum", "space_url", "short_url"));
                m.putAll(J.map("post_seq", s(p, "post_seq"), "spacegroup_seq", s(g, "id"), "space_seq", s(sp, "id")));
                out.add(m);
            }
            return J.partner(out);
        });
        r.get("/api/biz/spacegroup-lists", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : db.where("partner_spacegroup", "post_seq", q.s("post_seq"))) out.add(J.map("spacegroup_seq", s(g, "id"), "spacegroup_name", s(g, "spacegroup_name")));
            return J.partner(out);
        });
        r.get("/api/biz/space-lists", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sp : db.where("partner_space", "spacegroup_seq", q.s("spacegroup_seq"))) {
                Map<String, Object> m = J.map("space_seq", s(sp, "id"), "space_name", s(sp, "space_name"));
                m.putAll(urls(db, sp, "space_thum", "space_url"));
                out.add(m);
            }
            return J.partner(out);
        });
        r.get("/api/biz/shop-space-lists", q -> {
            String k = q.s("search_keyword", q.s("searchKeyword")).trim().toLowerCase();
            int limit = Math.max(1, q.i("limit", 10));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : db.t("partner_store"))
                if (k.isEmpty() || (s(p, "parking_nm") + " " + s(p, "store_name")).toLowerCase().contains(k)) rows.add(p);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : J.page(rows, q.i("page", 1), limit)) {
                Map<String, Object> m = J.map("parking_nm", s(p, "parking_nm"), "store_id", s(p, "store_id"), "post_seq", s(p, "post_seq"), "read_count", s(p, "read_count"));
                m.putAll(urls(db, p, "space_thum", "space_url", "short_url"));
                out.add(m);
            }
            Map<String, Object> m = J.partner(out);
            m.put("total_page", J.pages(rows.size(), limit));
            return m;
        });
    }

    private static Map<String, Object> urls(Db db, Map<String, Object> row, String... keys) {
        Map<String, Object> m = J.map();
        for (String k : keys) m.put(k, StoreApi.abs(db, s(row, k)));
        return m;
    }
}
