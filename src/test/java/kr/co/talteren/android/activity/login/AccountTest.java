package kr.co.talteren.android.activity.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;


import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.talteren.android.AppTest;
import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab5.ProfileFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the account tests. */
public abstract class AccountTest extends AppTest {

    private static int phones;

    /** A phone number no member uses yet. */
    protected static String newPhone() {
        return "0105550" + String.format("%04d", ++phones);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** MainActivity as Intro/Login start it, with the permission dialog and the notice popup already dealt with. */
    protected static MainActivity main(int tabIdx) {
        return mainActivity(tabIdx);
    }

    /** Taps the profile tab's menu button, which opens the drawer. */
    protected static void openDrawer(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        waitFor("the profile tab", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ProfileFragment);
        host.getChildFragmentManager().getPrimaryNavigationFragment().getView().findViewById(R.id.btnRight1).performClick();
    }

    /** A guest taps the profile tab and lands on LoginActivity. */
    protected static LoginActivity loginFromProfileTab() {
        MainActivity guest = main(2);
        guest.findViewById(R.id.navigation_tab5).performClick();
        return follow(guest, LoginActivity.class);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static String alertMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || shadowOf(d).getMessage() == null ? null : shadowOf(d).getMessage().toString();
    }

    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    /** Waits until the activity starts another one. */
    protected static void waitStart(Activity a) {
        waitFor("a screen after " + a.getClass().getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /** Types the phone, asks for the SMS code and returns the one the server issued once the screen shows the code step. */
    protected static String sendCode(Activity a, String phone, String purpose) {
        type(a, R.id.etPhoneNumber, phone);
        click(a, R.id.btnSendAuth);
        waitFor("the code step", () -> a.findViewById(R.id.btnReSendAuth).isShown());
        return code(phone, purpose);
    }

    /** The SMS code the server sent to the phone for the purpose. */
    protected static String code(String phone, String purpose) {
        waitFor("an SMS code for " + phone, () -> server.db.first("auth_code", "phone", phone, "purpose", purpose) != null);
        return (String) server.db.first("auth_code", "phone", phone, "purpose", purpose).get("code");
    }
}
