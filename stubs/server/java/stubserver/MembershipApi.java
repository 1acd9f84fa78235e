// Stand-in for the membership card billing host (not rebuilt): every charge answers unpaid unless test code sets MembershipApi.billingPaid = true.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Membership (SaaS subscription) on the Space service: products, subscriptions, promotions, easy-pay cards, payments, cancel survey.
final class MembershipApi {
    static volatile boolean billingPaid = false;

    static void register(Router r, Db db) {
        r.get("/api/saas/checkPaySubscription.json", q -> J.ok("data", J.map("pay_subscription_yn", active(db, q.s("member_id")) != null ? "Y" : "N")));
        r.get("/api/saas/saasProductList.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : db.t("saas_product")) out.add(sub(p, null));
            return J.ok("data", out);
        });
        r.get("/api/saas/mySubscriptionInfo.json", q -> {
            String mid = q.s("member_id");
            if (MemberApi.live(db.get("member", mid)) == null) return J.fail("No such member.");
            Map<String, Object> data = J.map();
            Map<String, Object> s = active(db, mid);
            if (s != null) {
                data.put("subscription", sub(db.get("saas_product", s.get("product_id")), s));
                Map<String, Object> card = db.get("saas_easy_pay", s.get("easy_pay_id"));
                if (card == null) card = db.first("saas_easy_pay", "member_id", mid, "default_yn", "Y");
                if (card != null) data.put("easyPay", card(card));
                Map<String, Object> pay = null;
                for (Map<String, Object> p : db.where("saas_payment", "member_id", mid, "state", "S")) pay = p;
                if (pay != null) data.put("saasPayment", J.copy(pay, "product_name", "term_type", "term_name", "product_price", "promotion_discount",
                        "discount_price", "payment_price", "vat_txt", "g_issue_company_code", "g_issue_company_name", "payment_day"));
                Map<String, Object> res = db.first("saas_subscription", "member_id", mid, "state", "R");
                if (res != null) data.put("subscriptionReserved", sub(db.get("saas_product", res.get("product_id")), res));
            }
            return J.ok("data", data);
        });
        r.get("/api/saas/saasPaymentBefore.json", q -> {
            Map<String, Object> p = db.get("saas_product", q.s("product_id"));
            if (p == null || price(p) <= 0) return J.fail("This product cannot be bought in the app.");
            LocalDate start = LocalDate.now();
            Map<String, Object> s = sub(p, J.map("id", "", "start_day", start.toString(), "end_day", end(start, p).toString(),
                    "next_payment_day", end(start, p).plusDays(1).toString(), "cancel_request_yn", "N"));
            return J.ok("data", J.map("subscription", s, "payment", payment(p, null), "easyPayList", cards(db, q.s("member_id"))));
        });
        r.post("/api/saas/saasPaymentPromotionChange.json", q -> {
            Map<String, Object> p = db.get("saas_product", q.s("product_id"));
            if (p == null) return J.fail("No such product.");
            Map<String, Object> promo = db.first("saas_promotion", "promotion_code", q.s("promotion_code").trim());
            if (promo == null) return J.fail("This promotion code is not valid.");
            return J.ok("message", "The promotion has been applied.", "data", J.map("promotion", promo(promo), "payment", payment(p, promo)));
        });
        r.post("/api/saas/saasPaymentProc.json", q -> pay(db, q));
        r.post("/api/saas/saasChangeProduct.json", q -> {
            String mid = q.s("member_id");
            Map<String, Object> s = active(db, mid);
            if (s == null) return J.fail("You have no subscription.");
            Map<String, Object> cur = db.get("saas_product", s.get("product_id")), year = null;
            for (Map<String, Object> p : db.where("saas_product", "product_type", cur.get("product_type"), "term_type", "Y")) year = p;
            if (year == null || "Y".equals(cur.get("term_type"))) return J.fail("You already have the yearly plan.");
            if (db.first("saas_subscription", "member_id", mid, "state", "R") != null) return J.fail("A change is already reserved.");
            if ("Y".equals(s.get("cancel_request_yn"))) return J.fail("Your subscription is set to end.");
            LocalDate start = LocalDate.parse(String.valueOf(s.get("end_day"))).plusDays(1);
            db.insert("saas_subscription", J.map("member_id", mid, "product_id", year.get("id"), "state", "R", "start_day", start.toString(),
                    "end_day", end(start, year).toString(), "next_payment_day", start.toString(), "cancel_request_yn", "N", "easy_pay_id", s.get("easy_pay_id")));
            return J.ok("message", "Your plan changes to the yearly plan on " + start + ".");
        });
        r.post("/api/saas/saasResubscribe.json", q -> {
            Map<String, Object> s = active(db, q.s("member_id"));
            if (s == null || !String.valueOf(s.get("id")).equals(q.s("subscription_id"))) return J.fail("No such subscription.");
            if (!"Y".equals(s.get("cancel_request_yn"))) return J.fail("Your subscription is already active.");
            s.put("cancel_request_yn", "N");
            return J.ok("message", "Your subscription continues.");
        });
        r.post("/api/saas/saasSubscriptionCancel.json", q -> {
            String mid = q.s("member_id");
            Map<String, Object> s = active(db, mid);
            if (s == null || !String.valueOf(s.get("id")).equals(q.s("subscription_id"))) return J.fail("No such subscription.");
            if ("Y".equals(s.get("cancel_request_yn"))) return J.fail("Your subscription is already set to end.");
            s.put("cancel_request_yn", "Y");
            db.removeWhere("saas_subscription", "member_id", mid, "state", "R");
            List<String> ids = q.list("question_ids"), texts = q.list("input_contents");
            for (int i = 0; i < ids.size(); i++)
                db.insert("saas_cancel_answer", J.map("member_id", mid, "subscription_id", s.get("id"), "question_id", ids.get(i), "input_content", i < texts.size() ? texts.get(i) : ""));
            return J.ok("message", "Your subscription ends on " + s.get("end_day") + ".");
        });
        r.get("/api/saas/saasSurveyQuestionList.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : db.t("saas_survey")) out.add(J.copy(s, "question_id", "contents", "input_yn"));
            return J.ok("data", out);
        });
        r.get("/api/saas/saasRecentPaymentList.json", q -> {
            String st = q.s("search_state", "A"), sd = q.s("search_s_d"), ed = q.s("search_e_d");
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> rows = db.where("saas_payment", "member_id", q.s("member_id"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                Map<String, Object> p = rows.get(i);
                String day = String.valueOf(p.get("payment_day"));
                if (!st.isEmpty() && !"A".equals(st) && !st.equals(p.get("state"))) continue;
                if (!sd.isEmpty() && day.compareTo(sd) < 0 || !ed.isEmpty() && day.compareTo(ed) > 0) continue;
                out.add(J.map("dt", day, "order_num", p.get("order_num"), "product_name", p.get("product_name") + "(" + p.get("term_name") + ")",
                        "method", p.get("g_issue_company_name"), "price", p.get("payment_price"), "state", label(String.valueOf(p.get("state")))));
            }
            return J.ok("data", out);
        });
        r.get("/api/saas/saasEasyPayCardList.json", q -> J.ok("data", cards(db, q.s("member_id"))));
        r.post("/api/saas/saasEasyPayCardAdd.json", q -> addCard(db, q));
        r.put("/api/saas/saasEasyPayCardChange.json", q -> {
            Map<String, Object> c = db.first("saas_easy_pay", "id", q.s("easy_pay_id"), "member_id", q.s("member_id"));
            if (c == null) return J.fail("No such card.");
            for (Map<String, Object> o : db.where("saas_easy_pay", "member_id", q.s("member_id"))) o.put("default_yn", "N");
            c.put("default_yn", "Y");
            Map<String, Object> s = active(db, q.s("member_id"));
            if (s != null) s.put("easy_pay_id", c.get("id"));
            return J.ok("message", "The default card has been changed.");
        });
        r.delete("/api/saas/saasEasyPayCardDelete.json", q -> {
            String mid = q.s("member_id");
            Map<String, Object> c = db.first("saas_easy_pay", "id", q.s("easy_pay_id"), "member_id", mid), s = active(db, mid);
            if (c == null) return J.fail("No such card.");
            List<Map<String, Object>> all = db.where("saas_easy_pay", "member_id", mid);
            if (s != null && all.size() == 1 && !"Y".equals(s.get("cancel_request_yn"))) return J.fail("The card of an active subscription cannot be deleted.");
            db.remove("saas_easy_pay", c.get("id"));
            all = db.where("saas_easy_pay", "member_id", mid);
            if ("Y".equals(c.get("default_yn")) && !all.isEmpty()) {
                all.get(0).put("default_yn", "Y");
                if (s != null) s.put("easy_pay_id", all.get(0).get("id"));
            }
            return J.ok("message", "The card has been deleted.");
        });
    }

    private static Map<String, Object> active(Db db, String mid) {
        String today = LocalDate.now().toString();
        for (Map<String, Object> s : db.where("saas_subscription", "member_id", mid, "state", "A"))
            if (String.valueOf(s.get("end_day")).compareTo(today) >= 0) return s;
        return null;
    }

    private static Map<String, Object> sub(Map<String, Object> p, Map<String, Object> s) {
        Map<String, Object> m = J.copy(p, "id", "product_id", "product_type", "product_name", "term_type", "term_name", "product_desc", "product_service",
                "start_day", "end_day", "next_payment_day", "normal_price", "sale_price_month", "sale_price_year", "discount_rate", "cancel_request_yn");
        if (s != null) for (String k : new String[]{"id", "start_day", "end_day", "next_payment_day", "cancel_request_yn"}) m.put(k, s.get(k));
        else m.put("cancel_request_yn", "N");
        return m;
    }

    private static int num(Object o) {
        try {
            return (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int price(Map<String, Object> p) {
        return num("Y".equals(p.get("term_type")) ? p.get("sale_price_year") : p.get("sale_price_month"));
    }

    private static LocalDate end(LocalDate start, Map<String, Object> p) {
        return ("Y".equals(p.get("term_type")) ? start.plusYears(1) : start.plusMonths(1)).minusDays(1);
    }

    private static Map<String, Object> promo(Map<String, Object> p) {
        return J.copy(p, "promotion_id", "promotion_name", "promotion_code", "promotion_type", "discount_amt_rate");
    }

    private static Map<String, Object> payment(Map<String, Object> p, Map<String, Object> promo) {
        int price = price(p), off = 0;
        if (promo != null) off = "R".equals(promo.get("promotion_type")) ? price * num(promo.get("discount_amt_rate")) / 100 : num(promo.get("discount_amt_rate"));
        off = Math.min(price, off);
        int pay = price - off;
        return J.map("product_price", String.valueOf(price), "promotion_discount", String.valueOf(off), "discount_price", String.valueOf(pay),
                "payment_price", String.valueOf(pay), "vat_txt", "VAT included (VAT " + (pay - Math.round(pay / 1.1f)) + " won)");
    }

    private static Map<String, Object> card(Map<String, Object> c) {
        Map<String, Object> m = J.copy(c, "easy_pay_id", "issue_company_code", "issue_company_name", "pin_number1", "pin_number2", "pin_number3", "pin_number4", "default_yn");
        m.put("easy_pay_id", c.get("id"));
        return m;
    }

    private static List<Map<String, Object>> cards(Db db, String mid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.where("saas_easy_pay", "member_id", mid)) if ("Y".equals(c.get("default_yn"))) out.add(card(c));
        for (Map<String, Object> c : db.where("saas_easy_pay", "member_id", mid)) if (!"Y".equals(c.get("default_yn"))) out.add(card(c));
        return out;
    }

    private static String label(String state) {
        return switch (state) {
            case "S" -> "Paid";
            case "F" -> "Payment failed";
            case "R" -> "Refunded";
            default -> "Pending";
        };
    }

    private static Object addCard(Db db, Req q) {
        String mid = q.s("member_id"), no = q.s("pin_num1") + q.s("pin_num2") + q.s("pin_num3") + q.s("pin_num4");
        if (MemberApi.live(db.get("member", mid)) == null) return J.fail("No such member.");
        if (!no.matches("[0-9]{15,16}") || !q.s("pin_num1").matches("[0-9]{4}")) return J.fail("Check the card number.");
        int m = num(q.s("expire_m")), y = num(q.s("expire_y"));
        if (y < 100) y += 2000;
        LocalDate now = LocalDate.now();
        if (m < 1 || m > 12 || y < now.getYear() || y == now.getYear() && m < now.getMonthValue()) return J.fail("Check the expiry date.");
        if (!q.s("social_num").matches("[0-9]{6}|[0-9]{10}")) return J.fail("Check the date of birth or business number.");
        if (!q.s("pin_pwd").matches("[0-9]{2}")) return J.fail("Enter the first two digits of the card password.");
        if (db.first("saas_easy_pay", "member_id", mid, "card_no", no) != null) return J.fail("This card is already registered.");
        Map<String, Object> iss = null;
        for (Map<String, Object> i : db.t("card_issuer"))
            if (no.startsWith(String.valueOf(i.get("prefix"))) && (iss == null || String.valueOf(i.get("prefix")).length() > String.valueOf(iss.get("prefix")).length())) iss = i;
        if (iss == null) return J.fail("This card company is not supported.");
        boolean def = "Y".equals(q.s("default_yn")) || db.where("saas_easy_pay", "member_id", mid).isEmpty();
        if (def) for (Map<String, Object> o : db.where("saas_easy_pay", "member_id", mid)) o.put("default_yn", "N");
        db.insert("saas_easy_pay", J.map("member_id", mid, "card_no", no, "issue_company_code", iss.get("code"), "issue_company_name", iss.get("name"),
                "pin_number1", no.substring(0, 4), "pin_number2", "****", "pin_number3", "****", "pin_number4", no.substring(no.length() - 4),
                "expire_m", String.valueOf(m), "expire_y", String.valueOf(y), "default_yn", def ? "Y" : "N"));
        return J.ok("message", "The card has been registered.");
    }

    private static Object pay(Db db, Req q) {
        String mid = q.s("member_id");
        Map<String, Object> p = db.get("saas_product", q.s("product_id")), card = db.first("saas_easy_pay", "id", q.s("easy_pay_id"), "member_id", mid);
        if (MemberApi.live(db.get("member", mid)) == null || p == null || price(p) <= 0) return J.fail("This product cannot be bought in the app.");
        if (card == null) return J.fail("Choose a card to pay with.");
        if (active(db, mid) != null) return J.fail("You already have a subscription.");
        Map<String, Object> promo = null;
        if (!q.s("promotion_code").trim().isEmpty()) {
            promo = db.first("saas_promotion", "promotion_code", q.s("promotion_code").trim());
            if (promo == null) return J.fail("This promotion code is not valid.");
        }
        Map<String, Object> amount = payment(p, promo);
        if (num(q.s("payment_price")) != num(amount.get("payment_price"))) return J.fail("The payment amount has changed. Please try again.");
        LocalDate start = LocalDate.now();
        Map<String, Object> row = J.map("member_id", mid, "order_num", "S" + System.currentTimeMillis(), "product_id", p.get("id"),
                "product_name", p.get("product_name"), "term_type", p.get("term_type"), "term_name", p.get("term_name"),
                "promotion_code", promo == null ? "" : promo.get("promotion_code"), "g_issue_company_code", card.get("issue_company_code"),
                "g_issue_company_name", card.get("issue_company_name"), "payment_day", start.toString(), "easy_pay_id", card.get("id"));
        row.putAll(amount);
        if (!billingPaid) {
            row.put("state", "F");
            db.insert("saas_payment", row);
            return J.fail("The payment was not approved by the card company.");
        }
        Map<String, Object> s = db.insert("saas_subscription", J.map("member_id", mid, "product_id", p.get("id"), "state", "A", "start_day", start.toString(),
                "end_day", end(start, p).toString(), "next_payment_day", end(start, p).plusDays(1).toString(), "cancel_request_yn", "N", "easy_pay_id", card.get("id")));
        row.put("state", "S");
        row.put("subscription_id", s.get("id"));
        db.insert("saas_payment", row);
        db.get("member", mid).put("pay_subscription_yn", "Y");
        return J.ok("message", "Your subscription has started.");
    }
}
