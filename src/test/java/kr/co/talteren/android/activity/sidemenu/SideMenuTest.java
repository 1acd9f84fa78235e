/*
 * Covers the screens reached from a logged-in member's side menu: the customer centre's FAQ and
 * inquiry form, events and notices, partnership and ad inquiries, and the Kakao invite. Each test
 * opens its screen through drawer and drives the views directly. It waits on server answers with
 * waitFor and then reads the rows the server kept. Tests that add or remove board rows restore
 * them in a finally block, so the shared board table is the same for every test.
 */
package kr.co.talteren.android.activity.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.etc.InviteActivity;
import kr.co.talteren.android.activity.sidemenu.etc.PartnershipActivity;
import kr.co.talteren.android.adapter.EventNoticeAdapter;
import kr.co.talteren.android.adapter.FaqAdapter;
import kr.co.talteren.android.model.EventNotice;
import kr.co.talteren.android.model.Faq;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Customer centre, events and notices, partnership and ad inquiries, invite through Kakao. */
public class SideMenuTest extends SideMenuAppTest {

    /**
     * The text is set in one step, with no key events.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The message of the most recent alert is read, so each check must follow the tap that raised
     * it.
     */
    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static List<String> faqTitles(CustomerCenterActivity a) {
        List<String> out = new ArrayList<>();
        // The titles are read from the adapter's item list rather than from the rows on screen, so
        // they are available even for rows that are not laid out.
        for (Faq f : ((FaqAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getItemList()) out.add(f.getTitle());
        return out;
    }

    @Test
    public void customerCenterFaqByTypeAndInquiryKept() {
        MainActivity main = profileTab("Quinn");
        drawer(main, 0, R.id.btnCustomerCenter);
        CustomerCenterActivity cc = follow(main, CustomerCenterActivity.class);
        // The account FAQ is the type shown by default, and its two entries come back in the
        // server's order.
        waitFor("the account FAQ", () -> faqTitles(cc).size() == 2);
        assertEquals(List.of("How do I leave the service?", "How do I change my password?"), faqTitles(cc));
        cc.findViewById(R.id.btnFaq3).performClick();
        waitFor("the order FAQ", () -> faqTitles(cc).contains("How do I cancel an order?"));
        assertEquals(List.of("Which payment methods are accepted?", "How do I cancel an order?"), faqTitles(cc));
        // The search runs within the FAQ list; the keyword stamp matches one title.
        type(cc, R.id.etSearchKeyword, "stamp");
        cc.findViewById(R.id.ivSearchKeyword).performClick();
        waitFor("the search", () -> faqTitles(cc).size() == 1);
        assertEquals("When do stamps expire?", faqTitles(cc).get(0));

        cc.findViewById(R.id.rlTab2).performClick();
        // Submitting an empty form stops at the first missing field, the name, and shows its hint
        // as a toast.
        cc.findViewById(R.id.btnOk).performClick();
        assertEquals(cc.getString(R.string.label_hint_name), toast());
        type(cc, R.id.nameET, "Quinn");
        type(cc, R.id.emailET, "quinn@test.example");
        type(cc, R.id.titleET, "Receipt");
        type(cc, R.id.contentET, "Please send a receipt.");
        ((Spinner) cc.findViewById(R.id.typeSN)).setSelection(3);
        // advance lets the spinner's selection callback run before the form is sent.
        advance(100);
        ((CheckBox) cc.findViewById(R.id.cbAgree)).setChecked(true);
        cc.findViewById(R.id.btnOk).performClick();
        waitFor("the inquiry", cc::isFinishing);
        Map<String, Object> q = server.db.first("qna", "member_id", member.get("id"));
        assertEquals("2", String.valueOf(q.get("qna_type")));
        assertEquals("Receipt", q.get("subject"));
        String content = String.valueOf(q.get("content"));
        // The stored content starts with a member-id line, and the typed text follows after a
        // blank CRLF line.
        assertTrue(content, content.contains("회원 아이디 : " + member.get("id")) && content.endsWith("\r\n\r\nPlease send a receipt."));
    }

    /** The side menu's events and notices, opened by a new member. */
    private EventNoticeActivity eventList(String name) {
        MainActivity main = profileTab(name);
        drawer(main, 0, R.id.btnEventNoti);
        return follow(main, EventNoticeActivity.class);
    }

    @Test
    public void eventOpensItsBoardPageAndNoticesListed() {
        EventNoticeActivity list = eventList("Eve");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor("the events", () -> rv.getAdapter().getItemCount() == 2);
        // advance lets the list lay out, so findViewHolderForAdapterPosition can find row 0.
        advance(100);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        EventNoticeDetailActivity detail = follow(list, EventNoticeDetailActivity.class);
        WebView web = detail.findViewById(R.id.eventDetailWV);
        waitFor("the board page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The first event is opened as the server's board page for id 4 with the dark theme.
        assertEquals(server.url() + "/board/event_view?id=4&theme=dark", shadowOf(web).getLastLoadedUrl());
        detail.findViewById(R.id.nextBtnLL).performClick();
        // The newest event has no next entry, so the next button only raises an alert.
        assertEquals("다음글이 존재하지 않습니다.", alert());
        detail.findViewById(R.id.backBtnLL).performClick();
        // The previous button loads the earlier event, id 2, into the same WebView.
        waitFor("the earlier event", () -> shadowOf(web).getLastLoadedUrl().contains("id=2&"));

        list.findViewById(R.id.rlTab2).performClick();
        // Switching to the notices tab replaces the list with the three notices.
        waitFor("the notices", () -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void eachTabShowsOnlyItsOwnBoard() {
        EventNoticeActivity list = eventList("Tess");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        EventNoticeAdapter adapter = (EventNoticeAdapter) rv.getAdapter();
        waitFor("the events", () -> adapter.getItemCount() == 2);

        // Back to events and on to notices before the events arrive: only the notices show.
        list.findViewById(R.id.rlTab1).performClick();
        // Both tabs are tapped before any answer arrives. Exactly three rows, all of type notice,
        // show that the late events answer is not added to the notices.
        list.findViewById(R.id.rlTab2).performClick();
        waitFor("the notices", () -> adapter.getItemCount() >= 3);
        landInFlight();
        assertEquals(3, adapter.getItemCount());
        for (EventNotice n : adapter.getItemList()) assertEquals("notice", n.type);

        // A notice board with nothing on it shows no events either.
        List<Map<String, Object>> notices = server.db.where("board", "board_type", "notice");
        server.db.removeWhere("board", "board_type", "notice");
        try {
            list.findViewById(R.id.rlTab1).performClick();
            waitFor("the events again", () -> adapter.getItemCount() == 2);
            list.findViewById(R.id.rlTab2).performClick();
            // The empty notice board must show zero rows, with none left over from the events.
            waitFor("the empty notice board", () -> adapter.getItemCount() == 0);
        } finally {
            server.db.t("board").addAll(notices);
        }
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void eventPagesLoadOneAtATime() {
        List<Map<String, Object>> added = new ArrayList<>();
        // Twenty-three extra events are inserted, each with its own day. Their returned rows keep
        // the ids used for cleanup.
        for (int i = 1; i <= 23; i++)
            added.add(server.db.insert("board", new java.util.LinkedHashMap<>(Map.of("board_type", "event", "type", "0", "subject", "Autumn event " + i,
                    "content", "<p>Event " + i + "</p>", "created", String.format("2026-10-%02d 09:00:00", i), "popup_yn", "N", "image_uri", "/img/board/event1.jpg"))));
        try {
            EventNoticeActivity list = eventList("Paige");
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            // The first page holds ten rows.
            waitFor("the first page", () -> rv.getAdapter().getItemCount() == 10);
            advance(100);
            // At the bottom twice before the second page arrives.
            bottomTwice(rv);
            waitFor("the second page", () -> rv.getAdapter().getItemCount() >= 20);
            landInFlight();
            assertEquals(20, rv.getAdapter().getItemCount());
        } finally {
            for (Map<String, Object> b : added) server.db.remove("board", b.get("id"));
        }
    }

    @Test
    public void partnershipAndAdInquiriesKept() {
        MainActivity main = profileTab("Pat");
        drawer(main, R.id.btnEtcOpton, R.id.tvPartnershipAd);
        PartnershipActivity p = follow(main, PartnershipActivity.class);
        p.findViewById(R.id.tvPartnershipAd).performClick();
        // An empty form raises the first hint alert.
        assertEquals(p.getString(R.string.label_partnership_hint1), alert());
        type(p, R.id.companyNameET, "Pat Bakery");
        type(p, R.id.companyPersonNameET, "Pat Lee");
        type(p, R.id.companyPersonNumberET, "01055556666");
        type(p, R.id.contentET, "We would like to join.");
        p.findViewById(R.id.tvPartnershipAd).performClick();
        // With every field filled but the box unchecked, the form raises the agreement alert
        // instead.
        assertEquals(p.getString(R.string.plz_agree_check), alert());
        ((CheckBox) p.findViewById(R.id.cbAgree)).setChecked(true);
        p.findViewById(R.id.tvPartnershipAd).performClick();
        waitFor("the partnership inquiry", p::isFinishing);
        assertEquals(p.getString(R.string.label_registered), toast());
        // The inquiry is kept in the alliance table: the company name goes in name, the contact
        // person in responsibility, and board_type is alliance.
        Map<String, Object> row = server.db.first("alliance", "responsibility", "Pat Lee");
        assertEquals("alliance", row.get("board_type"));
        assertEquals("Pat Bakery", row.get("name"));

        // The top-level drawer item opens the same screen, and its second tab sends the ad form,
        // which is kept with board_type ad_qna.
        drawer(main, 0, R.id.tvPartnershipAd);
        PartnershipActivity ad = follow(main, PartnershipActivity.class);
        ad.findViewById(R.id.rlTab2).performClick();
        type(ad, R.id.nameET, "Pat Ads");
        type(ad, R.id.phoneNumberET, "01077778888");
        type(ad, R.id.contentET2, "Banner on the home tab.");
        ((CheckBox) ad.findViewById(R.id.cbAgree2)).setChecked(true);
        ad.findViewById(R.id.inquiryBtnTV2).performClick();
        waitFor("the ad inquiry", ad::isFinishing);
        assertEquals("ad_qna", server.db.first("alliance", "responsibility", "Pat Ads").get("board_type"));
    }

    @Test
    public void inviteSharesThroughKakaoTalkOrItsWebSharer() {
        MainActivity main = profileTab("Ivy");
        drawer(main, R.id.btnEtcOpton, R.id.tvKakaoRecommend);
        InviteActivity invite = follow(main, InviteActivity.class);
        invite.findViewById(R.id.btnInviteKakao).performClick();
        // With neither KakaoTalk nor a custom-tabs browser known to the package manager, the tap
        // starts nothing.
        assertNull(shadowOf(invite).getNextStartedActivity());

        ComponentName browser = new ComponentName("com.android.chrome", "com.android.chrome.Tabs");
        shadowOf(invite.getPackageManager()).addServiceIfNotPresent(browser);
        // Registering a service that answers the custom-tabs action lets the Kakao SDK open its
        // web sharer in that browser package.
        shadowOf(invite.getPackageManager()).addIntentFilterForService(browser, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        invite.findViewById(R.id.btnInviteKakao).performClick();
        Intent web = shadowOf(invite).getNextStartedActivity();
        assertEquals("com.android.chrome", web.getPackage());
        assertTrue(web.getDataString().startsWith("https://sharer.kakao.com/talk/friends/picker/shorturl?validation_action=default"));

        ComponentName talk = new ComponentName("com.kakao.talk", "com.kakao.talk.Share");
        IntentFilter kakaolink = new IntentFilter(Intent.ACTION_VIEW);
        kakaolink.addCategory(Intent.CATEGORY_DEFAULT);
        kakaolink.addDataScheme("kakaolink");
        shadowOf(invite.getPackageManager()).addActivityIfNotPresent(talk);
        // An activity that accepts kakaolink VIEW intents makes the SDK treat KakaoTalk as
        // installed, and the share then goes there instead of to the browser.
        shadowOf(invite.getPackageManager()).addIntentFilterForActivity(talk, kakaolink);
        invite.findViewById(R.id.btnInviteKakao).performClick();
        // advance lets the posted work start the share intent.
        advance(0);
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals("com.kakao.talk", share.getPackage());
        // The share link's template_json carries the invite template, and that template names
        // Mealmates.
        assertTrue(share.getData().getQueryParameter("template_json").contains("Mealmates"));
    }
}
