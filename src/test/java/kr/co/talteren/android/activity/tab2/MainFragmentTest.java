/*
 * Checks the home tab against server.db: the NEW, popular and hashtag lists, the banner indicator,
 * a hashtag filter, opening a space, the HOT "view all" screen, and a guest's banner or like tap
 * asking for login. A second test inserts bottom banners of several landing types and checks, for
 * each banner title, the screen and extras its tap starts. Banners that addBanner inserts are kept
 * in added and removed after each test, so the seeded banner rows stay as they were for later
 * tests.
 */
package kr.co.talteren.android.activity.tab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab1.SpaceAppTest;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.databinding.ActivityMainSpaceAllViewListBinding;
import kr.co.talteren.android.databinding.FragmentMainBinding;
import kr.co.talteren.android.model.Banner;

import org.junit.After;
import org.junit.Test;

/** The home tab (banners, NEW/HOT rows, hashtags, banner routes, "view all"). */
public class MainFragmentTest extends SpaceAppTest {

    /**
     * Holds the rows inserted by addBanner; dropBanners removes them after each test.
     */
    private final List<Map<String, Object>> added = new ArrayList<>();

    @After
    public void dropBanners() {
        for (Map<String, Object> b : added) server.db.remove("space_banner", b.get("id"));
    }

    private FragmentMainBinding home(MainActivity main) {
        // Waits until the NEW list, the hashtag list and the banner indicator all have content.
        FragmentMainBinding b = FragmentMainBinding.bind(tab(main).getView());
        waitFor("the home lists", () -> count(b.rvNewList) > 0 && count(b.rvHashTagSpaceList) > 0 && b.indicator.getChildCount() > 0);
        return b;
    }

    /** The page view of pager vp (its pages wrap around the banner list) that holds the banner titled title, as the pager lays it out. */
    private static View banner(ViewPager vp, String title) {
        // Tries pages 0 to 11; each setCurrentItem plus measure lays out the pages around that
        // position, and find then searches them for the banner.
        for (int p = 0; p < 12; p++) {
            vp.setCurrentItem(p, false);
            vp.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            View v = find(vp, title);
            if (v != null) return v;
        }
        throw new AssertionError("no banner " + title);
    }

    private static View find(View v, String title) {
        // Each banner view carries its Banner as the view tag; the first view in depth-first order
        // whose tag title matches is returned.
        if (v.getTag() instanceof Banner && title.equals(((Banner) v.getTag()).title)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), title);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void homeShowsTheServerListsAndViewAll() {
        Map<String, Object> owner = newMember("Hana");
        Map<String, Object> s = space(owner, "Home newest", "Fresh room #seoul", "A");
        // Five likes make this newest space first in the popular row as well, with a like count of
        // 5.
        for (int i = 0; i < 5; i++) server.db.insert("space_like", new java.util.LinkedHashMap<>(Map.of("space_id", s.get("id"), "member_id", newMember("Fan").get("id"))));
        MainActivity main = main(null, 2);
        FragmentMainBinding b = home(main);

        assertEquals("Home newest", text(item(b.rvNewList, 0), R.id.tvSpaceName));
        assertEquals("Home newest", text(item(b.rvPopularList, 0), R.id.tvSpaceName));
        assertEquals("5", text(item(b.rvPopularList, 0), R.id.tvLikeCount));
        // The indicator has one dot per banner at position "T".
        assertEquals(server.db.where("space_banner", "position", "T").size(), b.indicator.getChildCount());
        // On load, the first hashtag chip is the selected one.
        assertTrue(b.layoutHashTag.getChildAt(0).isSelected());

        View seoul = null;
        for (int i = 0; i < b.layoutHashTag.getChildCount(); i++)
            if (((TextView) b.layoutHashTag.getChildAt(i).findViewById(R.id.tvHashTag)).getText().toString().equals("seoul")) seoul = b.layoutHashTag.getChildAt(i);
        seoul.performClick();
        int tagged = 0;
        // Counts the published spaces open to all whose description contains #seoul; the filtered
        // list must reach this count.
        for (Map<String, Object> x : server.db.where("space", "temp_yn", "N", "open_range", "A")) if (String.valueOf(x.get("space_desc")).contains("#seoul")) tagged++;
        int want = tagged;
        waitFor("spaces tagged seoul", () -> count(b.rvHashTagSpaceList) == want);
        assertTrue(seoul.isSelected() && !b.layoutHashTag.getChildAt(0).isSelected());
        assertEquals("Home newest", text(item(b.rvHashTagSpaceList, 0), R.id.tvSpaceName));

        item(b.rvNewList, 0).performClick();
        // Tapping a NEW card starts an activity whose Space extra carries this space's id.
        assertEquals(s.get("id"), ((kr.co.talteren.android.model.Space) shadowOf(main).getNextStartedActivity().getSerializableExtra("space")).space_id);

        b.tvHotSpaceAllView.performClick();
        MainSpaceAllViewListActivity all = follow(main, MainSpaceAllViewListActivity.class);
        ActivityMainSpaceAllViewListBinding ab = ActivityMainSpaceAllViewListBinding.bind(((ViewGroup) all.findViewById(android.R.id.content)).getChildAt(0));
        waitFor("the HOT list", () -> count(ab.recyclerView) > 0);
        assertTrue(texts(all).contains("HOT"));
        assertEquals("Home newest", text(item(ab.recyclerView, 0), R.id.tvSpaceName));

        // a guest's banner tap and like tap ask for a login
        banner(b.slideBannerTop, "Cafe terrace at dusk").performClick();
        // As a guest, a banner tap passes tabIdx 2 to login, and a like tap passes tabIdx 1.
        assertEquals(2, follow(main, LoginActivity.class).getIntent().getIntExtra("tabIdx", 0));
        item(b.rvNewList, 0).findViewById(R.id.ivLike).performClick();
        assertEquals(1, follow(main, LoginActivity.class).getIntent().getIntExtra("tabIdx", 0));
    }

    private void addBanner(String type, String title, Map<String, Object> landing) {
        // Copies seeded banner 6 as a template, drops its id so insert assigns a new one, then
        // moves it to the bottom slider.
        Map<String, Object> b = new java.util.LinkedHashMap<>(server.db.get("space_banner", 6));
        b.remove("id");
        b.put("position", "B");
        b.put("title", title);
        b.put("landing_type", type);
        // With landing null the key is removed, so the banner carries no landing map at all.
        if (landing == null) b.remove("landing");
        else b.put("landing", landing);
        added.add(server.db.insert("space_banner", b));
    }

    @Test
    public void bannerLandingTypesOpenTheirScreens() {
        addBanner("12", "group", Map.of("store_id", "7"));
        addBanner("13", "real", Map.of("store_id", "8", "post_seq", "3"));
        addBanner("34", "notice1", Map.of("board_id", "1"));
        // Landing types 35 to 38 and 22 are added with no landing map.
        for (String t : new String[] {"35", "36", "37", "38", "22"}) addBanner(t, "type " + t, null);
        MainActivity main = main(newMember("Banner fan"), 2);
        FragmentMainBinding b = home(main);
        waitFor("the bottom banners", () -> b.slideBannerBottom.getAdapter() != null);
        // banner title -> the screen it opens and its extras; a space banner whose space is gone carries no owner and opens nothing
        String[][] routes = {{"Cafe terrace at dusk", "SpaceViewActivity 1 1"}, {"Meet a space creator", "ProfileActivity 1"}, {"Winter events", "EventNoticeActivity event"},
                {"Pick up without waiting", "SpotStoreDetailActivity 1"}, {"Double stamps", "EventNoticeDetailActivity event 2"}, {"group", "GroupStoreChildListActivity 7"},
                {"real", "RealStoreDetail2Activity 8 3"}, {"notice1", "EventNoticeDetailActivity notice 1"}, {"type 35", "PartnershipActivity partner"},
                {"type 36", "PartnershipActivity ad"}, {"type 37", "RoundTemplateActivity"}, {"type 38", "CubeTemplateActivity"}, {"type 22", "none"}};
        for (String[] r : routes) {
            // Titles that start with Cafe, Meet or Winter are in the top slider, those that start
            // with Pick are in the middle one, and all others are in the bottom one.
            View v = banner(r[0].startsWith("Cafe") || r[0].startsWith("Meet") || r[0].startsWith("Winter") ? b.slideBannerTop
                    : r[0].startsWith("Pick") ? b.slideBannerMiddle : b.slideBannerBottom, r[0]);
            v.performClick();
            Intent i = shadowOf(main).getNextStartedActivity();
            // got is the started activity's simple class name, or "none", followed by each
            // non-empty extra in this key order; the real banner, for example, gives
            // "RealStoreDetail2Activity 8 3" from store_id and post_seq.
            String got = i == null ? "none" : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
            for (String e : new String[] {"space_id", "space_member_id", "target_id", "type", "store_id", "p_store_id", "post_seq", "board_id"})
                if (i != null && i.getStringExtra(e) != null && !i.getStringExtra(e).isEmpty()) got += " " + i.getStringExtra(e);
            assertEquals(r[1], got);
        }
    }
}
