// Replacement of the app's backend: coupons, stamps and points (server-api.md §2.5).
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.StoreApi.n;
import static stubserver.StoreApi.s;

/** Coupons, stamps and points (server-api.md §2.5); orders consume coupons and points and earn stamps and points here. */
final class BenefitApi {
    static void register(Router r, Db db) {
        r.get("/api/coupon/v2/getMyCoupons.json", q -> {
            String want = switch (q.s("type", "1")) { case "2" -> "4"; case "3" -> "2"; default -> "1"; };
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> mc : mine(db, q.s("member_id"), null)) if (state(mc).equals(want)) rows.add(mc);
            return StoreApi.paged(J.ok(), rows, q, "total_page", "data", mc -> {
                Map<String, Object> c = info(db, mc);
                return J.map("MyCoupon", J.map("id", s(mc, "id"), "state", state(mc), "end_dt", s(mc, "end_dt"), "store_names", storeName(db, c), "isExpiryExpected", soon(mc)),
                        "Coupon", J.copy(c, "image_uri", "name", "discount_type", "discount_per", "discount", "min_price", "use_type"));
            });
        });
        r.get("/api/coupon/v2/searchMyCoupons.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> mc : mine(db, q.s("member_id"), null)) {
                Map<String, Object> c = usableCoupon(db, q.s("member_id"), q.s("store_id"), s(mc, "id"));
                if (c == null) continue;
                Map<String, Object> cm = J.copy(c, "image_uri", "name", "discount_type", "discount_per", "discount", "min_price", "use_type");
                cm.put("store_name", storeName(db, c));
                out.add(J.map("MyCoupon", J.copy(mc, "id", "end_dt"), "Coupon", cm));
            }
            return J.ok("data", out);
        });
        r.post("/api/coupon/v2/applyMyCoupon.json", q -> {
            String mid = q.s("member_id"), num = q.s("coupon_num").trim();
            if (db.get("member", mid) == null) return J.fail("login required");
            Map<String, Object> c = num.isEmpty() ? null : db.first("coupon", "coupon_num", num);
            if (c == null) return J.fail("not a valid coupon number");
            if (db.first("my_coupon", "member_id", mid, "coupon_id", s(c, "id")) != null) return J.fail("this coupon is already registered");
            String end = s(c, "end_dt").isEmpty() ? LocalDate.now().plusDays(Math.max(1, n(c.get("valid_days")))).toString() : s(c, "end_dt");
            if (end.compareTo(LocalDate.now().toString()) < 0) return J.fail("this coupon has expired");
            db.insert("my_coupon", J.map("member_id", mid, "division", "1", "coupon_id", s(c, "id"), "store_coupon_id", "", "store_id", s(c, "store_id"), "state", "1", "end_dt", end));
            return J.ok("message", "the coupon is registered");
        });
        r.get("/api/stamp/v2/getStampCards.json", q -> {
            String mid = q.s("member_id");
            List<String> stores = new ArrayList<>();
            for (Map<String, Object> a : db.where("stamp_accumulate", "member_id", mid)) if (!stores.contains(s(a, "store_id"))) stores.add(s(a, "store_id"));
            for (Map<String, Object> mc : mine(db, mid, "2")) if (!stores.contains(s(mc, "store_id"))) stores.add(s(mc, "store_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String sid : stores) rows.add(J.map("id", sid));
            return StoreApi.paged(J.ok(), rows, q, "total_page", "data", x -> {
                String sid = s(x, "id");
                List<Map<String, Object>> all = db.where("stamp_accumulate", "member_id", mid, "store_id", sid);
                Map<String, Object> st = db.get("store", sid), last = all.isEmpty() ? null : all.get(all.size() - 1);
                Map<String, Object> a = accumulate(last);
                a.put("store_id", sid);
                a.put("total_stamp", String.valueOf(activeStamps(db, mid, sid).size()));
                a.put("total_coupon", String.valueOf(heldStampCoupons(db, mid, sid).size()));
                return J.map("StampAccumulate", a, "Store", J.copy(st, "store_name", "image_uri"), "FoodDivision", J.map("division_name", StoreApi.divisionName(db, st)),
                        "StoreStamp", storeStamp(db, sid));
            });
        });
        r.get("/api/stamp/v2/getStampView.json", q -> {
            String mid = q.s("member_id"), sid = q.s("store_id");
            Map<String, Object> st = db.get("store", sid);
            if (st == null) return J.fail("no such store");
            List<Map<String, Object>> coupons = new ArrayList<>(), stamps = new ArrayList<>(), notices = new ArrayList<>();
            List<Map<String, Object>> held = heldStampCoupons(db, mid, sid);
            for (Map<String, Object> mc : held) coupons.add(stampCoupon(db, mc, false));
            for (Map<String, Object> a : activeStamps(db, mid, sid))
                stamps.add(J.map("StampAccumulate", accumulate(a), "Store", J.copy(st, "store_name"), "StoreStamp", storeStamp(db, sid)));
            for (Map<String, Object> nt : db.where("store_stamp_notice", "store_id", sid)) notices.add(J.map("StoreStampNotice", J.copy(nt, "contents")));
            return J.ok("data", J.map("coupons", coupons, "stamps", stamps, "notices", notices), "total_coupon", String.valueOf(held.size()));
        });
        r.get("/api/stamp/v2/getCouponView.json", q -> {
            Map<String, Object> mc = db.first("my_coupon", "id", q.s("my_coupon_id"), "member_id", q.s("member_id"));
            if (mc == null) return J.fail("no such coupon");
            Map<String, Object> sc = db.get("store_coupon", mc.get("store_coupon_id"));
            List<Map<String, Object>> foods = new ArrayList<>();
            List<String> ids = StoreApi.strList(sc == null ? null : sc.get("food_ids"));
            for (Map<String, Object> f : db.where("food", "store_id", s(mc, "store_id")))
                if (ids.isEmpty() ? !"Y".equals(s(f, "custom_yn")) : ids.contains(s(f, "id"))) foods.add(J.map("Food", J.copy(f, "food_name")));
            return J.ok("data", J.map("coupons", stampCoupon(db, mc, true), "foods", foods));
        });
        r.get("/api/stamp/v2/getStampHistoryList.json", q -> {
            List<Map<String, Object>> rows = db.where("stamp_history", "member_id", q.s("member_id"), "store_id", q.s("store_id"));
            Collections.reverse(rows);
            return StoreApi.paged(J.ok(), rows, q, "total_page", "data", h -> J.copy(h, "id", "order_id", "member_id", "store_id", "division", "division_name", "sign", "stamp", "created"));
        });
        for (String kind : new String[]{"getExpiryExpectedCouponList", "getCouponHistoryList"})
            r.get("/api/stamp/v2/" + kind + ".json", q -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> mc : mine(db, q.s("member_id"), "2"))
                    if (kind.startsWith("getExpiry") ? "Y".equals(soon(mc)) : !"1".equals(state(mc))) rows.add(mc);
                return StoreApi.paged(J.ok(), rows, q, "total_page", "data", mc -> {
                    Map<String, Object> m = stampCoupon(db, mc, false), st = db.get("store", mc.get("store_id"));
                    m.put("Store", J.copy(st, "id", "store_name", "image_uri"));
                    m.put("FoodDivision", J.map("division_name", StoreApi.divisionName(db, st)));
                    return m;
                });
            });
        r.post("/point/my.json", q -> {
            Map<String, Object> m = J.map("residual_point", balance(db, q.s("member_id")));
            Map<String, Object> rule = rule(db);
            m.put("commission_use_area", s(rule, "commission_use_area"));
            for (String k : new String[]{"commission_order_total", "commission_possession", "commission_min_use"}) m.put(k, n(rule.get(k)));
            m.put("commission_max_type", s(rule, "commission_max_type"));
            m.put("commission_max", n(rule.get("commission_max")));
            return m;
        });
        r.post("/point/index.json", q -> {
            String mid = q.s("member_id"), type = q.s("type", "1");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : db.where("point", "member_id", mid)) {
                int a = n(p.get("amount"));
                if (type.equals("1") || (type.equals("2") ? a > 0 : a < 0)) rows.add(p);
            }
            Collections.reverse(rows);
            Map<String, Object> out = StoreApi.paged(new java.util.LinkedHashMap<>(), rows, q, "totalPage", "list", p -> {
                Map<String, Object> st = db.get("store", p.get("store_id")), f = db.get("food", p.get("food_id"));
                int a = n(p.get("amount"));
                return J.map("Point", J.map("id", s(p, "id"), "point", String.valueOf("04".equals(s(p, "type")) ? Math.abs(a) : a), "type", s(p, "type"), "reason", s(p, "reason"),
                        "created", s(p, "created")), "Store", J.map("id", s(st, "id"), "store_name", s(st, "store_name")), "Food", J.copy(f, "id", "food_name", "image_uri"));
            });
            out.put("residual_point", balance(db, mid));
            return out;
        });
        r.post("/point/products.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : db.t("point_product"))
                out.add(J.map("PointProduct", J.map("id", n(p.get("id")), "point", n(p.get("point")), "bonus", n(p.get("bonus")), "name", s(p, "name"))));
            return J.map("list", out);
        });
        r.post("/point/charge.json", q -> {
            String mid = q.s("member_id");
            Map<String, Object> pp = db.get("point_product", q.s("point_product_id"));
            Map<String, Object> pay = db.first("point_payment", "member_id", mid, "point_product_id", q.s("point_product_id"), "g_transaction_id", q.s("g_transaction_id"), "used", "N");
            if (pp == null || pay == null || !"Y".equals(q.s("payment_yn"))) return J.fail("the payment is not confirmed");
            pay.put("used", "Y");
            ledger(db, mid, n(pp.get("point")) + n(pp.get("bonus")), "02", s(pp, "name") + " charge", null);
            return J.ok("residual_point", balance(db, mid));
        });
    }

    private static List<Map<String, Object>> mine(Db db, String mid, String division) {
        List<Map<String, Object>> l = division == null ? db.where("my_coupon", "member_id", mid) : db.where("my_coupon", "member_id", mid, "division", division);
        Collections.reverse(l);
        return l;
    }

    private static String state(Map<String, Object> mc) {
        return "1".equals(s(mc, "state")) && s(mc, "end_dt").compareTo(LocalDate.now().toString()) < 0 ? "4" : s(mc, "state");
    }

    private static String soon(Map<String, Object> mc) {
        return "1".equals(state(mc)) && s(mc, "end_dt").compareTo(LocalDate.now().plusDays(7).toString()) <= 0 ? "Y" : "N";
    }

    private static Map<String, Object> info(Db db, Map<String, Object> mc) {
        Map<String, Object> c = "2".equals(s(mc, "division")) ? db.get("store_coupon", mc.get("store_coupon_id")) : db.get("coupon", mc.get("coupon_id"));
        Map<String, Object> m = J.copy(c, "name", "image_uri", "discount_type", "discount_per", "discount", "min_price", "use_type", "coupon_num", "store_id");
        if (s(m, "use_type").isEmpty()) m.put("use_type", "2".equals(s(mc, "division")) ? "2" : "1");
        if ("2".equals(s(mc, "division"))) m.put("store_id", s(mc, "store_id"));
        return m;
    }

    private static String storeName(Db db, Map<String, Object> c) {
        return s(c, "store_id").isEmpty() ? "All stores" : s(db.get("store", c.get("store_id")), "store_name");
    }

    static Map<String, Object> usableCoupon(Db db, String mid, String sid, String myCouponId) {
        Map<String, Object> mc = db.first("my_coupon", "id", myCouponId, "member_id", mid);
        if (mc == null || !"1".equals(state(mc))) return null;
        Map<String, Object> c = info(db, mc);
        return s(c, "store_id").isEmpty() || s(c, "store_id").equals(sid) ? c : null;
    }

    static List<Map<String, Object>> heldStampCoupons(Db db, String mid, String sid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> mc : db.where("my_coupon", "member_id", mid, "division", "2", "store_id", sid)) if ("1".equals(state(mc))) out.add(mc);
        return out;
    }

    static List<Map<String, Object>> activeStamps(Db db, String mid, String sid) {
        List<Map<String, Object>> out = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (Map<String, Object> a : db.where("stamp_accumulate", "member_id", mid, "store_id", sid, "state", "1")) if (s(a, "end_dt").compareTo(today) >= 0) out.add(a);
        return out;
    }

    private static Map<String, Object> accumulate(Map<String, Object> a) {
        return J.copy(a, "order_id", "order_food_id", "member_id", "store_id", "store_stamp_id", "division", "accumulate_price", "phone", "expire", "end_dt", "state");
    }

    private static Map<String, Object> storeStamp(Db db, String sid) {
        return J.copy(db.first("store_stamp", "store_id", sid), "cnt", "image_type", "image_uri", "bg_image_type", "bg_image_uri");
    }

    private static Map<String, Object> stampCoupon(Db db, Map<String, Object> mc, boolean discount) {
        Map<String, Object> c = info(db, mc);
        return J.map("MyCoupon", J.map("id", s(mc, "id"), "member_id", s(mc, "member_id"), "store_coupon_id", s(mc, "store_coupon_id"), "state", state(mc), "end_dt", s(mc, "end_dt"),
                        "division", s(mc, "division"), "isExpiryExpected", soon(mc)),
                "StoreCoupon", discount ? J.copy(c, "coupon_num", "discount_type", "discount_per", "discount", "name", "image_uri") : J.copy(c, "coupon_num", "name", "image_uri"),
                "Store", J.copy(db.get("store", mc.get("store_id")), "id", "store_name"));
    }

    private static Map<String, Object> rule(Db db) {
        List<Map<String, Object>> l = db.t("point_rule");
        return l.isEmpty() ? J.map() : l.get(0);
    }

    static int balance(Db db, String mid) {
        int b = 0;
        for (Map<String, Object> p : db.where("point", "member_id", mid)) b += n(p.get("amount"));
        return b;
    }

    private static void ledger(Db db, String mid, int amount, String type, String reason, Map<String, Object> o) {
        db.insert("point", J.map("member_id", mid, "amount", amount, "type", type, "reason", reason, "store_id", s(o, "store_id"), "food_id", s(o, "food_id"), "order_id", s(o, "id")));
        Map<String, Object> m = db.get("member", mid);
        if (m != null) m.put("point", balance(db, mid));
    }

    static String checkPoint(Db db, String mid, int total, int payable, int use) {
        if (use <= 0) return null;
        Map<String, Object> rule = rule(db);
        int bal = balance(db, mid);
        if (use > bal) return "not enough points";
        if (total < n(rule.get("commission_order_total"))) return "points need an order of at least " + n(rule.get("commission_order_total"));
        if (bal < n(rule.get("commission_possession"))) return "points need a balance of at least " + n(rule.get("commission_possession"));
        if (use < n(rule.get("commission_min_use"))) return "use at least " + n(rule.get("commission_min_use")) + " points";
        int max = "%".equals(s(rule, "commission_max_type")) ? (int) (payable * (n(rule.get("commission_max")) / 100.0)) : Math.min(payable, n(rule.get("commission_max")));
        return use > Math.max(0, max) ? "use at most " + Math.max(0, max) + " points" : null;
    }

    static void applyOrder(Db db, Map<String, Object> o) {
        String mid = s(o, "member_id"), sid = s(o, "store_id");
        Map<String, Object> mc = db.get("my_coupon", o.get("my_coupon_id"));
        if (mc != null) mc.put("state", "2");
        if (n(o.get("use_point")) > 0) ledger(db, mid, -n(o.get("use_point")), "04", "used for order " + s(o, "order_num"), o);
        int earn = n(o.get("price")) * n(rule(db).get("save_rate")) / 100;
        o.put("earned_point", earn);
        if (earn > 0) ledger(db, mid, earn, "01", "earned by order " + s(o, "order_num"), o);
        Map<String, Object> st = db.get("store", sid), cfg = db.first("store_stamp", "store_id", sid);
        if (!"Y".equals(s(st, "stamp_use_yn")) || cfg == null) return;
        LocalDate today = LocalDate.now();
        db.insert("stamp_accumulate", J.map("order_id", s(o, "id"), "order_food_id", s(o, "order_food_id"), "member_id", mid, "store_id", sid, "store_stamp_id", s(cfg, "id"),
                "division", "1", "accumulate_price", s(o, "price"), "phone", s(db.get("member", mid), "phone"), "expire", "N",
                "end_dt", today.plusDays(Math.max(1, n(cfg.get("valid_days")))).toString(), "state", "1"));
        db.insert("stamp_history", J.map("order_id", s(o, "id"), "member_id", mid, "store_id", sid, "division", "1", "division_name", "order stamp", "sign", "+", "stamp", "1"));
        List<Map<String, Object>> act = activeStamps(db, mid, sid);
        int cnt = Math.max(1, n(cfg.get("cnt")));
        if (act.size() < cnt) return;
        for (int i = 0; i < cnt; i++) act.get(i).put("state", "2");
        db.insert("stamp_history", J.map("order_id", s(o, "id"), "member_id", mid, "store_id", sid, "division", "2", "division_name", "exchanged for a coupon", "sign", "-", "stamp", String.valueOf(cnt)));
        Map<String, Object> sc = db.get("store_coupon", cfg.get("store_coupon_id"));
        db.insert("my_coupon", J.map("member_id", mid, "division", "2", "coupon_id", "", "store_coupon_id", s(sc, "id"), "store_id", sid, "state", "1",
                "end_dt", today.plusDays(Math.max(1, n(sc == null ? null : sc.get("valid_days")))).toString()));
    }

    static void undoOrder(Db db, Map<String, Object> o) {
        String mid = s(o, "member_id");
        Map<String, Object> mc = db.get("my_coupon", o.get("my_coupon_id"));
        if (mc != null && "2".equals(s(mc, "state"))) mc.put("state", "1");
        if (n(o.get("use_point")) > 0) ledger(db, mid, n(o.get("use_point")), "05", "refund of cancelled order " + s(o, "order_num"), o);
        if (n(o.get("earned_point")) > 0) ledger(db, mid, -n(o.get("earned_point")), "06", "withdrawn for cancelled order " + s(o, "order_num"), o);
        int gone = db.removeWhere("stamp_accumulate", "order_id", s(o, "id"), "state", "1");
        if (gone > 0) db.insert("stamp_history", J.map("order_id", s(o, "id"), "member_id", mid, "store_id", s(o, "store_id"), "division", "3", "division_name", "cancelled order", "sign", "-", "stamp", String.valueOf(gone)));
    }
}
