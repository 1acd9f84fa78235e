/*
 * Covers finding an account ID and resetting a password by SMS code. open goes from the guest
 * profile tab through LoginActivity and FindAccountActivity to the chosen screen, and checks that
 * the chooser finishes. Codes are read from the server's auth_code rows via sendCode and code, so
 * the tests type exactly what was issued. The tests cover an ID shown for a member's phone, a
 * resend that replaces the token, an unknown phone, a mismatched and then a successful password
 * change followed by a login with the new password, and refusals for SNS accounts and unused
 * phones.
 */
package kr.co.talteren.android.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.AccountTest;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Find the account ID and reset the password. */
public class FindTest extends AccountTest {

    /**
     * The type parameter lets callers get FindIdActivity or FindPwdActivity back already typed.
     */
    private static <T extends Activity> T open(int button, Class<T> screen) {
        LoginActivity login = loginFromProfileTab();
        click(login, R.id.tvForget);
        FindAccountActivity chooser = follow(login, FindAccountActivity.class);
        click(chooser, button);
        assertTrue(chooser.isFinishing());
        return follow(chooser, screen);
    }

    private static boolean shows(Activity a, int id, String text) {
        TextView v = a.findViewById(id);
        // Both conditions must hold: the view is actually shown, and its text matches exactly.
        return v.isShown() && text.equals(v.getText().toString());
    }

    private static void verify(Activity a, String phone, String purpose) {
        type(a, R.id.etAuthNumber, sendCode(a, phone, purpose));
        click(a, R.id.btnCheckAuth);
    }

    @Test
    public void findIdShowsTheMembersIdAndGoesToLogin() {
        Map<String, Object> m = newMember("Find Id");
        FindIdActivity find = open(R.id.btnFindId, FindIdActivity.class);
        click(find, R.id.btnSendAuth);
        // Sending with an empty phone fails locally, so this is asserted at once without waiting.
        assertTrue(shows(find, R.id.tvAlertPhoneNumber, find.getString(R.string.plz_input_phone_number2)));
        verify(find, (String) m.get("phone"), "find_id");
        waitFor("the found id", () -> shows(find, R.id.tvMemberId, (String) m.get("user_id")));
        assertTrue(find.findViewById(R.id.tvFindPassword).isShown());
        click(find, R.id.btnLogin);
        follow(find, LoginActivity.class);
    }

    @Test
    public void findIdResendsAndReportsUnknownPhone() {
        String phone = newPhone();
        FindIdActivity find = open(R.id.btnFindId, FindIdActivity.class);
        sendCode(find, phone, "find_id");
        // The first issued token is kept, so the resend can be shown to replace it.
        Object first = server.db.first("auth_code", "phone", phone, "purpose", "find_id").get("token");
        // The send dialog is captured so that the wait below accepts only a newer dialog with the
        // sent message.
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        click(find, R.id.btnReSendAuth);
        waitFor("a new code", () -> ShadowAlertDialog.getLatestAlertDialog() != sent && "The authentication number has been sent.".equals(alertMessage()));
        assertNotEquals(first, server.db.first("auth_code", "phone", phone, "purpose", "find_id").get("token"));
        // code reads the phone's current row, so the resent code is typed.
        type(find, R.id.etAuthNumber, code(phone, "find_id"));
        click(find, R.id.btnCheckAuth);
        // The phone belongs to no member, so the fail view shows and llResultOK stays INVISIBLE.
        waitFor("no member for the phone", () -> find.findViewById(R.id.tvResultFail).isShown());
        assertEquals(View.INVISIBLE, find.findViewById(R.id.llResultOK).getVisibility());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        Map<String, Object> m = newMember("Find Pwd");
        FindPwdActivity find = open(R.id.tvFindPassword, FindPwdActivity.class);
        verify(find, (String) m.get("phone"), "find_pwd");
        waitFor("the new password form", () -> find.findViewById(R.id.layoutResult).isShown());
        type(find, R.id.etPwd, "newpass99");
        // The check differs by one character, so plz_check_pw must show locally.
        type(find, R.id.etPwdCheck, "newpass98");
        click(find, R.id.btnUpdatePwd);
        assertTrue(shows(find, R.id.tvAlertPwd, find.getString(R.string.plz_check_pw)));
        type(find, R.id.etPwdCheck, "newpass99");
        click(find, R.id.btnUpdatePwd);
        waitFor("the change", find::isFinishing);
        assertEquals("Your password has been changed.", toast());
        // The member row must now hold the new password.
        assertEquals("newpass99", server.db.get("member", m.get("id")).get("user_pwd"));

        // A fresh login with the new password must reach MainActivity as the same member.
        LoginActivity login = loginFromProfileTab();
        type(login, R.id.etInputId, (String) m.get("user_id"));
        type(login, R.id.etInputPwd, "newpass99");
        click(login, R.id.btnLogin);
        waitStart(login);
        MainActivity main = follow(login, MainActivity.class);
        assertEquals(m.get("id"), PrefUtils.getStringPreference(main, "member_id"));
    }

    @Test
    public void resetPasswordRefusesSnsAccountsAndUnusedPhones() {
        Map<String, Object> sns = newMember("Find Sns");
        // The returned map is changed after creation. The expected SNS refusal holds only if the
        // server reads this same map.
        sns.put("join_type", "K");
        FindPwdActivity find = open(R.id.tvFindPassword, FindPwdActivity.class);
        type(find, R.id.etPhoneNumber, (String) sns.get("phone"));
        click(find, R.id.btnSendAuth);
        waitFor("the SNS refusal", () -> shows(find, R.id.tvAlertPhoneNumber, "This account signs in with SNS and has no password."));
        type(find, R.id.etPhoneNumber, newPhone());
        click(find, R.id.btnSendAuth);
        waitFor("the unknown phone", () -> shows(find, R.id.tvAlertPhoneNumber, "No member uses this phone number."));
        // After both refusals the new-password form must not be VISIBLE.
        assertNotEquals(View.VISIBLE, find.findViewById(R.id.layoutResult).getVisibility());
    }
}
