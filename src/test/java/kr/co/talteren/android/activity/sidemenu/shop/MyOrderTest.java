/*
 * Exercises the order list, the order detail page and order cancelling against the in-memory
 * server's tables. placed inserts a one-line order row for a member. detail logs that member in,
 * opens the order list, clicks the first row and returns the detail page once it is filled in.
 * cancel confirms the cancel dialog. The tests then read the order row back to see whether the
 * server cancelled it or refused. The assertions read the map returned by placed, so they expect
 * the server to update that row in place.
 */
package kr.co.talteren.android.activity.sidemenu.shop;

import static org.junit.Assert.assertEquals;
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
import kr.co.talteren.android.activity.tab4.ShopBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Order tracking and cancel. */
public class MyOrderTest extends ShopBase {

    /** A placed order of one menu line, as the server's order placement leaves it. */
    static Map<String, Object> placed(Map<String, Object> m, String state) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("food_id", "8");
        line.put("food_price_opt_id", "");
        line.put("amount", "1");
        line.put("opt_item_ids", new ArrayList<>());
        line.put("materials", new ArrayList<>());
        line.put("price", "18000");
        Map<String, Object> o = new LinkedHashMap<>();
        // An order_food row is inserted first only to obtain a fresh id, which both order_food_id
        // and the order number's suffix reuse, so every placed order gets a distinct number.
        Map<String, Object> of = server.db.insert("order_food", new LinkedHashMap<>());
        o.put("member_id", String.valueOf(m.get("id")));
        o.put("store_id", "3");
        o.put("food_id", "8");
        o.put("lines", new ArrayList<>(List.of(line)));
        // Both totals match the single line's price of 18000, so the page's amounts agree with its
        // one menu line.
        for (String k : new String[]{"total_price", "price"}) o.put(k, 18000);
        // With every discount and the used points at zero, nothing is taken off the 18000 total.
        for (String k : new String[]{"use_point", "etc_sale", "coupon_sale", "event_sale"}) o.put(k, 0);
        o.put("payment_yn", "N");
        o.put("p_type", "OFFLINE");
        o.put("cancel_yn", "N");
        o.put("state", state);
        o.put("order_food_id", String.valueOf(of.get("id")));
        o.put("order_num", "2612170000" + of.get("id"));
        o.put("placed", "2026-12-17 10:00:00");
        o.put("wait_dt", "2026-12-17 10:00:00");
        o.put("order_type", "2");
        o.put("pickup_type", "1");
        o.put("pickup_option", "0");
        o.put("my_coupon_id", "");
        return server.db.insert("order", o);
    }

    /** The order list on its recent-menus tab, as the shop tab's recent menus opens it, then the first order's page. */
    static MyOrderDetailActivity detail(Map<String, Object> m) {
        loggedInAs(m);
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("select_tab", 2);
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class, list).setup().get();
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the first row exists only once the adapter reports at
        // least one item.
        waitFor("the orders", () -> rv.getAdapter().getItemCount() > 0);
        assertEquals("Crispy Hen", text(row(rv, 0), R.id.tvStoreName));
        row(rv, 0).performClick();
        MyOrderDetailActivity detail = follow(orders, MyOrderDetailActivity.class);
        // The serial number is filled in only after the order is fetched, so an empty text means
        // the page is not loaded yet.
        waitFor("the order", () -> text(detail.getWindow().getDecorView(), R.id.serialNumberTV).length() > 0);
        return detail;
    }

    static void cancel(MyOrderDetailActivity detail) {
        detail.findViewById(R.id.btnOrderCancel).performClick();
        // The dialog's message is checked before its positive button is pressed, so a different
        // dialog fails here instead of being confirmed.
        assertEquals(detail.getString(R.string.agree_cancel_order), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // advance(0) gives the work the confirmation posts a chance to run before the caller
        // starts waiting.
        advance(0);
    }

    @Test
    public void waitingOrderShownAndCancelledReadBack() {
        Map<String, Object> m = newMember("Tracker");
        Map<String, Object> o = placed(m, "W");
        MyOrderDetailActivity detail = detail(m);
        View root = detail.getWindow().getDecorView();
        assertEquals(o.get("order_num"), text(root, R.id.serialNumberTV));
        assertEquals("Crispy Hen", text(root, R.id.storeNameTV));
        // A waiting order ("W") shows the cancel button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnOrderCancel).getVisibility());
        cancel(detail);
        // The server marks a cancelled order with state "R" and cancel_yn "Y".
        waitFor("the cancel", () -> "R".equals(o.get("state")));
        assertEquals("Y", o.get("cancel_yn"));
        waitFor("the toast", () -> detail.getString(R.string.guide_cancel_order).equals(toast()));
    }

    @Test
    public void acceptedOrderCannotBeCancelled() {
        Map<String, Object> m = newMember("Late canceller");
        Map<String, Object> o = placed(m, "W");
        MyOrderDetailActivity detail = detail(m);
        // The state changes only on the server, so the page still offers the cancel button, and
        // only the server's answer can refuse it.
        o.put("state", "P"); // the store accepts it while the page is open
        cancel(detail);
        waitFor("the refusal", () -> detail.getString(R.string.alert_reject_cancel).equals(toast()));
        assertEquals("P", o.get("state"));
        assertEquals("N", o.get("cancel_yn"));
        // After the refusal the page hides the cancel button.
        assertEquals(View.GONE, detail.findViewById(R.id.btnOrderCancel).getVisibility());
    }
}
