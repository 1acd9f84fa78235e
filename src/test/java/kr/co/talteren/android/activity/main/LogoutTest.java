/*
 * Checks the drawer's logout question for a logged-in member. askLogout logs the member in and
 * opens MainActivity on the profile tab. It waits until the push token kept in regid has reached
 * the member's row, then opens the drawer and taps logout. Answering yes must clear the server
 * token, the login preferences, the Facebook access token and member_id, and restart MainActivity
 * as a guest whose profile tab leads to LoginActivity. Answering no must change nothing.
 */
package kr.co.talteren.android.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.facebook.AccessToken;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.AccountTest;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Log out from the drawer. */
public class LogoutTest extends AccountTest {

    /** A logged-in member on the profile tab with the drawer's logout question open, after the token reached the server. */
    private MainActivity askLogout(Map<String, Object> m) {
        loggedInAs(m);
        MainActivity main = main(5);
        // This wait is needed. If logout ran before the token upload landed, the later check for
        // an empty token could pass without logout doing anything.
        waitFor("the push token on the server", () -> !"".equals(m.get("token")) && m.get("token").equals(PrefUtils.getStringPreference(main, "regid")));
        openDrawer(main);
        main.findViewById(R.id.tvLogout).performClick();
        assertEquals(main.getString(R.string.want_to_sign_out), alertMessage());
        return main;
    }

    @Test
    public void logoutClearsTokenAndPrefsAndRestartsAsGuest() {
        Map<String, Object> m = newMember("Logout Facebook");
        m.put("join_type", "F");
        // A Facebook token valid for one minute is set so the test can see logout remove it;
        // join_type F marks the member as a Facebook one.
        AccessToken.setCurrentAccessToken(new AccessToken("t", "fb", new java.util.Date(System.currentTimeMillis() + 60_000)));
        MainActivity main = askLogout(m);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        MainActivity guest = follow(main, MainActivity.class);
        waitFor("the token removed on the server", () -> "".equals(m.get("token")));
        assertEquals("", PrefUtils.getStringPreference(guest, "member_id"));
        assertFalse(PrefUtils.getBooleanPreference(guest, "autoLogin"));
        assertEquals(null, AccessToken.getCurrentAccessToken());
        // The restarted activity's own member_id field must be empty, which shows it read the
        // cleared preferences on start.
        assertEquals("", guest.member_id);
        guest.findViewById(R.id.navigation_tab5).performClick();
        assertEquals("kr.co.talteren.android.activity.login.LoginActivity", shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answeringNoStaysLoggedIn() {
        Map<String, Object> m = newMember("Logout No");
        MainActivity main = askLogout(m);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals(m.get("id"), PrefUtils.getStringPreference(main, "member_id"));
        // After answering no, the server row still holds a non-empty token.
        assertTrue(((String) m.get("token")).length() > 0);
    }
}
