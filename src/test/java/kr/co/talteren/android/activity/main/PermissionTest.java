/*
 * Covers MainActivity's first-run permission flow and the upload of the push token. launch sets
 * check_day to today and builds MainActivity. answer takes the next TedPermissionActivity the app
 * started, answers every permission it asked for the same way, and returns the requested list. On
 * the first run an explanation dialog comes first, then one request for location, images, camera
 * and phone, then a separate notification request; a second launch asks nothing. The token test
 * checks that a member's token and each refreshed one reach the server, and that a token arriving
 * with no member logged in is neither sent nor stored.
 */
package kr.co.talteren.android.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.AccountTest;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.fcm.MyInstanceIDListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** First-run permissions and the push token. */
public class PermissionTest extends AccountTest {

    private static MainActivity launch() {
        PrefUtils.setPreference(app(), "check_day", today());
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
    }

    /** TedPermission's screen asks the system; the user answers, and the screen reports back to the app. */
    private static List<String> answer(boolean grant) {
        // The next start is read from the application's shadow, because TedPermission starts its
        // screen through the application context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), next.getComponent().getClassName());
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, next).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(ted).getLastRequestedPermission();
        // One result is filled in per requested permission. Granting also records the grant on the
        // shadow application, so later checkSelfPermission calls, such as the CAMERA check, return
        // GRANTED.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        ted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // TedPermissionActivity must finish once it has reported the answer back to the app.
        assertTrue(ted.isFinishing());
        return Arrays.asList(asked.requestedPermissions);
    }

    @Test
    public void firstRunAsksOnceThenNotificationsThenNeverAgain() {
        MainActivity main = launch();
        Dialog explain = dialog();
        assertTrue(explain.isShowing());
        // Back does not dismiss the explanation; only its OK button closes it, and that button
        // sets check_permission.
        explain.onBackPressed();
        assertTrue(explain.isShowing());
        explain.findViewById(R.id.btnOk).performClick();
        assertFalse(explain.isShowing());
        assertTrue(PrefUtils.getBooleanPreferenceNotDelete(main, "check_permission"));

        // The first request asks for these five permissions, in this order, and they are all
        // granted.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE), answer(true));
        // select_post_notifications stays false until the notification request has been answered,
        // and it turns true even when that request is denied.
        assertFalse(PrefUtils.getBooleanPreferenceNotDelete(main, "select_post_notifications"));
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), answer(false));
        assertTrue(PrefUtils.getBooleanPreferenceNotDelete(main, "select_post_notifications"));
        assertEquals(PackageManager.PERMISSION_GRANTED, main.checkSelfPermission(Manifest.permission.CAMERA));

        Dialog before = dialog();
        // Earlier starts are cleared so that the relaunch check sees only what the second launch
        // starts. The same latest dialog and no new TedPermission screen show that nothing is
        // asked again.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        launch();
        assertEquals(before, dialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pushTokenReachesTheServerForMembersOnly() {
        Map<String, Object> m = newMember("Token Han");
        loggedInAs(m);
        MainActivity main = main(2);
        // The token must be on the server and equal to the one kept in regid, and the member's
        // device must be set to A.
        waitFor("the token from MainActivity", () -> !"".equals(m.get("token")) && m.get("token").equals(PrefUtils.getStringPreference(main, "regid")));
        assertEquals("A", m.get("device"));

        MyInstanceIDListenerService service = Robolectric.buildService(MyInstanceIDListenerService.class).create().get();
        // For a logged-in member, onNewToken replaces the token both on the server row and in
        // regid.
        service.onNewToken("refreshed-token-1");
        waitFor("the refreshed token", () -> "refreshed-token-1".equals(m.get("token")));
        waitFor("the stored token", () -> "refreshed-token-1".equals(PrefUtils.getStringPreference(main, "regid")));

        // With the preferences cleared there is no member. advance(1000) gives any upload time to
        // run, and the row must still hold the earlier token while regid stays empty.
        PrefUtils.clearPreference(main);
        service.onNewToken("guest-token");
        advance(1000);
        assertEquals("refreshed-token-1", m.get("token"));
        assertEquals("", PrefUtils.getStringPreference(main, "regid"));
    }
}
