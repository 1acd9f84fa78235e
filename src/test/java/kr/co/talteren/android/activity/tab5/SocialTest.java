package kr.co.talteren.android.activity.tab5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kr.co.talteren.android.AppTest;
import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the profile and social tests: members, their spaces and follows, MainActivity logged in. */
@Config(qualifiers = "h2000dp")
public abstract class SocialTest extends AppTest {


    protected static String id(Map<String, Object> m) {
        return String.valueOf(m.get("id"));
    }

    /** A space of the member like seed space 1, with its own name, open range (A/F/N), temp_yn (N/U) and pin. */
    protected static Map<String, Object> space(Map<String, Object> owner, String name, String range, String temp, String top) {
        Map<String, Object> s = new LinkedHashMap<>(server.db.get("space", 1));
        s.remove("id");
        s.put("member_id", id(owner));
        s.put("space_name", name);
        s.put("open_range", range);
        s.put("temp_yn", temp);
        s.put("top_fix_yn", top);
        s.put("space_uuid", UUID.randomUUID().toString());
        return server.db.insert("space", s);
    }

    protected static void follow(Map<String, Object> from, Map<String, Object> to) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("member_id", id(from));
        f.put("friend_id", id(to));
        server.db.insert("follow", f);
    }

    protected static boolean follows(Map<String, Object> from, Map<String, Object> to) {
        return server.db.first("follow", "member_id", id(from), "friend_id", id(to)) != null;
    }

    /** The fragment MainActivity shows. */
    protected static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row view of an adapter position, scrolled into view (rows of these generated layouts are tall). */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        advance(20);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next intent started for a result (all activities share one list) with this action or class name. */
    protected static Intent nextForResult(Activity a, String what) {
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (what.equals(r.intent.getAction()) || r.intent.getComponent() != null && what.equals(r.intent.getComponent().getClassName())) {
                return r.intent;
            }
        }
        throw new AssertionError("nothing was started for a result: " + what);
    }

    /** The text of ToastUtil's last toast. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.tvToastMessage);
    }

    /** Waits for Utils.alert's dialog with this message. */
    protected static AlertDialog alert(String message) {
        waitFor("the alert " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** MainActivity as Intro starts it (tab 2), for the member or a guest (null). */
    protected static MainActivity main(Map<String, Object> me) {
        if (me != null) loggedInAs(me);
        return mainActivity(2);
    }

    /** START + LOGIN, then TAB 5: the profile fragment once its header has loaded. */
    protected static ProfileFragment profileTab(Map<String, Object> me) {
        MainActivity main = main(me);
        main.findViewById(R.id.navigation_tab5).performClick();
        Fragment[] f = new Fragment[1];
        waitFor("the profile", () -> {
            advance(20);
            f[0] = shown(main);
            View name = f[0] instanceof ProfileFragment && f[0].getView() != null ? f[0].getView().findViewById(R.id.tvAccountName) : null;
            return name != null && ((TextView) name).getText().toString().equals(me.get("unique_name"));
        });
        return (ProfileFragment) f[0];
    }
}
