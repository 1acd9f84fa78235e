package kr.co.talteren.android.activity.sidemenu;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kr.co.talteren.android.AppTest;
import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab5.ProfileFragment;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;

/** The way into the side menu: a logged-in start, tab 5, the profile's menu button, a section header, an item. */
public abstract class SideMenuSteps extends AppTest {

    /** START + LOGIN as m, tab 5, drawer open; returns MainActivity. */
    public static MainActivity drawer(Map<String, Object> m) {
        loggedInAs(m);
        MainActivity main = mainActivity(2);
        main.findViewById(R.id.navigation_tab5).performClick();
        waitFor("the profile tab", () -> profile(main) != null && profile(main).getView() != null);
        profile(main).getView().findViewById(R.id.myTopTitleMain).findViewById(R.id.btnRight1).performClick();
        DrawerLayout d = main.findViewById(R.id.drawer_layout);
        advance(1000);
        d.computeScroll(); // the frame Robolectric does not draw ends the slide
        advance(0);
        if (!d.isDrawerOpen(GravityCompat.END)) throw new AssertionError("the side menu did not open");
        return main;
    }

    private static Fragment profile(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof ProfileFragment ? f : null;
    }

    /** Taps the drawer's section header (0 for a top-level item), then the item, and opens the screen it starts. */
    protected static <T extends Activity> T open(MainActivity main, int section, int item, Class<T> screen) {
        if (section != 0) main.findViewById(section).performClick();
        View v = main.findViewById(item);
        if (!v.isShown()) throw new AssertionError("menu item not shown");
        v.performClick();
        return follow(main, screen);
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    protected static void back(Activity done, Activity caller) {
        if (!done.isFinishing()) throw new AssertionError(done.getClass().getSimpleName() + " did not finish");
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Waits until the list holds n rows and is laid out, then returns the row at pos. */
    protected static View row(RecyclerView rv, int n, int pos) {
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        advance(100);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Like waitFor, letting frames run between checks (lists redraw their rows only on a frame). */
    protected static void untilDrawn(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            advance(16);
            return condition.getAsBoolean();
        });
    }

    /** Places and confirms an order on the server as the app's order screens do (pay at the counter). */
    protected static void order(Object memberId, String storeId, String foodId, int amount, int usePoint) {
        String before = post("/order/bg_add_before.json", "member_id=" + memberId + "&store_id=" + storeId + "&pay_division=D&food_id=" + foodId
                + "&amount=" + amount + "&use_point=" + usePoint + "&my_coupon_id=-1&order_type=1&payment_method=2");
        String id = JsonParser.parseString(before).getAsJsonObject().get("order_id").getAsString();
        String after = post("/order/bg_add_after.json", "member_id=" + memberId + "&order_id=" + id);
        if (!after.contains("\"result\":\"ok\"")) throw new AssertionError(before + after);
    }

    private static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
