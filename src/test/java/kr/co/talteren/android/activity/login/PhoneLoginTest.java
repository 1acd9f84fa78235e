/*
 * Tests logging in with a phone number and SMS code. phoneMode ticks the phone-login box and
 * checks that the password field goes GONE. codeScreen submits a number there and follows to
 * PhoneLoginActivity, which must show that number. The tests cover a successful login that stores
 * the member and uses up the auth_code row, a number with a trailing space, login-screen toasts
 * for bad numbers, and code-screen refusals for an unknown phone and a wrong code.
 */
package kr.co.talteren.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Test;

/** Log in with a phone number and the SMS code. */
public class PhoneLoginTest extends AccountTest {

    private static LoginActivity phoneMode() {
        LoginActivity login = loginFromProfileTab();
        ((CheckBox) login.findViewById(R.id.checkboxPhoneLogin)).setChecked(true);
        // GONE confirms phone mode is on before anything is typed.
        assertEquals(View.GONE, login.findViewById(R.id.etInputPwd).getVisibility());
        return login;
    }

    /** The code screen that the login screen in phone mode opens for the number. */
    private static PhoneLoginActivity codeScreen(String phone) {
        LoginActivity login = phoneMode();
        type(login, R.id.etInputId, phone);
        click(login, R.id.btnLogin);
        return follow(login, PhoneLoginActivity.class);
    }

    private static boolean shows(PhoneLoginActivity a, int id, String text) {
        TextView v = a.findViewById(id);
        return v.isShown() && text.equals(v.getText().toString());
    }

    @Test
    public void phoneAndServerCodeLogIn() {
        Map<String, Object> m = newMember("Phone Park");
        String phone = (String) m.get("phone");
        PhoneLoginActivity pl = codeScreen(phone);
        // The number typed on the login screen is carried over to the code screen.
        assertEquals(phone, ((TextView) pl.findViewById(R.id.etPhoneNumber)).getText().toString());
        type(pl, R.id.etAuthNumber, sendCode(pl, phone, "login"));
        click(pl, R.id.btnCheckAuth);
        waitStart(pl);
        MainActivity main = follow(pl, MainActivity.class);
        assertEquals(m.get("id"), PrefUtils.getStringPreference(main, "member_id"));
        assertEquals("Phone Park", PrefUtils.getStringPreference(main, "nickname"));
        assertTrue(PrefUtils.getBooleanPreference(main, "autoLogin"));
        // The login code's row is gone once it has been used.
        assertNull(server.db.first("auth_code", "phone", phone, "purpose", "login"));
    }

    @Test
    public void aNumberTypedWithATrailingSpaceLogsIn() {
        Map<String, Object> m = newMember("Phone Space");
        String phone = (String) m.get("phone");
        PhoneLoginActivity pl = codeScreen(phone);
        // The number is retyped with a trailing space, and below the code is looked up under the
        // bare number, so the request must reach the server without the space.
        type(pl, R.id.etPhoneNumber, phone + " ");
        click(pl, R.id.btnSendAuth);
        waitFor("the code step", () -> pl.findViewById(R.id.btnReSendAuth).isShown());
        // code rather than sendCode, because the typed number differs from the lookup key.
        type(pl, R.id.etAuthNumber, code(phone, "login"));
        click(pl, R.id.btnCheckAuth);
        waitStart(pl);
        assertEquals(m.get("id"), PrefUtils.getStringPreference(follow(pl, MainActivity.class), "member_id"));
    }

    @Test
    public void phoneChecksOnLoginAndCodeScreens() {
        LoginActivity login = phoneMode();
        // The cases, in order: empty, dashed, and a number refused by plz_check_phone_number. Each
        // is reported by toast, and none may start the code screen.
        String[][] cases = {{"", login.getString(R.string.label_hint_mobile_number)},
                {"010-1234-5678", login.getString(R.string.plz_input_only_number)},
                {"0201234567", login.getString(R.string.plz_check_phone_number)}};
        for (String[] c : cases) {
            type(login, R.id.etInputId, c[0]);
            click(login, R.id.btnLogin);
            assertEquals(c[1], toast());
        }
        assertNull(shadowOf(login).peekNextStartedActivity());

        String unused = newPhone();
        type(login, R.id.etInputId, unused);
        click(login, R.id.btnLogin);
        // A number with no member still opens the code screen; the refusal comes only when the
        // code is requested.
        PhoneLoginActivity pl = follow(login, PhoneLoginActivity.class);
        // The number from the login screen is already filled in, so only the send button is
        // pressed.
        click(pl, R.id.btnSendAuth);
        waitFor("the unknown phone", () -> shows(pl, R.id.tvAlertPhoneNumber, "No member uses this phone number."));

        // sendCode retypes another member's phone on the same code screen.
        String phone = (String) newMember("Phone Wrong").get("phone");
        String code = sendCode(pl, phone, "login");
        // A code that is certain to differ from the issued one.
        type(pl, R.id.etAuthNumber, code.equals("111111") ? "222222" : "111111");
        click(pl, R.id.btnCheckAuth);
        waitFor("a wrong code refused", () -> shows(pl, R.id.tvAlertAuthNumber, "The authentication number is not correct."));
        // After the wrong code, member_id must stay empty.
        assertEquals("", PrefUtils.getStringPreference(pl, "member_id"));
    }
}
