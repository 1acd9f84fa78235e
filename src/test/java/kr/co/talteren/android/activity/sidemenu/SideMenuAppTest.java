package kr.co.talteren.android.activity.sidemenu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import kr.co.talteren.android.AppTest;
import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.network.Retrofit_Space;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the side-menu jobs (on a tall screen, so lists show whole): a logged-in member on the profile tab, the drawer, results handed back, Retrofit settling. */
@Config(qualifiers = "h1200dp")
public abstract class SideMenuAppTest extends AppTest {

    static {
        // Retrofit posts its callbacks to the main looper only on Android, which it tells by this property.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected Map<String, Object> member;

    /** A new member logged in, MainActivity opened as Login opens it, then the profile tab tapped. */
    protected MainActivity profileTab(String name) {
        member = newMember(name);
        loggedInAs(member);
        Context c = RuntimeEnvironment.getApplication();
        PrefUtils.setPreferenceNotDelete(c, "check_permission", true);
        PrefUtils.setPreferenceNotDelete(c, "select_post_notifications", true);
        PrefUtils.setPreference(c, "check_day", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(c, MainActivity.class).putExtra("tabIdx", 2)).setup().get();
        main.findViewById(R.id.navigation_tab5).performClick();
        advance(0);
        return main;
    }

    protected static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** DRAWER(item): the profile title's menu button, the section header when given, then the item. */
    protected static void drawer(MainActivity main, int section, int item) {
        tab(main).requireView().findViewById(R.id.myTopTitleMain).findViewById(R.id.btnRight1).performClick();
        if (section != 0) main.findViewById(section).performClick();
        main.findViewById(item).performClick();
    }

    /** Hands a finished child's result back to the activity that started it for a result. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    protected static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    /** Runs the looper until no Space-service (Retrofit) call is in flight, then once more for its callback. */
    protected static void settle() {
        OkHttpClient client;
        try {
            Field f = Retrofit_Space.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            client = (OkHttpClient) ((retrofit2.Retrofit) f.get(Retrofit_Space.getInstance())).callFactory();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor("the Space service", () -> client.dispatcher().runningCallsCount() == 0);
        advance(0);
    }
}
