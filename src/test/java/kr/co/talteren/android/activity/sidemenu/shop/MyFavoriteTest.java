/*
 * Tests the favourites screen opened from the side menu. Favourite rows are inserted into
 * server.db for each member, with division S for a store and F for a menu, and the test checks
 * what each tab shows and where a row leads. It also checks that the star removes a favourite on
 * the server, that one bottom scroll during a page load asks for that page once, that tabs read
 * again from the server when switched, and how a store marked as virtual opens.
 */
package kr.co.talteren.android.activity.sidemenu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.SideMenuSteps;
import kr.co.talteren.android.activity.tab4.MenuDetailActivity;
import kr.co.talteren.android.activity.tab4.RealStoreDetail2Activity;
import kr.co.talteren.android.activity.tab4.SpotStoreDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Favourite stores and menus from the side menu, removing one. */
public class MyFavoriteTest extends SideMenuSteps {

    @Test
    public void favouritesShowAndTheStarRemovesOne() {
        Map<String, Object> m = newMember("Fan");
        String mid = String.valueOf(m.get("id"));
        // Store 3 is inserted before store 1, and the list is expected to show store 3, Crispy
        // Hen, in row 0.
        server.db.insert("favorite", new java.util.HashMap<>(Map.of("member_id", mid, "division", "S", "store_id", "3")));
        server.db.insert("favorite", new java.util.HashMap<>(Map.of("member_id", mid, "division", "S", "store_id", "1")));
        server.db.insert("favorite", new java.util.HashMap<>(Map.of("member_id", mid, "division", "F", "food_id", "2")));
        MyFavoriteListActivity f = open(drawer(m), R.id.btnShopService, R.id.tvMyFaverite, MyFavoriteListActivity.class);
        RecyclerView rv = f.findViewById(R.id.recyclerView);
        View crispy = row(rv, 2, 0);
        assertEquals("Crispy Hen", ((TextView) crispy.findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals("Seoul Bibim", ((TextView) row(rv, 2, 1).findViewById(R.id.tvStoreName)).getText().toString());

        // Row 0's view with id 0 starts selected, and clicking it removes the favourite.
        assertTrue(crispy.findViewById(0).isSelected());
        crispy.findViewById(0).performClick();
        // The row stays in the list after removal, only unselected, so position 0 is read again
        // from a fresh holder.
        untilDrawn("the removal", () -> !rv.findViewHolderForAdapterPosition(0).itemView.findViewById(0).isSelected());
        assertNull(server.db.first("favorite", "member_id", mid, "division", "S", "store_id", "3"));
        crispy = rv.findViewHolderForAdapterPosition(0).itemView;
        // The like count is read from the rebound row, and after the removal it shows 0.
        assertEquals("0", ((TextView) crispy.findViewById(R.id.tvLikeCount)).getText().toString());

        crispy.performClick();
        // Tapping a store row opens the store detail with its id as the store_id extra.
        assertEquals("3", follow(f, SpotStoreDetailActivity.class).getIntent().getStringExtra("store_id"));

        f.findViewById(R.id.rlTab2).performClick();
        View food = row(rv, 1, 0);
        waitFor("the menu", () -> "Bulgogi bowl".equals(((TextView) food.findViewById(R.id.tvFoodName)).getText().toString()));
        food.performClick();
        MenuDetailActivity menu = follow(f, MenuDetailActivity.class);
        // A menu row opens the menu detail with both the food id and the store it belongs to.
        assertEquals("2", menu.getIntent().getStringExtra("food_id"));
        assertEquals("1", menu.getIntent().getStringExtra("store_id"));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void scrollingAtTheBottomWhileAPageLoadsAsksForItOnce() {
        Map<String, Object> m = newMember("Gourmet");
        String mid = String.valueOf(m.get("id"));
        // 21 menu favourites, food ids 1 to 21, fill two pages of 10 and one more.
        for (int food = 1; food <= 21; food++) {
            server.db.insert("favorite", new java.util.HashMap<>(Map.of("member_id", mid, "division", "F", "food_id", String.valueOf(food))));
        }
        MyFavoriteListActivity f = open(drawer(m), R.id.btnShopService, R.id.tvMyFaverite, MyFavoriteListActivity.class);
        RecyclerView rv = f.findViewById(R.id.recyclerView);
        f.findViewById(R.id.rlTab2).performClick();
        // The first page of the menu tab holds 10 rows.
        row(rv, 10, 0);
        bottomTwice(rv);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() >= 20);
        // After the in-flight page lands there are exactly 20 rows, so the two bottom scrolls
        // asked for the second page only once.
        landInFlight();
        assertEquals(20, rv.getAdapter().getItemCount());

        rv.scrollBy(0, 100000);
        waitFor("the last page", () -> rv.getAdapter().getItemCount() == 21);
        rv.scrollToPosition(20);
        // The last two rows are foods 20 and 21.
        assertEquals("Tuna mayo bowl", ((TextView) row(rv, 21, 19).findViewById(R.id.tvFoodName)).getText().toString());
        assertEquals("Seaweed soup", ((TextView) row(rv, 21, 20).findViewById(R.id.tvFoodName)).getText().toString());
    }

    @Test
    public void aTabWhoseFavouritesAreAllGoneShowsNone() {
        Map<String, Object> m = newMember("Fickle");
        String mid = String.valueOf(m.get("id"));
        server.db.insert("favorite", new java.util.HashMap<>(Map.of("member_id", mid, "division", "S", "store_id", "3")));
        server.db.insert("favorite", new java.util.HashMap<>(Map.of("member_id", mid, "division", "F", "food_id", "2")));
        MyFavoriteListActivity f = open(drawer(m), R.id.btnShopService, R.id.tvMyFaverite, MyFavoriteListActivity.class);
        RecyclerView rv = f.findViewById(R.id.recyclerView);
        // Only one store is a favourite, so clearing its star leaves the store tab with no
        // favourite on the server.
        row(rv, 1, 0).findViewById(0).performClick();
        waitFor("the removal", () -> server.db.first("favorite", "member_id", mid, "division", "S") == null);

        f.findViewById(R.id.rlTab2).performClick();
        row(rv, 1, 0);
        // Removes the menu favourite on the server while the menu tab still shows it, so only a
        // fresh read can show it gone.
        server.db.removeWhere("favorite", "member_id", mid, "division", "F"); // taken off on the menu's own screen
        f.findViewById(R.id.rlTab1).performClick();
        // Both tabs come back empty, so switching tabs reloads the list from the server.
        waitFor("no stores", () -> rv.getAdapter().getItemCount() == 0);
        f.findViewById(R.id.rlTab2).performClick();
        waitFor("no menus", () -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aVirtualStoreOpensIts360PageOrSaysItIsBeingPrepared() {
        Map<String, Object> m = newMember("Tourist"), morning = server.db.get("store", "5");
        String mid = String.valueOf(m.get("id"));
        server.db.insert("favorite", new java.util.HashMap<>(Map.of("member_id", mid, "division", "S", "store_id", "2")));
        server.db.insert("favorite", new java.util.HashMap<>(Map.of("member_id", mid, "division", "S", "store_id", "5")));
        // Sets store 5's virtual_store_yn to Y for this test; the finally block puts it back to N.
        morning.put("virtual_store_yn", "Y");
        try {
            MyFavoriteListActivity f = open(drawer(m), R.id.btnShopService, R.id.tvMyFaverite, MyFavoriteListActivity.class);
            RecyclerView rv = f.findViewById(R.id.recyclerView);
            row(rv, 2, 0).performClick();
            waitFor("the 360 list", () -> shadowOf(f).peekNextStartedActivity() != null);
            RealStoreDetail2Activity real = follow(f, RealStoreDetail2Activity.class);
            assertEquals("2", real.getIntent().getStringExtra("store_id"));
            // Row 0, store 2, opens the 360 list page with post 101.
            assertEquals("101", real.getIntent().getStringExtra("post_seq"));

            row(rv, 2, 1).performClick();
            waitFor("the fallback", () -> shadowOf(f).peekNextStartedActivity() != null);
            // Store 5 is marked virtual but opens its ordinary store page instead, with a toast of
            // its id and name followed by the preparing-360 text.
            assertEquals("5", follow(f, SpotStoreDetailActivity.class).getIntent().getStringExtra("store_id"));
            assertEquals("[5] Morning Crust\n" + f.getString(R.string.preparing_360_contents),
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString());
        } finally {
            morning.put("virtual_store_yn", "N");
        }
    }
}
