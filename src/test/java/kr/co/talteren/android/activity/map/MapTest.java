/*
 * Opens MapActivity from the shop tab and checks its markers and store card. here places the
 * device at LAT, LNG. The map then receives a marker for its own position plus one for each store
 * on the server's first page, nearest first. Selecting a marker fills the bottom card, and tapping
 * that card opens SpotStoreDetailActivity with the store's id. If location permission is refused
 * on both the main screen and the map, the map shows the need_permission toast.
 */
package kr.co.talteren.android.activity.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab4.ShopBase;
import kr.co.talteren.android.activity.tab4.ShopFragment;
import kr.co.talteren.android.activity.tab4.SpotStoreDetailActivity;

import org.junit.Test;

/** Stores on the map. */
public class MapTest extends ShopBase {

    @Test
    public void markersFromTheServerAndTheSelectedOneOpens() {
        here(LAT, LNG);
        MainActivity main = main();
        ShopFragment shop = shopTab(main);
        shop.getView().findViewById(R.id.btnRight3).performClick();
        MapActivity map = follow(main, MapActivity.class);
        MapView mv = (MapView) ((ViewGroup) map.findViewById(R.id.layoutMapView)).getChildAt(0);
        // More than one marker means the store markers have arrived in addition to the
        // own-position marker.
        waitFor("the store markers", () -> mv.getPOIItems().length > 1);
        MapPOIItem[] items = mv.getPOIItems();
        assertEquals(10 + 1, items.length); // the first page of stores, and the own position
        // The own-position marker has tag 0 and sits exactly at LAT.
        assertEquals(0, items[0].getTag());
        assertEquals(LAT, items[0].getMapPoint().getMapPointGeoCoord().latitude, 1e-9);
        assertEquals(37.5675, items[1].getMapPoint().getMapPointGeoCoord().latitude, 1e-6); // nearest first: store 1

        map.onPOIItemSelected(mv, items[1]); // as the map reports a tap on the marker
        assertEquals("Seoul Bibim", text(map.getWindow().getDecorView(), R.id.tvStoreName));
        // The card shows the store's name and its distance with one decimal and a Km suffix.
        assertEquals("0.0 Km", text(map.getWindow().getDecorView(), R.id.tvStoreDistance));
        map.findViewById(R.id.llBottomStoreInfo).performClick();
        Intent open = shadowOf(map).getNextStartedActivity();
        assertEquals(SpotStoreDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("store_id"));
    }

    @Test
    public void refusedLocationShowsNeedPermission() {
        MainActivity main = main();
        main.findViewById(R.id.navigation_tab4).performClick();
        advance(0);
        // Location is refused once on the main screen and again when the map asks, before the
        // toast is checked.
        refuse(main);
        main.findViewById(R.id.btnRight3).performClick();
        MapActivity map = follow(main, MapActivity.class);
        refuse(map);
        assertEquals(map.getString(R.string.need_permission), toast());
    }
}
