package kr.co.talteren.android;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.Config;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;

/** Base of the app's tests: one in-process replacement server per run, Config pointed at it, and looper helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Server server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = Server.start(0);
            System.setProperty(Config.SERVER_PROPERTY, server.url());
            // Retrofit picks its callback thread by the VM's name: on Android (Dalvik) it answers on the main looper.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
        }
        // Android creates the manifest's content providers when the process starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(TedPermissionProvider.class, "kr.co.talteren.android.tedpermissionprovider");
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "kr.co.talteren.android.firebaseinitprovider");
    }

    /** Runs the main looper (loopj, Retrofit and Glide answer there) until the condition holds, at most 15 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Scrolls the list to its end, a little back and to its end again, before the next page can come. */
    protected static void bottomTwice(RecyclerView rv) {
        rv.scrollBy(0, 100000);
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 100000);
    }

    /** Lets the replies still in flight land. */
    protected static void landInFlight() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            advance(16);
        }
    }

    /** Advances the main looper's clock, running what was posted with a delay. */
    protected static void advance(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity the given one started next, the way Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** The intent of the activity the given one started next, checked to be for the expected one. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Visible texts of a view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** A new e-mail member on the server, with the fields the server's join writes; password "pass1234". */
    protected static Map<String, Object> newMember(String name) {
        Map<String, Object> m = new LinkedHashMap<>(server.db.get("member", 1));
        m.remove("id");
        m.remove("created");
        String handle = name.toLowerCase().replaceAll("[^a-z0-9]", "") + (++members);
        m.put("user_id", handle + "@test.example");
        m.put("email", handle + "@test.example");
        m.put("user_pwd", "pass1234");
        m.put("name", name);
        m.put("nickname", name);
        m.put("unique_name", handle);
        m.put("phone", "0101234" + String.format("%04d", members));
        m.put("intro", "");
        return server.db.insert("member", m);
    }

    private static int members;

    /** Writes what LoginActivity writes after a successful e-mail login (LoginTest tests the screen itself). */
    protected static void loggedInAs(Map<String, Object> m) {
        Context c = RuntimeEnvironment.getApplication();
        PrefUtils.setPreference(c, "member_id", String.valueOf(m.get("id")));
        PrefUtils.setPreference(c, "nickname", String.valueOf(m.get("name")));
        PrefUtils.setPreference(c, "phone", String.valueOf(m.get("phone")));
        PrefUtils.setPreference(c, "image_uri", String.valueOf(m.get("image_uri")));
        PrefUtils.setPreference(c, "join_type", String.valueOf(m.get("join_type")));
        PrefUtils.setPreference(c, "user_id", String.valueOf(m.get("user_id")));
        PrefUtils.setPreference(c, "user_pwd", String.valueOf(m.get("user_pwd")));
        PrefUtils.setPreference(c, "sns_key", (String) null);
        PrefUtils.setPreference(c, "autoLogin", true);
        PrefUtils.setPreferenceNotDelete(c, "join_type", String.valueOf(m.get("join_type")));
    }

    /**
     * MainActivity as Intro and Login start it (extra tabIdx), past the one-time permission requests and with the
     * day's notice popup already seen, so that a job's own screens are the first to show.
     */
    protected static MainActivity mainActivity(int tabIdx) {
        Context c = RuntimeEnvironment.getApplication();
        PrefUtils.setPreferenceNotDelete(c, "check_permission", true);
        PrefUtils.setPreferenceNotDelete(c, "select_post_notifications", true);
        PrefUtils.setPreference(c, "check_day", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        return Robolectric.buildActivity(MainActivity.class, new Intent(c, MainActivity.class).putExtra("tabIdx", tabIdx)).setup().get();
    }

    /** The dialog shown last, or null. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Refuses the permissions TedPermission asks for from the given screen, closing its refusal notice. */
    protected static void refuse(Activity from) {
        Intent ask = shadowOf(from).getNextStartedActivity();
        com.gun0912.tedpermission.TedPermissionActivity ted = Robolectric.buildActivity(com.gun0912.tedpermission.TedPermissionActivity.class, ask).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(ted).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(req.requestedPermissions);
        int[] denied = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        ted.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, denied);
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
    }
}
