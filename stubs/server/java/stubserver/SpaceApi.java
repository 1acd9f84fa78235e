// Space service (space.service.example): feed, space CRUD, profile lists, likes, comments, reports, search and gate.
package stubserver;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SpaceApi {
    private static final Pattern TAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    static void register(Router r, Db db) {
        r.get("/api/space/spaceList.json", q -> {
            String v = viewer(q.s("member_id"));
            return pageTop(q, 10, spaces(db, s -> visible(db, s, v)), s -> full(db, s, v));
        });
        r.get("/api/main/roundCubeList.json", q -> {
            String v = viewer(q.s("member_id"));
            List<Map<String, Object>> pub = spaces(db, s -> "A".equals(s.get("open_range")) && !reported(db, s, v));
            List<Map<String, Object>> pop = best(db, new ArrayList<>(pub));
            return J.ok("data", J.map("new", items(db, J.page(pub, 1, 10), v), "popular", items(db, J.page(pop, 1, 10), v)));
        });
        r.get("/api/space/spaceListByCoord.json", q -> {
            String v = viewer(q.s("login_member_id"));
            double lat = q.d("lat", 0), lng = q.d("lng", 0);
            List<Map<String, Object>> l = spaces(db, s -> visible(db, s, v) && dbl(s.get("lat")) != 0 && dbl(s.get("lng")) != 0);
            l.sort(Comparator.comparingDouble(s -> J.distanceKm(lat, lng, dbl(s.get("lat")), dbl(s.get("lng")))));
            return J.ok("data", items(db, J.page(l, 1, 50), v));
        });
        r.get("/api/space/getSpace.json", q -> {
            String v = viewer(q.s("login_member_id"));
            Map<String, Object> s = db.get("space", q.s("space_id"));
            if (s == null || !(v.equals(s.get("member_id")) || "N".equals(s.get("temp_yn")) && open(db, s, v))) return J.fail("The space does not exist.");
            if (!v.equals(s.get("member_id"))) s.put("read_count", String.valueOf(num(s.get("read_count")) + 1));
            return J.ok("data", full(db, s, v));
        });
        r.post("/api/space/spaceInit.json", q -> {
            if (db.get("member", q.s("member_id")) == null) return J.fail("Please log in again.");
            Upload f = q.files.get("space_panoimage");
            if (f == null) return J.fail("The panorama image is missing.");
            String pano = db.store(f);
            Map<String, Object> s = db.insert("space", J.map("member_id", q.s("member_id"), "space_name", "", "space_desc", "", "space_hashtag", "",
                    "space_type", q.s("space_type", "1"), "capture_type", q.s("capture_type", "0"), "space_panoimage", pano, "space_mainimage", pano, "space_thum", pano,
                    "address", "", "lat", "0", "lng", "0", "open_range", "A", "temp_yn", "U", "link_allow_yn", "Y", "top_fix_yn", "N", "read_count", "0",
                    "bgm_provider", "", "bgm_idx", "", "bgm_url", "", "space_uuid", UUID.randomUUID().toString()));
            s.put("updated", s.get("created"));
            return J.ok("data", J.map("space_id", s.get("id"), "deco_url", deco(db, s), "space_url", url(db, s)));
        });
        r.post("/api/space/spaceApply.json", q -> {
            Map<String, Object> s = owned(db, q.s("space_id"), q.s("member_id"));
            if (s == null) return J.fail("The space does not exist.");
            String temp = q.s("temp_yn", "N");
            if (!temp.equals("U") && !temp.equals("N")) return J.fail("Invalid save type.");
            String desc = q.s("space_desc");
            s.put("space_name", q.s("space_name"));
            s.put("space_desc", desc);
            s.put("space_hashtag", String.join(" ", tags(desc)));
            s.put("address", q.s("address"));
            s.put("lat", String.valueOf(q.d("lat", 0)));
            s.put("lng", String.valueOf(q.d("lng", 0)));
            s.put("open_range", q.s("open_range", "A").matches("[AFN]") ? q.s("open_range", "A") : "A");
            s.put("link_allow_yn", "N".equals(q.s("link_allow_yn")) ? "N" : "Y");
            if (q.files.containsKey("space_mainimage")) s.put("space_mainimage", db.store(q.files.get("space_mainimage")));
            if (q.files.containsKey("space_thumimage")) s.put("space_thum", db.store(q.files.get("space_thumimage")));
            if (temp.equals("N") && !"N".equals(s.get("temp_yn"))) s.put("created", Db.now());
            s.put("temp_yn", temp);
            s.put("updated", Db.now());
            return J.ok("message", temp.equals("U") ? "Saved as a draft." : "The space is posted.");
        });
        r.put("/api/space/delSpace.json", q -> {
            Map<String, Object> s = owned(db, q.s("space_id"), q.s("member_id"));
            if (s == null) return J.fail("The space does not exist.");
            delete(db, s);
            return J.ok("message", "The space is deleted.");
        });
        r.post("/api/space/spaceTopFix.json", q -> {
            Map<String, Object> s = owned(db, q.s("space_id"), q.s("member_id"));
            if (s == null) return J.fail("The space does not exist.");
            s.put("top_fix_yn", "Y".equals(s.get("top_fix_yn")) ? "N" : "Y");
            return J.ok("message", "Y".equals(s.get("top_fix_yn")) ? "Pinned to the top." : "Unpinned.");
        });
        r.get("/api/space/tempSpaceList.json", q -> pageTop(q, 100, drafts(db, q.s("member_id")), s -> full(db, s, q.s("member_id"))));
        r.delete("/api/space/delTempSpace.json", q -> {
            int n = 0;
            if (q.json != null && q.json.has("data") && q.json.get("data").isJsonArray())
                for (JsonElement e : q.json.getAsJsonArray("data")) {
                    if (!e.isJsonObject()) continue;
                    Map<String, Object> s = owned(db, str(e.getAsJsonObject().get("space_id")), str(e.getAsJsonObject().get("member_id")));
                    if (s != null && "U".equals(s.get("temp_yn"))) {
                        delete(db, s);
                        n++;
                    }
                }
            return n == 0 ? J.fail("No draft was deleted.") : J.ok("message", n + " draft(s) deleted.");
        });

        r.get("/api/space/memberSpaceListP2.json", q -> {
            String t = q.s("member_id"), v = viewer(q.s("login_member_id"));
            int page = Math.max(1, q.i("page", 1));
            List<Map<String, Object>> pub = spaces(db, s -> t.equals(s.get("member_id")) && "A".equals(s.get("open_range")) && !reported(db, s, v));
            List<Map<String, Object>> top = new ArrayList<>(), rest = new ArrayList<>();
            for (Map<String, Object> s : pub) ("Y".equals(s.get("top_fix_yn")) ? top : rest).add(s);
            Map<String, Object> d = J.map("page", page, "total_page", J.pages(rest.size(), 20));
            List<Map<String, Object>> dr = drafts(db, t);
            if (page == 1 && t.equals(v) && !dr.isEmpty()) {
                Map<String, Object> tmp = full(db, dr.get(0), v);
                tmp.put("temp_count", dr.size());
                d.put("tempSpace", tmp);
            }
            d.put("topList", page == 1 ? items(db, top, v) : new ArrayList<>());
            d.put("spaceList", items(db, J.page(rest, page, 20), v));
            return J.ok("data", d);
        });
        r.get("/api/space/friendSpaceList.json", q -> {
            String t = q.s("member_id"), v = viewer(q.s("login_member_id"));
            return pageTop(q, 20, spaces(db, s -> t.equals(s.get("member_id")) && "F".equals(s.get("open_range")) && open(db, s, v)), s -> full(db, s, v));
        });
        r.get("/api/space/hiddenSpaceList.json", q -> {
            String t = q.s("member_id");
            return pageTop(q, 20, spaces(db, s -> t.equals(s.get("member_id")) && "N".equals(s.get("open_range"))), s -> full(db, s, t));
        });

        r.post("/api/spaceLike/like.json", q -> {
            Map<String, Object> s = db.get("space", q.s("space_id"));
            String m = q.s("member_id");
            if (s == null) return J.fail("The space does not exist.");
            if (db.get("member", m) == null) return J.fail("Please log in again.");
            boolean on = db.removeWhere("space_like", "space_id", s.get("id"), "member_id", m) == 0;
            if (on) {
                db.insert("space_like", J.map("space_id", s.get("id"), "member_id", m));
                SpaceContentApi.push(db, str(s.get("member_id")), "21", m, "New like", name(db, m) + " liked your space " + s.get("space_name") + ".", s);
            }
            return J.ok("isLike", on ? "Y" : "N", "totalLike", likes(db, s));
        });
        r.get("/api/spaceLike/likeMemberList.json", q -> {
            String sid = q.s("space_id"), v = viewer(q.s("member_id"));
            List<Map<String, Object>> l = db.where("space_like", "space_id", sid);
            int page = Math.max(1, q.i("page", 1));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : J.page(l, page, 20)) {
                Map<String, Object> m = member(db, str(k.get("member_id")));
                m.put("space_id", sid);
                m.put("is_following", follows(db, v, str(k.get("member_id"))) ? "Y" : "N");
                out.add(m);
            }
            return J.ok("page", page, "total_count", l.size(), "total_page", J.pages(l.size(), 20), "data", out);
        });
        r.get("/api/spaceComment/commentList.json", q -> {
            String sid = q.s("space_id"), v = viewer(q.s("member_id"));
            List<Map<String, Object>> all = new ArrayList<>(), top = new ArrayList<>();
            for (Map<String, Object> c : db.where("space_comment", "space_id", sid)) {
                if (db.first("space_report", "type", "3", "comment_id", c.get("id"), "member_id", v) != null) continue;
                all.add(c);
                if ("0".equals(c.get("parent_id"))) top.add(c);
            }
            int page = Math.max(1, q.i("page", 1));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : J.page(top, page, 20)) {
                Map<String, Object> o = comment(db, c, v);
                List<Map<String, Object>> rep = new ArrayList<>();
                for (Map<String, Object> x : all) if (c.get("id").equals(x.get("parent_id"))) rep.add(comment(db, x, v));
                o.put("replyList", rep);
                out.add(o);
            }
            return J.ok("page", page, "total_page", J.pages(top.size(), 20), "total_count", all.size(), "data", out);
        });
        r.post("/api/spaceComment/addComment.json", q -> {
            Map<String, Object> s = db.get("space", q.s("space_id"));
            String m = q.s("member_id"), text = q.s("contents").trim(), pid = q.s("parent_id", "0");
            if (s == null) return J.fail("The space does not exist.");
            if (db.get("member", m) == null) return J.fail("Please log in again.");
            if (text.isEmpty()) return J.fail("Please enter a comment.");
            Map<String, Object> parent = pid.isEmpty() || pid.equals("0") ? null : db.get("space_comment", pid);
            if (parent == null && !pid.isEmpty() && !pid.equals("0")) return J.fail("The comment does not exist.");
            if (parent != null && !"0".equals(parent.get("parent_id"))) parent = db.get("space_comment", parent.get("parent_id"));
            Map<String, Object> c = db.insert("space_comment", J.map("space_id", s.get("id"), "member_id", m, "parent_id", parent == null ? "0" : parent.get("id"), "contents", text));
            c.put("updated", c.get("created"));
            if (parent == null) SpaceContentApi.push(db, str(s.get("member_id")), "22", m, "New comment", name(db, m) + " commented on your space " + s.get("space_name") + ".", s);
            else SpaceContentApi.push(db, str(parent.get("member_id")), "23", m, "New reply", name(db, m) + " replied to your comment.", s);
            return J.ok("message", "The comment is posted.", "data", J.map("comment_id", c.get("id")));
        });
        r.put("/api/spaceComment/delComment.json", q -> {
            Map<String, Object> c = db.get("space_comment", q.s("comment_id"));
            if (c == null || !q.s("space_id").equals(c.get("space_id"))) return J.fail("The comment does not exist.");
            for (Map<String, Object> x : db.where("space_comment", "parent_id", c.get("id"))) {
                db.removeWhere("comment_like", "comment_id", x.get("id"));
                db.remove("space_comment", x.get("id"));
            }
            db.removeWhere("comment_like", "comment_id", c.get("id"));
            db.remove("space_comment", c.get("id"));
            return J.ok("message", "The comment is deleted.");
        });
        r.post("/api/spaceComment/likeComment.json", q -> {
            Map<String, Object> c = db.get("space_comment", q.s("comment_id"));
            String m = q.s("member_id");
            if (c == null) return J.fail("The comment does not exist.");
            if (db.get("member", m) == null) return J.fail("Please log in again.");
            boolean on = db.removeWhere("comment_like", "comment_id", c.get("id"), "member_id", m) == 0;
            if (on) db.insert("comment_like", J.map("comment_id", c.get("id"), "member_id", m));
            return J.ok("isLike", on ? "Y" : "N", "totalLike", db.where("comment_like", "comment_id", c.get("id")).size());
        });
        r.post("/api/spaceReport/addReport.json", q -> {
            String type = q.s("type"), m = q.s("member_id"), target = type.equals("3") ? q.s("comment_id") : q.s("space_id");
            if (!type.equals("1") && !type.equals("3")) return J.fail("Unknown report type.");
            if (db.get(type.equals("3") ? "space_comment" : "space", target) == null) return J.fail("The reported item does not exist.");
            if (db.get("member", m) == null) return J.fail("Please log in again.");
            if (q.s("reason").trim().isEmpty()) return J.fail("Please enter a reason.");
            if (db.first("space_report", "type", type, type.equals("3") ? "comment_id" : "space_id", target, "member_id", m) != null) return J.fail("You have already reported this.");
            db.insert("space_report", J.map("type", type, "space_id", q.s("space_id"), "comment_id", q.s("comment_id"), "reason", q.s("reason"), "member_id", m));
            return J.ok("message", "The report is received.");
        });

        r.get("/api/spaceSearch/best.json", q -> {
            String v = viewer(q.s("member_id"));
            int lim = Math.max(1, q.i("limit", 10)), page = Math.max(1, q.i("page", 1));
            List<Map<String, Object>> l = best(db, spaces(db, s -> "A".equals(s.get("open_range")) && !reported(db, s, v)));
            return J.ok("bestList", J.map("page", page, "total_page", J.pages(l.size(), lim), "data", items(db, J.page(l, page, lim), v)));
        });
        r.get("/api/spaceSearch/searchSpace.json", q -> {
            String v = viewer(q.s("member_id")), k = q.s("searchKeyword").trim().toLowerCase();
            int page = Math.max(1, q.i("page", 1));
            List<Map<String, Object>> l = spaces(db, s -> visible(db, s, v) && !k.isEmpty()
                    && (low(s.get("space_name")).contains(k) || low(s.get("space_desc")).contains(k) || low(name(db, str(s.get("member_id")))).contains(k)));
            return J.ok("spaceList", J.map("page", page, "total_page", J.pages(l.size(), 10), "data", items(db, J.page(l, page, 10), v)));
        });
        r.get("/api/spaceSearch/searchSpaceByTag.json", q -> {
            String v = viewer(q.s("member_id")), k = q.s("searchKeyword").trim().replaceFirst("^#", "").toLowerCase();
            int lim = Math.max(1, q.i("limit", 10)), page = Math.max(1, q.i("page", 1));
            List<Map<String, Object>> l = spaces(db, s -> visible(db, s, v) && !k.isEmpty() && tags(str(s.get("space_desc"))).stream().anyMatch(t -> t.substring(1).toLowerCase().contains(k)));
            return J.ok("data", J.map("page", page, "total_page", J.pages(l.size(), lim), "spaceList", items(db, J.page(l, page, lim), v)));
        });
        r.get("/api/spaceSearch/searchMember.json", q -> {
            int page = Math.max(1, q.i("page", 1));
            List<Map<String, Object>> l = members(db, q.s("searchKeyword"), m -> true);
            return J.ok("memberList", J.map("page", page, "total_page", J.pages(l.size(), 20), "data", J.page(l, page, 20)));
        });
        r.get("/api/spaceSearch/bestForGate.json", q -> {
            String v = viewer(q.s("login_member_id")), rel = q.s("relation_type");
            return gate(q, "spaceList", best(db, spaces(db, s -> linkable(db, s, v) && related(db, v, str(s.get("member_id")), rel))), db, v);
        });
        r.get("/api/spaceSearch/searchSpaceForGate.json", q -> {
            String v = viewer(q.s("login_member_id")), rel = q.s("relation_type"), k = q.s("searchKeyword").trim().toLowerCase();
            return gate(q, "spaceList", spaces(db, s -> linkable(db, s, v) && related(db, v, str(s.get("member_id")), rel)
                    && (low(s.get("space_name")).contains(k) || low(s.get("space_desc")).contains(k))), db, v);
        });
        r.get("/api/spaceSearch/searchMemberForGate.json", q -> {
            String v = viewer(q.s("login_member_id")), rel = q.s("relation_type");
            return gate(q, "memberList", members(db, q.s("searchKeyword"), m -> related(db, v, str(m.get("member_id")), rel)), null, v);
        });
        r.get("/api/space/mySpaceListForGate.json", q -> {
            String t = q.s("member_id"), v = viewer(q.s("login_member_id"));
            return gate(q, "spaceList", spaces(db, s -> t.equals(s.get("member_id")) && (t.equals(v) || linkable(db, s, v))), db, v);
        });
        SpaceContentApi.register(r, db);
    }

    private static List<Map<String, Object>> best(Db db, List<Map<String, Object>> l) {
        l.sort(Comparator.comparingInt((Map<String, Object> s) -> likes(db, s)).thenComparingInt(s -> num(s.get("read_count"))).reversed());
        return l;
    }

    private static Map<String, Object> gate(Req q, String key, List<Map<String, Object>> l, Db db, String v) {
        int page = Math.max(1, q.i("page", 1));
        List<Map<String, Object>> p = J.page(l, page, 20);
        return J.ok("data", J.map("page", page, "total_page", J.pages(l.size(), 20), key, db == null ? p : items(db, p, v)));
    }

    private static Map<String, Object> pageTop(Req q, int size, List<Map<String, Object>> l, java.util.function.Function<Map<String, Object>, Map<String, Object>> f) {
        int page = Math.max(1, q.i("page", 1));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : J.page(l, page, size)) out.add(f.apply(s));
        return J.ok("page", page, "total_page", J.pages(l.size(), size), "data", out);
    }

    static String viewer(String id) {
        return id == null || id.equals("-1") ? "" : id.trim();
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof JsonElement e ? (e.isJsonNull() ? "" : e.getAsString()) : String.valueOf(o);
    }

    private static String low(Object o) {
        return str(o).toLowerCase();
    }

    static int num(Object o) {
        try {
            return (int) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> tags(String text) {
        Set<String> out = new LinkedHashSet<>();
        Matcher m = TAG.matcher(text == null ? "" : text);
        while (m.find()) out.add("#" + m.group(1));
        return new ArrayList<>(out);
    }

    static String abs(Db db, Object u) {
        String s = str(u);
        return s.startsWith("/") ? db.url() + s : s;
    }

    static String url(Db db, Map<String, Object> s) {
        return db.url() + "/space/view/" + s.get("id");
    }

    private static String deco(Db db, Map<String, Object> s) {
        return db.url() + "/space/deco/" + s.get("id");
    }

    static boolean follows(Db db, String a, String b) {
        return !a.isEmpty() && !b.isEmpty() && db.first("follow", "member_id", a, "friend_id", b) != null;
    }

    private static boolean related(Db db, String v, String m, String rel) {
        boolean er = follows(db, m, v), ing = follows(db, v, m);
        return switch (rel) {
            case "A" -> er;
            case "B" -> ing;
            case "C" -> er || ing;
            default -> true;
        };
    }

    private static boolean reported(Db db, Map<String, Object> s, String v) {
        return !v.isEmpty() && db.first("space_report", "type", "1", "space_id", s.get("id"), "member_id", v) != null;
    }

    /** Whether viewer v may see published space s: public, friends-only for members the owner follows, private for the owner. */
    private static boolean open(Db db, Map<String, Object> s, String v) {
        String o = str(s.get("member_id"));
        if (o.equals(v)) return true;
        return switch (str(s.get("open_range"))) {
            case "A" -> true;
            case "F" -> follows(db, o, v);
            default -> false;
        };
    }

    /** How many of member t's spaces viewer v may see: the public, friends-only and hidden lists together. */
    static int profileCount(Db db, String t, String v) {
        return spaces(db, s -> t.equals(s.get("member_id")) && ("A".equals(s.get("open_range")) ? !reported(db, s, v) : open(db, s, v))).size();
    }

    private static boolean visible(Db db, Map<String, Object> s, String v) {
        return open(db, s, v) && !reported(db, s, v);
    }

    private static boolean linkable(Db db, Map<String, Object> s, String v) {
        return "Y".equals(s.get("link_allow_yn")) && visible(db, s, v);
    }

    /** Published spaces matching p, newest first. */
    private static List<Map<String, Object>> spaces(Db db, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (db) {
            for (Map<String, Object> s : db.t("space")) if ("N".equals(s.get("temp_yn")) && MemberApi.live(db.get("member", s.get("member_id"))) != null && p.test(s)) out.add(s);
        }
        out.sort(Comparator.comparing((Map<String, Object> s) -> str(s.get("created"))).thenComparingInt(s -> num(s.get("id"))).reversed());
        return out;
    }

    private static List<Map<String, Object>> drafts(Db db, String m) {
        List<Map<String, Object>> l = db.where("space", "member_id", m, "temp_yn", "U");
        l.sort(Comparator.comparing((Map<String, Object> s) -> str(s.get("updated"))).thenComparingInt(s -> num(s.get("id"))).reversed());
        return l;
    }

    private static Map<String, Object> owned(Db db, String sid, String m) {
        Map<String, Object> s = db.get("space", sid);
        return s != null && !m.isEmpty() && m.equals(s.get("member_id")) ? s : null;
    }

    private static void delete(Db db, Map<String, Object> s) {
        Object id = s.get("id");
        for (Map<String, Object> c : db.where("space_comment", "space_id", id)) db.removeWhere("comment_like", "comment_id", c.get("id"));
        for (String t : new String[] {"space_comment", "space_like", "space_show", "space_tts", "space_picture", "space_video"}) db.removeWhere(t, "space_id", id);
        db.remove("space", id);
    }

    static int likes(Db db, Map<String, Object> s) {
        return db.where("space_like", "space_id", s.get("id")).size();
    }

    static String name(Db db, String id) {
        Map<String, Object> m = db.get("member", id);
        if (m == null) return "";
        String n = str(m.get("nickname"));
        return n.isEmpty() ? str(m.get("name")) : n;
    }

    static Map<String, Object> member(Db db, String id) {
        Map<String, Object> m = db.get("member", id);
        return J.map("member_id", id, "member_name", name(db, id), "member_image_uri", m == null ? "" : abs(db, m.get("image_uri")), "unique_name", m == null ? "" : str(m.get("unique_name")));
    }

    private static List<Map<String, Object>> members(Db db, String keyword, Predicate<Map<String, Object>> p) {
        String k = keyword.trim().toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        if (k.isEmpty()) return out;
        List<Map<String, Object>> all;
        synchronized (db) {
            all = new ArrayList<>(db.t("member"));
        }
        for (Map<String, Object> m : all) {
            if ("Y".equals(m.get("del_yn")) || !(low(m.get("nickname")).contains(k) || low(m.get("name")).contains(k) || low(m.get("unique_name")).contains(k))) continue;
            Map<String, Object> o = member(db, str(m.get("id")));
            if (p.test(o)) out.add(o);
        }
        return out;
    }

    private static Map<String, Object> comment(Db db, Map<String, Object> c, String v) {
        Map<String, Object> o = J.map("comment_id", c.get("id"), "space_id", c.get("space_id"), "parent_id", c.get("parent_id"), "contents", c.get("contents"),
                "like_count", String.valueOf(db.where("comment_like", "comment_id", c.get("id")).size()),
                "like_yn", db.first("comment_like", "comment_id", c.get("id"), "member_id", v) == null ? "N" : "Y", "created", c.get("created"), "updated", str(c.get("updated")));
        o.putAll(member(db, str(c.get("member_id"))));
        return o;
    }

    private static List<Map<String, Object>> items(Db db, List<Map<String, Object>> l, String v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : l) out.add(full(db, s, v));
        return out;
    }

    /** Every Space key the app reads (full, gate and main shapes), seen by viewer v. */
    static Map<String, Object> full(Db db, Map<String, Object> s, String v) {
        String o = str(s.get("member_id"));
        Map<String, Object> m = J.map("space_id", s.get("id"), "space_name", str(s.get("space_name")), "space_mainimage", abs(db, s.get("space_mainimage")),
                "space_thum", abs(db, s.get("space_thum")), "space_panoimage", abs(db, s.get("space_panoimage")));
        m.putAll(member(db, o));
        m.putAll(J.map("like_count", String.valueOf(likes(db, s)), "like_yn", db.first("space_like", "space_id", s.get("id"), "member_id", v) == null ? "N" : "Y",
                "comment_count", String.valueOf(db.where("space_comment", "space_id", s.get("id")).size()), "read_count", String.valueOf(num(s.get("read_count"))),
                "created", str(s.get("created")), "updated", str(s.get("updated")), "space_bge_cd", "", "space_bgm_cd", "",
                "space_url", url(db, s), "deco_url", deco(db, s), "short_url", url(db, s), "space_desc", str(s.get("space_desc")), "space_hashtag", str(s.get("space_hashtag")),
                "following_yn", follows(db, v, o) ? "Y" : "N", "address", str(s.get("address")), "lat", str(s.get("lat")), "lng", str(s.get("lng")),
                "bgm_provider", str(s.get("bgm_provider")), "bgm_idx", str(s.get("bgm_idx")), "bgm_url", str(s.get("bgm_url")), "top_fix_yn", str(s.get("top_fix_yn")),
                "open_range", str(s.get("open_range")), "space_type", str(s.get("space_type")), "temp_yn", str(s.get("temp_yn")),
                "view_content_cnt", String.valueOf(db.where("space_picture", "space_id", s.get("id")).size() + db.where("space_video", "space_id", s.get("id")).size()),
                "link_allow_yn", str(s.get("link_allow_yn")), "space_uuid", str(s.get("space_uuid")), "temp_count", "U".equals(s.get("temp_yn")) ? 1 : 0));
        return m;
    }
}
