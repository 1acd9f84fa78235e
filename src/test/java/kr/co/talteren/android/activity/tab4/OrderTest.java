package kr.co.talteren.android.activity.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.dialog.DlgChoicePaymentActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.easypay.EasyPaymentActivity;
import kr.co.talteren.android.activity.sidemenu.easypay.EasyPaymentPasswdActivity;
import kr.co.talteren.android.activity.sidemenu.shop.CartTest;
import kr.co.talteren.android.activity.sidemenu.shop.MyCartActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** Order and pay. */
@Config(shadows = OrderTest.PostingWebView.class)
public class OrderTest extends ShopBase {

    static void pgPaid(boolean paid) throws Exception {
        // The field is static, so it is set with a null target, after setAccessible lets the test
        // reach it.
        java.lang.reflect.Field f = Class.forName("stubserver.OrderApi").getDeclaredField("pgPaid");
        f.setAccessible(true);
        f.setBoolean(null, paid);
    }

    @After
    public void unpaid() throws Exception {
        pgPaid(false);
    }

    /** The order screen for the member's cart, with a card payment chosen. */
    static OrderDeliveryGalaxiaActivity orderByCard(Map<String, Object> m) {
        return order(CartTest.cart(m), R.id.rbCard);
    }

    /** The order screen that the cart screen opens, with the given payment chosen. */
    static OrderDeliveryGalaxiaActivity order(MyCartActivity cart, int payment) {
        cart.findViewById(R.id.btnOrder).performClick();
        // The test waits until the cart has started an activity before following it.
        waitFor("the order screen", () -> shadowOf(cart).peekNextStartedActivity() != null);
        OrderDeliveryGalaxiaActivity order = follow(cart, OrderDeliveryGalaxiaActivity.class);
        waitFor("the prices", () -> text(order.getWindow().getDecorView(), R.id.tvPayTotalPrice).length() > 0);
        // the store's order settings (they show the pickup options) reset the payment choice: choose after they land
        waitFor("the store's order settings", () -> order.findViewById(R.id.llPickupDetailOptions).getVisibility() == android.view.View.VISIBLE);
        order.findViewById(R.id.tvChoicePayment).performClick();
        // The request intent is peeked before follow() consumes it, so the dialog's result below
        // can be matched to it.
        Intent ask = shadowOf(order).peekNextStartedActivity();
        DlgChoicePaymentActivity choice = follow(order, DlgChoicePaymentActivity.class);
        choice.findViewById(payment).performClick();
        choice.findViewById(R.id.btnConfirmTV).performClick();
        shadowOf(order).receiveResult(ask, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        return order;
    }

    /** Taps pay, agrees to the warning, and waits for the screen to get the order the server keeps before payment (it then hides the pay button for the card page). */
    static Map<String, Object> pay(OrderDeliveryGalaxiaActivity order, Map<String, Object> m) {
        // Counting the member's orders first lets the new order be picked out as the one at index
        // before.
        int before = server.db.where("order", "member_id", m.get("id")).size();
        order.findViewById(R.id.tvPayTotalPrice).performClick();
        waitFor("the order warning", () -> order.getString(R.string.label_order_warning).equals(popupText()));
        popup().findViewById(R.id.btnOk).performClick();
        // The pay button disappears once the unpaid order exists.
        waitFor("the unpaid order", () -> order.findViewById(R.id.tvPayTotalPrice).getVisibility() == android.view.View.GONE);
        List<Map<String, Object>> orders = server.db.where("order", "member_id", m.get("id"));
        // Exactly one order is added by a single pay.
        assertEquals(before + 1, orders.size());
        return orders.get(before);
    }

    /** The payment WebView: keeps the address and the form that the order screen posts to it. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Only the last postUrl call is kept, and nothing is loaded into the view.
         */
        String postedUrl;
        byte[] posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            posted = postData;
        }
    }

    /** Posts the card-payment form that the order screen gave its WebView, to the address it gave, and hands the page's redirect to the screen's web client, as the WebView does. */
    static void cardPage(OrderDeliveryGalaxiaActivity order) throws Exception {
        cardPage(order, java.util.function.UnaryOperator.identity());
    }

    /** As cardPage, with the page's redirect address changed as given before the web client gets it. */
    static void cardPage(OrderDeliveryGalaxiaActivity order, java.util.function.UnaryOperator<String> redirect) throws Exception {
        WebView wv = order.findViewById(R.id.paymentWV);
        PostingWebView web = Shadow.extract(wv);
        // The form has to target the stub's g_pay address before it is sent.
        assertEquals(server.url() + "/pay/g_pay", web.postedUrl);
        // A raw POST with the captured bytes as its body reproduces what the WebView would send.
        HttpURLConnection c = (HttpURLConnection) new URL(web.postedUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(web.posted);
        String page;
        try (InputStream in = c.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The first location.href='...' in the page gives the redirect address. The unquoted dot
        // in the pattern matches any character.
        Matcher to = Pattern.compile("location.href='([^']*)'").matcher(page);
        assertTrue(to.find());
        // The redirect is passed through the given change, and shouldOverrideUrlLoading is called
        // with it as the WebView would call it.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, redirect.apply(to.group(1)));
    }

    @Test
    public void cardPaymentUnpaidFailsThenPaidPlacesTheOrder() throws Exception {
        Map<String, Object> m = newMember("Buyer");
        CartTest.line(m, "3", "8", 1);
        CartTest.line(m, "3", "9", 2);
        OrderDeliveryGalaxiaActivity order = orderByCard(m);
        assertTrue(text(order.getWindow().getDecorView(), R.id.tvPayTotalPrice).startsWith("56,000"));

        // Paying before the consent box is checked only shows the agree popup.
        order.findViewById(R.id.tvPayTotalPrice).performClick(); // without the consent
        assertEquals(order.getString(R.string.label_payment_agree), popupText());
        popup().findViewById(R.id.btnOk).performClick();
        ((CheckBox) order.findViewById(R.id.cbPayAgree)).setChecked(true);

        Map<String, Object> o = pay(order, m);
        assertEquals(56000, ((Number) o.get("price")).intValue());
        cardPage(order); // the billing stand-in answers unpaid
        assertEquals("the card payment was not approved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A refused payment leaves the order with an empty state and keeps both cart lines.
        assertEquals("", o.get("state"));
        assertEquals(2, server.db.where("cart", "member_id", m.get("id")).size());

        // A second order screen for the same cart makes a second unpaid order, which is paid this
        // time.
        OrderDeliveryGalaxiaActivity again = orderByCard(m);
        ((CheckBox) again.findViewById(R.id.cbPayAgree)).setChecked(true);
        Map<String, Object> o2 = pay(again, m);
        // Approval is switched on between pay() and cardPage(), so only this card page is
        // approved.
        pgPaid(true);
        cardPage(again);
        waitFor("the placed order", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(again.getString(R.string.label_payment_ok), toast());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // A paid order gets state "W" and payment "Y", and the cart is emptied.
        List<Map<String, Object>> placed = server.db.where("order", "member_id", m.get("id"), "state", "W");
        assertEquals(1, placed.size());
        assertEquals("Y", placed.get(0).get("payment_yn"));
        assertTrue(server.db.where("cart", "member_id", m.get("id")).isEmpty());
    }

    @Test
    public void aPaidRedirectWithAnEmptyValuePlacesTheOrder() throws Exception {
        Map<String, Object> m = newMember("Empty value");
        CartTest.line(m, "3", "8", 1);
        OrderDeliveryGalaxiaActivity order = orderByCard(m);
        ((CheckBox) order.findViewById(R.id.cbPayAgree)).setChecked(true);
        pay(order, m);
        pgPaid(true);
        // The redirect's g_reserved1 value is emptied, and the order is still placed.
        cardPage(order, to -> to.replace("g_reserved1=0", "g_reserved1="));
        waitFor("the placed order", () -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.db.where("order", "member_id", m.get("id"), "state", "W").size());
    }

    @Test
    public void anAmountChangedOnTheCartIsTheAmountOrdered() {
        Map<String, Object> m = newMember("Changer");
        CartTest.line(m, "3", "8", 1);
        CartTest.line(m, "3", "9", 1);
        MyCartActivity cart = CartTest.cart(m);
        RecyclerView rv = cart.findViewById(R.id.recyclerView);
        row(rv, 0).findViewById(R.id.ibPlus).performClick(); // Fried chicken 1 -> 2
        OrderDeliveryGalaxiaActivity order = order(cart, R.id.rbCard);
        // 2 × 18,000 + 19,000 = 55,000.
        assertTrue(text(order.getWindow().getDecorView(), R.id.tvPayTotalPrice).startsWith("55,000"));
        ((CheckBox) order.findViewById(R.id.cbPayAgree)).setChecked(true);
        Map<String, Object> o = pay(order, m);
        List<?> lines = (List<?>) o.get("lines");
        // The order's first line keeps the changed amount, with its price at 2 × 18,000.
        assertEquals("2", String.valueOf(((Map<?, ?>) lines.get(0)).get("amount")));
        assertEquals("36000", String.valueOf(((Map<?, ?>) lines.get(0)).get("price")));
        assertEquals(55000, ((Number) o.get("price")).intValue());
    }

    @Test
    public void easyPayIsRefusedUnlessTheChargeIsApproved() {
        Map<String, Object> m = newMember("Easy payer");
        // The member's easy-pay password is the six digits typed on the password screen below.
        m.put("easy_passwd", "123456");
        // A saved card row for the member gives the easy-pay screen a card to show.
        server.db.insert("member_galaxia", new java.util.HashMap<>(Map.of("member_id", m.get("id"), "pin_number", "4111-****-****-1111", "issue_company_code", "0054",
                "issue_company_name", "Samsung Card", "buy_company_code", "0054", "buy_company_name", "Samsung Card")));
        CartTest.line(m, "3", "9", 1);
        OrderDeliveryGalaxiaActivity order = order(CartTest.cart(m), R.id.rbEasy);
        ((CheckBox) order.findViewById(R.id.cbPayAgree)).setChecked(true);
        order.findViewById(R.id.tvPayTotalPrice).performClick();
        waitFor("the order warning", () -> order.getString(R.string.label_order_warning).equals(popupText()));
        popup().findViewById(R.id.btnOk).performClick();
        waitFor("the easy-pay screen", () -> shadowOf(order).peekNextStartedActivity() != null);
        EasyPaymentActivity easy = follow(order, EasyPaymentActivity.class);
        // The screen is laid out again on every check until the cover flow holds two entries.
        waitFor("the card", () -> {
            MenuTest.layout(easy);
            return ((android.widget.AdapterView<?>) easy.findViewById(R.id.coverFlow)).getCount() == 2;
        });
        ((CheckBox) easy.findViewById(R.id.cbAgree)).setChecked(true);
        easy.findViewById(R.id.payBtnTV).performClick();
        Intent ask = shadowOf(easy).peekNextStartedActivity();
        EasyPaymentPasswdActivity pw = follow(easy, EasyPaymentPasswdActivity.class);
        // Each digit key is found by its tag and tapped in order.
        for (char d : "123456".toCharArray()) pw.getWindow().getDecorView().findViewWithTag(String.valueOf(d)).performClick();
        waitFor("the password check", () -> shadowOf(pw).getResultIntent() != null);
        // The password screen's result goes back to the easy-pay screen with the request intent
        // peeked earlier.
        shadowOf(easy).receiveResult(ask, shadowOf(pw).getResultCode(), shadowOf(pw).getResultIntent());
        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "the card payment was not approved".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // After the refusal the easy-pay screen stays open, and the order stays unpaid with "N"
        // and an empty state.
        assertTrue(!easy.isFinishing());
        Map<String, Object> o = server.db.first("order", "member_id", m.get("id"));
        assertEquals("N", o.get("payment_yn"));
        assertEquals("", o.get("state"));
    }
}
