// Replacement of the app's backend: stores, shop main, foods and favourites (server-api.md §2.3).
package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stores, shop main, foods and favourites (server-api.md §2.3); also the shared row helpers of the shop modules. */
final class StoreApi {
    static final int SIZE = 10;

    static void register(Router r, Db db) {
        r.get("/api/spot/v2/getStoreDivisions.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : db.t("store_division")) {
                Map<String, Object> m = J.copy(d, "id", "btn_type", "division_name", "en_division_name", "img_normal_url", "img_pressed_url");
                m.put("img_normal_url", abs(db, s(d, "img_normal_url")));
                m.put("img_pressed_url", abs(db, s(d, "img_pressed_url")));
                out.add(m);
            }
            return J.ok("data", out);
        });
        r.get("/api/spot/v2/getStoreList.json", q -> {
            String div = q.s("food_division_id", "-1"), v = q.s("virtual_store_yn");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> st : shops(db))
                if ((div.isEmpty() || div.equals("-1") || div.equals(s(st, "food_division_id"))) && (v.isEmpty() || v.equals(s(st, "virtual_store_yn"))))
                    rows.add(st);
            if ("B".equals(q.s("sort_type"))) rows.sort(Comparator.comparing(st -> s(st, "store_name")));
            else byDistance(rows, q);
            return paged(J.ok(), rows, q, "total_page", "data", st -> storeRow(db, st, q));
        });
        r.get("/api/spot/v2/getParentStoreList.json", q -> {
            List<Map<String, Object>> rows = db.where("store", "parent_yn", "Y", "group_division", q.s("division"));
            return paged(J.ok(), rows, q, "total_page", "data", st -> J.map("division_name", divisionName(db, st), "image_uri", s(st, "image_uri"),
                    "store_id", s(st, "id"), "store_info", s(st, "store_info"), "store_name", s(st, "store_name")));
        });
        r.get("/api/spot/v2/getSubStoreList.json", q -> {
            Map<String, Object> p = db.get("store", q.s("parent_id"));
            if (p == null) return J.fail("no such store", "page", 1, "total_page", 1, "data", List.of());
            List<Map<String, Object>> rows = db.where("store", "parent_id", s(p, "id"));
            byDistance(rows, q);
            return paged(J.ok("parent_store", J.copy(p, "store_name", "image_uri", "store_info")), rows, q, "total_page", "data", st -> storeRow(db, st, q));
        });
        r.post("/api/spot/v2/getStoreDetail.json", q -> {
            Map<String, Object> st = db.get("store", q.s("store_id"));
            if (st == null) return J.fail("no such store");
            String mid = q.s("member_id");
            if (!mid.isEmpty()) seen(db, "recent_store", mid, "store_id", s(st, "id"));
            Map<String, Object> m = storeFull(db, st, q);
            m.put("myFavoritesCnt", db.where("favorite", "member_id", mid, "division", "S", "store_id", s(st, "id")).size());
            m.put("stamp_coupon_cnt", BenefitApi.heldStampCoupons(db, mid, s(st, "id")).size());
            m.put("member_stamp_cnt", BenefitApi.activeStamps(db, mid, s(st, "id")).size());
            List<Map<String, Object>> divs = new ArrayList<>();
            for (Map<String, Object> d : db.where("store_food_division", "store_id", s(st, "id")))
                divs.add(J.map("StoreFoodDivision", J.map("id", n(d.get("id")), "store_id", s(d, "store_id"), "division_name", s(d, "division_name"),
                        "division_contents", s(d, "division_contents"), "created", s(d, "created"), "del_yn", s(d, "del_yn").isEmpty() ? "N" : s(d, "del_yn"))));
            return J.ok("store", J.map("Store", m), "storeFoodDivisions", divs);
        });
        r.get("/api/spot/v2/getStoreInfo.json", q -> {
            Map<String, Object> st = db.get("store", q.s("store_id"));
            if (st == null) return J.fail("no such store");
            Map<String, Object> m = J.copy(st, "store_info", "mon_time", "tue_time", "wed_time", "thu_time", "fri_time", "sat_time", "sun_time", "holiday", "phone", "notice", "place_of_origin");
            m.put("break_time", strList(st.get("break_time")));
            m.put("close_date", strList(st.get("close_date")));
            return J.ok("data", m);
        });
        r.post("/spot/new_store_foods.json", q -> {
            String div = q.s("division_id", "-1");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : db.where("food", "store_id", q.s("store_id")))
                if (!"N".equals(s(f, "approval_yn")) && (div.isEmpty() || div.equals("-1") || div.equals(s(f, "division_id")))) rows.add(f);
            return paged(new LinkedHashMap<>(), rows, q, "totalPage", "list", f -> {
                Map<String, Object> mem = db.get("member", s(f, "member_id"));
                Map<String, Object> fm = J.copy(f, "id", "parent_id", "food_name", "price", "custom_yn", "image_uri", "making_type", "custom_food_name", "custom_making_yn", "sold_out_yn", "isAd", "ad_memo", "is_new");
                fm.put("feed_cnt", db.where("food", "parent_id", s(f, "id")).size());
                if (baseId(f).equals(s(f, "id"))) fm.put("parent_id", "-1"); // the app marks a food made by no one else with -1
                return J.map("Food", fm, "Member", J.copy(mem, "nickname", "image_uri"));
            });
        });
        r.post("/spot/store_images.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> i : db.where("store_image", "store_id", q.s("store_id"))) out.add(J.copy(i, "image_uri"));
            return J.map("list", out);
        });
        r.post("/spot/store_search.json", q -> {
            String k = q.s("searchKeyword").trim().toLowerCase();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> st : shops(db))
                if (!k.isEmpty() && (s(st, "store_name") + " " + s(st, "branch_name") + " " + s(st, "address1") + " " + s(st, "dong") + " " + divisionName(db, st)).toLowerCase().contains(k))
                    rows.add(st);
            byDistance(rows, q);
            return paged(new LinkedHashMap<>(), rows, q, "totalPage", "list", st -> {
                Map<String, Object> m = J.copy(st, "id", "food_division_id", "store_name", "jibun", "dong", "address1", "address2", "image_uri", "lat", "lng");
                m.put("distance", distance(st, q));
                return J.map("Store", m, "FoodDivision", J.map("division_name", divisionName(db, st)));
            });
        });
        r.get("/spot/api_stores.json", q -> {
            String div = q.s("food_division_id", "-1");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> st : shops(db))
                if (div.isEmpty() || div.equals("-1") || div.equals(s(st, "food_division_id"))) rows.add(st);
            byDistance(rows, q);
            return paged(new LinkedHashMap<>(), rows, q, "totalPage", "list", st -> {
                Map<String, Object> m = J.copy(st, "id", "store_name", "image_uri", "address1", "address2", "lat", "lng", "app_qr_yn", "isAd", "ad_memo");
                m.put("distance", distance(st, q));
                m.put("favoritesCnt", String.valueOf(favCount(db, "S", s(st, "id"))));
                m.put("orderCnt", String.valueOf(OrderApi.placed(db, "store_id", s(st, "id")).size()));
                return J.map("Store", m, "FoodDivision", J.map("division_name", divisionName(db, st)), "StoreOperation", J.copy(st, "virtual_store_yn", "live_shopping_yn"));
            });
        });
        r.post("/spot/sale_food.json", q -> {
            List<String> foods = new ArrayList<>();
            if ("C".equals(q.s("pay_division"))) {
                for (String c : q.list("cart_id")) {
                    Map<String, Object> line = db.get("cart", c);
                    if (line == null) return J.fail("the cart has changed");
                    foods.add(s(line, "food_id"));
                }
            } else foods.add(q.s("food_id"));
            for (String fid : foods) {
                String why = unavailable(db, db.get("food", fid));
                if (why != null) return J.fail(why);
            }
            return J.ok();
        });
        for (String kind : new String[]{"Recent", "Favorite", "New", "Recommend", "360"})
            r.get("/api/shopMain/v2/get" + kind + "Store.json", q -> {
                String mid = q.s("member_id");
                List<Map<String, Object>> rows = new ArrayList<>();
                if (kind.equals("Recent")) for (Map<String, Object> x : recent(db, "recent_store", mid)) add(rows, db.get("store", x.get("store_id")));
                else if (kind.equals("Favorite")) for (Map<String, Object> x : db.where("favorite", "member_id", mid, "division", "S")) add(rows, db.get("store", x.get("store_id")));
                else {
                    for (Map<String, Object> st : shops(db))
                        if (kind.equals("New") || (kind.equals("Recommend") ? "Y".equals(s(st, "recommend_yn")) : "Y".equals(s(st, "virtual_store_yn")))) rows.add(st);
                    if (kind.equals("New")) rows.sort(Comparator.comparing((Map<String, Object> st) -> s(st, "open_date")).reversed());
                    else byDistance(rows, q);
                }
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> st : rows) out.add(storeCard(db, st, q, "store_image_uri"));
                return J.ok("data", out);
            });
        r.get("/api/shopMain/v2/getRecentFood.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : recent(db, "recent_food", q.s("member_id"))) {
                Map<String, Object> f = db.get("food", x.get("food_id"));
                if (f != null) out.add(foodCard(db, f, "price"));
            }
            return J.ok("data", out);
        });
        r.post("/custom/food_detail.json", q -> {
            Map<String, Object> f = db.get("food", q.s("food_id"));
            if (f == null) return J.fail("no such food");
            Map<String, Object> st = db.get("store", s(f, "store_id"));
            String mid = q.s("member_id");
            if (!mid.isEmpty()) seen(db, "recent_food", mid, "food_id", s(f, "id"));
            Map<String, Object> fm = J.copy(f, "id", "parent_id", "store_id", "approval_yn", "sold_out_yn", "blur_image_uri", "image_uri", "food_name", "custom_food_name", "food_info", "custom_yn", "price");
            fm.put("material_min_count", n(f.get("material_min_count")));
            fm.put("material_max_count", n(f.get("material_max_count")));
            fm.put("myFavoritesCnt", db.where("favorite", "member_id", mid, "division", "F", "food_id", s(f, "id")).size());
            fm.put("favoritesCnt", favCount(db, "F", s(f, "id")));
            String base = baseId(f);
            List<Map<String, Object>> pos = new ArrayList<>();
            for (Map<String, Object> p : db.where("food_price_opt", "food_id", base))
                pos.add(J.map("FoodPriceOpt", J.map("id", n(p.get("id")), "food_id", n(p.get("food_id")), "opt_name", s(p, "opt_name"), "opt_price", s(p, "opt_price"))));
            fm.put("FoodPriceOpt", pos);
            List<Map<String, Object>> opts = new ArrayList<>();
            for (Map<String, Object> o : db.where("food_opt", "food_id", base)) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> it : db.where("food_opt_item", "food_opt_id", s(o, "id")))
                    items.add(J.map("id", n(it.get("id")), "food_id", n(it.get("food_id")), "food_opt_id", n(it.get("food_opt_id")),
                            "food_opt_item_name", s(it, "food_opt_item_name"), "food_opt_item_price", s(it, "food_opt_item_price"), "multi_yn", s(it, "multi_yn")));
                opts.add(J.map("id", n(o.get("id")), "food_id", n(o.get("food_id")), "food_opt_name", s(o, "food_opt_name"), "essential_yn", s(o, "essential_yn"),
                        "multi_yn", s(o, "multi_yn"), "max_count", n(o.get("max_count")), "min_count", n(o.get("min_count")), "FoodOptItem", items));
            }
            fm.put("FoodOpt", opts);
            fm.put("FoodMaterial", materials(db, f, chosen(f.get("materials"))));
            Map<String, Object> sm = J.copy(st, "store_name", "break_time");
            sm.put("break_time", breakText(st));
            sm.put("isClosed", isOpen(st) ? "N" : "Y");
            sm.put("isBreakTime", inBreak(st) ? "Y" : "N");
            Map<String, Object> out = J.map("food", J.map("Food", fm, "Store", sm)), rec = null;
            for (Map<String, Object> c : db.where("food", "parent_id", base))
                if (c != f && (rec == null || favCount(db, "F", s(c, "id")) > favCount(db, "F", s(rec, "id")))) rec = c;
            if (rec != null) {
                List<Map<String, Object>> mats = new ArrayList<>();
                for (String id : chosen(rec.get("materials")).keySet()) mats.add(J.map("FoodMaterialItem", J.copy(db.get("food_material_item", id), "material_image_uri")));
                Map<String, Object> rm = J.copy(rec, "id", "parent_id", "image_uri", "food_name", "custom_food_name");
                if (!s(rec, "custom_food_name").isEmpty()) rm.put("food_name", s(rec, "custom_food_name"));
                List<Map<String, Object>> ropts = new ArrayList<>();
                for (String id : strList(rec.get("opt_item_ids"))) ropts.add(J.map("FoodOptItem", J.copy(db.get("food_opt_item", id), "food_opt_item_name")));
                rm.put("FoodOptItems", ropts);
                rm.put("FoodMaterialItems", mats);
                out.put("recommendFood", J.map("Food", rm));
            }
            return out;
        });
        r.post("/custom/food_custom_save.json", q -> {
            Map<String, Object> f = db.get("food", q.s("food_id"));
            if (f == null || !s(f, "store_id").equals(q.s("store_id"))) return J.fail("no such food");
            String why = unavailable(db, f);
            if (why != null) return J.fail(why);
            Map<String, Object> base = db.get("food", baseId(f));
            List<Map<String, Object>> mats = pairs(q.list("food_material_item"), q.list("food_material_use"));
            Map<String, Object> c = new LinkedHashMap<>(base);
            c.remove("id");
            c.remove("created");
            c.putAll(J.map("parent_id", s(base, "id"), "custom_yn", "Y", "custom_making_yn", "Y", "custom_food_name", q.s("custom_food_name"), "member_id", q.s("member_id"),
                    "is_new", "Y", "isAd", "N", "price", s(base, "price"), "materials", mats, "opt_item_ids", q.list("food_opt_item_id")));
            db.insert("food", c);
            return J.ok("new_food_id", n(c.get("id")));
        });
        r.post("/favorites/add.json", q -> {
            String mid = q.s("member_id"), div = q.s("division"), key = "F".equals(div) ? "food_id" : "store_id", id = q.s(key);
            if (db.get("member", mid) == null) return J.fail("login required", "type", "", "favoritesCnt", 0);
            if (db.get("F".equals(div) ? "food" : "store", id) == null) return J.fail("not found", "type", "", "favoritesCnt", 0);
            boolean removed = db.removeWhere("favorite", "member_id", mid, "division", div, key, id) > 0;
            if (!removed) db.insert("favorite", J.map("member_id", mid, "division", div, key, id));
            return J.ok("type", removed ? "del" : "add", "message", removed ? "removed from favourites" : "added to favourites", "favoritesCnt", favCount(db, div, id));
        });
        r.get("/api/member/v2/getMyFavoriteStore.json", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : db.where("favorite", "member_id", q.s("member_id"), "division", "S")) add(rows, db.get("store", x.get("store_id")));
            return paged(J.ok(), rows, q, "total_page", "data", st -> myStore(db, st, q));
        });
        r.get("/api/member/v2/getMyFavoriteFood.json", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : db.where("favorite", "member_id", q.s("member_id"), "division", "F")) add(rows, db.get("food", x.get("food_id")));
            return paged(J.ok(), rows, q, "total_page", "data", f -> {
                Map<String, Object> m = foodCard(db, f);
                m.put("food_custom_yn", s(f, "custom_yn"));
                return m;
            });
        });
        r.get("/api/member/v2/getMyRecentOrderStore.json", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : OrderApi.placed(db, "member_id", q.s("member_id"))) add(rows, db.get("store", o.get("store_id")));
            return paged(J.ok(), rows, q, "total_page", "data", st -> myStore(db, st, q));
        });
        r.get("/api/member/v2/getMyRecentOrderFood.json", q ->
                paged(J.ok(), OrderApi.placed(db, "member_id", q.s("member_id")), q, "total_page", "data", o -> {
                    Map<String, Object> f = db.get("food", o.get("food_id"));
                    Map<String, Object> m = foodCard(db, f == null ? J.map("store_id", o.get("store_id")) : f);
                    m.putAll(J.map("cancel_yn", s(o, "cancel_yn"), "order_id", s(o, "id"), "order_type", s(o, "order_type"), "orderfood_id", s(o, "order_food_id"),
                            "state", s(o, "state"), "wait_dt", s(o, "wait_dt")));
                    return m;
                }));
    }

    interface Row {
        Map<String, Object> of(Map<String, Object> row);
    }

    static String s(Map<String, Object> r, String k) {
        Object v = r == null ? null : r.get(k);
        return v == null ? "" : v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : String.valueOf(v);
    }

    static int n(Object v) {
        try {
            return (int) Double.parseDouble(String.valueOf(v).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String abs(Db db, String p) {
        return p.startsWith("/") ? db.url() + p : p;
    }

    static Map<String, Object> paged(Map<String, Object> out, List<Map<String, Object>> rows, Req q, String totalKey, String listKey, Row f) {
        int page = Math.max(1, q.i("page", 1));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> x : J.page(rows, page, SIZE)) items.add(f.of(x));
        out.put("page", page);
        out.put(totalKey, J.pages(rows.size(), SIZE));
        out.put(listKey, items);
        return out;
    }

    static List<String> strList(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof List<?> l) for (Object o : l) out.add(String.valueOf(o));
        else if (v != null && !String.valueOf(v).isEmpty()) out.add(String.valueOf(v));
        return out;
    }

    private static void add(List<Map<String, Object>> rows, Map<String, Object> row) {
        if (row != null && !rows.contains(row)) rows.add(row);
    }

    static List<Map<String, Object>> shops(Db db) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> st : db.t("store")) if (!"Y".equals(s(st, "parent_yn"))) out.add(st);
        return out;
    }

    static String divisionName(Db db, Map<String, Object> st) {
        return s(db.get("food_division", s(st, "food_division_id")), "division_name");
    }

    static String distance(Map<String, Object> st, Req q) {
        if (!q.has("lat") || !q.has("lng") || s(st, "lat").isEmpty()) return "0";
        return String.format(java.util.Locale.US, "%.2f", J.distanceKm(q.d("lat", 0), q.d("lng", 0), n2(st, "lat"), n2(st, "lng")));
    }

    private static double n2(Map<String, Object> r, String k) {
        try {
            return Double.parseDouble(s(r, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void byDistance(List<Map<String, Object>> rows, Req q) {
        rows.sort(Comparator.comparingDouble(st -> Double.parseDouble(distance(st, q))));
    }

    static int favCount(Db db, String div, String id) {
        return db.where("favorite", "division", div, "F".equals(div) ? "food_id" : "store_id", id).size();
    }

    private static Map<String, Object> storeCard(Db db, Map<String, Object> st, Req q, String imageKey) {
        Map<String, Object> m = J.map("store_id", s(st, "id"), "store_name", s(st, "store_name"), imageKey, s(st, "image_uri"), "distance", distance(st, q),
                "favorite_cnt", String.valueOf(favCount(db, "S", s(st, "id"))), "stamp_use_yn", s(st, "stamp_use_yn"), "virtual_store_yn", s(st, "virtual_store_yn"));
        m.put("division_name", divisionName(db, st));
        m.put("favorite_yn", db.first("favorite", "member_id", q.s("member_id"), "division", "S", "store_id", s(st, "id")) == null ? "N" : "Y");
        return m;
    }

    private static Map<String, Object> storeRow(Db db, Map<String, Object> st, Req q) {
        Map<String, Object> m = storeCard(db, st, q, "image_uri");
        m.put("app_qr_yn", s(st, "app_qr_yn"));
        return m;
    }

    private static Map<String, Object> myStore(Db db, Map<String, Object> st, Req q) {
        return storeCard(db, st, q, "store_image_uri");
    }

    private static Map<String, Object> foodCard(Db db, Map<String, Object> f, String... extra) {
        Map<String, Object> st = db.get("store", s(f, "store_id"));
        Map<String, Object> m = J.map("store_id", s(f, "store_id"), "store_name", s(st, "store_name"), "food_id", s(f, "id"),
                "food_name", s(f, "custom_food_name").isEmpty() ? s(f, "food_name") : s(f, "custom_food_name"), "food_image_uri", s(f, "image_uri"));
        for (String k : extra) m.put(k, s(f, k));
        return m;
    }

    static Map<String, Object> storeFull(Db db, Map<String, Object> st, Req q) {
        Map<String, Object> m = J.copy(st, "id", "store_name", "branch_name", "store_division", "store_info", "image_uri", "blur_image_uri", "address1", "address2", "jibun", "dong",
                "lat", "lng", "phone", "food_division_id", "app_qr_yn", "stamp_use_yn", "virtual_store_yn", "live_shopping_yn", "pickup_yn", "delivery_yn", "reserv_yn",
                "pickup_in", "pickup_out", "pickup_txt", "meet_payment_delivery", "meet_payment_pickup", "meet_payment_reserv", "phone_payment_yn", "delivery_discount",
                "pickup_discount", "reserv_discount", "operation_stop_yn", "opening", "closing");
        m.put("store_id", s(st, "id"));
        m.put("distance", distance(st, q));
        m.put("favoritesCnt", favCount(db, "S", s(st, "id")));
        m.put("break_time", breakText(st));
        m.put("isBreakTime", inBreak(st) ? "Y" : "N");
        m.put("isClosed", isOpen(st) ? "N" : "Y");
        return m;
    }

    private static String breakText(Map<String, Object> st) {
        return String.join(", ", strList(st == null ? null : st.get("break_time")));
    }

    private static boolean within(String range, LocalTime t) {
        String[] p = range.split("~");
        try {
            LocalTime a = LocalTime.parse(p[0].trim()), b = p[1].trim().startsWith("24") ? LocalTime.MAX : LocalTime.parse(p[1].trim());
            return !t.isBefore(a) && t.isBefore(b);
        } catch (Exception e) {
            return false;
        }
    }

    static boolean inBreak(Map<String, Object> st) {
        for (String b : strList(st == null ? null : st.get("break_time"))) if (within(b, LocalTime.now())) return true;
        return false;
    }

    static boolean holiday(Map<String, Object> st) {
        return strList(st == null ? null : st.get("close_date")).contains(LocalDate.now().toString());
    }

    static boolean isOpen(Map<String, Object> st) {
        return st != null && !holiday(st) && within(s(st, "opening") + "~" + s(st, "closing"), LocalTime.now());
    }

    static String unavailable(Db db, Map<String, Object> f) {
        if (f == null) return "the menu no longer exists";
        Map<String, Object> st = db.get("store", s(f, "store_id"));
        if (st == null || "Y".equals(s(st, "operation_stop_yn"))) return "the store is not taking orders";
        String name = s(f, "custom_food_name").isEmpty() ? s(f, "food_name") : s(f, "custom_food_name");
        Map<String, Object> base = db.get("food", baseId(f));
        if ("Y".equals(s(f, "sold_out_yn")) || "Y".equals(s(base, "sold_out_yn"))) return name + " is sold out";
        if ("N".equals(s(f, "approval_yn"))) return name + " is not on sale";
        return null;
    }

    static String baseId(Map<String, Object> f) {
        String p = s(f, "parent_id");
        return "Y".equals(s(f, "custom_yn")) && !p.isEmpty() && !p.equals("0") ? p : s(f, "id");
    }

    static List<Map<String, Object>> pairs(List<String> ids, List<String> uses) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) out.add(J.map("id", ids.get(i), "use", i < uses.size() ? uses.get(i) : "1"));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Integer> chosen(Object mats) {
        Map<String, Integer> m = new LinkedHashMap<>();
        if (mats instanceof List<?> l) for (Object o : l) m.merge(s((Map<String, Object>) o, "id"), n(((Map<String, Object>) o).get("use")), Integer::sum);
        return m;
    }

    static List<Map<String, Object>> materials(Db db, Map<String, Object> f, Map<String, Integer> chosen) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> mt : db.where("food_material", "food_id", baseId(f))) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> it : db.where("food_material_item", "food_material_id", s(mt, "id"))) {
                Map<String, Object> m = J.copy(it, "id", "food_id", "food_material_id", "material_item_name", "material_item_intro", "material_item_total", "material_item_price",
                        "material_item_weight", "material_item_calorie", "material_max_choice", "material_image_uri", "default_yn", "default_delete_yn", "individual_price_yn", "sold_out_yn");
                m.put("use_count", n(it.get("use_count")));
                m.put("default_cnt", chosen.isEmpty() ? n(it.get("default_cnt")) : chosen.getOrDefault(s(it, "id"), 0));
                items.add(m);
            }
            Map<String, Object> m = J.copy(mt, "id", "food_id", "material_name", "max_choice");
            m.put("FoodMaterialItem", items);
            out.add(m);
        }
        return out;
    }

    static int unitPrice(Db db, String foodId, String priceOptId, List<String> optItems, List<Map<String, Object>> mats) {
        Map<String, Object> f = db.get("food", foodId), po = db.get("food_price_opt", priceOptId);
        int p = po != null && s(po, "food_id").equals(baseId(f)) ? n(po.get("opt_price")) : n(f.get("price"));
        for (String id : optItems) p += n(s(db.get("food_opt_item", id), "food_opt_item_price"));
        for (Map<String, Object> m : mats) {
            Map<String, Object> it = db.get("food_material_item", s(m, "id"));
            int use = n(m.get("use"));
            if (it != null && use > 0) p += n(it.get("material_item_price")) * ("N".equals(s(it, "individual_price_yn")) ? 1 : use);
        }
        return p;
    }

    private static void seen(Db db, String table, String mid, String key, String id) {
        db.removeWhere(table, "member_id", mid, key, id);
        db.insert(table, J.map("member_id", mid, key, id));
    }

    private static List<Map<String, Object>> recent(Db db, String table, String mid) {
        List<Map<String, Object>> l = db.where(table, "member_id", mid);
        java.util.Collections.reverse(l);
        return l;
    }
}
