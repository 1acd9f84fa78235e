/*
 * Checks the rules the space-making screens depend on, each test standing alone on the fixtures of
 * SpaceFlowTest. The tests cover four things: the pixel layout ImgProcess.c2e gives six cube
 * faces, the progress callbacks of CountingRequestBody, which gallery photos
 * PanoramaPhotoListActivity offers, and how the fake server answers spaceApply and delTempSpace
 * calls. The helpers post and delete build a multipart form and a JSON body by hand and return the
 * raw response text. The last test can then read the result field and look at server.db directly.
 */
package kr.co.talteren.android.activity.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab3.cube.utils.ImgProcess;
import kr.co.talteren.android.activity.tab3.round.CountingRequestBody;
import kr.co.talteren.android.components.gallery.CustomGallery;
import kr.co.talteren.android.components.gallery.PanoramaPhotoListActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Rules the space-making jobs rest on: the cube-to-panorama layout, upload progress, the panorama filter, the server's space rules. */
public class CreateRulesTest extends SpaceFlowTest {

    @Test
    public void cubeFacesLandWhereThePanoramaLooks() {
        // Six distinct opaque colours, one per face, so each sampled pixel can match exactly one
        // face.
        int[] colors = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00, 0xff00ffff, 0xffff00ff};
        Bitmap[] faces = new Bitmap[6];
        for (int i = 0; i < 6; i++) {
            faces[i] = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            faces[i].eraseColor(colors[i]);
        }
        // With 8-pixel faces the panorama comes out 32 by 16, four faces (4 × 8) around and half
        // as high, as the next two asserts check.
        Bitmap eq = ImgProcess.c2e(faces, 8, 1);
        assertEquals(32, eq.getWidth());
        assertEquals(16, eq.getHeight());
        // Faces 0 to 3 are sampled on the middle row y = 8 at x = 8, 16, 24 and at the wrap-around
        // column x = 0; face 4 is sampled at the top centre and face 5 on the bottom row y = 15.
        int[][] at = {{8, 8}, {16, 8}, {24, 8}, {0, 8}, {16, 0}, {16, 15}};
        for (int i = 0; i < 6; i++) assertEquals("face " + i, colors[i], eq.getPixel(at[i][0], at[i][1]));
    }

    @Test
    public void uploadProgressCountsEveryByteOfItsPart() throws Exception {
        List<long[]> calls = new ArrayList<>();
        // Wraps a 20000-byte body as part index 2; the listener records every (pos, written,
        // length) triple it is given.
        RequestBody part = new CountingRequestBody(2, RequestBody.create(new byte[20000], MediaType.parse("image/*")), (pos, written, length) -> calls.add(new long[] {pos, written, length}));
        part.writeTo(new Buffer());
        // Only the final call is checked: it must carry the part index and report all 20000 bytes
        // written out of 20000, whatever chunks came before it.
        long[] last = calls.get(calls.size() - 1);
        assertEquals(2, last[0]);
        assertEquals(20000, last[1]);
        assertEquals(20000, last[2]);
        // The wrapper must pass on the wrapped body's content type unchanged.
        assertEquals("image/*", part.contentType().toString());
    }

    /** The gallery panorama picker, opened as the round screen opens it for REQUEST_PANORAMA_PHOTO. */
    @Test
    public void onlyTwoToOnePanoramasOfAtLeast6000AreOffered() throws Exception {
        galleryReady();
        // Four 4×2 photos whose recorded width and height, entries 2 and 3 of each photo row, are
        // overwritten with sizes on both sides of the rule; the list must show exactly two of
        // them.
        for (int[] wh : new int[][] {{6000, 3000}, {9000, 3000}, {5998, 2999}, {8000, 3000}}) {
            photo(4, 2, 0x808080);
            photos.get(photos.size() - 1)[2] = String.valueOf(wh[0]);
            photos.get(photos.size() - 1)[3] = String.valueOf(wh[1]);
        }
        PanoramaPhotoListActivity list = Robolectric.buildActivity(PanoramaPhotoListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Clicking the second row must return RESULT_OK with a CustomGallery whose imgPath is
        // entry 1 of the fourth photo added.
        row(rows, 1).performClick();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(photos.get(3)[1], ((CustomGallery) shadowOf(list).getResultIntent().getSerializableExtra("select_item")).imgPath);
    }

    /**
     * Posts space_id and member_id from the given maps, a fixed name, an empty description and the
     * given temp_yn and open_range. It returns the body text, read before try-with-resources
     * closes the response.
     */
    private static String post(String path, Map<String, Object> member, Map<String, Object> space, String tempYn, String range) throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("space_id", String.valueOf(space.get("id")))
                .addFormDataPart("member_id", String.valueOf(member.get("id"))).addFormDataPart("space_name", "n").addFormDataPart("space_desc", "")
                .addFormDataPart("temp_yn", tempYn).addFormDataPart("open_range", range).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(body).build()).execute()) {
            return r.body().string();
        }
    }

    private static String delete(Map<String, Object> member, Map<String, Object> space) throws Exception {
        // The ids are concatenated into the JSON inside quotes, so the server receives them as
        // strings; the call uses HTTP DELETE with a body.
        String json = "{\"data\":[{\"space_id\":\"" + space.get("id") + "\",\"member_id\":\"" + member.get("id") + "\"}]}";
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/space/delTempSpace.json")
                .delete(RequestBody.create(json, MediaType.parse("application/json"))).build()).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void onlyTheOwnerSavesAndOnlyDraftsAreDeletedAsDrafts() throws Exception {
        Map<String, Object> me = newMember("Owner"), other = newMember("Other");
        // Both spaces start as the owner's drafts, temp_yn U, as the assert on mine confirms
        // before any successful apply.
        Map<String, Object> mine = draft(me, "Mine"), posted = draft(me, "Posted");
        // A member who is not the owner cannot apply the draft, and the owner cannot apply with
        // temp_yn X. Both calls answer fail and leave the draft at U.
        assertEquals("fail", com.google.gson.JsonParser.parseString(post("/api/space/spaceApply.json", other, mine, "N", "A")).getAsJsonObject().get("result").getAsString());
        assertEquals("fail", com.google.gson.JsonParser.parseString(post("/api/space/spaceApply.json", me, mine, "X", "A")).getAsJsonObject().get("result").getAsString());
        assertEquals("U", mine.get("temp_yn"));
        // A valid apply with the unknown open_range Z still posts the space and stores open_range
        // A. The asserts read the map draft returned, which follows the server's row.
        post("/api/space/spaceApply.json", me, posted, "N", "Z");
        assertEquals("N", posted.get("temp_yn"));
        assertEquals("A", posted.get("open_range"));
        // A delete by another member and a delete of a posted space must both leave their rows;
        // only the owner's delete of a draft removes one.
        delete(other, mine);
        delete(me, posted);
        assertNotNull(server.db.get("space", mine.get("id")));
        assertNotNull(server.db.get("space", posted.get("id")));
        delete(me, mine);
        assertNull(server.db.get("space", mine.get("id")));
    }
}
