package kr.co.talteren.android.activity.tab4;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.TedPermissionActivity;



import kr.co.talteren.android.AppTest;
import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the shop and ordering tests: the device's position, MainActivity, the shop tab, permission refusal. */
public abstract class ShopBase extends AppTest {
    /** A point beside store 1 (Seoul Bibim City Hall). */
    protected static final double LAT = 37.5675, LNG = 126.9792;

    /** Lets the answers still in flight (the home tab's, the lists') land in this test, not in the next one. */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Grants location and puts the device at the given point, as the location service reports it. */
    protected static void here(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
    }

    protected static MainActivity main() {
        return mainActivity(2);
    }

    /** Taps the shop tab and waits for its store list. */
    protected static ShopFragment shopTab(MainActivity main) {
        main.findViewById(R.id.navigation_tab4).performClick();
        advance(0);
        permit(main);
        waitFor("the shop's store list", () -> {
            ShopFragment f = shop(main);
            return f != null && f.getView() != null && list(f).getAdapter().getItemCount() > 1;
        });
        advance(6000);
        return shop(main);
    }

    protected static ShopFragment shop(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment f = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof ShopFragment ? (ShopFragment) f : null;
    }

    protected static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** The row view at an adapter position (the header is position 0), laid out. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets TedPermission's screen, started from the given one, check the granted permissions and answer. */
    protected static void permit(Activity from) {
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        advance(0);
    }

    /** The showing app popup (Utils.popup_*), or null. */
    protected static android.app.Dialog popup() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.tvMessage) != null) return shown.get(i);
        }
        return null;
    }

    protected static String popupText() {
        android.app.Dialog d = popup();
        return d == null ? null : ((TextView) d.findViewById(R.id.tvMessage)).getText().toString();
    }

    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }
}
