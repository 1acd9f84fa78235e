/*
 * Tests a store's page, SpotStoreDetailActivity, reached from the shop list or from a scanned
 * table QR code. openFromShop and scan are the shared steps. openFromShop finds a store row by
 * name and waits until the page shows that store and its menu. scan feeds a QR text straight into
 * the scanner's callback and returns the result the scanner sets. The tests cover the page's tabs,
 * grid, favourite toggle, stamp popup, images, info and menu detail, then a table QR that carries
 * its table into the menu, then a QR-only store opened without a scan.
 */
package kr.co.talteren.android.activity.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A store's page and table QR. */
public class StoreTest extends ShopBase {

    /** Taps the shop list row of the named store and opens the page it starts. */
    static SpotStoreDetailActivity openFromShop(MainActivity main, String name) {
        RecyclerView rv = list(shopTab(main));
        // Rows start at 1 because position 0 is the header. The first row whose name matches is
        // tapped; a name found in no row ends in an AssertionError.
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            if (text(row(rv, i), R.id.tvStoreName).equals(name)) {
                row(rv, i).performClick();
                SpotStoreDetailActivity store = follow(main, SpotStoreDetailActivity.class);
                // The wait needs both the name and more than one grid item, so the page has its
                // store and its menu loaded before it is returned.
                waitFor("the store", () -> text(store.getWindow().getDecorView(), R.id.tvStoreName).equals(name)
                        && ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 1);
                return store;
            }
        }
        throw new AssertionError(name + " not listed");
    }


    /**
     * Morning Crust is store 5, as the favorite and store queries below use. Its page shows an All
     * tab plus a Bread tab, and a grid of a header and two items, hence 1 + 2, with Croissant
     * first at 3,500.
     */
    @Test
    public void storePageMenuTabsInfoImagesAndFavouriteReadBack() {
        Map<String, Object> m = newMember("Visitor");
        loggedInAs(m);
        here(LAT, LNG);
        MainActivity main = main();
        SpotStoreDetailActivity store = openFromShop(main, "Morning Crust");
        assertNull(popupText()); // not a QR-only store
        ViewGroup tabs = store.findViewById(R.id.layoutCategory);
        assertEquals(store.getString(R.string.label_tab_all), ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Bread", ((TextView) tabs.getChildAt(1)).getText().toString());
        RecyclerView grid = store.findViewById(R.id.recyclerView);
        assertEquals(1 + 2, grid.getAdapter().getItemCount());
        assertEquals("Croissant", text(row(grid, 1), R.id.foodNameTV));
        assertEquals("3,500", text(row(grid, 1), R.id.totalTV));

        TextView fav = store.findViewById(R.id.tvFavoriteCount);
        String fans = fav.getText().toString(), more = String.valueOf(Integer.parseInt(fans) + 1); // other tests' members may star it too
        // After the tap the test waits for the count to rise by one. The selected star and exactly
        // one favourite row for store 5 then confirm the write on the server.
        fav.performClick();
        waitFor("the favourite", () -> more.equals(fav.getText().toString()));
        assertTrue(fav.isSelected());
        assertEquals(1, server.db.where("favorite", "member_id", m.get("id"), "division", "S", "store_id", "5").size());
        // A second activity built from the same intent loads the page afresh, so its count and
        // selected star come from the server. Tapping it again deletes the row and brings the
        // count back to the original.
        SpotStoreDetailActivity again = Robolectric.buildActivity(SpotStoreDetailActivity.class, store.getIntent()).setup().get();
        TextView fav2 = again.findViewById(R.id.tvFavoriteCount);
        waitFor("the store read back", () -> more.equals(fav2.getText().toString()));
        assertTrue(fav2.isSelected());
        fav2.performClick();
        waitFor("the favourite removed", () -> fans.equals(fav2.getText().toString()));
        assertFalse(fav2.isSelected());
        assertTrue(server.db.where("favorite", "member_id", m.get("id"), "store_id", "5").isEmpty());

        store.findViewById(R.id.ivStamp).performClick(); // no stamps yet
        assertEquals(store.getString(R.string.no_history_stamp), popupText());

        // The image tap starts the pager only after a wait, so the test polls before following it;
        // this store's pager holds three images.
        store.findViewById(R.id.civStoreImage).performClick();
        waitFor("the image pager", () -> shadowOf(store).peekNextStartedActivity() != null);
        SpotStoreImageListActivity images = follow(store, SpotStoreImageListActivity.class);
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) images.findViewById(R.id.viewPager)).getAdapter().getCount());

        store.findViewById(R.id.ivInfo).performClick();
        StoreInfoActivity info = follow(store, StoreInfoActivity.class);
        waitFor("the store info", () -> text(info.getWindow().getDecorView(), R.id.tvNotice).length() > 0);
        // The info page's notice must equal the notice column of store 5 in the server's table.
        assertEquals(server.db.get("store", "5").get("notice"), text(info.getWindow().getDecorView(), R.id.tvNotice));

        // Grid position 1 is the first menu item. Its tap passes food 11 and store 5 as string
        // extras.
        row(grid, 1).performClick();
        Intent menu = shadowOf(store).getNextStartedActivity();
        assertEquals(MenuDetailActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("11", menu.getStringExtra("food_id"));
        assertEquals("5", menu.getStringExtra("store_id"));
    }

    /** Hands the scanner the text of a QR code, as its camera decoder does, and returns what it hands back. */
    static Intent scan(Intent request, String qr) throws Exception {
        // Builds the scanner from the caller's request intent. It then reads BarcodeView's private
        // callback field by reflection and calls it with a QR_CODE result, so no camera is needed.
        // The scanner must finish at once with RESULT_OK, and its result intent is what the caller
        // receives.
        StoreTableQRCodeScanActivity scanner = Robolectric.buildActivity(StoreTableQRCodeScanActivity.class, request).setup().get();
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcodeScannerView)).getBarcodeView();
        Field f = BarcodeView.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((BarcodeCallback) f.get(view)).barcodeResult(new BarcodeResult(new Result(qr, null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getResultIntent();
    }

    /**
     * Camera permission is granted ahead, so permit lets TedPermission pass and the scanner
     * request becomes the next started activity. The scan text names store 1 and table 7, and
     * handing it back to MainActivity opens that store's page.
     */
    @Test
    public void tableQrOpensThatStoreForThatTable() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        here(LAT, LNG);
        MainActivity main = main();
        shopTab(main).getView().findViewById(R.id.btnRight4).performClick();
        permit(main);
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreTableQRCodeScanActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, scan(request, "store_id:1/table_id:7/"));
        SpotStoreDetailActivity store = follow(main, SpotStoreDetailActivity.class);
        waitFor("the store", () -> text(store.getWindow().getDecorView(), R.id.tvStoreName).equals("Seoul Bibim")
                && ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 1);
        assertNull(popupText()); // opened by a scan: no QR prompt
        RecyclerView grid = store.findViewById(R.id.recyclerView);
        // The tap on this item shows the sold-out popup and starts no menu page.
        row(grid, 4).performClick(); // Japchae
        assertEquals(store.getString(R.string.alert_sold_out_desc), popupText());
        assertNull(shadowOf(store).getNextStartedActivity());
        row(grid, 1).performClick(); // Bibimbap
        // A menu opened after a scan carries table 7 and the is_from_qr_scan flag, together with
        // food 1.
        Intent menu = shadowOf(store).getNextStartedActivity();
        assertEquals("7", menu.getStringExtra("table_id"));
        assertTrue(menu.getBooleanExtra("is_from_qr_scan", false));
        assertEquals("1", menu.getStringExtra("food_id"));
    }

    @Test
    public void qrOnlyStoreWithoutScanPromptsAndRefusedCameraClosesIt() {
        here(LAT, LNG);
        MainActivity main = main();
        // Seoul Bibim requires a QR scan, so opening it from the list without one shows the QR
        // prompt at once.
        SpotStoreDetailActivity store = openFromShop(main, "Seoul Bibim");
        assertEquals(store.getString(R.string.alert_app_qr_yn), popupText());
        popup().findViewById(R.id.btnOk).performClick(); // yes: the camera permission, refused
        refuse(store);
        assertEquals(store.getString(R.string.need_permission), toast());
        assertTrue(store.isFinishing()); // the QR requirement cannot be met
    }
}
