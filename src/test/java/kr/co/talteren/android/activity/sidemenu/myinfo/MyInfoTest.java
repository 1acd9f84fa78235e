/*
 * Exercises the member settings screen: editing password, phone, address, gender, SMS choice and
 * account name and checking that the server row holds them and that a fresh screen shows them;
 * input the screen must refuse before it calls the server; and withdrawal, which needs agreement
 * and a confirmation and ends logged out. The phone change goes through PhoneChangeActivity with a
 * real auth code read from server.db, and the address comes from SearchAddressActivity. Each test
 * opens the settings screen through settings, which keeps one MainActivity per test instance so a
 * second call reopens the screen from the same main screen.
 */
package kr.co.talteren.android.activity.sidemenu.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.SideMenuSteps;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab4.SearchAddressActivity;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Account settings with phone change and address search, and withdrawal. */
public class MyInfoTest extends SideMenuSteps {

    /**
     * Returns the view typed as TextView by inference at the call site, so a wrong id gives a
     * ClassCastException or a null rather than a compile error.
     */
    private static TextView text(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns the message of the most recent AlertDialog.
     */
    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Reads the text of the custom tvToastMessage view in the latest toast.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    /**
     * Created on the first settings call and reused after it, so reading back settings in the same
     * test does not open a second drawer.
     */
    private MainActivity main;

    /**
     * The open call passes 0 as its first id, where other tests pass a menu button id. The wait
     * ends only when tvId shows the member's user_id, which means the member's info has arrived
     * from the server.
     */
    private MySettingActivity settings(Map<String, Object> m) {
        if (main == null) main = drawer(m);
        MySettingActivity s = open(main, 0, R.id.btnMyInfo, MySettingActivity.class);
        waitFor("the member's info", () -> text(s, R.id.tvId).getText().toString().equals(m.get("user_id")));
        return s;
    }

    @Test
    public void editedSettingsAreSavedAndReadBack() {
        Map<String, Object> m = newMember("Setter");
        MySettingActivity s = settings(m);
        s.findViewById(R.id.btnChangePwd).performClick();
        text(s, R.id.etPwd).setText("newpass99");
        text(s, R.id.etPwdCheck).setText("newpass99");

        s.findViewById(R.id.btnChangePhone).performClick();
        PhoneChangeActivity p = follow(s, PhoneChangeActivity.class);
        // Keeps the member's number from index 7 on and replaces the first seven characters, so
        // 01012345678 becomes 01098765678: a new number that still has the member's digits.
        String phone = "0109876" + String.valueOf(m.get("phone")).substring(7);
        text(p, R.id.etPhoneNumber).setText(phone);
        p.findViewById(R.id.btnSendAuth).performClick();
        // The send button's label changes to the resend label only once the code has been sent,
        // and that label is the signal that an auth_code row exists to read.
        waitFor("the code", () -> text(p, R.id.btnSendAuth).getText().toString().equals(p.getString(R.string.label_re_send_auth_number)));
        // Reads the code the server generated for this phone and the purpose "phone" straight from
        // server.db instead of from an SMS.
        text(p, R.id.etAuthNumber).setText(String.valueOf(server.db.first("auth_code", "phone", phone, "purpose", "phone").get("code")));
        p.findViewById(R.id.btnCheckAuth).performClick();
        waitFor("the check", p::isFinishing);
        back(p, s);
        assertEquals(phone, text(s, R.id.tvPhoneNumber).getText().toString());

        s.findViewById(R.id.btnSearchAddr).performClick();
        SearchAddressActivity a = follow(s, SearchAddressActivity.class);
        text(a, R.id.etKeyword).setText("teheran");
        a.findViewById(R.id.btnSearch).performClick();
        ListView lv = a.findViewById(R.id.lvAddress);
        // Waits for the one match for "teheran". Clicking the item opens a dialog, and its neutral
        // button takes the address; advance(0) runs the posted work before going back.
        waitFor("addresses", () -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        advance(0);
        back(a, s);
        assertEquals("Seoul Gangnam-gu Yeoksam-dong 737", text(s, R.id.tvAddress).getText().toString());
        // After an address is picked, a toast asks the member to press the change button, because
        // the address is saved only by the final edit.
        assertEquals(s.getString(R.string.plz_click_my_info_change), toast());

        text(s, R.id.etOtherAddress).setText("Apt 101");
        s.findViewById(R.id.rbFemale).performClick();
        s.findViewById(R.id.cbSms).performClick();
        text(s, R.id.etAccountName).setText("setterx" + m.get("id"));
        // The account name has to pass this availability check; the second test shows that the
        // edit is refused without it.
        s.findViewById(R.id.btnAccountCheck).performClick();
        waitFor("the name check", () -> text(s, R.id.tvAlertAccountName).getText().toString().equals("This account name is available."));
        s.findViewById(R.id.btnEdit).performClick();
        // Saving is asynchronous, so the test waits for a dialog with exactly this message; its
        // positive button closes the settings screen.
        waitFor("the save", () -> ShadowAlertDialog.getLatestAlertDialog() != null && alert().equals("Your information has been saved."));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        assertTrue(s.isFinishing());

        // Each edited field is checked on the server row: gender is stored as F and the SMS choice
        // as Y.
        Map<String, Object> row = server.db.get("member", m.get("id"));
        assertEquals("newpass99", row.get("user_pwd"));
        assertEquals(phone, row.get("phone"));
        assertEquals("06236", row.get("zipcode"));
        assertEquals("Seoul Gangnam-gu Yeoksam-dong 737", row.get("address1"));
        assertEquals("Apt 101", row.get("address2"));
        assertEquals("F", row.get("gender"));
        assertEquals("Y", row.get("sms_yn"));
        assertEquals("setterx" + m.get("id"), row.get("unique_name"));
        // Opening the screen again makes it load from the server, which proves the values were
        // stored and not just left on screen.
        MySettingActivity again = settings(m);
        assertEquals(phone, text(again, R.id.tvPhoneNumber).getText().toString());
        assertEquals("Apt 101", text(again, R.id.etOtherAddress).getText().toString());
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rbFemale)).isChecked());
    }

    @Test
    public void settingsRejectBadInputBeforeAsking() {
        // The second member exists only so that its phone number is already taken.
        Map<String, Object> m = newMember("Careful"), other = newMember("Other");
        MySettingActivity s = settings(m);
        s.findViewById(R.id.btnChangePwd).performClick();
        text(s, R.id.etPwd).setText("short12");
        text(s, R.id.etPwdCheck).setText("short12");
        s.findViewById(R.id.btnEdit).performClick();
        // A 7-character password fails the length rule, and the error appears under the field
        // without any request.
        assertEquals(s.getString(R.string.plz_check_pw_length), text(s, R.id.tvAlertPwd).getText().toString());
        // The change-password button is clicked a second time here before the account name is
        // tried.
        s.findViewById(R.id.btnChangePwd).performClick();
        text(s, R.id.etAccountName).setText("unchecked" + m.get("id"));
        s.findViewById(R.id.btnEdit).performClick();
        assertEquals(s.getString(R.string.plz_account_check), text(s, R.id.tvAlertAccountName).getText().toString());
        advance(1000);
        // Even after a second of simulated time the password is still the member's old pass1234,
        // so neither refused edit reached the server.
        assertEquals("pass1234", server.db.get("member", m.get("id")).get("user_pwd"));

        s.findViewById(R.id.btnChangePhone).performClick();
        PhoneChangeActivity p = follow(s, PhoneChangeActivity.class);
        // Anything but digits fails locally with the numbers-only message.
        text(p, R.id.etPhoneNumber).setText("010-12a4");
        p.findViewById(R.id.btnSendAuth).performClick();
        assertEquals(p.getString(R.string.plz_input_only_number), text(p, R.id.tvAlertPhoneNumber).getText().toString());
        text(p, R.id.etPhoneNumber).setText(String.valueOf(other.get("phone")));
        p.findViewById(R.id.btnSendAuth).performClick();
        // Another member's number is refused by the server, and no auth code is created for it.
        waitFor("the refusal", () -> text(p, R.id.tvAlertPhoneNumber).getText().toString().equals("This phone number is already registered."));
        assertNull(server.db.first("auth_code", "phone", other.get("phone"), "purpose", "phone"));

        s.findViewById(R.id.btnSearchAddr).performClick();
        SearchAddressActivity a = follow(s, SearchAddressActivity.class);
        // Searching with an empty keyword only shows an alert.
        a.findViewById(R.id.btnSearch).performClick();
        assertEquals(a.getString(R.string.label_search_line), alert());
    }

    @Test
    public void withdrawalNeedsAgreementThenRemovesTheMemberAndLogsOut() {
        Map<String, Object> m = newMember("Leaver");
        MySettingActivity s = settings(m);
        s.findViewById(R.id.tvDropout).performClick();
        MyDropOutActivity d = follow(s, MyDropOutActivity.class);
        d.findViewById(R.id.btnOk).performClick();
        // Without the agreement box ticked, OK only shows an alert.
        assertEquals(d.getString(R.string.plz_check_agree), alert());

        d.findViewById(R.id.cbAgree).performClick();
        d.findViewById(R.id.btnOk).performClick();
        assertEquals(d.getString(R.string.label_really_wanna_leave), ((TextView) dialog().findViewById(R.id.tvMessage)).getText().toString());
        // Confirming the "really leave" dialog sends the withdrawal, and the farewell dialog
        // appears only after the server has answered.
        dialog().findViewById(R.id.btnOk).performClick();
        waitFor("the farewell", () -> dialog().findViewById(R.id.tvTitle) != null);
        assertEquals(d.getString(R.string.complete_drop_out_title), ((TextView) dialog().findViewById(R.id.tvTitle)).getText().toString());
        // Withdrawal marks the member row with del_yn Y rather than removing it, and clears the
        // stored member_id to an empty string.
        assertEquals("Y", server.db.get("member", m.get("id")).get("del_yn"));
        assertEquals("", PrefUtils.getStringPreference(d, "member_id"));
        dialog().findViewById(R.id.btnOk).performClick();
        MainActivity fresh = follow(d, MainActivity.class);
        // The new MainActivity has no logged-in member, so the fifth tab leads to LoginActivity.
        fresh.findViewById(R.id.navigation_tab5).performClick();
        follow(fresh, LoginActivity.class);
    }
}
