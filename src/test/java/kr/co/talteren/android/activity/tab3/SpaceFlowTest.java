package kr.co.talteren.android.activity.tab3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import kr.co.talteren.android.AppTest;
import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the space-making jobs: a logged-in start, gallery photos in MediaStore, the editor stand-in's answer. */
public abstract class SpaceFlowTest extends AppTest {


    /** MediaStore rows the gallery screens read: {_id, _data, width, height}. */
    protected static final List<Object[]> photos = new ArrayList<>();

    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "_data", "_display_name", "mime_type", "width", "height", "bucket_id", "bucket_display_name"});
            for (Object[] p : photos) c.addRow(new Object[] {p[0], p[1], "p" + p[0] + ".png", "image/png", p[2], p[3], "1", "Camera"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** A real PNG in the app's cache dir, registered as a gallery photo. */
    protected static File photo(int w, int h, int rgb) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + photos.size() + "_" + System.nanoTime() + ".png");
        java.nio.file.Files.write(f.toPath(), frame(w, h, rgb, "png"));
        photos.add(new Object[] {String.valueOf(photos.size() + 1), f.getAbsolutePath(), String.valueOf(w), String.valueOf(h)});
        return f;
    }

    protected static void galleryReady() {
        photos.clear();
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the permission screen TedPermission opened (from the application), which answers the app's listener. */
    protected static void permission() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(com.gun0912.tedpermission.TedPermissionActivity.class.getName())) {
            throw new AssertionError("expected the permission screen, got " + i);
        }
        Robolectric.buildActivity(com.gun0912.tedpermission.TedPermissionActivity.class, i).setup();
        advance(0);
    }

    /** START + LOGIN as a new member: MainActivity as the login opens it. */
    protected static MainActivity start(Map<String, Object> member) {
        return start(member, 2);
    }

    protected static MainActivity start(Map<String, Object> member, int tabIdx) {
        loggedInAs(member);
        return mainActivity(tabIdx);
    }

    /** A space of member's as spaceInit leaves it on the server (a draft, temp_yn U), with the given name. */
    protected static Map<String, Object> draft(Map<String, Object> member, String name) {
        Map<String, Object> s = new java.util.LinkedHashMap<>(server.db.get("space", 1));
        s.remove("id");
        s.remove("created");
        s.putAll(Map.of("member_id", member.get("id"), "space_name", name, "space_desc", "", "space_hashtag", "", "temp_yn", "U", "open_range", "A", "top_fix_yn", "N", "read_count", "0"));
        s = server.db.insert("space", s);
        s.put("updated", s.get("created"));
        return s;
    }

    /** The bytes of a real image of one colour in the given ImageIO format ("png", "jpg"), as the camera hands a frame. */
    protected static byte[] frame(int w, int h, int rgb, String format) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A stitch job as a finished round capture leaves it (the capture screen's upload). */
    protected static Map<String, Object> stitched(Map<String, Object> me, String name, String captureType) throws Exception {
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("member_id", String.valueOf(me.get("id")))
                .addFormDataPart("file_name", name).addFormDataPart("capture_type", captureType)
                .addFormDataPart("img_0", "img_0", okhttp3.RequestBody.create(frame(16, 8, 0x336699, "png"), okhttp3.MediaType.parse("image/*"))).build();
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/api/stitch/addImgs").post(body).build()).execute().close();
        return server.db.first("stitch", "member_id", me.get("id"), "file_name", name);
    }

    /** A new space made from a finished rendering (the renderings list's route), on its decorating screen. */
    protected static kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity decorating(Map<String, Object> me) throws Exception {
        stitched(me, "job" + me.get("id"), "0");
        MainActivity main = start(me);
        sheet(main, R.id.tvRenderingList);
        Activity list = follow(main, kr.co.talteren.android.activity.sidemenu.active.SpaceRenderingListActivity.class);
        row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.tvNext).performClick();
        editor(list);
        waitFor("the space made", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btnOk) != null);
        popupOk();
        return follow(list, kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity.class);
    }

    /** SHEET(x): tab 3, then view x of the make-space sheet. */
    protected static void sheet(MainActivity main, int id) {
        main.findViewById(R.id.navigation_tab3).performClick();
        advance(0);
        dialog().findViewById(id).performClick();
        advance(0);
    }

    /** Runs the editor stand-in on the intent the activity started for a result, and hands its answer back. */
    protected static void editor(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("the editor to open", () -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(ly.img.android.pesdk.ui.activity.PhotoEditorActivity.class.getName())) started[0] = i.intent;
            }
            return started[0] != null;
        });
        Activity ed = Robolectric.buildActivity(ly.img.android.pesdk.ui.activity.PhotoEditorActivity.class, started[0]).setup().get();
        shadowOf(from).receiveResult(started[0], shadowOf(ed).getResultCode(), shadowOf(ed).getResultIntent());
    }

    /** Hands the result the finished child set back to the activity that started it for a result. */
    protected static void answer(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    protected static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    /** Taps the OK button of the app's centre popup shown last. */
    protected static void popupOk() {
        View ok = dialog().findViewById(R.id.btnOk);
        ok.performClick();
        advance(0);
    }

    /** The view of row pos of a list, laid out tall enough to hold it. */
    protected static View row(androidx.recyclerview.widget.RecyclerView rv, int pos) {
        waitFor("row " + pos, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        for (int i = 0; i < 2; i++) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            rv.scrollToPosition(pos);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static void next(Activity a) {
        a.findViewById(R.id.btnTextButton).performClick();
    }
}
