/*
 * Drives the login screen's three social buttons end to end and checks where each one leads. A
 * Kakao login that matches an existing member row reaches MainActivity, with member_id, sns_key
 * and join_type saved in preferences. An unmatched Naver user goes to PhoneAuthActivity, confirms
 * the SMS code and gets a new member row. The Facebook path runs through the SDK's
 * FacebookActivity result: a cancel only shows a toast, and an approval passes the Facebook user
 * id to sign-up. Each test removes the member rows it made, so the member table is left as it was
 * found.
 */
package kr.co.talteren.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.join.JoinCompleteActivity;
import kr.co.talteren.android.activity.join.PhoneAuthActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Log in or sign up with Kakao, Naver or Facebook through the stand-ins. */
public class SnsLoginTest extends AccountTest {

    @Test
    public void knownKakaoMemberLogsInAndTheBadgeRemembersKakao() {
        Map<String, Object> m = newMember("Kakao Choi");
        // The row gets join_type K and this sns_key before the tap, so the Kakao login finds a
        // member and opens MainActivity; the Naver test shows that an unmatched user is sent to
        // PhoneAuthActivity instead.
        m.put("join_type", "K");
        m.put("sns_key", "1000000001");
        LoginActivity login = loginFromProfileTab();
        click(login, R.id.btnKakaoLogin);
        waitStart(login);
        MainActivity main = follow(login, MainActivity.class);
        // All three saved values must match the row: the member id, the Kakao key and the join
        // type letter.
        assertEquals(m.get("id"), PrefUtils.getStringPreference(main, "member_id"));
        assertEquals("1000000001", PrefUtils.getStringPreference(main, "sns_key"));
        assertEquals("K", PrefUtils.getStringPreference(main, "join_type"));
        server.db.remove("member", m.get("id"));

        // The login values are wiped here, yet the reopened login screen still marks Kakao as the
        // last way used: badge 1 is shown and badge 2 is gone.
        PrefUtils.clearPreference(main);
        LoginActivity again = loginFromProfileTab();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivLoginBadge1).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ivLoginBadge2).getVisibility());
    }

    @Test
    public void newNaverUserSignsUpWithThePhone() {
        String phone = newPhone();
        LoginActivity login = loginFromProfileTab();
        click(login, R.id.btnNaverLogin);
        waitStart(login);
        PhoneAuthActivity auth = follow(login, PhoneAuthActivity.class);
        // PhoneAuthActivity learns from its intent extras which network started sign-up; the same
        // intent also carries the sns_key that the new row must keep.
        assertEquals("N", auth.getIntent().getStringExtra("join_type"));
        // sendCode requests a join code for the phone, and the code it returns is typed into the
        // auth field before the check.
        type(auth, R.id.etAuthNumber, sendCode(auth, phone, "join"));
        click(auth, R.id.btnCheckAuth);
        waitFor("the welcome message", () -> "Welcome! Your account has been created.".equals(alertMessage()));
        // The welcome alert has to be confirmed, and advance(0) then runs the posted work that
        // starts JoinCompleteActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        follow(auth, JoinCompleteActivity.class);
        Map<String, Object> m = server.db.first("member", "phone", phone);
        assertEquals("N", m.get("join_type"));
        assertEquals(auth.getIntent().getStringExtra("sns_key"), m.get("sns_key"));
        // A social sign-up stores an empty user_pwd, and the row carries the Naver join type and
        // the key from the auth intent.
        assertEquals("", m.get("user_pwd"));
        server.db.remove("member", m.get("id"));
    }

    /** Taps the Facebook button; the SDK opens its login dialog for a result. */
    private static ShadowActivity.IntentForResult facebookDialog(LoginActivity login) {
        click(login, R.id.btnFacebookLogin);
        // Both the started-activity record and the for-result record are taken. receiveResult
        // below needs the for-result one, and only the plain one is checked for the class.
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return shadowOf(login).getNextStartedActivityForResult();
    }

    @Test
    public void facebookApprovalGoesToSignUpAndCancelShowsToast() {
        LoginActivity login = loginFromProfileTab();
        ShadowActivity.IntentForResult dialog = facebookDialog(login);
        // Returning RESULT_CANCELED with no data makes the login screen show its cancel toast and
        // start no other screen.
        shadowOf(login).receiveResult(dialog.intent, Activity.RESULT_CANCELED, null);
        assertEquals("페이스북 로그인 취소", toast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        dialog = facebookDialog(login);
        // FacebookActivity is built from the SDK's own intent and run through setup. Its result
        // code and intent are then handed back as if the dialog had finished, so the id it reports
        // can be compared with the sns_key that PhoneAuthActivity receives.
        FacebookActivity fb = Robolectric.buildActivity(FacebookActivity.class, dialog.intent).setup().get();
        shadowOf(login).receiveResult(dialog.intent, shadowOf(fb).getResultCode(), shadowOf(fb).getResultIntent());
        waitStart(login);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("F", next.getStringExtra("join_type"));
        assertEquals(shadowOf(fb).getResultIntent().getStringExtra(FacebookActivity.EXTRA_USER_ID), next.getStringExtra("sns_key"));
        // Logging out of the SDK clears its current token, so no later test starts already signed
        // in to Facebook.
        LoginManager.getInstance().logOut();
    }
}
