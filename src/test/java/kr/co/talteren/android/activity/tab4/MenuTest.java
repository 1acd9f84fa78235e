/*
 * Tests the menu item screen of a store: size, option and amount set the total price, which then
 * goes either into the cart or on to the order screen. menu() opens the main screen, goes to the
 * store page through StoreTest.openFromShop, taps the grid row with the wanted food name and waits
 * for the total price to fill in. size() and option() tap rows of the size list and option list by
 * position, using Utils.getViewByPosition. Other shop tests use layout() too, so lists that need
 * laying out get all their rows.
 */
package kr.co.talteren.android.activity.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.Utils;

import org.junit.Test;

/** A menu item into the cart. */
public class MenuTest extends ShopBase {

    /** Lays the whole screen out on a tall window, so every list row exists. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // An exact 20000-pixel height lets every list grow to full length, so no row is left
        // unbound off screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** The menu page of a store's menu item, opened from the store page as a user taps it. */
    static MenuDetailActivity menu(String storeName, String food) {
        here(LAT, LNG);
        MainActivity main = main();
        SpotStoreDetailActivity store = StoreTest.openFromShop(main, storeName);
        RecyclerView grid = store.findViewById(R.id.recyclerView);
        // The search starts at grid row 1 and compares each row's food name. A missing food fails
        // with its name.
        for (int i = 1; i < grid.getAdapter().getItemCount(); i++) {
            if (text(row(grid, i), R.id.foodNameTV).equals(food)) {
                row(grid, i).performClick();
                MenuDetailActivity menu = follow(store, MenuDetailActivity.class);
                // The menu is handed back only once the total price has text, so the asserts that
                // follow never read an empty total.
                waitFor("the menu", () -> text(menu.getWindow().getDecorView(), R.id.totalPriceTV).length() > 0);
                return menu;
            }
        }
        throw new AssertionError(food + " not on the menu");
    }

    static void option(MenuDetailActivity menu, int group, int item) {
        // Finds the option group's row, then taps that group's item'th child in its optParentLL.
        ViewGroup opts = Utils.getViewByPosition(group, menu.findViewById(R.id.optionLV)).findViewById(R.id.optParentLL);
        opts.getChildAt(item).performClick();
    }

    static void size(MenuDetailActivity menu, int position) {
        ListView sizes = menu.findViewById(R.id.sizeLV);
        // Taps the size row as the list would, passing the position as both the position and the
        // id.
        sizes.performItemClick(Utils.getViewByPosition(position, sizes), position, position);
    }

    @Test
    public void sizeOptionAndAmountPriceMatchesTheServersCartLine() {
        Map<String, Object> m = newMember("Diner");
        loggedInAs(m);
        MenuDetailActivity menu = menu("Crispy Hen", "Fried chicken");
        View root = menu.getWindow().getDecorView();
        size(menu, 1); // Whole 18,000
        option(menu, 0, 0); // Honey garlic +1,000
        menu.findViewById(R.id.amountPlusIV).performClick();
        // Plus raises the amount from 1 to 2.
        assertEquals("2", text(root, R.id.amountNumberTV));
        String won = menu.getString(R.string.won);
        // (18,000 + 1,000) × 2 = 38,000, followed by the won suffix.
        assertEquals("38,000" + won, text(root, R.id.totalPriceTV));

        menu.findViewById(R.id.btnPut).performClick();
        waitFor("the app's answer", menu::isFinishing); // it closes once the server has put the line in the cart
        // Exactly one cart line is made, and its price is the whole total for amount 2, not a unit
        // price.
        List<Map<String, Object>> cart = server.db.where("cart", "member_id", m.get("id"));
        assertEquals(1, cart.size());
        assertEquals("38000", String.valueOf(cart.get(0).get("price")));
        assertEquals("6", String.valueOf(cart.get(0).get("food_price_opt_id")));
        assertEquals(menu.getString(R.string.label_put_complete), toast());
    }

    @Test
    public void aMenuWithoutSizesCountsItsOwnPriceUpToTheOrderScreen() {
        loggedInAs(newMember("Bowl fan"));
        MenuDetailActivity menu = menu("Seoul Bibim", "Bibimbap"); // 9,000, no sizes
        View root = menu.getWindow().getDecorView();
        String won = menu.getString(R.string.won);
        assertEquals("9,000" + won, text(root, R.id.totalPriceTV));
        option(menu, 0, 0); // spice level: mild, +0
        menu.findViewById(R.id.amountPlusIV).performClick();
        // (9,000 + 0) × 2 = 18,000.
        assertEquals("18,000" + won, text(root, R.id.totalPriceTV));

        menu.findViewById(R.id.btnOrder).performClick();
        OrderDeliveryGalaxiaActivity order = follow(menu, OrderDeliveryGalaxiaActivity.class);
        waitFor("the prices", () -> text(order.getWindow().getDecorView(), R.id.tvPayTotalPrice).length() > 0);
        // The order screen's item price has no won suffix.
        assertEquals("18,000", text(order.getWindow().getDecorView(), R.id.orderPriceTV));
    }

    @Test
    public void quantityBelowOneRequiredOptionAndGuestPut() {
        // No member has logged in yet, so this menu is opened as a guest.
        MenuDetailActivity menu = menu("Bean Brothers", "Americano");
        // Minus at amount 1 does not go below one; it shows the minimum-order popup instead.
        menu.findViewById(R.id.amountMinusIV).performClick();
        assertEquals(menu.getString(R.string.label_minimum_order_count), popupText());
        popup().findViewById(R.id.btnOk).performClick();
        menu.findViewById(R.id.btnPut).performClick(); // a guest
        assertEquals(kr.co.talteren.android.activity.login.LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        Map<String, Object> m = newMember("Picky");
        loggedInAs(m);
        // A new member reopens a menu whose spice option is required, and none is chosen.
        menu = menu("Seoul Bibim", "Bibimbap");
        menu.findViewById(R.id.btnPut).performClick(); // the spice level is required
        MenuDetailActivity shown = menu;
        waitFor("the required option notice", () -> shown.getString(R.string.this_option_is_required).equals(popupText()));
        // The refused put writes no cart line and starts no screen.
        assertEquals(0, server.db.where("cart", "member_id", m.get("id")).size());
        assertNull(shadowOf(shown).getNextStartedActivity());
    }
}
