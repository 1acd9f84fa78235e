/*
 * Tests e-mail and password login reached from the profile tab. A correct login finishes
 * LoginActivity, starts MainActivity on tab 5, and stores member id, nickname, user id, autoLogin
 * and join type. Missing fields give local alerts, id before password, and a wrong password gives
 * the server's alert with nothing started or stored.
 */
package kr.co.talteren.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Test;

/** Log in with e-mail and password. */
public class LoginTest extends AccountTest {

    @Test
    public void emailLoginStoresMemberAndOpensProfileTab() {
        Map<String, Object> m = newMember("Login Kim");
        LoginActivity login = loginFromProfileTab();
        type(login, R.id.etInputId, (String) m.get("user_id"));
        // The test relies on newMember's member accepting this password.
        type(login, R.id.etInputPwd, "pass1234");
        click(login, R.id.btnLogin);
        waitStart(login);
        MainActivity main = follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(m.get("id"), PrefUtils.getStringPreference(main, "member_id"));
        assertEquals("Login Kim", PrefUtils.getStringPreference(main, "nickname"));
        assertEquals(m.get("user_id"), PrefUtils.getStringPreference(main, "user_id"));
        assertTrue(PrefUtils.getBooleanPreference(main, "autoLogin"));
        // join_type is read with the NotDelete getter, unlike the other keys.
        assertEquals("G", PrefUtils.getStringPreferenceNotDelete(main, "join_type"));
        assertEquals(m.get("id"), main.member_id);
        // The login lands on tab 5, both in the field and in the selected navigation view.
        assertEquals(5, main.tabIdx);
        assertTrue(main.findViewById(R.id.navigation_tab5).isSelected());
    }

    @Test
    public void wrongOrMissingCredentialsShowMessagesAndStayGuest() {
        Map<String, Object> m = newMember("Login Lee");
        LoginActivity login = loginFromProfileTab();
        // With both fields empty, the id alert comes first.
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.plz_input_id), alertMessage());
        type(login, R.id.etInputId, (String) m.get("user_id"));
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.plz_input_pw), alertMessage());
        type(login, R.id.etInputPwd, "wrong1234");
        click(login, R.id.btnLogin);
        waitFor("the server's answer", () -> "The ID or password is not correct.".equals(alertMessage()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // An empty string means no member id was stored.
        assertEquals("", PrefUtils.getStringPreference(login, "member_id"));
    }
}
