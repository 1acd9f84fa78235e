package kr.co.talteren.android.activity.sidemenu.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.SideMenuSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Coupons (added by number) and the stamps an order earned, from the side menu. */
public class CouponStampTest extends SideMenuSteps {

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    @Test
    public void stampsOfAnOrderShowAndACouponNumberIsAdded() {
        Map<String, Object> m = newMember("Collector");
        order(m.get("id"), "1", "1", 1, 0);
        MyCouponActivity c = open(drawer(m), R.id.btnShopService, R.id.tvCouponStamp, MyCouponActivity.class);
        View card = row(c.findViewById(R.id.rvStamp), 1, 0);
        untilDrawn("the card", () -> texts(card).contains("Seoul Bibim"));
        assertTrue(texts(card).containsAll(java.util.List.of("1", "/3")));
        card.performClick();
        MyStampListActivity list = follow(c, MyStampListActivity.class);
        assertEquals("1", list.getIntent().getStringExtra("store_id"));
        ViewGroup stamps = list.findViewById(R.id.flStamp);
        waitFor("the stamp board", () -> stamps.getChildCount() == 3);
        assertEquals(1, texts(stamps).stream().filter(t -> t.matches("\\d\\d\\.\\d\\d\\.\\d\\d")).count());
        assertEquals(list.getString(R.string.have_stamp_coupon) + "(0)", ((TextView) list.findViewById(R.id.btnHaveCoupon)).getText().toString());
        list.findViewById(R.id.tvStampHistory).performClick();
        MyStampHistoryActivity history = follow(list, MyStampHistoryActivity.class);
        assertTrue(texts(row(history.findViewById(R.id.recyclerView), 1, 0)).containsAll(java.util.List.of("order stamp", "+1")));

        c.findViewById(R.id.rlMainTabCoupon).performClick();
        waitFor("no coupons yet", () -> c.findViewById(R.id.tvEmptyCoupon).isShown());
        c.findViewById(R.id.btnTextButton).performClick();
        DlgCouponAddActivity add = follow(c, DlgCouponAddActivity.class);
        add.findViewById(R.id.btnOk).performClick();
        assertEquals(add.getString(R.string.label_hint_coupon_number), toast());
        ((TextView) add.findViewById(R.id.etInput)).setText("WELCOME2026");
        add.findViewById(R.id.btnOk).performClick();
        waitFor("the coupon", add::isFinishing);
        assertEquals(add.getString(R.string.label_regist_coupon), toast());
        back(add, c);
        RecyclerView coupons = c.findViewById(R.id.rvCoupon);
        untilDrawn("the coupon row", () -> coupons.getChildCount() == 1 && texts(coupons.getChildAt(0)).contains("Welcome 2,000 won off"));
        assertNotNull(server.db.first("my_coupon", "member_id", m.get("id"), "coupon_id", "1"));
    }

    @Test
    public void aFullCardBecomesACouponAndBadNumbersAreRefused() {
        Map<String, Object> m = newMember("Regular");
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
        for (String[] t : new String[][]{{"NOPE", "not a valid coupon number"}, {"OLD2025", "this coupon has expired"}}) {
            ((TextView) add.findViewById(R.id.etInput)).setText(t[0]);
            add.findViewById(R.id.btnOk).performClick();
            waitFor(t[1], () -> alert.getText().toString().equals(t[1]));
        }
        assertEquals(0, server.db.where("my_coupon", "member_id", m.get("id"), "division", "1").size());
    }
}
