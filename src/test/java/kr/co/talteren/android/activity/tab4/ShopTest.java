/*
 * Drives the shop tab of MainActivity under Robolectric against the test server, using ShopBase's
 * helpers to place the device, open the tab and read laid-out list rows. The three tests cover
 * three cases: the store list loading with location granted but no position reported, the list
 * ordered by distance for a logged-in member who stars a store and opens it, and the list ordered
 * by name for a guest whose star tap leads to login. Position 0 of the list is the header, so
 * store rows are read from index 1.
 */
package kr.co.talteren.android.activity.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Shop tab. */
public class ShopTest extends ShopBase {

    /**
     * Collects the store name of each row after the header in adapter order, laying out each row
     * in turn through row. An adapter holding only the header gives an empty list.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), R.id.tvStoreName));
        return out;
    }

    /**
     * Location is granted but no position is ever simulated. The clock is moved on by 6000 ms
     * before polling, so the list is expected only once the tab's wait for a fix has passed.
     */
    @Test
    public void withoutALocationFixTheStoresLoadAfterTheWait() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = main();
        main.findViewById(R.id.navigation_tab4).performClick();
        advance(0);
        permit(main);
        advance(6000);
        waitFor("the shop's store list", () -> list(shop(main)).getAdapter().getItemCount() > 1);
    }

    /**
     * The member is placed beside store 1, so the first row must be Seoul Bibim at 0.0 Km and each
     * later distance no smaller than the one before. last starts at -1 so the first parsed
     * distance always passes.
     */
    @Test
    public void storesNearestFirstStarredOneInFavouritesAndOpened() {
        Map<String, Object> m = newMember("Shopper");
        loggedInAs(m);
        here(LAT, LNG);
        MainActivity main = main();
        ShopFragment shop = shopTab(main);
        RecyclerView rv = list(shop);
        assertEquals("Seoul Bibim", text(row(rv, 1), R.id.tvStoreName));
        double last = -1;
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            double d = Double.parseDouble(text(row(rv, i), R.id.tvDistance).replace(" Km", ""));
            assertTrue(d >= last);
            last = d;
        }
        assertEquals("0.0 Km", text(row(rv, 1), R.id.tvDistance));

        int fans = server.db.where("favorite", "division", "S", "store_id", "1").size(); // other tests' members may star it too
        row(rv, 1).findViewById(0).performClick(); // the adapter gives the star its row index as id
        // The test polls the server's favorite table for this member's row, since the star's
        // request completes after the tap returns.
        waitFor("the favourite", () -> server.db.first("favorite", "member_id", m.get("id"), "store_id", "1") != null);
        // The header's third banner tab shows the favourites strip. It must hold exactly one card,
        // this member's only favourite, with a like count one above the table's count taken before
        // the tap (2 rows before gives 3).
        ViewGroup header = (ViewGroup) row(rv, 0);
        header.findViewById(R.id.rbBanner3).performClick();
        ViewGroup strip = header.findViewById(R.id.layoutShopMain);
        waitFor("the favourite strip", () -> strip.getChildCount() == 1);
        assertEquals("Seoul Bibim", text(strip.getChildAt(0), R.id.tvStoreName));
        assertEquals(String.valueOf(fans + 1), text(strip.getChildAt(0), R.id.tvLikeCount));

        // Tapping the row body rather than the star starts the store page with store 1's id as a
        // string extra.
        row(rv, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SpotStoreDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("store_id"));
    }

    /**
     * With location refused, the header's sort label is the second sort type. The names must
     * already be in natural String order, which is checked against a copy sorted with sort(null).
     */
    @Test
    public void refusedLocationSortsByNameAndGuestStarAsksLogin() {
        MainActivity main = main();
        main.findViewById(R.id.navigation_tab4).performClick();
        advance(0);
        refuse(main);
        ShopFragment shop = shop(main);
        waitFor("the store list", () -> list(shop).getAdapter().getItemCount() > 1);
        RecyclerView rv = list(shop);
        assertEquals(main.getString(R.string.store_sort_type_2), text(row(rv, 0), R.id.tvSortType));
        List<String> names = names(rv);
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(null);
        assertEquals(sorted, names);

        // No member is logged in here, so the star tap starts LoginActivity instead of writing a
        // favourite.
        row(rv, 1).findViewById(0).performClick(); // the adapter gives the star its row index as id
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
