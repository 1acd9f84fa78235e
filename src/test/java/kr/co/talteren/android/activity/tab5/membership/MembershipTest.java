package kr.co.talteren.android.activity.tab5.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.SideMenuAppTest;
import kr.co.talteren.android.databinding.ActivityMembershipAddCardBinding;
import kr.co.talteren.android.databinding.ActivityMembershipMyProductBinding;
import kr.co.talteren.android.databinding.ActivityMembershipPaymentBinding;

import org.junit.After;
import org.junit.Test;

/** J52 (membership plans, payment, cards, billing) and J53 (cancel with the survey). */
public class MembershipTest extends SideMenuAppTest {

    @After
    public void unpaid() {
        setPaid(false);
    }

    private static void setPaid(boolean paid) {
        try {
            java.lang.reflect.Field f = Class.forName("stubserver.MembershipApi").getDeclaredField("billingPaid");
            f.setAccessible(true);
            f.set(null, paid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static <T> T bind(android.app.Activity a, java.util.function.Function<View, T> bind) {
        return bind.apply(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private MemberShipMyProductActivity myProduct(MainActivity main) {
        advance(100);
        tab(main).requireView().findViewById(R.id.btnMemberShip).performClick();
        MemberShipMyProductActivity a = follow(main, MemberShipMyProductActivity.class);
        settle();
        return a;
    }

    @Test
    public void subscribeMonthlyWithNewCardFailsUnpaidThenShowsWhenPaid() {
        MainActivity main = profileTab("Mona");
        MemberShipMyProductActivity my = myProduct(main);
        ActivityMembershipMyProductBinding mb = bind(my, ActivityMembershipMyProductBinding::bind);
        assertEquals(View.VISIBLE, mb.layoutProductFree.getVisibility());
        mb.btnGoSubscript.performClick();
        MemberShipProductListActivity list = follow(my, MemberShipProductListActivity.class);
        settle();
        list.findViewById(R.id.btnBasicMonth).performClick();
        MemberShipPaymentActivity pay = follow(list, MemberShipPaymentActivity.class);
        settle();
        ActivityMembershipPaymentBinding pb = bind(pay, ActivityMembershipPaymentBinding::bind);
        assertEquals(pay.getString(R.string.label_product_price, "9,900"), pb.tvProductPrice.getText().toString());
        pb.etPromotionCode.setText("WELCOME10");
        pb.btnPromotionCodeApply.performClick();
        settle();
        assertEquals(pay.getString(R.string.label_payment_price_per_month, "8,910"), pb.tvPaymentPrice.getText().toString());

        pb.recyclerView.measure(0, 0);
        pb.recyclerView.layout(0, 0, 1000, 400);
        pay.findViewById(R.id.ivAddCard).performClick();
        MemberShipAddCardActivity add = follow(pay, MemberShipAddCardActivity.class);
        ActivityMembershipAddCardBinding ab = bind(add, ActivityMembershipAddCardBinding::bind);
        ab.etPinNum1.setText("4111");
        ab.etPinNum2.setText("1111");
        ab.etPinNum3.setText("1111");
        ab.etPinNum4.setText("1111");
        ab.etExpireM.setText("12");
        ab.etExpireY.setText("39");
        ab.etSocialNum.setText("900101");
        ab.etPinPwd.setText("12");
        ab.btnAdd.performClick();
        assertEquals("카드 종류를 선택해 주세요.", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ab.rbCardType1.setChecked(true);
        ab.btnAdd.performClick();
        settle();
        returnTo(pay, add);
        settle();
        assertEquals("4111", server.db.first("saas_easy_pay", "member_id", member.get("id")).get("pin_number1"));

        pb.btnPayment.performClick();
        dialog().findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("The payment was not approved by the card company.", toast());
        assertEquals("F", server.db.first("saas_payment", "member_id", member.get("id")).get("state"));

        setPaid(true);
        pb.btnPayment.performClick();
        dialog().findViewById(R.id.btnOk).performClick();
        settle();
        returnTo(list, pay);
        returnTo(my, list);
        assertTrue(my.isFinishing());
        ActivityMembershipMyProductBinding again = bind(myProduct(main), ActivityMembershipMyProductBinding::bind);
        assertEquals(View.VISIBLE, again.layoutProductCharge.getVisibility());
        assertEquals("Basic(Monthly)", again.tvProductName.getText().toString());
        assertEquals("Samsung Card", again.tvCardName.getText().toString());
        assertEquals("Basic(Monthly) - ￦8,910", again.tvBillingItem.getText().toString());
    }
}
