/*
 * Checks the notification box against the test server. The busy test seeds three notifications for
 * one member. Two of them come from HTTP posts made as another member, and one is inserted
 * straight into the push table. The member then opens the box from the profile tab, where an
 * unread badge shows. The test checks that opening the box marks every row read, that rows come
 * newest first, and that each row's controls follow back, open a profile, open a space, or run the
 * photo editor to start a draft space. Leaving the profile tab and entering it again then shows no
 * badge.
 */
package kr.co.talteren.android.activity.sidemenu.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.activity.tab5.ProfileFragment;
import kr.co.talteren.android.activity.tab5.SocialTest;

import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The notification box. */
public class PushListTest extends SocialTest {

    /**
     * One client shared by every post call.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** What another member's app sends to the server. */
    private static void post(String path, RequestBody body) throws Exception {
        // Sends the request synchronously and closes the response unread; the status code is not
        // checked, so a failed call only shows up in the later assertions.
        HTTP.newCall(new Request.Builder().url(server.url() + path).post(body).build()).execute().close();
    }

    @Test
    public void emptyBoxShowsTheServersMessage() {
        loggedInAs(newMember("Quiet"));
        PushListActivity box = Robolectric.buildActivity(PushListActivity.class).setup().get();
        // The empty text comes from the server's reply, not from a string resource.
        waitFor("the empty message", () -> "There are no notifications.".equals(text(box.getWindow().getDecorView(), R.id.tvEmpty)));
        assertEquals(View.VISIBLE, box.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void rowsFromTheServerAreReadAndOpenTheirScreens() throws Exception {
        Map<String, Object> me = newMember("Maker"), fan = newMember("Liker");
        Map<String, Object> mine = space(me, "Liked room", "A", "N", "N");
        // a finished stitch near the member: the server keeps its image, the push offers to make a space of it
        post("/api/stitch/addImgs", new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("member_id", id(fan))
                .addFormDataPart("file_name", "near" + id(me)).addFormDataPart("img_0", "p.jpg", RequestBody.create(new byte[] {1, 2, 3}, MediaType.parse("image/jpeg"))).build());
        Map<String, Object> move = new LinkedHashMap<>();
        move.put("member_id", id(fan));
        // The image URL is the one the server stored for the upload above.
        move.put("stitch_image_url", server.db.first("stitch", "file_name", "near" + id(me)).get("image_url"));
        // capture_type and lat carry through to the draft space, as checked at the end of the
        // test.
        move.put("capture_type", "2");
        move.put("lat", "37.5");
        move.put("lng", "127.0");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("member_id", id(me));
        p.put("push_type", "11");
        p.put("s_member_id", id(fan));
        p.put("title", "Make a space");
        p.put("message", "A panorama near you is ready.");
        p.put("move_info", move);
        p.put("read_yn", "N");
        // Inserted directly rather than sent by a client; it becomes the oldest of the three
        // notifications, the "Make a space" row.
        server.db.insert("push", p);
        // The fan liking the host's space is expected to add the "New like" row.
        post("/api/spaceLike/like.json", new FormBody.Builder().add("space_id", id(mine)).add("member_id", id(fan)).build());
        // Posted with the fan's id as my_id; this is expected to add the "New follower" row and is
        // the newest notification.
        post("/friend/update.json", new FormBody.Builder().add("member_id", id(me)).add("friend_id", id(me)).add("my_id", id(fan)).build());

        ProfileFragment f = profileTab(me);
        MainActivity main = (MainActivity) f.requireActivity();
        TextView badge = f.getView().findViewById(R.id.tvCount2Mini);
        // While unread notifications exist, the badge is a visible dot whose text is a single
        // space, not a count.
        waitFor("the unread badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(" "));
        f.getView().findViewById(R.id.btnRight2).performClick();
        PushListActivity box = follow(main, PushListActivity.class);
        RecyclerView list = box.findViewById(R.id.recyclerView);
        waitFor("the notifications", () -> list.getAdapter().getItemCount() == 3);
        // Opening the box alone must flip every one of the member's push rows to read.
        waitFor("all read", () -> server.db.where("push", "member_id", id(me), "read_yn", "N").isEmpty());
        // newest first: the follow, the like, the stitch
        assertEquals(List.of("New follower", "New like", "Make a space"),
                List.of(text(row(list, 0), R.id.tvTitle), text(row(list, 1), R.id.tvTitle), text(row(list, 2), R.id.tvTitle)));

        // The follower row's button targets the fan, who is not followed back yet.
        TextView followBack = row(list, 0).findViewById(R.id.tvFollowing);
        assertEquals(box.getString(R.string.label_follow), followBack.getText().toString());
        followBack.performClick();
        waitFor("the follow back", () -> followBack.getText().toString().equals(box.getString(R.string.label_following)));
        assertTrue(follows(me, fan));
        row(list, 0).findViewById(R.id.ivMemberImage).performClick();
        Intent profile = shadowOf(box).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(id(fan), profile.getStringExtra("target_id"));
        row(list, 1).findViewById(R.id.ivPushImage).performClick();
        Intent space = shadowOf(box).getNextStartedActivity();
        assertEquals(SpaceViewActivity.class.getName(), space.getComponent().getClassName());
        // The like row opens the liked space, with the space id and its owner's id (the host's).
        assertEquals(List.of(id(mine), id(me)), List.of(space.getStringExtra("space_id"), space.getStringExtra("space_member_id")));

        // make a space: the stitched image is downloaded, edited, and starts a draft space
        row(list, 2).findViewById(R.id.tvSpaceMake).performClick();
        // A one-element array lets the lambda store the intent; peek waits without consuming it,
        // and nextForResult then takes the same intent for answering.
        Intent[] editor = new Intent[1];
        waitFor("the photo editor", () -> (editor[0] = shadowOf(box).peekNextStartedActivity()) != null);
        editor[0] = nextForResult(box, PhotoEditorActivity.class.getName());
        Activity pesdk = Robolectric.buildActivity(PhotoEditorActivity.class, editor[0]).setup().get();
        // The editor's result code and data are passed back to the box, which continues the
        // make-a-space flow.
        shadowOf(box).receiveResult(editor[0], shadowOf(pesdk).getResultCode(), shadowOf(pesdk).getResultIntent());
        waitFor("the new space", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The draft space is the host's row with temp_yn "U"; its capture_type "2" comes from the
        // push's move_info.
        Map<String, Object> made = server.db.where("space", "member_id", id(me), "temp_yn", "U").get(0);
        assertEquals("2", made.get("capture_type"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Intent deco = shadowOf(box).getNextStartedActivity();
        assertEquals(SpaceDecoEdit2Activity.class.getName(), deco.getComponent().getClassName());
        assertEquals(id(made), deco.getStringExtra("space_id"));
        // Latitude 37.5 also comes from move_info; the default 0 would fail the check if the extra
        // were missing.
        assertEquals(37.5, deco.getDoubleExtra("latitude", 0), 0);

        // back on the profile (left and entered again), nothing is unread
        main.findViewById(R.id.navigation_tab2).performClick();
        main.findViewById(R.id.navigation_tab5).performClick();
        // The check insists on a new fragment instance (not f) so the badge state comes from a
        // fresh load.
        waitFor("the badge cleared", () -> shown(main) instanceof ProfileFragment && shown(main) != f && shown(main).getView() != null
                && shown(main).getView().findViewById(R.id.tvCount2Mini).getVisibility() == View.GONE);
    }
}
