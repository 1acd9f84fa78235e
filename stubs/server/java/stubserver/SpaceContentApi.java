// Space service: contents (show, TTS, images, BGM), catalogue, push box, third-party helpers, seed images and space pages.
package stubserver;

import com.google.gson.Gson;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Registers HTTP handlers on a Router that read and change rows of a Db: shows, TTS scripts,
 * uploaded pictures, background music and bookmarks, catalogue lists, push rows, place and video
 * search, generated images and small HTML space pages. Adding a show, TTS or picture, and setting
 * or removing music, first calls owner, which returns the space only when the request's member_id
 * matches the space's owner; editing a show or TTS instead checks member_id on that row. Several
 * catalogue and search lists are built in full and then cut with paged or J.page. Push rows come
 * from one table sorted newest first, and png fills the whole image with one colour taken from a
 * hash of the file name.
 */
final class SpaceContentApi {
    private static final String[] CAT = {"T", "BannerTopList", "M", "BannerMiddleList", "B", "BannerBottomList"};

    static void register(Router r, Db db) {
        r.post("/api/content/addShow.json", q -> {
            if (owner(db, q) == null) return J.fail("The space does not exist.");
            List<String> imgs = images(db, q);
            if (imgs.isEmpty()) return J.fail("Please add at least one photo.");
            Map<String, Object> s = db.insert("space_show", J.map("space_id", q.s("space_id"), "member_id", q.s("member_id"), "title", q.s("title"), "desc", q.s("desc"), "link_url", q.s("link_url"), "images", imgs));
            return J.ok("data", J.map("show_id", s.get("id")));
        });
        r.post("/api/content/editShow.json", q -> {
            Map<String, Object> s = db.get("space_show", q.s("show_id"));
            if (s == null || !q.s("member_id").equals(s.get("member_id"))) return J.fail("The photo album does not exist.");
            List<String> imgs = images(db, q);
            s.putAll(J.map("title", q.s("title"), "desc", q.s("desc"), "link_url", q.s("link_url")));
            if (!imgs.isEmpty()) s.put("images", imgs);
            return J.ok("data", J.map("show_id", s.get("id")));
        });
        r.get("/api/content/getShow.json", q -> {
            Map<String, Object> s = db.get("space_show", q.s("show_id"));
            if (s == null) return J.fail("The photo album does not exist.");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Object u : (List<?>) s.get("images")) l.add(J.map("img_url", u));
            return J.ok("data", J.map("title", s.get("title"), "desc", s.get("desc"), "link_url", s.get("link_url"), "originImgList", l, "thumImgList", l));
        });
        r.post("/api/content/addTts.json", q -> {
            if (owner(db, q) == null) return J.fail("The space does not exist.");
            if (q.s("desc").trim().isEmpty()) return J.fail("Please enter the script.");
            Map<String, Object> t = db.insert("space_tts", J.map("space_id", q.s("space_id"), "member_id", q.s("member_id"), "desc", q.s("desc"), "script_disp_yn", yn(q.s("script_disp_yn"))));
            return J.ok("data", J.map("tts_id", t.get("id")));
        });
        r.post("/api/content/editTts.json", q -> {
            Map<String, Object> t = db.get("space_tts", q.s("tts_id"));
            if (t == null || !q.s("member_id").equals(t.get("member_id"))) return J.fail("The TTS does not exist.");
            if (q.s("desc").trim().isEmpty()) return J.fail("Please enter the script.");
            t.putAll(J.map("desc", q.s("desc"), "script_disp_yn", yn(q.s("script_disp_yn"))));
            return J.ok("data", J.map("tts_id", t.get("id")));
        });
        r.get("/api/content/getTts.json", q -> {
            Map<String, Object> t = db.get("space_tts", q.s("tts_id"));
            return t == null ? J.fail("The TTS does not exist.") : J.ok("data", J.map("desc", t.get("desc"), "script_disp_yn", t.get("script_disp_yn")));
        });
        r.post("/api/content/uploadImage.json", q -> {
            Upload f = q.files.get("file_img");
            if (f == null) return J.fail("The image is missing.");
            if (owner(db, q) == null) return J.fail("The space does not exist.");
            String u = db.store(f);
            db.insert("space_picture", J.map("space_id", q.s("space_id"), "member_id", q.s("member_id"), "picture_url", u));
            return J.ok("upload_url", u);
        });
        r.get("/api/space/getSpaceContentCnt.json", q -> {
            Map<String, Object> s = db.get("space", q.s("space_id"));
            if (s == null) return J.fail("The space does not exist.");
            Map<String, Object> m = db.get("member", s.get("member_id"));
            boolean paid = m != null && "Y".equals(m.get("pay_subscription_yn"));
            return J.ok("data", J.map("video_cnt", String.valueOf(db.where("space_video", "space_id", s.get("id")).size()), "video_limit_cnt", paid ? "10" : "3"));
        });
        r.get("/api/space/spaceContentList.json", q -> {
            List<Map<String, Object>> yt = new ArrayList<>(), pic = new ArrayList<>();
            for (Map<String, Object> v : db.where("space_video", "space_id", q.s("space_id")))
                yt.add(J.map("panodetail_id", v.get("id"), "youtube_video_url", v.get("youtube_video_url"), "youtube_thum_url", SpaceApi.abs(db, v.get("youtube_thum_url"))));
            for (Map<String, Object> p : db.where("space_picture", "space_id", q.s("space_id"))) pic.add(J.map("panodetail_id", p.get("id"), "picture_url", p.get("picture_url")));
            return J.ok("data", J.map("youtubeList", yt, "pictureList", pic));
        });
        r.post("/api/bgm/addBgm.json", q -> {
            Map<String, Object> s = owner(db, q);
            if (s == null) return J.fail("The space does not exist.");
            if (q.s("bgm_idx").isEmpty()) return J.fail("Please choose a music.");
            s.putAll(J.map("bgm_provider", q.s("bgm_provider", "SBM"), "bgm_idx", String.valueOf(q.i("bgm_idx", 0)), "bgm_url", q.s("bgm_url"), "updated", Db.now()));
            return J.ok("message", "The music is set.");
        });
        r.delete("/api/bgm/delBgm.json", q -> {
            Map<String, Object> s = owner(db, q);
            if (s == null) return J.fail("The space does not exist.");
            s.putAll(J.map("bgm_provider", "", "bgm_idx", "", "bgm_url", "", "updated", Db.now()));
            return J.ok("message", "The music is removed.");
        });
        r.get("/api/bgm/bgmBookmarkList.json", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> b : db.where("bgm_bookmark", "member_id", q.s("member_id")))
                l.add(J.map("bookmark_id", b.get("id"), "member_id", b.get("member_id"), "bgm_provider", b.get("bgm_provider"), "bgm_idx", b.get("bgm_idx")));
            return J.ok("data", l);
        });
        r.post("/api/bgm/bgmBookmark.json", q -> {
            String m = q.s("member_id"), idx = String.valueOf(q.i("bgm_idx", 0)), p = q.s("bgm_provider", "SBM");
            if (db.get("member", m) == null) return J.fail("Please log in again.");
            boolean on = db.removeWhere("bgm_bookmark", "member_id", m, "bgm_provider", p, "bgm_idx", idx) == 0;
            if (on) db.insert("bgm_bookmark", J.map("member_id", m, "bgm_provider", p, "bgm_idx", idx));
            return J.ok("isBookmark", on ? "Y" : "N");
        });

        r.get("/api/main/bannerList.json", q -> {
            Map<String, Object> d = new LinkedHashMap<>();
            for (int i = 0; i < CAT.length; i += 2) {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> b : db.where("space_banner", "position", CAT[i])) l.add(banner(db, b));
                d.put(CAT[i + 1], l);
            }
            return J.ok("data", d);
        });
        r.get("/api/main/popularHashTag.json", q -> {
            Map<String, Integer> cnt = new LinkedHashMap<>();
            for (Map<String, Object> h : db.t("popular_hashtag")) cnt.merge(SpaceApi.str(h.get("hashtag_name")).replaceFirst("^#", ""), SpaceApi.num(h.get("cnt")), Integer::sum);
            for (Map<String, Object> s : db.where("space", "temp_yn", "N", "open_range", "A"))
                for (String t : SpaceApi.tags(SpaceApi.str(s.get("space_desc")))) cnt.merge(t.substring(1), 1, Integer::sum);
            List<Map.Entry<String, Integer>> l = new ArrayList<>(cnt.entrySet());
            l.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map.Entry<String, Integer> e : l.subList(0, Math.min(10, l.size()))) tags.add(J.map("hashtag_name", e.getKey()));
            return J.ok("data", J.map("tag", tags));
        });
        r.get("/api/frame/frameList.json", q -> {
            String type = q.s("frame_type"), cat = q.s("category_id");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> f : db.t("space_frame"))
                if ((type.isEmpty() || type.equals(f.get("frame_type"))) && (cat.isEmpty() || cat.equals(f.get("category_id"))))
                    l.add(J.map("frame_id", f.get("id"), "frame_name", f.get("frame_name"), "frame_type", f.get("frame_type"), "frame_pano_url", SpaceApi.abs(db, f.get("frame_pano_url")),
                            "frame_preview_url", SpaceApi.abs(db, f.get("frame_preview_url")), "frame_thum_url", SpaceApi.abs(db, f.get("frame_thum_url")),
                            "best_yn", f.get("best_yn"), "hit_yn", f.get("hit_yn"), "new_yn", f.get("new_yn")));
            return paged(q, 6, l);
        });
        r.get("/api/category/categoryList.json", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : db.where("space_category", "category_type", q.s("category_type"))) l.add(J.map("category_id", c.get("id"), "category_name", c.get("category_name")));
            return J.ok("data", l);
        });
        r.get("/api/sticker/stickerList.json", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : db.where("space_sticker", "category_id", q.s("category_id")))
                l.add(J.map("sticker_id", s.get("id"), "category_id", s.get("category_id"), "sticker_name", s.get("sticker_name"), "sticker_url", SpaceApi.abs(db, s.get("sticker_url")),
                        "animated_yn", s.get("animated_yn"), "best_yn", s.get("best_yn"), "hit_yn", s.get("hit_yn"), "new_yn", s.get("new_yn")));
            return J.ok("data", J.page(l, q.i("page", 1), 100));
        });
        r.get("/api/wallpaper/wallpaperList.json", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : db.where("space_wallpaper", "category_id", q.s("category_id"))) l.add(J.map("wallpaper_id", w.get("id"), "wallpaper_url", SpaceApi.abs(db, w.get("wallpaper_url"))));
            return paged(q, 4, l);
        });
        r.get("/api/embed/embedCategoryList.json", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : db.t("space_embed_category")) {
                List<Map<String, Object>> e = new ArrayList<>();
                for (Map<String, Object> x : db.where("space_embed", "category_id", c.get("id")))
                    e.add(J.map("embed_id", x.get("id"), "embed_name", x.get("embed_name"), "embed_desc", x.get("embed_desc"), "embed_img_url", SpaceApi.abs(db, x.get("embed_img_url")), "embed_domain", x.get("embed_domain")));
                l.add(J.map("category_name", c.get("category_name"), "embedList", e));
            }
            return J.ok("data", l);
        });

        r.get("/api/pushBox/pushList.json", q -> {
            String m = q.s("member_id");
            List<Map<String, Object>> l = pushes(db, m), out = new ArrayList<>();
            for (Map<String, Object> p : J.page(l, q.i("page", 1), 20)) {
                String from = SpaceApi.str(p.get("s_member_id"));
                out.add(J.map("push_id", p.get("id"), "push_type", SpaceApi.str(p.get("push_type")), "s_member_id", from, "title", SpaceApi.str(p.get("title")),
                        "message", SpaceApi.str(p.get("message")),
                        "push_image_url", SpaceApi.abs(db, p.get("push_image_url")), "move_info", p.get("move_info") == null ? J.map() : p.get("move_info"),
                        "read_yn", SpaceApi.str(p.get("read_yn")), "created", SpaceApi.str(p.get("created")),
                        "member_image_uri", SpaceApi.member(db, from).get("member_image_uri"), "follow_yn", SpaceApi.follows(db, m, from) ? "Y" : "N"));
            }
            return J.ok("message", l.isEmpty() ? "There are no notifications." : "ok", "page", Math.max(1, q.i("page", 1)), "total_page", J.pages(l.size(), 20), "data", out);
        });
        r.get("/api/pushBox/pushCnt.json", q -> {
            int n = 0;
            for (Map<String, Object> p : pushes(db, q.s("member_id"))) if (!"Y".equals(p.get("read_yn"))) n++;
            return J.ok("data", J.map("noread_cnt", String.valueOf(n)));
        });
        r.put("/api/pushBox/pushRead.json", q -> {
            for (Map<String, Object> p : pushes(db, q.s("member_id"))) p.put("read_yn", "Y");
            return J.ok();
        });

        r.get("/api/thirdParty/coordToAddress.json", q -> {
            double lat = q.d("lat", 0), lng = q.d("lng", 0), best = 1.0;
            String addr = "";
            for (Map<String, Object> p : places(db)) {
                double d = J.distanceKm(lat, lng, dbl(p.get("lat")), dbl(p.get("lng")));
                if (d < best) {
                    best = d;
                    addr = SpaceApi.str(p.get("road_address_name"));
                }
            }
            return J.ok("data", J.map("road_address_name", addr));
        });
        r.get("/api/thirdParty/searchByKeyword.json", q -> {
            String k = q.s("query").trim().toLowerCase();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : places(db))
                if (!k.isEmpty() && (SpaceApi.str(p.get("place_name")).toLowerCase().contains(k) || SpaceApi.str(p.get("road_address_name")).toLowerCase().contains(k))) l.add(p);
            return paged(q, 15, l);
        });
        r.get("/api/thirdParty/youtubeVideoSearch.json", q -> {
            String k = q.s("searchKeyword").trim().toLowerCase();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> v : db.t("youtube_video"))
                if (!k.isEmpty() && SpaceApi.str(v.get("youtube_title")).toLowerCase().contains(k))
                    l.add(J.map("youtube_title", v.get("youtube_title"), "youtube_video_url", v.get("youtube_video_url"), "youtube_thum_url", SpaceApi.abs(db, v.get("youtube_thum_url"))));
            return J.ok("data", J.page(l, q.i("page", 1), 20));
        });

        // the images that seed.json names (it holds no image files): a plain image for each
        for (String path : new String[]{"/img/{dir}/{name}", "/media/{dir}/{name}"})
            r.get(path, q -> q.s("name").matches("(?i).*\\.(png|jpe?g|gif|webp)") ? png(q.s("name")) : new Resp(404, "text/plain", "not found".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        r.get("/space/view/{id}", q -> page(db, q.s("id"), false));
        r.get("/space/view/{id}/{opt}", q -> page(db, q.s("id"), false));
        r.get("/space/deco/{id}", q -> page(db, q.s("id"), true));
    }

    /** Adds a push-box row for member to (never to oneself), pointing at space s. */
    static void push(Db db, String to, String type, String from, String title, String msg, Map<String, Object> s) {
        if (to.isEmpty() || to.equals(from)) return;
        db.insert("push", J.map("member_id", to, "push_type", type, "s_member_id", from, "title", title, "message", msg, "push_image_url", s.get("space_thum"),
                "move_info", J.map("member_id", s.get("member_id"), "space_id", s.get("id")), "read_yn", "N"));
    }

    /** The member's push rows (shared table "push"; follows and stitch jobs add theirs elsewhere), newest first. */
    private static List<Map<String, Object>> pushes(Db db, String m) {
        List<Map<String, Object>> l = db.where("push", "member_id", m);
        l.sort(Comparator.comparing((Map<String, Object> p) -> SpaceApi.str(p.get("created"))).thenComparingInt(p -> SpaceApi.num(p.get("id"))).reversed());
        return l;
    }

    private static List<Map<String, Object>> places(Db db) {
        List<Map<String, Object>> l = new ArrayList<>();
        List<Map<String, Object>> stores;
        synchronized (db) {
            stores = new ArrayList<>(db.t("store"));
        }
        for (Map<String, Object> s : stores)
            if (dbl(s.get("lat")) != 0) l.add(J.map("place_name", SpaceApi.str(s.get("store_name")), "road_address_name", SpaceApi.str(s.get("address1")), "distance", "", "lat", SpaceApi.str(s.get("lat")), "lng", SpaceApi.str(s.get("lng"))));
        for (Map<String, Object> s : db.where("space", "temp_yn", "N", "open_range", "A"))
            if (dbl(s.get("lat")) != 0 && !SpaceApi.str(s.get("address")).isEmpty())
                l.add(J.map("place_name", SpaceApi.str(s.get("space_name")), "road_address_name", SpaceApi.str(s.get("address")), "distance", "", "lat", SpaceApi.str(s.get("lat")), "lng", SpaceApi.str(s.get("lng"))));
        return l;
    }

    private static Map<String, Object> banner(Db db, Map<String, Object> b) {
        Object land = b.get("landing");
        String param = "null";
        if (land instanceof Map<?, ?> lm) {
            Map<String, Object> p = new LinkedHashMap<>();
            lm.forEach((k, v) -> p.put(String.valueOf(k), SpaceApi.str(v)));
            Map<String, Object> s = p.containsKey("space_id") ? db.get("space", p.get("space_id")) : null;
            if (s != null) p.putAll(J.map("member_id", s.get("member_id"), "space_url", SpaceApi.url(db, s), "short_url", SpaceApi.url(db, s)));
            param = new Gson().toJson(p);
        }
        return J.map("banner_id", b.get("id"), "name", SpaceApi.str(b.get("name")), "title", SpaceApi.str(b.get("title")), "title_bg_color", b.get("title_bg_color"),
                "title_txt_color", b.get("title_txt_color"), "desc", SpaceApi.str(b.get("desc")), "desc_color", b.get("desc_color"), "img_url", SpaceApi.abs(db, b.get("img_url")),
                "landing_type", SpaceApi.str(b.get("landing_type")), "landing_param", param);
    }

    private static Map<String, Object> paged(Req q, int size, List<Map<String, Object>> l) {
        int page = Math.max(1, q.i("page", 1));
        return J.ok("page", page, "total_page", J.pages(l.size(), size), "data", J.page(l, page, size));
    }

    private static Map<String, Object> owner(Db db, Req q) {
        Map<String, Object> s = db.get("space", q.s("space_id"));
        return s != null && q.s("member_id").equals(s.get("member_id")) ? s : null;
    }

    private static List<String> images(Db db, Req q) {
        List<String> l = new ArrayList<>();
        for (int i = 1; i <= 5; i++) if (q.files.containsKey("file_img" + i)) l.add(db.store(q.files.get("file_img" + i)));
        return l;
    }

    private static String yn(String v) {
        return "N".equals(v) ? "N" : "Y";
    }

    private static double dbl(Object o) {
        try {
            return Double.parseDouble(SpaceApi.str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A solid-colour PNG named by the seed catalogue (panoramas 2:1). */
    static Resp png(String name) throws Exception {
        boolean pano = name.contains("pano");
        BufferedImage img = new BufferedImage(pano ? 512 : 160, pano ? 256 : 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Resp(200, "image/png", out.toByteArray());
    }

    private static Resp page(Db db, String id, boolean deco) {
        Map<String, Object> s = db.get("space", id);
        if (s == null) return new Resp(404, "text/html; charset=utf-8", "<h1>Space not found</h1>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Resp.html("<!doctype html><html><head><meta name=viewport content='width=device-width'><title>" + esc(s.get("space_name")) + "</title></head><body>"
                + (deco ? "<p>Decorating</p>" : "") + "<h1>" + esc(s.get("space_name")) + "</h1><p>" + esc(SpaceApi.name(db, SpaceApi.str(s.get("member_id")))) + "</p>"
                + "<img style='width:100%' src='" + esc(SpaceApi.abs(db, s.get("space_panoimage"))) + "'><p>" + esc(s.get("space_desc")) + "</p><p>"
                + SpaceApi.likes(db, s) + " likes</p></body></html>");
    }

    private static String esc(Object o) {
        return SpaceApi.str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
