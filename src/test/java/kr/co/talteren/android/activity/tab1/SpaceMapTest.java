/*
 * Checks the map screen opened from a feed card's space name. First the markers load and the
 * bottom card shows the tapped space. Next the GPS button is tapped with location denied, which
 * only shows the need_permission toast. Then, with location granted and a simulated fix near Jeju,
 * the bottom card switches to the harbour space. Tapping that card opens SpaceViewActivity with
 * the harbour's row.
 */
package kr.co.talteren.android.activity.tab1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.Map;
import java.util.stream.IntStream;

import kr.co.talteren.android.R;
import kr.co.talteren.android.databinding.FragmentFeedBinding;
import kr.co.talteren.android.model.Space;

import net.daum.mf.map.api.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** Spaces on the map around a feed card's space, then around the device's own location. */
public class SpaceMapTest extends SpaceAppTest {

    @Test
    public void mapShowsNearestSpacesAndFollowsTheDevice() {
        // Both spaces belong to one member and are open to all; s is created last, so it is the
        // newest and fills the first feed card.
        Map<String, Object> m = newMember("Islander");
        Map<String, Object> far = space(m, "Jeju harbour", "", "A");
        // Coordinates are put on the row that insert returned; the harbour lies about four degrees
        // of latitude south of the corner.
        far.putAll(Map.of("lat", "33.5140", "lng", "126.5270"));
        Map<String, Object> s = space(m, "Gwanghwamun corner", "", "A");
        s.putAll(Map.of("lat", "37.5759", "lng", "126.9769"));
        FragmentFeedBinding b = feedTab(newMember("Walker"));
        item(b.viewPager2, 0).findViewById(R.id.tvSpaceName).performClick();
        SpaceMapActivity map = follow(main, SpaceMapActivity.class);
        MapView mv = (MapView) ((android.view.ViewGroup) map.findViewById(R.id.layoutMapView)).getChildAt(0);
        // Waits for at least one marker, then advances a second before the bottom space card is
        // checked.
        waitFor("the markers", () -> mv.getPOIItems().length > 0);
        advance(1000);
        assertEquals(View.VISIBLE, map.findViewById(R.id.layoutBottomSpaceInfo).getVisibility());
        assertEquals("Gwanghwamun corner", ((TextView) map.findViewById(R.id.tvSpaceName)).getText().toString());

        // denying the location permission only tells the user it is needed
        Application app = RuntimeEnvironment.getApplication();
        // TedPermission starts its own activity from the application, so the test builds that
        // activity from the next started intent and answers its request.
        map.findViewById(R.id.btnGpsIV).performClick();
        TedPermissionActivity ask = Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        PermissionsRequest req = shadowOf(ask).getLastRequestedPermission();
        // The result array holds one PERMISSION_DENIED per requested permission, matching the
        // length of requestedPermissions.
        ask.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntStream.generate(() -> PackageManager.PERMISSION_DENIED).limit(req.requestedPermissions.length).toArray());
        advance(0);
        // TedPermission's deny explanation, closed
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        // The toast text is read from the app's tvToastMessage view inside the latest toast.
        assertEquals(map.getString(R.string.need_permission), toast());

        // the device is in Jeju: its own location puts the harbour first
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is enabled and a fix at (33.51, 126.52) is simulated before the second
        // tap, close to the harbour's (33.5140, 126.5270).
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.51);
        here.setLongitude(126.52);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        map.findViewById(R.id.btnGpsIV).performClick();
        // TedPermission asks through its own screen, started from the application
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Once the map centres on the device, the harbour is the space shown in the bottom card.
        waitFor("markers around the device", () -> "Jeju harbour".equals(((TextView) map.findViewById(R.id.tvSpaceName)).getText().toString()));
        advance(1000);
        map.findViewById(R.id.layoutBottomSpaceInfo).performClick();
        // The Space extra's space_id must equal the harbour's row id.
        assertEquals(far.get("id"), ((Space) follow(map, SpaceViewActivity.class).getIntent().getSerializableExtra("space")).space_id);
    }
}
