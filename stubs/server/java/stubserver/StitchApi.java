// Stand-in for the stitch/cube renderer host (server-api.md §2.11): the first uploaded image is kept as the result at progress 100, and YouTube/Instagram answers are made from the uploaded file (or the seed panorama image).
package stubserver;

import com.google.gson.JsonElement;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static stubserver.StoreApi.s;

/**
 * Records each stitch request as a finished row whose image is the img_0 upload, or another
 * uploaded file when img_0 is absent, saved under file_name with every character other than
 * letters, digits, underscore and hyphen removed. getInsta cuts the source image into four
 * equal-width vertical strips, stores each as a JPEG and caches the result per URL. upload
 * resolves a URL to bytes only for this server's /files/ entries or its generated /img/space/
 * images.
 */
final class StitchApi {
    static void register(Router r, Db db) {
        r.post("/api/stitch/addImgs", q -> {
            Upload first = q.files.get("img_0");
            if (first == null && !q.files.isEmpty()) first = q.files.values().iterator().next();
            String mid = q.s("member_id"), name = q.s("file_name").replaceAll("[^A-Za-z0-9_-]", "");
            if (db.get("member", mid) == null) return J.fail("unknown member");
            if (first == null || name.isEmpty()) return J.fail("no images were uploaded");
            String url = db.store(new Upload(first.name, name + ".jpg", first.contentType, first.data));
            db.insert("stitch", J.map("member_id", mid, "file_name", name, "image_url", url, "progress", "100", "capture_type", q.s("capture_type"),
                    "capture_percent", q.s("capture_percent"), "capture_num", q.s("capture_num"), "img_direction", q.s("img_direction"),
                    "latitude", q.s("latitude"), "longitude", q.s("longitude")));
            return J.ok("message", "stitching requested");
        });
        r.get("/api/stitch/stitchList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> j : db.where("stitch", "member_id", q.s("member_id")))
                out.add(J.copy(j, "progress", "created", "image_url", "capture_type", "latitude", "longitude"));
            Collections.reverse(out);
            return J.ok("data", out);
        });
        r.delete("/api/stitch/delStitch", q -> {
            int n = 0;
            if (q.json != null && q.json.has("file_list") && q.json.get("file_list").isJsonArray())
                for (JsonElement e : q.json.getAsJsonArray("file_list")) {
                    String f = e.isJsonObject() && e.getAsJsonObject().has("file_name") ? e.getAsJsonObject().get("file_name").getAsString() : "";
                    for (Map<String, Object> j : db.where("stitch", "member_id", q.s("member_id")))
                        if (!f.isEmpty() && s(j, "image_url").endsWith("/" + f)) n += db.remove("stitch", j.get("id")) ? 1 : 0;
                }
            return n > 0 ? J.ok("message", n + " deleted") : J.fail("nothing to delete");
        });
        r.get("/api/download/getYoutube", q -> {
            Map<String, Object> y = db.first("youtube", "url", q.s("url"));
            return y == null ? J.fail("the video is not made yet", "data", J.map()) : J.ok("data", J.map("url", s(y, "video_url")));
        });
        r.post("/api/download/addYoutube", q -> {
            Upload u = upload(db, q.s("url"));
            if (u == null) return J.fail("the image is not on this server");
            if (db.first("youtube", "url", q.s("url")) == null) db.insert("youtube", J.map("url", q.s("url"), "video_url", q.s("url")));
            return J.ok("message", "the video is ready");
        });
        r.get("/api/download/getInsta", q -> {
            Upload u = upload(db, q.s("url"));
            if (u == null) return J.fail("the image is not on this server", "data", J.map("image0", "", "image1", "", "image2", "", "image3", ""));
            Map<String, Object> d = db.first("insta", "url", q.s("url"));
            if (d != null) return J.ok("data", J.copy(d, "image0", "image1", "image2", "image3"));
            d = J.map("url", q.s("url"));
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(u.data));
            for (int i = 0; i < 4; i++) {
                String url = q.s("url");
                if (img != null && img.getWidth() >= 4) {
                    int w = img.getWidth() / 4;
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    BufferedImage part = new BufferedImage(w, img.getHeight(), BufferedImage.TYPE_INT_RGB);
                    part.getGraphics().drawImage(img.getSubimage(i * w, 0, w, img.getHeight()), 0, 0, null);
                    ImageIO.write(part, "jpg", out);
                    url = db.store(new Upload("image" + i, "insta" + i + ".jpg", "image/jpeg", out.toByteArray()));
                }
                d.put("image" + i, url);
            }
            db.insert("insta", d);
            return J.ok("data", J.copy(d, "image0", "image1", "image2", "image3"));
        });
    }

    private static Upload upload(Db db, String url) throws Exception {
        String pre = db.url() + "/files/", seed = db.url() + "/img/space/";
        if (url.startsWith(seed)) return new Upload("img", url.substring(seed.length()), "image/png", SpaceContentApi.png(url.substring(seed.length())).body);
        if (!url.startsWith(pre)) return null;
        try {
            return db.file(Integer.parseInt(url.substring(pre.length()).split("/")[0]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
