/*
 * Walks the easy-pay side menu end to end against the test server: with no card the password entry
 * is refused, a card is registered through the add form and a twice-entered 6-digit password, and
 * that password is then changed from the settings screen. A second test seeds a card row straight
 * into server.db and deletes it from its list row. Each step clicks a view, moves to the next
 * screen with follow or back, and then checks the screen, the latest toast or dialog, and the
 * server's member and member_galaxia rows.
 */
package kr.co.talteren.android.activity.sidemenu.easypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.SideMenuSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Easy-pay cards and the 6-digit payment password from the side menu. */
public class EasyPaymentTest extends SideMenuSteps {

    /**
     * Reads the message from the custom tvToastMessage view inside the latest toast, rather than
     * the toast's own text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    /** Taps the shuffled keypad keys of the password screen. */
    private static void keys(Activity pw, String digits) {
        // Finds each key by its tag, the digit as a String, so the test works wherever the
        // shuffled keypad puts that digit; a digit with no matching tag makes findViewWithTag
        // return null and the click fails.
        for (char d : digits.toCharArray()) pw.getWindow().getDecorView().findViewWithTag(String.valueOf(d)).performClick();
    }

    private static void fill(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void aFirstCardGetsAPasswordThatCanThenBeChanged() {
        Map<String, Object> m = newMember("Payer");
        MainActivity main = drawer(m);
        main.findViewById(R.id.btnShopService).performClick();
        main.findViewById(R.id.tvEasyPay).performClick();
        // Builds the settings screen from the intent that MainActivity started, and keeps the
        // controller so the test can later pause and resume the same instance to make it read the
        // card count again.
        ActivityController<EasyPaymentSettingActivity> sc = Robolectric.buildActivity(EasyPaymentSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        EasyPaymentSettingActivity s = sc.get();
        // Gives the screen's first load time to finish before the password row is tapped.
        advance(500);
        s.findViewById(R.id.managePwdLL).performClick();
        // With no card registered, tapping the password row only shows this toast and opens no
        // password screen.
        assertEquals("등록된 카드가 없습니다. 카드를 등록해주세요.", toast());

        s.findViewById(R.id.manageCardLL).performClick();
        EasyPaymentListActivity l = follow(s, EasyPaymentListActivity.class);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        // An empty card list still has one row, the add-card row, so the expected count is 1 and
        // the add button is in row 0.
        row(rv, 1, 0).findViewById(R.id.ivAddCard).performClick();
        EasyPaymentAddActivity a = follow(l, EasyPaymentAddActivity.class);
        a.findViewById(R.id.rbCardType1).performClick();
        fill(a, R.id.etPinNum1, "5123");
        fill(a, R.id.etPinNum2, "4567");
        fill(a, R.id.etPinNum3, "8901");
        fill(a, R.id.etPinNum4, "2345");
        fill(a, R.id.etExpireM, "12");
        fill(a, R.id.etExpireY, "39");
        fill(a, R.id.etSocialNum, "900101");
        fill(a, R.id.etPinPwd, "12");
        a.findViewById(R.id.btnAdd).performClick();
        // The form is complete but the terms box is unticked, so the add button only shows this
        // alert.
        assertEquals("이용 약관에 동의해 주세요.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        a.findViewById(R.id.cbAgree).performClick();

        a.findViewById(R.id.btnAdd).performClick();
        EasyPaymentPasswdActivity p = follow(a, EasyPaymentPasswdActivity.class);
        // The first password screen takes the new password, and going back to the add form makes
        // it open a second screen to confirm it.
        keys(p, "123456");
        back(p, a);
        EasyPaymentPasswdActivity again = follow(a, EasyPaymentPasswdActivity.class);
        // The confirmation differs in its last digit, so it must be rejected.
        keys(again, "123450");
        assertEquals("비밀번호가 일치 하지 않습니다.", toast());
        // On a mismatch the confirmation screen shows a toast and returns RESULT_CANCELED, and the
        // add form then starts nothing, so no card is saved.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        back(again, a);
        assertNull(shadowOf(a).peekNextStartedActivity());

        // The whole two-screen entry is repeated with the same password both times, which lets the
        // registration go through.
        a.findViewById(R.id.btnAdd).performClick();
        keys(p = follow(a, EasyPaymentPasswdActivity.class), "123456");
        back(p, a);
        keys(again = follow(a, EasyPaymentPasswdActivity.class), "123456");
        back(again, a);
        // The completion dialog appears only after the server answers, so the test waits until its
        // title view exists.
        waitFor("the card", () -> dialog() != null && dialog().findViewById(R.id.tvTitle) != null);
        dialog().findViewById(R.id.btnOk).performClick();
        back(a, l);
        View card = row(rv, 2, 0);
        // Only the first and last four digits of the card number are shown: 5123-4567-8901-2345 is
        // drawn as 5123-****-****-2345.
        untilDrawn("the card row", () -> texts(card).contains("5123-****-****-2345"));
        Map<String, Object> row = server.db.first("member_galaxia", "member_id", m.get("id"));
        assertEquals("Hyundai Card", row.get("issue_company_name"));
        // The server stores the easy password on the member row, so the confirmed 123456 can be
        // read back there.
        assertEquals("123456", server.db.get("member", m.get("id")).get("easy_passwd"));

        l.finish();
        // Closing the list and pausing and resuming the settings screen makes it fetch the card
        // count again; until that reply arrives the password row still behaves as if there were no
        // card, so the click is repeated until it starts a screen.
        sc.pause().resume();
        waitFor("the card count read again", () -> {
            s.findViewById(R.id.managePwdLL).performClick();
            return shadowOf(s).peekNextStartedActivity() != null;
        });
        // A password change needs the current password first; that screen finishes only after the
        // server has accepted it.
        keys(p = follow(s, EasyPaymentPasswdActivity.class), "123456");
        waitFor("the old password check", p::isFinishing);
        back(p, s);
        // The new password is entered on one screen and confirmed on the next, the same two-screen
        // pattern as at registration.
        keys(p = follow(s, EasyPaymentPasswdActivity.class), "654321");
        back(p, s);
        keys(p = follow(s, EasyPaymentPasswdActivity.class), "654321");
        back(p, s);
        waitFor("the change", () -> "654321".equals(server.db.get("member", m.get("id")).get("easy_passwd")));
        waitFor("its message", () -> toast().equals("the password is changed"));
        assertTrue(s.findViewById(R.id.managePwdLL).isShown());
    }

    @Test
    public void aCardIsRemovedFromItsRow() {
        Map<String, Object> m = newMember("Trimmer");
        server.db.insert("member_galaxia", new java.util.HashMap<>(Map.of("member_id", m.get("id"), "pin_number", "4111-****-****-1111", "issue_company_code", "0054",
                "issue_company_name", "Samsung Card", "buy_company_code", "0054", "buy_company_name", "Samsung Card")));
        EasyPaymentSettingActivity s = open(drawer(m), R.id.btnShopService, R.id.tvEasyPay, EasyPaymentSettingActivity.class);
        s.findViewById(R.id.manageCardLL).performClick();
        EasyPaymentListActivity l = follow(s, EasyPaymentListActivity.class);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        // With one card the list has two rows, the card at 0 and the add row after it, and the
        // card's settings icon leads to deleting it.
        row(rv, 2, 0).findViewById(R.id.ivSetting).performClick();
        assertEquals(l.getString(R.string.label_membership_wanna_delete_card), ((TextView) dialog().findViewById(R.id.tvMessage)).getText().toString());
        dialog().findViewById(R.id.btnDelete).performClick();
        // After the deletion only the add row remains.
        row(rv, 1, 0);
        assertNull(server.db.first("member_galaxia", "member_id", m.get("id")));
        assertEquals("the card is removed", toast());
    }
}
