// Replacement of the app's backend: notices, events, daily popup, FAQ, inquiries, reports, address search and the board and terms pages (server-api.md §2.6).
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

// Board: notices, events, daily popup, FAQ (seeded table board), inquiries, reports, zipcode search and the board/terms web pages.
final class BoardApi {
    private static final int SIZE = 10;

    static void register(Router r, Db db) {
        r.post("/board/main.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : sorted(db, "popup")) if (current(b)) out.add(J.map("Board", board(b)));
            for (Map<String, Object> b : sorted(db, "event")) if (current(b)) out.add(J.map("Board", board(b)));
            for (Map<String, Object> b : sorted(db, "notice")) if (current(b)) out.add(J.map("Board", board(b)));
            return J.map("list", out);
        });
        r.post("/board/notice_list.json", q -> list(sorted(db, "notice"), q.i("page", 1)));
        r.post("/board/event_list.json", q -> list(sorted(db, "event"), q.i("page", 1)));
        r.post("/board/pn.json", q -> {
            long id = q.i("board_id", 0), prev = 0, next = 0;
            for (Map<String, Object> b : db.where("board", "board_type", q.s("board_type"))) {
                long x = Long.parseLong(String.valueOf(b.get("id")));
                if (x < id && x > prev) prev = x;
                if (x > id && (next == 0 || x < next)) next = x;
            }
            return J.map("prev_id", prev, "next_id", next);
        });
        r.post("/board/faq_list.json", q -> {
            String type = q.s("type", "0"), kw = q.s("searchKeyword").trim().toLowerCase();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : sorted(db, "faq")) {
                if (!type.isEmpty() && !"0".equals(type) && !type.equals(String.valueOf(b.get("type")))) continue;
                if (!kw.isEmpty() && !(b.get("subject") + " " + b.get("content")).toLowerCase().contains(kw)) continue;
                rows.add(b);
            }
            int page = Math.max(1, q.i("page", 1));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> b : J.page(rows, page, SIZE)) items.add(J.map("Board", J.copy(b, "id", "subject", "content")));
            return J.map("page", String.valueOf(page), "totalPage", J.pages(rows.size(), SIZE), "list", items);
        });
        r.post("/api/board/v2/qnaAdd.json", q -> {
            if (q.s("subject").trim().isEmpty() || q.s("content").trim().isEmpty()) return J.fail("Enter a subject and a message.");
            List<String> files = new ArrayList<>();
            for (Upload u : q.files.values()) files.add(db.store(u));
            db.insert("qna", J.map("member_id", q.s("member_id"), "name", q.s("name"), "email", q.s("email"), "qna_type", q.s("qna_type"),
                    "subject", q.s("subject"), "content", q.s("content"), "files", files));
            return J.ok("message", "Your inquiry has been received.");
        });
        r.post("/board/alliance_add.json", q -> inquiry(db, q, "alliance"));
        r.post("/board/ad_add.json", q -> inquiry(db, q, q.s("board_type", "ad_qna")));
        r.post("/post/comment_declaration.json", q -> {
            if (MemberApi.live(db.get("member", q.s("recv_member_id"))) == null) return J.fail("No such member.");
            db.insert("member_report", J.map("member_id", q.s("member_id"), "recv_member_id", q.s("recv_member_id"), "type", q.s("type", "1"), "reason", q.s("reason")));
            return J.ok("message", "The report has been received.");
        });
        r.post("/zipcode/search_list.json", q -> {
            String kw = q.s("keyword").trim().toLowerCase();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> z : db.t("zipcode"))
                if (!kw.isEmpty() && (z.get("roadAddr") + " " + z.get("jibunAddr") + " " + z.get("engAddr") + " " + z.get("zipNo")).toLowerCase().contains(kw))
                    rows.add(J.copy(z, "roadAddr", "roadAddrPart1", "roadAddrPart2", "jibunAddr", "engAddr", "zipNo", "admCd", "rnMgtSn", "bdMgtSn"));
            int page = Math.max(1, q.i("page", 1));
            return J.map("page", page, "totalPage", J.pages(rows.size(), SIZE), "list", J.page(rows, page, SIZE));
        });
        r.get("/board/event_view", q -> view(db, q));
        r.get("/board/notice_view", q -> view(db, q));
        r.get("/agree/{doc}", q -> page(q, "Terms " + q.s("doc").replaceAll("[^A-Za-z0-9]", ""),
                "<p>These are the terms shown for " + q.s("doc").replaceAll("[^A-Za-z0-9]", "") + ".</p>"));
    }

    private static List<Map<String, Object>> sorted(Db db, String type) {
        List<Map<String, Object>> rows = db.where("board", "board_type", type);
        rows.sort(Comparator.comparing((Map<String, Object> b) -> String.valueOf(b.get("created"))).reversed());
        return rows;
    }

    private static boolean current(Map<String, Object> b) {
        String today = LocalDate.now().toString(), s = String.valueOf(b.getOrDefault("s_d", "")), e = String.valueOf(b.getOrDefault("e_d", ""));
        return (s.isEmpty() || s.compareTo(today) <= 0) && (e.isEmpty() || e.compareTo(today) >= 0);
    }

    private static Map<String, Object> board(Map<String, Object> b) {
        return J.copy(b, "id", "subject", "created", "popup_yn", "s_d", "e_d", "image_uri");
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows, int page) {
        page = Math.max(1, page);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> b : J.page(rows, page, SIZE)) items.add(J.map("Board", J.copy(b, "id", "subject", "created", "image_uri")));
        return J.map("page", page, "totalPage", J.pages(rows.size(), SIZE), "list", items);
    }

    private static Map<String, Object> inquiry(Db db, Req q, String type) {
        if (q.s("responsibility").trim().isEmpty() || q.s("responsibility_phone").trim().isEmpty() || q.s("content").trim().isEmpty())
            return J.fail("Fill in every field.");
        db.insert("alliance", J.map("board_type", type, "name", q.s("name"), "responsibility", q.s("responsibility"),
                "responsibility_phone", q.s("responsibility_phone"), "content", q.s("content")));
        return J.ok("message", "Your inquiry has been received.");
    }

    private static Object view(Db db, Req q) {
        Map<String, Object> b = db.get("board", q.s("id"));
        if (b == null) return new Resp(404, "text/html; charset=utf-8", "<html><body>Not found</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String img = String.valueOf(b.getOrDefault("image_uri", ""));
        return page(q, esc(String.valueOf(b.get("subject"))), "<p>" + esc(String.valueOf(b.get("created"))) + "</p>"
                + (img.isEmpty() ? "" : "<img style=\"max-width:100%\" src=\"" + esc(img) + "\">") + b.get("content"));
    }

    private static Resp page(Req q, String title, String body) {
        String style = "dark".equals(q.s("theme")) ? "background:#000;color:#fff" : "background:#fff;color:#000";
        return Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body style=\"" + style + "\"><h1>" + title + "</h1>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
