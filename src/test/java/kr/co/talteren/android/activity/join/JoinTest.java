/*
 * Exercises e-mail sign-up. Step 1 takes an id, a password and its check, and leads to
 * PhoneAuthActivity. There SMS verification creates the member, shows a welcome alert, and moves
 * on to JoinCompleteActivity and then LoginActivity. The tests check the created member row and
 * that its auth_code row is gone, the e-mail and password checks in order, and phone-step refusals
 * for format, a registered phone, a missing or wrong code, a changed phone and the time limit.
 * newPhone supplies numbers no member uses, so addresses built from them are unique too.
 */
package kr.co.talteren.android.activity.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.AccountTest;
import kr.co.talteren.android.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign up with e-mail. */
public class JoinTest extends AccountTest {

    private static String shown(Activity a, int id) {
        TextView v = a.findViewById(id);
        // Gives null unless VISIBLE, so INVISIBLE and GONE both count as hidden in assertNull
        // checks.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    private JoinStep1Activity step1() {
        LoginActivity login = loginFromProfileTab();
        click(login, R.id.tvJoin);
        return follow(login, JoinStep1Activity.class);
    }

    private static void fill(JoinStep1Activity s, String id, String pwd, String check) {
        type(s, R.id.etId, id);
        type(s, R.id.etPwd, pwd);
        type(s, R.id.etPwdCheck, check);
        // Every fill submits, so each call is a new attempt on the same screen.
        click(s, R.id.btnNext);
    }

    /** Sends the code to the phone and types the one the server issued. */
    static void verify(Activity a, String phone, String purpose) {
        type(a, R.id.etAuthNumber, sendCode(a, phone, purpose));
        click(a, R.id.btnCheckAuth);
    }

    @Test
    public void emailJoinCreatesMemberThenBackToLogin() {
        String phone = newPhone();
        JoinStep1Activity s = step1();
        fill(s, "newbie" + phone + "@test.example", "abcd1234", "abcd1234");
        waitStart(s);
        PhoneAuthActivity auth = follow(s, PhoneAuthActivity.class);
        verify(auth, phone, "join");
        waitFor("the welcome message", () -> "Welcome! Your account has been created.".equals(alertMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // advance(0) runs only what is due now, which is enough for the OK click's start of the
        // next screen to be recorded.
        advance(0);
        JoinCompleteActivity done = follow(auth, JoinCompleteActivity.class);
        // The completion screen is expected to move on to LoginActivity by itself within 2000 ms.
        advance(2000);
        follow(done, LoginActivity.class);
        Map<String, Object> m = server.db.first("member", "phone", phone);
        assertEquals("newbie" + phone + "@test.example", m.get("user_id"));
        assertEquals("abcd1234", m.get("user_pwd"));
        // An e-mail sign-up is stored with join_type "G".
        assertEquals("G", m.get("join_type"));
        // No auth_code row may remain for the phone once the join is done.
        assertNull(server.db.first("auth_code", "phone", phone));
    }

    @Test
    public void stepOneChecksEmailThenPasswordRules() {
        Map<String, Object> taken = newMember("Join Taken");
        JoinStep1Activity s = step1();
        // An address without @ is refused locally with plz_check_email.
        fill(s, "no-at-sign.example", "abcd1234", "abcd1234");
        assertEquals(s.getString(R.string.plz_check_email), shown(s, R.id.tvAlertId));
        fill(s, (String) taken.get("user_id"), "abcd1234", "abcd1234");
        // A well-formed but taken address is refused by the server.
        waitFor("the duplicate answer", () -> "This e-mail is already in use.".equals(shown(s, R.id.tvAlertId)));
        String free = "free" + newPhone() + "@test.example";
        // The cases, in order: 7 characters, letters only, and a check that differs from the
        // password. Each case must hide the id alert, proving the address passed.
        String[][] cases = {{"abc1234", "abc1234", s.getString(R.string.plz_check_pw_length)},
                {"abcdefgh", "abcdefgh", s.getString(R.string.label_alphanumeric)},
                {"abcd1234", "abcd12345", s.getString(R.string.plz_check_pw)}};
        for (String[] c : cases) {
            fill(s, free, c[0], c[1]);
            waitFor(c[2], () -> c[2].equals(shown(s, R.id.tvAlertPwd)));
            assertNull(shown(s, R.id.tvAlertId));
        }
        // None of the attempts may move on to the phone step.
        assertNull(shadowOf(s).peekNextStartedActivity());
    }

    @Test
    public void phoneStepRejectsBadInputAndTimesOut() {
        Map<String, Object> owner = newMember("Join Phone");
        JoinStep1Activity s = step1();
        fill(s, "phone" + newPhone() + "@test.example", "abcd1234", "abcd1234");
        waitStart(s);
        PhoneAuthActivity auth = follow(s, PhoneAuthActivity.class);
        type(auth, R.id.etPhoneNumber, "010-1234-5678");
        click(auth, R.id.btnSendAuth);
        // Dashes fail the digits-only check before any request is made.
        assertEquals(auth.getString(R.string.plz_input_only_number), shown(auth, R.id.tvAlertPhoneNumber));
        type(auth, R.id.etPhoneNumber, (String) owner.get("phone"));
        click(auth, R.id.btnSendAuth);
        waitFor("the server's refusal", () -> "This phone number is already registered.".equals(shown(auth, R.id.tvAlertPhoneNumber)));

        String phone = newPhone();
        String code = sendCode(auth, phone, "join");
        click(auth, R.id.btnCheckAuth);
        // Checking with an empty code field fails locally with plz_input_auth_number.
        assertEquals(auth.getString(R.string.plz_input_auth_number), shown(auth, R.id.tvAlertAuthNumber));
        // Picks a six-digit code that is certain to differ from the issued one.
        type(auth, R.id.etAuthNumber, code.equals("000000") ? "000001" : "000000");
        click(auth, R.id.btnCheckAuth);
        waitFor("a wrong code refused", () -> "The authentication number is not correct.".equals(shown(auth, R.id.tvAlertAuthNumber)));
        type(auth, R.id.etPhoneNumber, newPhone());
        type(auth, R.id.etAuthNumber, code);
        click(auth, R.id.btnCheckAuth);
        // The phone was changed after the code was sent, so the check fails locally with
        // error_check_phone_number.
        assertEquals(auth.getString(R.string.error_check_phone_number), shown(auth, R.id.tvAlertAuthNumber));
        // Advances 181 seconds; the test then expects the time-limit alert and the code section to
        // be GONE.
        advance(181_000);
        assertEquals(auth.getString(R.string.over_time_limit), alertMessage());
        assertEquals(View.GONE, auth.findViewById(R.id.layoutAuthNumber).getVisibility());
        // The expired code must stay unverified on the server.
        assertEquals("N", server.db.first("auth_code", "phone", phone, "purpose", "join").get("verified"));
    }
}
