/*
 * Drives the side menu's coupon and stamp screen against the test server. Orders placed before
 * opening the screen earn stamps at a store. The tests then check the stamp card and board, the
 * stamp history, and the stamp coupons issued when a card fills. They also add coupons by number
 * through a dialog that rejects bad input, refresh after a coupon is used, and make sure a coupon
 * detail that arrives after back opens no sheet. Finally they check that switching coupon sub-tabs
 * quickly and scrolling to the bottom twice still load one list, one page of ten at a time.
 */
package kr.co.talteren.android.activity.sidemenu.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.SideMenuSteps;
import kr.co.talteren.android.adapter.CouponAdapter;
import kr.co.talteren.android.model.Coupon;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupons (added by number) and the stamps an order earned, from the side menu. */
public class CouponStampTest extends SideMenuSteps {

    /**
     * Reads the text of the app's custom toast layout; with no toast shown, getLatestToast returns
     * null and this throws.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    @Test
    public void stampsOfAnOrderShowAndACouponNumberIsAdded() {
        Map<String, Object> m = newMember("Collector");
        order(m.get("id"), "1", "1", 1, 0);
        MyCouponActivity c = open(drawer(m), R.id.btnShopService, R.id.tvCouponStamp, MyCouponActivity.class);
        View card = row(c.findViewById(R.id.rvStamp), 1, 0);
        // Rows bind after layout, so the test waits until the store name is drawn.
        untilDrawn("the card", () -> texts(card).contains("Seoul Bibim"));
        // One order gives one stamp on a card of 3.
        assertTrue(texts(card).containsAll(java.util.List.of("1", "/3")));
        card.performClick();
        MyStampListActivity list = follow(c, MyStampListActivity.class);
        assertEquals("1", list.getIntent().getStringExtra("store_id"));
        ViewGroup stamps = list.findViewById(R.id.flStamp);
        // The board has one slot per stamp the card needs, here 3.
        waitFor("the stamp board", () -> stamps.getChildCount() == 3);
        // Only the earned stamp shows a date in two-digit dotted form, so exactly one slot
        // matches.
        assertEquals(1, texts(stamps).stream().filter(t -> t.matches("\\d\\d\\.\\d\\d\\.\\d\\d")).count());
        assertEquals(list.getString(R.string.have_stamp_coupon) + "(0)", ((TextView) list.findViewById(R.id.btnHaveCoupon)).getText().toString());
        list.findViewById(R.id.tvStampHistory).performClick();
        MyStampHistoryActivity history = follow(list, MyStampHistoryActivity.class);
        assertTrue(texts(row(history.findViewById(R.id.recyclerView), 1, 0)).containsAll(java.util.List.of("order stamp", "+1")));

        c.findViewById(R.id.rlMainTabCoupon).performClick();
        waitFor("no coupons yet", () -> c.findViewById(R.id.tvEmptyCoupon).isShown());
        c.findViewById(R.id.btnTextButton).performClick();
        DlgCouponAddActivity add = follow(c, DlgCouponAddActivity.class);
        // Confirming with an empty number only toasts the input hint and keeps the dialog open.
        add.findViewById(R.id.btnOk).performClick();
        assertEquals(add.getString(R.string.label_hint_coupon_number), toast());
        ((TextView) add.findViewById(R.id.etInput)).setText("WELCOME2026");
        add.findViewById(R.id.btnOk).performClick();
        // A valid number closes the dialog, then toasts that the coupon was registered.
        waitFor("the coupon", add::isFinishing);
        assertEquals(add.getString(R.string.label_regist_coupon), toast());
        back(add, c);
        RecyclerView coupons = c.findViewById(R.id.rvCoupon);
        untilDrawn("the coupon row", () -> coupons.getChildCount() == 1 && texts(coupons.getChildAt(0)).contains("Welcome 2,000 won off"));
        // Coupon id 1 is the one registered under that number.
        assertNotNull(server.db.first("my_coupon", "member_id", m.get("id"), "coupon_id", "1"));
    }

    @Test
    public void aFullCardBecomesACouponAndBadNumbersAreRefused() {
        Map<String, Object> m = newMember("Regular");
        // Four one-stamp orders on a 3-stamp card: three fill it and yield one coupon, and the
        // fourth leaves the card at 1 of 3.
        for (int i = 0; i < 4; i++) order(m.get("id"), "1", "1", 1, 0);
        MyCouponActivity c = open(drawer(m), R.id.btnShopService, R.id.tvCouponStamp, MyCouponActivity.class);
        View card = row(c.findViewById(R.id.rvStamp), 1, 0);
        untilDrawn("the card", () -> texts(card).containsAll(java.util.List.of("Seoul Bibim", "1", "/3")));
        card.performClick();
        MyStampListActivity list = follow(c, MyStampListActivity.class);
        TextView held = list.findViewById(R.id.btnHaveCoupon);
        waitFor("the stamp coupon", () -> held.getText().toString().equals(list.getString(R.string.have_stamp_coupon) + "(1)"));
        assertEquals("Free side dish", ((TextView) row(list.findViewById(R.id.rvStampCoupon), 1, 0).findViewById(R.id.tvStampCouponName)).getText().toString());

        c.findViewById(R.id.rlMainTabCoupon).performClick();
        c.findViewById(R.id.btnTextButton).performClick();
        DlgCouponAddActivity add = follow(c, DlgCouponAddActivity.class);
        TextView alert = add.findViewById(R.id.tvAlert);
        // Each pair is an input and the alert it must produce; the dialog stays open between
        // tries.
        for (String[] t : new String[][]{{"NOPE", "not a valid coupon number"}, {"OLD2025", "this coupon has expired"}}) {
            ((TextView) add.findViewById(R.id.etInput)).setText(t[0]);
            add.findViewById(R.id.btnOk).performClick();
            waitFor(t[1], () -> alert.getText().toString().equals(t[1]));
        }
        // Division "1" holds coupons added by number, so neither refused number added a row.
        assertEquals(0, server.db.where("my_coupon", "member_id", m.get("id"), "division", "1").size());
    }

    @Test
    public void aStoreWithNoStampsLeftShowsItsCardAndAUsedCouponLeavesTheList() {
        Map<String, Object> m = newMember("Coffee fan");
        // This store's card holds ten stamps, as the board's ten slots show below.
        for (int i = 0; i < 10; i++) order(m.get("id"), "8", "13", 1, 0); // ten stamps fill the card: one coupon, no stamp left
        MyCouponActivity c = open(drawer(m), R.id.btnShopService, R.id.tvCouponStamp, MyCouponActivity.class);
        row(c.findViewById(R.id.rvStamp), 1, 0).performClick();
        MyStampListActivity list = follow(c, MyStampListActivity.class);
        TextView held = list.findViewById(R.id.btnHaveCoupon);
        waitFor("the stamp coupon", () -> held.getText().toString().equals(list.getString(R.string.have_stamp_coupon) + "(1)"));
        assertEquals(10, ((ViewGroup) list.findViewById(R.id.flStamp)).getChildCount());

        // The coupon is used at the counter; a refresh of the card then lists no coupon.
        server.db.first("my_coupon", "member_id", m.get("id"), "division", "2").put("state", "2");
        // The reset button reloads the card, which now lists the coupon count as 0.
        list.findViewById(R.id.btnReset).performClick();
        waitFor("the refreshed card", () -> held.getText().toString().equals(list.getString(R.string.have_stamp_coupon) + "(0)"));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rvStampCoupon)).getAdapter().getItemCount());
        assertTrue(list.findViewById(R.id.tvEmptyStampCoupon).isShown());
    }

    @Test
    public void aCouponDetailArrivingAfterBackOpensNoSheet() {
        Map<String, Object> m = newMember("Leaver");
        for (int i = 0; i < 3; i++) order(m.get("id"), "1", "1", 1, 0);
        // The end date is three days out so that the coupon also lists under the second stamp
        // sub-tab, used further down.
        server.db.first("my_coupon", "member_id", m.get("id"), "division", "2").put("end_dt", LocalDate.now().plusDays(3).toString());
        MyCouponActivity c = open(drawer(m), R.id.btnShopService, R.id.tvCouponStamp, MyCouponActivity.class);
        row(c.findViewById(R.id.rvStamp), 1, 0).performClick();
        MyStampListActivity list = follow(c, MyStampListActivity.class);
        View coupon = row(list.findViewById(R.id.rvStampCoupon), 1, 0);
        coupon.performClick();
        // The first tap shows a sheet, which proves taps do open one.
        waitFor("the coupon sheet", () -> sheets() == 1);
        dialog().dismiss();
        coupon.performClick();
        list.onBackPressed();
        // A second tap, immediately followed by back, leaves its request pending; landInFlight
        // lets it answer after the screen is gone, and the count must stay at 1.
        landInFlight();
        assertEquals(1, sheets());

        c.findViewById(R.id.tvStampSubTab2).performClick();
        View expiring = row(c.findViewById(R.id.rvStamp), 1, 0);
        expiring.performClick();
        // Shown dialogs are counted cumulatively, so the second screen's sheet makes 2.
        waitFor("the expiring coupon sheet", () -> sheets() == 2);
        dialog().dismiss();
        expiring.performClick();
        c.onBackPressed();
        landInFlight();
        assertEquals(2, sheets());
    }

    @Test
    public void eachCouponSubTabShowsItsOwnCouponsAPageAtATime() {
        Map<String, Object> m = newMember("Saver");
        String end = LocalDate.now().plusDays(30).toString();
        // 25 held coupons and 1 used coupon; held coupons load ten per page.
        for (int i = 0; i < 25; i++) myCoupon(m, "1", "1", end);
        myCoupon(m, "2", "2", end);
        MyCouponActivity c = open(drawer(m), R.id.btnShopService, R.id.tvCouponStamp, MyCouponActivity.class);
        c.findViewById(R.id.rlMainTabCoupon).performClick();
        RecyclerView rv = c.findViewById(R.id.rvCoupon);
        CouponAdapter coupons = (CouponAdapter) rv.getAdapter();
        waitFor("the held coupons", () -> coupons.getItemCount() == 10);

        // To the used coupons and back before either list arrives: only held coupons show.
        c.findViewById(R.id.tvCouponSubTab3).performClick();
        c.findViewById(R.id.tvCouponSubTab1).performClick();
        waitFor("the held coupons again", () -> coupons.getItemCount() >= 10);
        landInFlight();
        assertEquals(10, coupons.getItemCount());
        for (Coupon k : coupons.getItemList()) assertEquals("1", k.my_coupon_state);

        // At the bottom twice before the second page arrives.
        advance(100);
        // Two bottom reaches before page two returns must load one page: 20 rows, not the 25 that
        // a third page would give.
        bottomTwice(rv);
        waitFor("the second page", () -> coupons.getItemCount() >= 20);
        landInFlight();
        assertEquals(20, coupons.getItemCount());
    }

    /** A coupon the member holds (state 1) or has used (state 2). */
    private static void myCoupon(Map<String, Object> m, String couponId, String state, String end) {
        // Map.of is immutable, so it is copied into a LinkedHashMap; division "1" marks a coupon
        // added by number, with no store.
        server.db.insert("my_coupon", new LinkedHashMap<>(Map.of("member_id", m.get("id"), "division", "1", "coupon_id", couponId, "store_coupon_id", "",
                "store_id", "", "state", state, "end_dt", end)));
    }

    /** Coupon detail sheets shown so far. */
    private static long sheets() {
        // getShownDialogs keeps every dialog ever shown, dismissed ones included, so this count
        // only grows during a test.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog).count();
    }
}
