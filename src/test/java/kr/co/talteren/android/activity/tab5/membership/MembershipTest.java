/*
 * Drives the membership screens end to end against the stub server's tables in server.db. Tests
 * reach a screen through the UI with follow, or build it directly with Robolectric, then check
 * both the views and the rows the server wrote. The stub approves a payment only while the static
 * flag MembershipApi.billingPaid is set; tests switch it by reflection, and it is reset after each
 * test. subscribed seeds the rows of an active paid plan for tests that start from an existing
 * subscription. Tests that add their own survey rows remove them again in a finally block.
 */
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

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** Membership plans, payment, cards and billing, and cancelling with the survey. */
public class MembershipTest extends SideMenuAppTest {

    /**
     * billingPaid is static, so a test that sets it to true would otherwise leave later tests with
     * approved payments.
     */
    @After
    public void unpaid() {
        setPaid(false);
    }

    /**
     * The field is static, so the receiver passed to set is null; any reflective failure turns
     * into an AssertionError and fails the test.
     */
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
        // The first child of android.R.id.content is the view the activity set as its content, so
        // a generated binding's bind method can wrap it, provided that layout is the one the
        // binding was generated from.
        return bind.apply(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private MemberShipMyProductActivity myProduct(MainActivity main) {
        // Opens the member's product screen from the membership button in the profile header, then
        // waits until it has loaded.
        header(tab(main)).findViewById(R.id.btnMemberShip).performClick();
        MemberShipMyProductActivity a = follow(main, MemberShipMyProductActivity.class);
        settle();
        return a;
    }

    /** The profile header (the first row of the profile list, which the plain stand-in title layout leaves unlaid here). */
    private static View header(androidx.fragment.app.Fragment profile) {
        try {
            // headerViewBinding is private, so it is read by reflection; if the field is renamed,
            // the test fails with an AssertionError instead of a NullPointerException.
            java.lang.reflect.Field f = profile.getClass().getDeclaredField("headerViewBinding");
            f.setAccessible(true);
            return ((androidx.viewbinding.ViewBinding) f.get(profile)).getRoot();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void subscribeMonthlyWithNewCardFailsUnpaidThenShowsWhenPaid() {
        MainActivity main = profileTab("Mona");
        MemberShipMyProductActivity my = myProduct(main);
        ActivityMembershipMyProductBinding mb = bind(my, ActivityMembershipMyProductBinding::bind);
        // A member with no plan sees the free-product layout.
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
        // The code WELCOME10 lowers the monthly 9,900 by 990 to 8,910.
        assertEquals(pay.getString(R.string.label_payment_price_per_month, "8,910"), pb.tvPaymentPrice.getText().toString());

        // Measures and lays out the card list by hand so its rows are bound and the add-card view
        // can be found by id.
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
        // The first add has no card type chosen, so it is stopped with an alert, not a toast; the
        // second add, after rbCardType1 is checked, goes through.
        assertEquals("카드 종류를 선택해 주세요.", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ab.rbCardType1.setChecked(true);
        ab.btnAdd.performClick();
        settle();
        returnTo(pay, add);
        settle();
        // The new card is stored for this member with the first four digits as typed.
        assertEquals("4111", server.db.first("saas_easy_pay", "member_id", member.get("id")).get("pin_number1"));

        pb.btnPayment.performClick();
        dialog().findViewById(R.id.btnOk).performClick();
        settle();
        // While billingPaid is false the stub refuses the payment; the app shows the refusal as a
        // toast, and the payment row is saved with state F.
        assertEquals("The payment was not approved by the card company.", toast());
        assertEquals("F", server.db.first("saas_payment", "member_id", member.get("id")).get("state"));

        // The same payment screen, with the card already added, is paid again, this time approved.
        setPaid(true);
        pb.btnPayment.performClick();
        dialog().findViewById(R.id.btnOk).performClick();
        settle();
        returnTo(list, pay);
        returnTo(my, list);
        // After the approved payment, the result travels back from the payment screen through the
        // list screen, and the old product screen closes itself.
        assertTrue(my.isFinishing());
        // A fresh product screen shows the charged plan; the billing line carries the discounted
        // 8,910, not the list price.
        ActivityMembershipMyProductBinding again = bind(myProduct(main), ActivityMembershipMyProductBinding::bind);
        assertEquals(View.VISIBLE, again.layoutProductCharge.getVisibility());
        assertEquals("Basic(Monthly)", again.tvProductName.getText().toString());
        assertEquals("Samsung Card", again.tvCardName.getText().toString());
        assertEquals("Basic(Monthly) - ￦8,910", again.tvBillingItem.getText().toString());
    }

    /** Server rows of a paid monthly plan with one card, as saasPaymentProc writes them. */
    private void subscribed() {
        Object mid = member.get("id");
        java.time.LocalDate today = java.time.LocalDate.now();
        // Map.of gives an immutable map and rejects null values, so each row is built from it and
        // then copied into a HashMap.
        Map<String, Object> card = server.db.insert("saas_easy_pay", new HashMap<>(Map.of("member_id", mid, "card_no", "5111222233334444",
                "issue_company_code", "0073", "issue_company_name", "Hyundai Card", "pin_number1", "5111", "pin_number2", "****", "pin_number3", "****",
                "pin_number4", "4444", "default_yn", "Y")));
        // State A with a one-month term: end_day is the day before next_payment_day. The
        // subscription points at the card through easy_pay_id.
        Map<String, Object> sub = server.db.insert("saas_subscription", new HashMap<>(Map.of("member_id", mid, "product_id", "1", "state", "A",
                "start_day", today.toString(), "end_day", today.plusMonths(1).minusDays(1).toString(), "next_payment_day", today.plusMonths(1).toString(),
                "cancel_request_yn", "N", "easy_pay_id", card.get("id"))));
        // Map.of takes at most ten key-value pairs, so the payment row is split over two maps;
        // this first one holds exactly ten.
        Map<String, Object> pay = new HashMap<>(Map.of("member_id", mid, "order_num", "S1", "product_id", "1", "product_name", "Basic", "term_type", "M",
                "term_name", "Monthly", "product_price", "9900", "promotion_discount", "0", "discount_price", "9900", "payment_price", "9900"));
        pay.putAll(Map.of("vat_txt", "VAT", "g_issue_company_code", "0073", "g_issue_company_name", "Hyundai Card", "payment_day", today.toString(),
                "state", "S", "subscription_id", sub.get("id")));
        // The state S payment is tied to the subscription through subscription_id.
        server.db.insert("saas_payment", pay);
    }

    @Test
    public void cancelWithSurveyReasonsThenResubscribe() {
        MainActivity main = profileTab("Carl");
        subscribed();
        MemberShipMyProductActivity my = myProduct(main);
        my.findViewById(R.id.tvSubscriptInfoManagement).performClick();
        MemberShipMyProductInfoManageActivity info = follow(my, MemberShipMyProductInfoManageActivity.class);
        info.findViewById(R.id.tvMemberShipCancel).performClick();
        MembershipCancelStep1Activity step1 = follow(info, MembershipCancelStep1Activity.class);
        step1.findViewById(R.id.btnCancel).performClick();
        MembershipCancelStep2Activity step2 = follow(step1, MembershipCancelStep2Activity.class);
        settle();
        advance(100);
        // With no reason checked, step 2 only toasts and stays.
        step2.findViewById(R.id.btnCancel).performClick();
        assertEquals(step2.getString(R.string.label_membership_cancel_reason_check_need), toast());
        androidx.recyclerview.widget.RecyclerView rv = step2.findViewById(R.id.recyclerView);
        ((android.widget.CheckBox) rv.getChildAt(2).findViewById(R.id.cbReason)).setChecked(true);
        ((android.widget.CheckBox) rv.getChildAt(4).findViewById(R.id.cbReason)).setChecked(true);
        ((android.widget.EditText) rv.getChildAt(4).findViewById(R.id.etReason)).setText("Too few stores");
        step2.findViewById(R.id.btnCancel).performClick();
        MembershipCancelStep3Activity step3 = follow(step2, MembershipCancelStep3Activity.class);
        step3.findViewById(R.id.btnOK).performClick();
        settle();
        returnTo(step2, step3);
        returnTo(step1, step2);
        returnTo(info, step1);
        Map<String, Object> sub = server.db.first("saas_subscription", "member_id", member.get("id"));
        assertEquals("Y", sub.get("cancel_request_yn"));
        // Each checked reason is saved as one answer, and only the one with typed text has a
        // suffix; see answers.
        assertEquals("2 4:Too few stores", answers());
        assertEquals(View.VISIBLE, info.findViewById(R.id.layoutReSubscript).getVisibility());
        info.findViewById(R.id.myTopTitle).findViewById(R.id.btnLeft).performClick();
        returnTo(my, info);
        settle();
        // A plan with a pending cancel shows the cancel-day label where the next payment day label
        // was.
        assertEquals(my.getString(R.string.label_cancel_day), ((android.widget.TextView) my.findViewById(R.id.tvNextDayLabel)).getText().toString());

        my.findViewById(R.id.tvSubscriptInfoManagement).performClick();
        MemberShipMyProductInfoManageActivity again = follow(my, MemberShipMyProductInfoManageActivity.class);
        again.findViewById(R.id.btnReSubscript).performClick();
        settle();
        // Resubscribing clears the cancel request, and the management screen closes.
        assertEquals("N", sub.get("cancel_request_yn"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void reasonsCheckedOnRowsScrolledOutOfViewStillGoToStep3() {
        // Builds step 2 directly, without the earlier cancel steps, so only the reason list is
        // exercised.
        member = newMember("Sue");
        loggedInAs(member);
        java.util.List<Object> added = new java.util.ArrayList<>();
        try {
            for (int i = 0; i < 40; i++)
                added.add(server.db.insert("saas_survey", new HashMap<>(Map.of("question_id", String.valueOf(100 + i), "contents", "Reason " + i, "input_yn", "Y"))).get("id"));
            android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
            MembershipCancelStep2Activity step2 = org.robolectric.Robolectric.buildActivity(MembershipCancelStep2Activity.class,
                    new android.content.Intent(c, MembershipCancelStep2Activity.class)).setup().get();
            settle();
            advance(100);
            androidx.recyclerview.widget.RecyclerView rv = step2.findViewById(R.id.recyclerView);
            ((android.widget.CheckBox) rv.getChildAt(2).findViewById(R.id.cbReason)).setChecked(true);
            ((android.widget.CheckBox) rv.getChildAt(4).findViewById(R.id.cbReason)).setChecked(true);
            ((android.widget.EditText) rv.getChildAt(4).findViewById(R.id.etReason)).setText("Too few stores");
            int last = rv.getAdapter().getItemCount() - 1;
            rv.scrollToPosition(last);
            advance(100);
            // Row 2's view holder is gone after the scroll, so its checked state and text can only
            // reach step 3 if they are held outside the row views.
            assertTrue(rv.findViewHolderForAdapterPosition(2) == null);
            View lastRow = rv.findViewHolderForAdapterPosition(last).itemView;
            ((android.widget.CheckBox) lastRow.findViewById(R.id.cbReason)).setChecked(true);
            ((android.widget.EditText) lastRow.findViewById(R.id.etReason)).setText(" Moving abroad ");
            step2.findViewById(R.id.btnCancel).performClick();
            android.content.Intent step3 = shadowOf(step2).getNextStartedActivityForResult().intent;
            assertEquals(MembershipCancelStep3Activity.class.getName(), step3.getComponent().getClassName());
            // The last row is the 40th added question, i = 39, so its id is 100 + 39 = 139; ids
            // keep the order of the rows.
            assertEquals(java.util.List.of("2", "4", "139"), step3.getStringArrayListExtra("question_ids"));
            // Row 2 was checked without text and gives an empty string, so the two lists stay
            // aligned index by index.
            assertEquals(java.util.List.of("", "Too few stores", "Moving abroad"), step3.getStringArrayListExtra("input_contents"));
        } finally {
            // Removes the added questions so that the survey rows seen by other tests are the ones
            // they started with.
            for (Object id : added) server.db.remove("saas_survey", id);
        }
    }

    private String answers() {
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> a : server.db.where("saas_cancel_answer", "member_id", member.get("id")))
            sb.append(sb.length() > 0 ? " " : "").append(a.get("question_id")).append(String.valueOf(a.get("input_content")).isEmpty() ? "" : ":" + a.get("input_content"));
        return sb.toString();
    }

    @Test
    public void cardListFromTheDrawerSetsDefaultAndKeepsTheLastCardOfAPlan() {
        MainActivity main = profileTab("Dora");
        subscribed();
        // A second card that is not the default, next to the default card that subscribed inserts.
        Map<String, Object> samsung = server.db.insert("saas_easy_pay", new HashMap<>(Map.of("member_id", member.get("id"), "card_no", "4111222233334444",
                "issue_company_code", "0054", "issue_company_name", "Samsung Card", "pin_number1", "4111", "pin_number2", "****", "pin_number3", "****",
                "pin_number4", "4444", "default_yn", "N")));
        drawer(main, R.id.btnSpaceService, R.id.tvMemberShipEasyPay);
        MemberShipPayCardListActivity cards = follow(main, MemberShipPayCardListActivity.class);
        settle();
        advance(100);
        androidx.recyclerview.widget.RecyclerView rv = cards.findViewById(R.id.recyclerView);
        // Position 1 is the new card, which the following assertions confirm by its default_yn.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSetting).performClick();
        dialog().findViewById(R.id.tvSetDefaultCard).performClick();
        dialog().findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("Y", samsung.get("default_yn"));
        // Making a card the default also moves the active subscription onto it.
        assertEquals(samsung.get("id"), server.db.first("saas_subscription", "member_id", member.get("id")).get("easy_pay_id"));

        // Deletes the card at position 0 twice: the first delete removes a card not tied to the
        // plan, and the second hits the plan's card and is refused. One card is left.
        for (String left : new String[]{"The card has been deleted.", "The card of an active subscription cannot be deleted."}) {
            advance(100);
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSetting).performClick();
            dialog().findViewById(R.id.tvDeleteCard).performClick();
            dialog().findViewById(R.id.btnDelete).performClick();
            settle();
            assertEquals(left, toast());
        }
        assertEquals(1, server.db.where("saas_easy_pay", "member_id", member.get("id")).size());
    }

    @Test
    public void promotionCodesAndTheYearlyChangeOfAMonthlyPlan() {
        member = newMember("Rita");
        loggedInAs(member);
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        MemberShipPaymentActivity pay = org.robolectric.Robolectric.buildActivity(MemberShipPaymentActivity.class,
                new android.content.Intent(c, MemberShipPaymentActivity.class).putExtra("product_id", "2")).setup().get();
        settle();
        ActivityMembershipPaymentBinding pb = bind(pay, ActivityMembershipPaymentBinding::bind);
        // A blank code is refused before any request and only toasts.
        pb.etPromotionCode.setText(" ");
        pb.btnPromotionCodeApply.performClick();
        assertEquals(pay.getString(R.string.label_input_promotion_code), toast());
        pb.etPromotionCode.setText("SAVE3000");
        pb.btnPromotionCodeApply.performClick();
        settle();
        // Product 2 is yearly at 94,800, and SAVE3000 takes 3,000 off to give 91,800.
        assertEquals(pay.getString(R.string.label_payment_price_per_year, "91,800"), pb.tvPaymentPrice.getText().toString());
        pb.etPromotionCode.setText("NOPE");
        pb.btnPromotionCodeApply.performClick();
        settle();
        assertEquals("This promotion code is not valid.", toast());
        // An invalid code drops the earlier discount, so the price goes back to 94,800.
        assertEquals(pay.getString(R.string.label_payment_price_per_year, "94,800"), pb.tvPaymentPrice.getText().toString());

        subscribed();
        // The list screen gets the current plan as an extra, so here it is a basic monthly plan
        // with no cancel request.
        kr.co.talteren.android.model.Subscription monthly = new kr.co.talteren.android.model.Subscription();
        monthly.product_type = "basic";
        monthly.term_type = "M";
        monthly.cancel_request_yn = "N";
        MemberShipProductListActivity list = org.robolectric.Robolectric.buildActivity(MemberShipProductListActivity.class,
                new android.content.Intent(c, MemberShipProductListActivity.class).putExtra("subscription", monthly)).setup().get();
        settle();
        list.findViewById(R.id.btnBasicYear).performClick();
        ((android.widget.CheckBox) dialog().findViewById(R.id.cbApply)).setChecked(true);
        dialog().findViewById(R.id.btnApply).performClick();
        settle();
        assertEquals(list.getString(R.string.label_year_change_complete), toast());
        Map<String, Object> reserved = server.db.first("saas_subscription", "member_id", member.get("id"), "state", "R");
        assertEquals("2", String.valueOf(reserved.get("product_id")));
        // The yearly plan is reserved with state R and starts one month from today, the
        // next_payment_day that subscribed set.
        assertEquals(java.time.LocalDate.now().plusMonths(1).toString(), reserved.get("start_day"));
    }

    @Test
    public void billingHistoryFiltersByState() {
        MainActivity main = profileTab("Bill");
        subscribed();
        // The paid row is copied without its id so the insert creates a second row: a failed
        // payment with its own order number.
        Map<String, Object> failed = new HashMap<>(server.db.first("saas_payment", "member_id", member.get("id")));
        failed.remove("id");
        failed.put("state", "F");
        failed.put("order_num", "S0");
        server.db.insert("saas_payment", failed);
        MemberShipMyProductActivity my = myProduct(main);
        my.findViewById(R.id.tvBillingDetail).performClick();
        MemberShipBillingHistoryActivity history = follow(my, MemberShipBillingHistoryActivity.class);
        settle();
        advance(100);
        // Unfiltered, the history lists both the paid and the failed payment.
        assertTrue(texts(history).containsAll(java.util.List.of("Paid", "Payment failed", "Basic(Monthly)")));
        history.findViewById(R.id.btnPayFail).performClick();
        settle();
        advance(100);
        assertTrue(texts(history).contains("Payment failed"));
        assertTrue(!texts(history).contains("Paid"));
        history.findViewById(R.id.btnRefundComplete).performClick();
        settle();
        // No payment has a refund-complete state, so that filter shows the empty view.
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void cardFormAnswersTheIssuerChecks() {
        member = newMember("Cid");
        loggedInAs(member);
        MemberShipAddCardActivity add = org.robolectric.Robolectric.buildActivity(MemberShipAddCardActivity.class).setup().get();
        ActivityMembershipAddCardBinding ab = bind(add, ActivityMembershipAddCardBinding::bind);
        // The second card type is used for every case; its form wants a 10-digit number in
        // etSocialNum, as the second case's alert shows.
        ab.rbCardType2.setChecked(true);
        // Each case gives the first four digits, the expiry month and the number field, then the
        // expected message. The order matters: the fourth case registers the card, and the fifth
        // sends the same card and is refused as a duplicate.
        String[][] cases = {
                {"1111", "01", "1234567890", "This card company is not supported."},
                {"3612", "01", "12345", "법인번호 10자리를 정확히 입력해 주세요."},
                {"3612", "00", "1234567890", "Check the expiry date."},
                {"3612", "12", "1234567890", "The card has been registered."},
                {"3612", "12", "1234567890", "This card is already registered."}};
        for (String[] c : cases) {
            ab.etPinNum1.setText(c[0]);
            ab.etPinNum2.setText("3456");
            ab.etPinNum3.setText("7890");
            ab.etPinNum4.setText("1234");
            ab.etExpireM.setText(c[1]);
            ab.etExpireY.setText("39");
            ab.etSocialNum.setText(c[2]);
            ab.etPinPwd.setText("34");
            ab.btnAdd.performClick();
            settle();
            // Only the length check of the number field answers with an alert; every other case
            // answers with a toast.
            assertEquals(c[3], c[3].startsWith("법인") ? shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString() : toast());
        }
        // The registered card gets the issuer code of its 3612 prefix.
        assertEquals("0050", server.db.first("saas_easy_pay", "member_id", member.get("id")).get("issue_company_code"));
    }
}
