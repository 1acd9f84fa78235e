/*
 * Tests the shop cart against the fake server: cart lines are written straight into server.db with
 * line, and cart opens MyCartActivity as that member from the shop tab. The tests change amounts
 * and delete lines, check the intent the order button sends, empty the cart, and load the list
 * page by page, where one bottom scroll during a page load must ask for that page only once. The
 * server refuses to order a cart with two stores or a sold-out menu, and a long press on the
 * side-menu cart asks before emptying it.
 */
package kr.co.talteren.android.activity.sidemenu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.SideMenuSteps;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab4.OrderDeliveryGalaxiaActivity;
import kr.co.talteren.android.activity.tab4.ShopBase;
import kr.co.talteren.android.model.CustomOrder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The cart. */
public class CartTest extends ShopBase {

    /** A cart line as the server's cart add writes it (plain menu, no options). */
    public static Map<String, Object> line(Map<String, Object> member, String store, String food, int amount) {
        // The line price is the food's unit price from server.db times the amount, written as a
        // String; for example a 19,000 food with amount 2 gives "38000". A missing food row fails
        // here.
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("food_id", food);
        l.put("food_price_opt_id", "");
        l.put("amount", String.valueOf(amount));
        // Each line starts with no options and no materials; a test can replace these on the
        // returned map.
        l.put("opt_item_ids", new ArrayList<>());
        l.put("materials", new ArrayList<>());
        l.put("price", String.valueOf(Integer.parseInt(String.valueOf(server.db.get("food", food).get("price"))) * amount));
        l.put("member_id", member.get("id"));
        l.put("store_id", store);
        return server.db.insert("cart", l);
    }

    public static MyCartActivity cart(Map<String, Object> member) {
        // Logs in as the member and puts the device at the store coordinates before building the
        // main screen, so the shop tab and the cart open for that member and place.
        loggedInAs(member);
        here(LAT, LNG);
        MainActivity main = main();
        shopTab(main).getView().findViewById(R.id.btnRight2).performClick();
        MyCartActivity cart = follow(main, MyCartActivity.class);
        // The total text stays empty until the cart's data arrives, so a non-empty total means the
        // screen has loaded.
        waitFor("the cart", () -> text(cart.getWindow().getDecorView(), R.id.tvTotalOrderPrice).length() > 0);
        return cart;
    }

    /**
     * Clicks one button on the latest AlertDialog and then runs any work that the click posted.
     */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        advance(0);
    }

    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void amountsDeleteOrderAndReset() {
        Map<String, Object> m = newMember("Cart owner");
        Map<String, Object> half = line(m, "3", "8", 1);
        Map<String, Object> spicy = line(m, "3", "9", 2);
        line(m, "3", "9", 1);
        MyCartActivity cart = cart(m);
        String won = cart.getString(R.string.won);
        RecyclerView rv = cart.findViewById(R.id.recyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        // 18,000 for food 8 plus 19,000 × 2 and 19,000 × 1 for food 9 gives 75,000.
        assertEquals("75,000" + won, text(cart.getWindow().getDecorView(), R.id.tvTotalOrderPrice));
        View second = row(rv, 1);
        assertEquals("Spicy chicken", text(second, R.id.tvFoodName));
        // Plus raises this line from 2 to 3, so its price becomes 3 × 19,000 = 57,000.
        second.findViewById(R.id.ibPlus).performClick();
        assertEquals("3", text(second, R.id.tvQuantityCount));
        assertEquals("57,000" + won, text(second, R.id.tvPrice));

        // Deleting the third line asks for a confirmation first; the row leaves the list and the
        // server once the reply comes back.
        row(rv, 2).findViewById(R.id.ibCartDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the line deleted", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, server.db.where("cart", "member_id", m.get("id")).size());
        assertEquals("Spicy chicken", text(row(rv, 1), R.id.tvFoodName));

        cart.findViewById(R.id.btnOrder).performClick();
        waitFor("the order screen", () -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderDeliveryGalaxiaActivity.class.getName(), order.getComponent().getClassName());
        // An order from the cart carries pay_division "C", the single store id, the cart ids in
        // list order, and the total 18,000 + 57,000 = 75,000.
        assertEquals("C", order.getStringExtra("pay_division"));
        assertEquals("3", order.getStringExtra("store_id"));
        List<String> ids = order.getStringArrayListExtra("cart_ids");
        assertEquals(List.of(String.valueOf(half.get("id")), String.valueOf(spicy.get("id"))), ids);
        assertEquals(18000 + 19000 * 3, order.getIntExtra("totalPrice", 0));

        // The text button here is the cart's reset button; it asks with alert_cart_init before
        // deleting every line.
        cart.findViewById(R.id.btnTextButton).performClick(); // "init"
        assertEquals(cart.getString(R.string.alert_cart_init), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the cart emptied", () -> rv.getAdapter().getItemCount() == 0);
        assertTrue(server.db.where("cart", "member_id", m.get("id")).isEmpty());
        // With an empty cart the order button only shows the empty-cart notice.
        cart.findViewById(R.id.btnOrder).performClick();
        waitFor("the empty cart notice", () -> cart.getString(R.string.label_empty_cart).equals(alert()));
    }

    @Test
    public void aSecondPageCountsInTheTotalAndInDeletesAndReset() {
        Map<String, Object> m = newMember("Big cart");
        // Eleven lines from one store. The first page ends at row 9, so the eleventh line comes
        // only with the next page.
        for (String food : new String[] {"1", "2", "3", "4", "15", "16", "17", "18", "19", "20", "21"}) line(m, "1", food, 1);
        MyCartActivity cart = cart(m);
        String won = cart.getString(R.string.won);
        RecyclerView rv = cart.findViewById(R.id.recyclerView);
        // Laying out row 9, the end of the first page, is what makes the list ask for the next
        // page.
        row(rv, 9); // the list laid out to its end asks for the next page
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 11);
        assertEquals("Seaweed soup", text(row(rv, 10), R.id.tvFoodName));
        // The total covers all eleven lines, including the one on the second page.
        assertEquals("87,000" + won, text(cart.getWindow().getDecorView(), R.id.tvTotalOrderPrice));

        row(rv, 0).findViewById(R.id.ibCartDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the line deleted", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("Bulgogi bowl", text(row(rv, 0), R.id.tvFoodName));
        assertEquals("Seaweed soup", text(row(rv, 9), R.id.tvFoodName));
        // Deleting the first line, the 9,000 food 1, drops the total from 87,000 to 78,000, and
        // the later rows each move up one place.
        assertEquals("78,000" + won, text(cart.getWindow().getDecorView(), R.id.tvTotalOrderPrice));

        cart.findViewById(R.id.btnTextButton).performClick(); // "init"
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the cart emptied", () -> rv.getAdapter().getItemCount() == 0);
        // After a reset the total shows 0, not an empty string.
        assertEquals("0" + won, text(cart.getWindow().getDecorView(), R.id.tvTotalOrderPrice));
    }

    @Test
    public void scrollingAtTheBottomWhileAPageLoadsAsksForItOnce() {
        Map<String, Object> m = newMember("Soup lover");
        // 21 lines of the same 4,000 food, so each loaded line adds 4,000 to the total.
        for (int i = 0; i < 21; i++) line(m, "1", "21", 1);
        MyCartActivity cart = cart(m);
        String won = cart.getString(R.string.won);
        RecyclerView rv = cart.findViewById(R.id.recyclerView);
        advance(100);
        // Two bottom scrolls while the second page is still loading must give one request. After
        // the in-flight reply lands there are exactly 20 lines, 80,000, with no page loaded twice.
        bottomTwice(rv);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() >= 20);
        landInFlight();
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("80,000" + won, text(cart.getWindow().getDecorView(), R.id.tvTotalOrderPrice));

        // A large scroll reaches the bottom again and brings the last line: 21 × 4,000 = 84,000.
        rv.scrollBy(0, 100000);
        waitFor("the last page", () -> rv.getAdapter().getItemCount() == 21);
        assertEquals("84,000" + won, text(cart.getWindow().getDecorView(), R.id.tvTotalOrderPrice));
    }

    @Test
    public void theOrderCarriesEachLinesMaterialsInCartOrder() {
        Map<String, Object> m = newMember("Bowl builder");
        line(m, "1", "1", 1); // the default toppings: fried egg, white rice
        Map<String, Object> own = line(m, "1", "1", 1);
        // The second line gets its own two materials and price on the returned map before the cart
        // opens.
        own.put("materials", new ArrayList<>(List.of(Map.of("id", "2", "use", "1"), Map.of("id", "5", "use", "1")))); // beef, multigrain rice
        own.put("price", "11500");
        MyCartActivity cart = cart(m);
        cart.findViewById(R.id.btnOrder).performClick();
        waitFor("the order screen", () -> shadowOf(cart).peekNextStartedActivity() != null);
        CustomOrder order = (CustomOrder) started(cart, OrderDeliveryGalaxiaActivity.class).getSerializableExtra("customOrder");
        // Each material of each line becomes its own one-item list, in cart order: first the
        // default line's 1 and 4, then 2 and 5. Their positions restart at 0 for each line, giving
        // 0, 1, 0, 1.
        assertEquals(List.of(List.of("1"), List.of("4"), List.of("2"), List.of("5")), order.getMaterialItemIds());
        assertEquals(List.of(List.of("Fried egg"), List.of("White rice"), List.of("Beef"), List.of("Multigrain rice")), order.getMaterialItemNames());
        assertEquals(List.of(List.of("0"), List.of("1"), List.of("0"), List.of("1")), order.getPositions());
    }

    @Test
    public void longPressOnTheSideMenuCartAsksBeforeEmptyingIt() {
        Map<String, Object> m = newMember("Long press");
        line(m, "3", "8", 1);
        MainActivity main = SideMenuSteps.drawer(m);
        main.findViewById(R.id.btnShopService).performClick();
        // A long press on the side-menu cart entry asks with the same reset alert; the negative
        // answer leaves the line in place.
        main.findViewById(R.id.tvMyCart).performLongClick();
        assertEquals(main.getString(R.string.alert_cart_init), alert());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, server.db.where("cart", "member_id", m.get("id")).size());

        main.findViewById(R.id.tvMyCart).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the cart emptied", () -> server.db.where("cart", "member_id", m.get("id")).isEmpty());
    }

    @Test
    public void twoStoresOrAChangedMenuBlockTheOrder() {
        Map<String, Object> m = newMember("Mixed cart");
        line(m, "3", "8", 1);
        line(m, "5", "11", 1);
        MyCartActivity cart = cart(m);
        cart.findViewById(R.id.btnOrder).performClick();
        // Lines from stores 3 and 5 in one cart are refused by the server, and the app shows the
        // need-to-clear alert.
        waitFor("the server's answer", () -> cart.getString(R.string.alert_need_clear_cart).equals(alert()));

        Map<String, Object> n = newMember("Sold out cart");
        line(n, "1", "2", 1);
        Map<String, Object> bowl = server.db.get("food", "2");
        // Marks food 2 sold out in the server data for this part only; finally puts it back even
        // if the wait fails, so the change does not carry past this test.
        bowl.put("sold_out_yn", "Y");
        try {
            MyCartActivity again = cart(n);
            again.findViewById(R.id.btnOrder).performClick();
            waitFor("the server's answer", () -> again.getString(R.string.alert_need_clear_cart).equals(alert()));
        } finally {
            bowl.put("sold_out_yn", "N");
        }
    }
}
