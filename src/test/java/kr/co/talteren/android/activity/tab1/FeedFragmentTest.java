/*
 * Exercises the feed tab's cards: paging and pull-to-refresh, likes and the likers list, sharing,
 * exporting for subscribers, the owner's menu, reporting, and which spaces each viewer sees. Each
 * test creates members and spaces in the server's tables, opens the feed with feedTab, optionally
 * logged in, and reads cards from its ViewPager2 through card. Actions go through the cards'
 * buttons and the bottom sheets they open, and results are checked against rows in the server's
 * tables and against what the UI shows. pullToRefresh triggers the refresh listener directly,
 * without a swipe gesture.
 */
package kr.co.talteren.android.activity.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.databinding.FragmentFeedBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Feed tab; from its cards likes, share, export, own menu, report, map. */
public class FeedFragmentTest extends SpaceAppTest {

    private static View card(FragmentFeedBinding b, int pos) {
        return item(b.viewPager2, pos);
    }

    private static void like(Map<String, Object> s, Map<String, Object> m) {
        server.db.insert("space_like", new LinkedHashMap<>(Map.of("space_id", s.get("id"), "member_id", m.get("id"))));
    }

    private static void pullToRefresh(FragmentFeedBinding b) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(b.swipeRefresh, "mListener")).onRefresh();
    }

    private static long published() {
        // Counts the spaces that are not drafts and are open to all, leaving out those whose owner
        // is deleted; this is everything the public feed can list, not only the spaces this test
        // created.
        return server.db.where("space", "temp_yn", "N", "open_range", "A").stream().filter(s -> !"Y".equals(server.db.get("member", s.get("member_id")).get("del_yn"))).count();
    }

    @Test
    public void feedPagesInAndRefreshes() {
        Map<String, Object> m = newMember("Pager");
        // Eleven public spaces are one more than a first page of 10.
        for (int i = 0; i < 11; i++) space(m, "Page space " + i, "", "A");
        FragmentFeedBinding b = feedTab(null);
        assertEquals(10, count(b.viewPager2));
        // The feed lists newest first, so the last space created leads.
        assertEquals("Page space 10", text(card(b, 0), R.id.tvSpaceName));
        // Bringing up the last card of the first page loads the next page.
        card(b, 9);
        // The second page adds up to 10 more, so the feed reaches 20 or every published space if
        // there are fewer.
        long want = Math.min(20, published());
        waitFor("page 2", () -> count(b.viewPager2) == want);
        // The oldest of the eleven comes right after the first page.
        assertEquals("Page space 0", text(card(b, 10), R.id.tvSpaceName));

        space(m, "Pulled in", "", "A");
        pullToRefresh(b);
        // A refresh drops back to a single page of 10 with the newest space first.
        waitFor("the refresh", () -> count(b.viewPager2) == 10 && !b.swipeRefresh.isRefreshing());
        assertEquals("Pulled in", text(card(b, 0), R.id.tvSpaceName));

        card(b, 0).findViewById(R.id.ivLike).performClick();
        // Liking while logged out opens the login screen with tabIdx 1.
        assertEquals(1, follow(main, LoginActivity.class).getIntent().getIntExtra("tabIdx", 0));
    }

    @Test
    public void likeThenFollowALikerFromTheList() {
        Map<String, Object> owner = newMember("Owner"), fan = newMember("Early fan"), me = newMember("Liker");
        Map<String, Object> s = space(owner, "Liked room", "", "A");
        like(s, fan);
        FragmentFeedBinding b = feedTab(me);
        View c = card(b, 0);
        // The earlier like is counted before this member likes.
        assertEquals("1", text(c, R.id.tvLikeCount));
        c.findViewById(R.id.ivLike).performClick();
        // The card is fetched again on each check because the adapter rebinds it after the like.
        waitFor("the like", () -> "2".equals(text(card(b, 0), R.id.tvLikeCount)));
        assertNotNull(server.db.first("space_like", "space_id", s.get("id"), "member_id", me.get("id")));
        // The like icon's tag holds the card's Space model, whose like_yn is now "Y".
        assertEquals("Y", ((kr.co.talteren.android.model.Space) card(b, 0).findViewById(R.id.ivLike).getTag()).like_yn);

        card(b, 0).findViewById(R.id.tvLikeCount).performClick();
        waitFor("the likers", () -> ShadowDialog.getLatestDialog() != null && sheet(R.id.tvTotalLikeCount) != null);
        // The likers sheet shows a total of 2: the earlier fan and this member.
        assertEquals(main.getString(R.string.label_total_like_count, "2"), ((TextView) sheet(R.id.tvTotalLikeCount)).getText().toString());
        RecyclerView likers = (RecyclerView) sheet(R.id.recyclerView);
        View row = item(likers, 0);
        assertEquals("Early fan", text(row, R.id.tvNickName));
        row.findViewById(R.id.btnFollowing).performClick();
        waitFor("the follow", () -> server.db.first("follow", "member_id", me.get("id"), "friend_id", fan.get("id")) != null);
        // The follow button's label switches to label_following once the server has the follow
        // row.
        waitFor("the follow label", () -> main.getString(R.string.label_following).equals(((TextView) row.findViewById(R.id.btnFollowing)).getText().toString()));
        row.findViewById(R.id.ivMember).performClick();
        // Tapping a liker's picture opens that member's profile with target_id set to the member's
        // id.
        assertEquals(fan.get("id"), follow(main, ProfileActivity.class).getIntent().getStringExtra("target_id"));

        card(b, 0).findViewById(R.id.ivLike).performClick();
        waitFor("the unlike", () -> "1".equals(text(card(b, 0), R.id.tvLikeCount)));
        // A second tap on the like icon removes this member's like row and brings the count back
        // to 1.
        assertNull(server.db.first("space_like", "space_id", s.get("id"), "member_id", me.get("id")));
    }

    @Test
    public void shareHandsOnTheShortUrlOfPublicSpacesOnly() {
        Map<String, Object> me = newMember("Sharer");
        Map<String, Object> pub = space(me, "Shared room", "", "A");
        FragmentFeedBinding b = feedTab(me);
        card(b, 0).findViewById(R.id.ivShare).performClick();
        // The share sheet hides the owner-only section.
        assertEquals(View.GONE, sheet(R.id.layoutMy).getVisibility());
        sheet(R.id.tvLink).performClick();
        // The shared link is the server base followed by /space/view/ and the space id.
        String url = server.url() + "/space/view/" + pub.get("id");
        assertEquals(url, ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.toast_copy_link_clipboard), toast());
        card(b, 0).findViewById(R.id.ivShare).performClick();
        sheet(R.id.tvShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share opens a chooser wrapping a send intent whose EXTRA_TEXT is that same link.
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        space(me, "Friends only", "", "F");
        pullToRefresh(b);
        waitFor("the refresh", () -> "Friends only".equals(text(card(b, 0), R.id.tvSpaceName)));
        card(b, 0).findViewById(R.id.ivShare).performClick();
        // For a friends-only ("F") space the share sheet hides its link section.
        assertEquals(View.GONE, sheet(R.id.layoutShareLink).getVisibility());
    }

    @Test
    public void subscribersExportTheirOwnSpace() {
        Map<String, Object> me = newMember("Subscriber");
        // The subscription runs from today to one month ahead with state "A".
        Map<String, Object> sub = server.db.insert("saas_subscription", new LinkedHashMap<>(Map.of("member_id", me.get("id"), "state", "A",
                "start_day", LocalDate.now().toString(), "end_day", LocalDate.now().plusMonths(1).toString())));
        Map<String, Object> s = space(me, "Exported room", "", "A");
        FragmentFeedBinding b = feedTab(me);
        main.findViewById(R.id.navigation_tab5).performClick();
        // Visiting the fifth tab runs the subscription check, which stores pay_subscription_yn as
        // "Y" in preferences.
        waitFor("the subscription check", () -> "Y".equals(kr.co.talteren.android.base.PrefUtils.getStringPreference(main, "pay_subscription_yn")));
        main.findViewById(R.id.navigation_tab1).performClick();
        advance(0);
        // The feed fragment is fetched and bound again after switching tabs, so the cards read
        // next come from its current view.
        FeedFragment feed = tab(main);
        FragmentFeedBinding fb = FragmentFeedBinding.bind(feed.requireView());
        waitFor("the feed", () -> count(fb.viewPager2) > 0);

        card(fb, 0).findViewById(R.id.ivShare).performClick();
        // For a subscriber's own space the share sheet shows the owner section.
        assertEquals(View.VISIBLE, sheet(R.id.layoutMy).getVisibility());
        sheet(R.id.tvInstagram).performClick();
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The export queues four image downloads, and the fragment keeps the id of the last one
        // queued, which ends in insta3.jpg.
        waitFor("four images", () -> shadowOf(dm).getRequestCount() == 4);
        assertTrue(shadowOf(shadowOf(dm).getRequest(feed.downloadID)).getUri().toString().endsWith("/insta3.jpg"));
        // The completion broadcast for that id is what shows the download-complete toast.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, feed.downloadID));
        advance(0);
        assertEquals(main.getString(R.string.toast_download_complate_image), toast());

        card(fb, 0).findViewById(R.id.ivShare).performClick();
        sheet(R.id.tvYoutube).performClick();
        waitFor("the 360 video", () -> shadowOf(dm).getRequestCount() == 5);
        // The 360 video export adds a fifth download, the space's panorama image, and the server
        // records a youtube row for the same URL.
        assertEquals(server.url() + "/img/space/space1_pano.png", shadowOf(shadowOf(dm).getRequest(feed.downloadID)).getUri().toString());
        assertNotNull(server.db.first("youtube", "url", server.url() + "/img/space/space1_pano.png"));
        // The subscription row is removed so it does not outlast this test.
        server.db.remove("saas_subscription", sub.get("id"));
    }

    @Test
    public void ownMenuPinsDeletesAndOpensEditing() {
        Map<String, Object> me = newMember("Manager");
        Map<String, Object> s = space(me, "Managed room", "", "A");
        FragmentFeedBinding b = feedTab(me);
        card(b, 0).findViewById(R.id.ivEtcMenu).performClick();
        assertEquals(View.VISIBLE, sheet(R.id.layoutMy).getVisibility());
        // An unpinned space offers the pin label, and once pinned the same item offers the unpin
        // label.
        assertEquals(main.getString(R.string.space_sub_menu_lock_my_profile_top), ((TextView) sheet(R.id.tvFixMyProfileTop)).getText().toString());
        sheet(R.id.tvFixMyProfileTop).performClick();
        // The pin sets top_fix_yn to "Y" and confirms with a toast.
        waitFor("the pin", () -> "Y".equals(s.get("top_fix_yn")) && ShadowToast.getLatestToast() != null && "Pinned to the top.".equals(toast()));
        card(b, 0).findViewById(R.id.ivEtcMenu).performClick();
        assertEquals(main.getString(R.string.space_sub_menu_unlock_my_profile_top), ((TextView) sheet(R.id.tvFixMyProfileTop)).getText().toString());
        sheet(R.id.tvFixMyProfileTop).performClick();
        waitFor("the unpin", () -> "N".equals(s.get("top_fix_yn")));

        card(b, 0).findViewById(R.id.ivEtcMenu).performClick();
        sheet(R.id.tvSpaceInfoChange).performClick();
        // Editing the space's info starts an activity that carries the Space model under "space",
        // with the same space_id.
        assertEquals(s.get("id"), ((kr.co.talteren.android.model.Space) shadowOf(main).getNextStartedActivity().getSerializableExtra("space")).space_id);
        card(b, 0).findViewById(R.id.ivEtcMenu).performClick();
        sheet(R.id.tvSpaceDecoEdit).performClick();
        assertEquals(SpaceDecoEdit2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        card(b, 0).findViewById(R.id.ivEtcMenu).performClick();
        sheet(R.id.tvDelete).performClick();
        assertEquals(main.getString(R.string.popup_wanna_delete_contens), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        // Cancelling the delete confirmation leaves the space in place.
        popup(R.id.btnCancel);
        assertNotNull(server.db.get("space", s.get("id")));
        card(b, 0).findViewById(R.id.ivEtcMenu).performClick();
        sheet(R.id.tvDelete).performClick();
        popup(R.id.btnOk);
        waitFor("the delete", () -> server.db.get("space", s.get("id")) == null);
        // After the delete the feed reloads and the first card is another space.
        waitFor("the reload", () -> !"Managed room".equals(text(card(b, 0), R.id.tvSpaceName)));
        assertEquals(main.getString(R.string.toast_contents_deleted), toast());
    }

    @Test
    public void reportOthersSpaceAfterConfirm() {
        Map<String, Object> other = newMember("Other"), me = newMember("Reporter");
        Map<String, Object> s = space(other, "Reported room", "", "A");
        FragmentFeedBinding b = feedTab(me);
        card(b, 0).findViewById(R.id.ivEtcMenu).performClick();
        // On another member's space the menu hides the owner section and offers reporting.
        assertEquals(View.GONE, sheet(R.id.layoutMy).getVisibility());
        sheet(R.id.tvReport).performClick();
        // The first reason of report_item_list is the one saved with the report.
        String reason = main.getResources().getStringArray(R.array.report_item_list)[0];
        View reasons = sheet(R.id.recyclerView);
        item(reasons, 0).performClick();
        // Cancelling the confirmation saves no report; the same reason is then chosen again and
        // confirmed.
        popup(R.id.btnCancel);
        assertNull(server.db.first("space_report", "space_id", s.get("id")));
        item(reasons, 0).performClick();
        popup(R.id.btnOk);
        waitFor("the report", () -> server.db.first("space_report", "space_id", s.get("id"), "member_id", me.get("id")) != null);
        assertEquals(reason, server.db.first("space_report", "space_id", s.get("id")).get("reason"));
        // The confirmation dialog shows label_alert_report_ok once the report is saved.
        waitFor("the answer", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null
                && main.getString(R.string.label_alert_report_ok).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString()));

        // the reporter's feed no longer holds it
        pullToRefresh(b);
        waitFor("the refresh", () -> !b.swipeRefresh.isRefreshing() && !"Reported room".equals(text(card(b, 0), R.id.tvSpaceName)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedShowsFriendsOnlySpacesToThoseTheOwnerFollowsAndPrivateOnesToTheOwner() {
        Map<String, Object> owner = newMember("Private owner"), friend = newMember("Friend"), stranger = newMember("Stranger");
        space(owner, "For friends", "", "F");
        space(owner, "Owner only", "", "N");
        server.db.insert("follow", new LinkedHashMap<>(Map.of("member_id", owner.get("id"), "friend_id", friend.get("id"))));
        // The owner sees the newer "Owner only" space first, the followed friend sees "For
        // friends", and the stranger must see neither at the top.
        String[] want = {"Owner only", "For friends", "For friends"};
        Map<?, ?>[] who = {owner, friend, stranger};
        for (int i = 0; i < 3; i++) {
            FragmentFeedBinding b = feedTab((Map<String, Object>) who[i]);
            // Only the first two viewers expect their string on the first card; for the stranger
            // the check passes only when the first card is not "For friends".
            assertEquals(i < 2, want[i].equals(text(card(b, 0), R.id.tvSpaceName)));
        }
    }
}
