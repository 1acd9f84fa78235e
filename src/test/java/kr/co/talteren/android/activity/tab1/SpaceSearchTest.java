/*
 * Seeds twelve spaces of one member, half of them tagged #quokka, and gives one of them four
 * likes, then drives the search screen. It checks the popular list, a blank keyword refused with a
 * toast, keyword results paged as ten and then twelve, the hashtag tab, the member tab leading to
 * a profile, and clearing back to popular posts. scrolledToEnd calls the list's scroll listener by
 * reflection to load the next page.
 */
package kr.co.talteren.android.activity.tab1;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.databinding.ActivitySpaceSearchBinding;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Search from the home tab's search button: popular spaces, then spaces, hashtags and members by keyword, with paging. */
public class SpaceSearchTest extends SpaceAppTest {

    /** What the list does when the user scrolls it to its end. */
    private static void scrolledToEnd(View list) {
        // Reads View's private mListenerInfo to get the OnScrollChangeListener the screen
        // installed, and calls it directly with all offsets zero.
        Object info = ReflectionHelpers.getField(list, "mListenerInfo");
        ((View.OnScrollChangeListener) ReflectionHelpers.getField(info, "mOnScrollChangeListener")).onScrollChange(list, 0, 0, 0, 0);
    }

    @Test
    public void searchSpacesTagsAndMembersPageByPage() {
        Map<String, Object> m = newMember("Quokka keeper");
        // Even values of i get "#quokka" in the description: i = 0, 2, 4, 6, 8, 10 gives six, the
        // count the tag tab expects.
        for (int i = 0; i < 12; i++) space(m, "Quokka den " + i, i % 2 == 0 ? "Sunny #quokka" : "Shade", "A");
        // Four new members like Quokka den 3, which puts it first in the popular list.
        for (int i = 0; i < 4; i++) server.db.insert("space_like", new LinkedHashMap<>(Map.of("space_id", server.db.first("space", "space_name", "Quokka den 3").get("id"), "member_id", newMember("Fan").get("id"))));
        MainActivity main = main(newMember("Seeker"), 2);
        tab(main).requireView().findViewById(R.id.myTopTitleMain).findViewById(R.id.btnRight1).performClick();
        SpaceSearchActivity a = follow(main, SpaceSearchActivity.class);
        ActivitySpaceSearchBinding b = ActivitySpaceSearchBinding.bind(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        // The popular list is expected to hold exactly ten items.
        waitFor("popular spaces", () -> count(b.recyclerViewBest) == 10);
        assertEquals("Quokka den 3", text(item(b.recyclerViewBest, 0), R.id.tvSpaceName));

        b.etKeywordSpaceSearch.setText("  ");
        b.ivSearchSpaceSearch.performClick();
        assertEquals(a.getString(R.string.label_hint_search2), toast());
        assertEquals(View.GONE, b.layoutSearchResult.getVisibility());

        b.etKeywordSpaceSearch.setText("quokka");
        b.etKeywordSpaceSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the spaces", () -> count(b.recyclerViewTab1) == 10);
        assertEquals(View.VISIBLE, b.layoutSearchResult.getVisibility());
        // The keyword matches all twelve names regardless of case; they come newest first, so den
        // 11 leads the first page of ten.
        assertEquals("Quokka den 11", text(item(b.recyclerViewTab1, 0), R.id.tvSpaceName));
        scrolledToEnd(b.recyclerViewTab1);
        waitFor("page 2", () -> count(b.recyclerViewTab1) == 12);
        // A second end-scroll after the last page must add nothing, so the count stays at twelve.
        scrolledToEnd(b.recyclerViewTab1);
        advance(100);
        assertEquals(12, count(b.recyclerViewTab1));

        b.rlTab2.performClick();
        waitFor("the tagged spaces", () -> count(b.recyclerViewTab2) == 6);
        // Switching to the tag tab hides the spaces tab's list.
        assertEquals(View.GONE, b.recyclerViewTab1.getVisibility());

        b.rlTab4.performClick();
        waitFor("the members", () -> count(b.recyclerViewTab4) == 1);
        item(b.recyclerViewTab4, 0).performClick();
        // The only member found is the keeper, whose profile opens with target_id set to that
        // member's id.
        assertEquals(m.get("id"), follow(a, ProfileActivity.class).getIntent().getStringExtra("target_id"));

        b.ivDeleteSpaceSearch.performClick();
        assertEquals(View.VISIBLE, b.layoutPopularPost.getVisibility());
    }
}
