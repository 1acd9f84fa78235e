/*
 * Tests the member profile in three places: the profile tab of MainActivity for the logged-in
 * member, ProfileEditActivity, and ProfileActivity for oneself or another member. Members, spaces
 * and follows are created on the test server through inherited helpers. Header texts and list rows
 * are then compared with server rows and with the member maps, which are read again after saves.
 * The covered paths are the own profile's counts and its public, friends and hidden lists, then
 * edits to names, intro and picture, then the server's account name checks. The rest are another
 * member's profile with follow, unfollow, report and paging of the friends' list, and the guest
 * cases that need login.
 */
package kr.co.talteren.android.activity.tab5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.lang.reflect.Field;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.active.FollowingActivity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Space;

import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Own profile, editing it, another member's profile. */
public class ProfileTest extends SocialTest {

    /**
     * Five spaces with different open ranges and flags are made. The public list then holds four
     * items: the header, the draft entry, and the two public spaces, Pinned before Open. The
     * friends' and hidden tabs each show a header and their one space.
     */
    @Test
    public void ownProfileShowsCountsListsAndDraftEntry() {
        Map<String, Object> me = newMember("Owner"), fan = newMember("Fan"), idol = newMember("Idol");
        space(me, "Open", "A", "N", "N");
        space(me, "Pinned", "A", "N", "Y");
        space(me, "Friends", "F", "N", "N");
        space(me, "Secret", "N", "N", "N");
        space(me, "Draft", "A", "U", "N");
        // One follower and one followed member give the two 1s in the header counts.
        follow(fan, me);
        follow(me, idol);
        ProfileFragment f = profileTab(me);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        waitFor("the public spaces", () -> rv.getAdapter().getItemCount() == 4);
        View header = rv.getChildAt(0);
        assertEquals(List.of("Owner", me.get("unique_name"), "4", f.getString(R.string.profile_spaces), "1", f.getString(R.string.label_follower),
                "1", f.getString(R.string.label_following), "0", f.getString(R.string.label_membership), f.getString(R.string.open_range_a),
                f.getString(R.string.open_range_f), f.getString(R.string.open_range_n)), texts(header));
        // public tab: the draft entry first (with its count), then pinned, then the rest
        assertEquals(f.getString(R.string.label_temp_count, 1), text(row(rv, 1), R.id.tvTempCount));
        assertEquals(List.of("Pinned", "Open"), List.of(text(row(rv, 2), R.id.tvSpaceName), text(row(rv, 3), R.id.tvSpaceName)));

        header.findViewById(R.id.ivFriendSpaceList).performClick();
        waitFor("the friends' spaces", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Friends", text(row(rv, 1), R.id.tvSpaceName));
        header.findViewById(R.id.ivHiddenSpaceList).performClick();
        // The hidden tab's wait checks the row name, not the count, because the friends' list
        // shown just before also held a header and one row.
        waitFor("the hidden spaces", () -> "Secret".equals(text(row(rv, 1), R.id.tvSpaceName)));

        // Back on the public tab, row 1 is the draft entry and opens TempSpaceActivity. Row 2
        // opens SpaceViewActivity with the pinned Space as a serializable extra.
        header.findViewById(R.id.ivSpaceList).performClick();
        waitFor("the public spaces", () -> rv.getAdapter().getItemCount() == 4);
        MainActivity main = (MainActivity) f.requireActivity();
        row(rv, 1).performClick();
        assertEquals(TempSpaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(rv, 2).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(SpaceViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("Pinned", ((Space) view.getSerializableExtra("space")).space_name);
    }

    /**
     * Runs the whole edit screen: account name checks, nickname and intro, a picture taken from a
     * gallery pick through the photo editor, then the save. It finishes by checking the member's
     * row and the reloaded profile tab.
     */
    @Test
    public void editProfileSavesNamesIntroAndUploadedImage() throws Exception {
        Map<String, Object> me = newMember("Editor"), other = newMember("Taken");
        ProfileFragment f = profileTab(me);
        MainActivity main = (MainActivity) f.requireActivity();
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        rv.getChildAt(0).findViewById(R.id.ivModity).performClick();
        // The edit screen is started for a result. Its request is kept so the result can be handed
        // back to MainActivity after the save.
        Intent request = nextForResult(main, ProfileEditActivity.class.getName());
        ProfileEditActivity edit = follow(main, ProfileEditActivity.class);
        EditText account = edit.findViewById(R.id.etAccountName);
        waitFor("the member's info", () -> account.getText().toString().equals(me.get("unique_name")));

        // The check walks through four answers. A name with a space and a mark fails the format
        // rule, saving a changed name before checking it asks for a check, another member's name
        // is taken, and a fresh name is free.
        account.setText("new name!");
        edit.findViewById(R.id.btnCheckAccountName).performClick();
        alert(edit.getString(R.string.plz_input_account_name_valid));
        account.setText(String.valueOf(other.get("unique_name")));
        edit.findViewById(R.id.btnEdit).performClick();
        alert(edit.getString(R.string.plz_account_check));
        edit.findViewById(R.id.btnCheckAccountName).performClick();
        alert("This account name is already in use.");
        // Appending this member's id keeps the name unique among tests that share the server.
        String fresh = "fresh" + id(me);
        account.setText(fresh);
        edit.findViewById(R.id.btnCheckAccountName).performClick();
        alert("This account name is available.");
        ((EditText) edit.findViewById(R.id.etNickName)).setText("New Nick");
        ((EditText) edit.findViewById(R.id.tvIntro)).setText("Hello there");

        // the picture: media permission, the gallery's pick (a file the test writes), the photo editor
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The gallery is faked by registering an activity with an ACTION_PICK filter for content
        // data, so the screen's pick intent has an activity to resolve to.
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter images = new IntentFilter(Intent.ACTION_PICK);
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addDataScheme("content");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, images);
        edit.findViewById(R.id.ibImageEdit).performClick();
        // TedPermission's screen checks the granted media permission. After it, the pick intent is
        // the next activity started for a result.
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent pick = nextForResult(edit, Intent.ACTION_PICK);
        // A blank 400 by 400 PNG is written to the cache dir and returned as the picked file's
        // Uri.
        File png = new File(app.getCacheDir(), "me.png");
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(img, "png", png);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent editor = nextForResult(edit, PhotoEditorActivity.class.getName());
        // The photo editor runs as a real activity, and the result code and intent it sets are
        // passed back to the edit screen unchanged.
        Activity pesdk = Robolectric.buildActivity(PhotoEditorActivity.class, editor).setup().get();
        shadowOf(edit).receiveResult(editor, shadowOf(pesdk).getResultCode(), shadowOf(pesdk).getResultIntent());
        // selectedImage is private, so it is read by reflection. The wait ends once the edited
        // picture has been resized and stored there.
        Field resized = ProfileEditActivity.class.getDeclaredField("selectedImage");
        resized.setAccessible(true);
        waitFor("the resized picture", () -> get(resized, edit) != null);

        // Saving asks for confirmation, and its positive button sends the edit. The member map
        // then shows the fresh account name, the nickname as both name and nickname, the intro,
        // and an image path under /files/.
        edit.findViewById(R.id.btnEdit).performClick();
        alert(edit.getString(R.string.complete_edit_profile)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(List.of(fresh, "New Nick", "New Nick", "Hello there"), List.of(me.get("unique_name"), me.get("name"), me.get("nickname"), me.get("intro")));
        String image = String.valueOf(me.get("image_uri"));
        assertTrue(image, image.startsWith("/files/"));

        // back on the profile, it reloads: new names, and the picture by its URL
        shadowOf(main).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Handing the edit's result back to MainActivity makes the tab reload. The saved
        // member_image_uri must end with the stored path, and fetching that path from the test
        // server must return bytes.
        waitFor("the new account name", () -> fresh.equals(text(f.getView(), R.id.tvAccountName)));
        assertEquals("New Nick", text(f.getView(), R.id.tvNickName));
        String url = PrefUtils.getStringPreference(app, "member_image_uri");
        assertTrue(url, url.endsWith(image));
        try (InputStream in = new URL(server.url() + image).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /**
     * Builds ProfileEditActivity directly, without the tab, and checks the server's answers by
     * their message texts. A blank nickname is refused and the stored nickname stays. Case changes
     * do not hide another member's name, one's own name in upper case is free, and a single letter
     * breaks the length rule.
     */
    @Test
    public void accountNameRulesOnTheServer() {
        Map<String, Object> me = newMember("Rules"), other = newMember("Other");
        loggedInAs(me);
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        EditText account = edit.findViewById(R.id.etAccountName);
        waitFor("the member's info", () -> account.getText().toString().equals(me.get("unique_name")));
        // unchanged name: saved without a check, but the server wants a nickname
        ((EditText) edit.findViewById(R.id.etNickName)).setText(" ");
        edit.findViewById(R.id.btnEdit).performClick();
        alert("Enter a nickname.");
        assertEquals("Rules", me.get("nickname"));
        // duplicates are found whatever the case; one's own name in another case is free
        account.setText(String.valueOf(other.get("unique_name")).toUpperCase());
        edit.findViewById(R.id.btnCheckAccountName).performClick();
        alert("This account name is already in use.");
        account.setText(String.valueOf(me.get("unique_name")).toUpperCase());
        edit.findViewById(R.id.btnCheckAccountName).performClick();
        alert("This account name is available.");
        account.setText("a");
        edit.findViewById(R.id.btnCheckAccountName).performClick();
        alert("Use 2 to 30 letters and digits.");
    }

    /**
     * An intent without target_id shows the logged-in member. The edit icon and own-profile block
     * are visible, the follow button is gone, and a new member has 0 points. performClick returns
     * false when the view has no click listener, which is how the absent report menu is checked.
     */
    @Test
    public void profileWithoutTargetIsOwnProfile() {
        Map<String, Object> me = newMember("Self");
        loggedInAs(me);
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class, new Intent()).setup().get();
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        waitFor("the profile", () -> rv.getChildCount() > 0 && text(rv.getChildAt(0), R.id.tvAccountName).equals(me.get("unique_name")));
        View header = rv.getChildAt(0);
        assertEquals(List.of(View.VISIBLE, View.GONE, View.VISIBLE), List.of(header.findViewById(R.id.ivModity).getVisibility(),
                header.findViewById(R.id.btnFollowing).getVisibility(), header.findViewById(R.id.layoutMyProfile).getVisibility()));
        assertEquals("0", text(header, R.id.selPointTV));
        // no report menu on one's own profile
        assertFalse(p.findViewById(R.id.btnRight).performClick());
    }

    /**
     * Wraps Field.get for use inside a waitFor lambda, which cannot throw the checked
     * IllegalAccessException. A failure becomes an AssertionError.
     */
    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The two members follow each other, so the viewer's following list holds exactly one member,
     * and the star's profile is opened from that row.
     */
    @Test
    public void otherMembersProfileFollowsUnfollowsAndReports() {
        Map<String, Object> me = newMember("Viewer"), star = newMember("Star");
        follow(me, star);
        follow(star, me);
        space(star, "Star open", "A", "N", "N");
        space(star, "Star friends", "F", "N", "N");
        space(star, "Star secret", "N", "N", "N");
        ProfileFragment f = profileTab(me);
        ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.followingLL).performClick();
        FollowingActivity following = follow(f.requireActivity(), FollowingActivity.class);
        RecyclerView list = following.findViewById(R.id.recyclerView);
        waitFor("the followed members", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        ProfileActivity p = follow(following, ProfileActivity.class);
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        // The list holds two items, the header and the star's one open space; the friends' space
        // appears only on its own tab.
        waitFor("the member's spaces", () -> rv.getAdapter().getItemCount() == 2);
        View header = rv.getChildAt(0);
        assertEquals(star.get("unique_name"), text(header, R.id.tvAccountName));
        assertEquals("2", text(header, R.id.tvSpaceCount)); // the open and the friends-only space; not the hidden one
        assertEquals("Star open", text(row(rv, 1), R.id.tvSpaceName));
        // the member follows back: the friends' tab is offered, the hidden one is not
        assertEquals(View.VISIBLE, header.findViewById(R.id.layoutTab).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.ivHiddenSpaceList).getVisibility());
        header.findViewById(R.id.ivFriendSpaceList).performClick();
        waitFor("the friends' spaces", () -> "Star friends".equals(text(row(rv, 1), R.id.tvSpaceName)));

        TextView button = header.findViewById(R.id.btnFollowing);
        assertEquals(p.getString(R.string.label_following), button.getText().toString());
        // The button toggles. While the follow exists it reads Following. One tap removes the
        // follow on the server and drops the follower count to 0, and the next tap restores the
        // follow and the count of 1.
        button.performClick();
        waitFor("the unfollow", () -> button.getText().toString().equals(p.getString(R.string.label_do_following)));
        assertFalse(follows(me, star));
        assertEquals("0", text(header, R.id.followerCountTV));
        button.performClick();
        waitFor("the follow", () -> button.getText().toString().equals(p.getString(R.string.label_following)));
        assertTrue(follows(me, star));
        assertEquals("1", text(header, R.id.followerCountTV));

        // report: the title's menu, its report button, a reason, then yes
        p.findViewById(R.id.btnRight).performClick();
        // Each step takes the latest dialog: the title's menu, then the reasons list, then the
        // confirmation. The first reason is tapped, so the report row's reason must equal the
        // first entry of report_item_list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReport).performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        row(reasons, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor("the report", () -> p.getString(R.string.label_alert_report_ok).equals(toast()));
        Map<String, Object> report = server.db.first("member_report", "member_id", id(me), "recv_member_id", id(star));
        assertEquals(p.getResources().getStringArray(R.array.report_item_list)[0], report.get("reason"));
    }

    /**
     * The star has one open space and 25 friends' spaces, so the friends' tab must load more than
     * its first page to reach 26 items, the header plus 25.
     */
    @Test
    public void friendsTabPagesOnThroughFriendsSpaces() {
        Map<String, Object> me = newMember("Pager"), star = newMember("Prolific");
        follow(me, star);
        follow(star, me);
        space(star, "Prolific open", "A", "N", "N");
        for (int i = 0; i < 25; i++) space(star, "Prolific friends " + i, "F", "N", "N");
        loggedInAs(me);
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("target_id", id(star))).setup().get();
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        waitFor("the member's spaces", () -> rv.getAdapter().getItemCount() == 2);
        rv.getChildAt(0).findViewById(R.id.ivFriendSpaceList).performClick();
        waitFor("the first page of friends' spaces", () -> rv.getAdapter().getItemCount() > 2);
        // Laying out the last row scrolls the list to its end, and reaching the end is what asks
        // for the next page.
        row(rv, rv.getAdapter().getItemCount() - 1);
        // at the bottom the friends' list goes on with its second page, not the public list's
        waitFor("all the friends' spaces", () -> rv.getAdapter().getItemCount() == 26);
        // Every row after the header is a friends' space, so no page of public spaces was mixed
        // into the list.
        for (int i = 1; i < 26; i++) assertTrue(text(row(rv, i), R.id.tvSpaceName).startsWith("Prolific friends "));
    }

    /**
     * A target_id with no logged-in member closes the screen at once with the need_login toast.
     */
    @Test
    public void anotherMembersProfileNeedsLogin() {
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("target_id", "1")).setup().get();
        assertTrue(p.isFinishing());
        assertEquals(p.getString(R.string.need_login), toast());
    }

    @Test
    public void guestTappingProfileTabIsSentToLogin() {
        // With no member logged in, tapping the profile tab starts LoginActivity instead of
        // showing the tab, and the intent carries tabIdx 5.
        MainActivity main = main(null);
        main.findViewById(R.id.navigation_tab5).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(5, login.getIntExtra("tabIdx", 0));
    }
}
