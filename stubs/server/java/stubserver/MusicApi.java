// Replacement of the app's backend: the background-music catalogue (server-api.md §2.10).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StoreApi.n;
import static stubserver.StoreApi.s;

/** Music catalogue, POST /api/music/list (server-api.md §2.10). */
final class MusicApi {
    static void register(Router r, Db db) {
        r.post("/api/music/list", q -> {
            if (!"list".equals(q.s("procType", "list"))) return J.map("returnCode", "99", "returnMsg", "unknown procType", "totPageCnt", 0, "musicList", List.of());
            List<String> idx = new ArrayList<>();
            for (String x : q.s("srchMusicIdx").split(",")) if (!x.isBlank()) idx.add(x.trim());
            String k = q.s("srchKeyword").trim().toLowerCase(), free = q.s("freeYn", "A");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : db.t("music"))
                if ((q.s("srchMusicIdx").isBlank() || idx.contains(s(m, "id"))) && (k.isEmpty() || (s(m, "musicTitle") + " " + s(m, "musician")).toLowerCase().contains(k))
                        && (free.isEmpty() || free.equals("A") || free.equals(s(m, "freeYn")))) rows.add(m);
            Comparator<Map<String, Object>> by = switch (q.s("sortType")) {
                case "1" -> Comparator.comparingInt((Map<String, Object> m) -> n(m.get("id"))).reversed();
                case "2" -> Comparator.comparingInt((Map<String, Object> m) -> n(m.get("playCnt"))).reversed();
                default -> Comparator.comparing((Map<String, Object> m) -> s(m, "musicTitle"));
            };
            rows.sort(by);
            if (!idx.isEmpty()) rows.sort(Comparator.comparingInt(m -> idx.indexOf(s(m, "id"))));
            int size = Math.max(1, q.i("pageSize", 10));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : J.page(rows, q.i("pageNo", 1), size))
                out.add(J.map("musicIdx", n(m.get("id")), "musicTitle", s(m, "musicTitle"), "duration", s(m, "duration"), "musicUrl", StoreApi.abs(db, s(m, "musicUrl")),
                        "musicImgLow", StoreApi.abs(db, s(m, "musicImgLow")), "musician", s(m, "musician")));
            return J.map("returnCode", "00", "returnMsg", "success", "totPageCnt", J.pages(rows.size(), size), "musicList", out);
        });
    }
}
