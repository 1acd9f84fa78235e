/*
 * Tests the store search flow. The shop tab's top button opens StoreSearchStepActivity, and its
 * search icon starts StoreSearchActivity with the entered keyword. One test checks that a padded
 * keyword finds the three matching stores in distance order and checks how each result opens a
 * store page. The other checks that a blank keyword only shows a toast and starts nothing.
 */
package kr.co.talteren.android.activity.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;

import org.junit.Test;

/** Store search. */
public class StoreSearchTest extends ShopBase {

    /**
     * Places the device beside store 1 before opening MainActivity, so the distances shown later
     * are measured from that point. It then taps the shop tab's search button and follows the
     * activity that tap started.
     */
    private static StoreSearchStepActivity step() {
        here(LAT, LNG);
        MainActivity main = main();
        shopTab(main).getView().findViewById(R.id.btnRight1).performClick();
        return follow(main, StoreSearchStepActivity.class);
    }

    @Test
    public void keywordFindsStoresNearestFirstAndOpensThem() {
        StoreSearchStepActivity step = step();
        ((EditText) step.findViewById(R.id.etKeywordTopTitle)).setText(" bean ");
        // The keyword carries spaces on both sides and must still find the stores; a keyword of
        // only spaces is the empty case tested below.
        step.findViewById(R.id.ivSearchTopTitle).performClick();
        StoreSearchActivity found = follow(step, StoreSearchActivity.class);
        RecyclerView rv = found.findViewById(R.id.recyclerView);
        waitFor("the results", () -> rv.getAdapter().getItemCount() > 0);
        assertEquals(3, rv.getAdapter().getItemCount()); // stores 2, 8 and 9, not their group head
        double last = -1;
        // All three rows show the same name. Their distances must not decrease, and last starts at
        // -1 so the first row always passes.
        for (int i = 0; i < 3; i++) {
            assertEquals("Bean Brothers", text(row(rv, i), R.id.tvStoreName));
            double d = Double.parseDouble(text(row(rv, i), R.id.tvDistance).replace(" Km", ""));
            assertTrue(d >= last);
            last = d;
        }

        // store 2 (nearest, 0.33 km) has a 360 space: its row opens the 360 store page
        row(rv, 0).performClick();
        // The row tap does not start the page at once, so the test polls until some activity has
        // been started before taking it.
        waitFor("the 360 page", () -> shadowOf(found).peekNextStartedActivity() != null);
        Intent open = shadowOf(found).getNextStartedActivity();
        assertEquals(RealStoreDetail2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("store_id"));
        assertTrue(open.getStringExtra("space_url").endsWith("/media/360/view/1"));
        // store 8 has none: the plain store page, with the toast saying so
        row(rv, 1).performClick();
        waitFor("the store page", () -> shadowOf(found).peekNextStartedActivity() != null);
        open = shadowOf(found).getNextStartedActivity();
        assertEquals(SpotStoreDetailActivity.class.getName(), open.getComponent().getClassName());
        // toast() reads the latest toast; endsWith allows text ahead of the preparing-360 message.
        assertTrue(toast().endsWith(found.getString(R.string.preparing_360_contents)));
    }

    /**
     * A keyword of only spaces counts as empty: the search hint appears as a toast and no results
     * screen is started.
     */
    @Test
    public void emptyKeywordOnlyToasts() {
        StoreSearchStepActivity step = step();
        ((EditText) step.findViewById(R.id.etKeywordTopTitle)).setText("   ");
        step.findViewById(R.id.ivSearchTopTitle).performClick();
        assertEquals(step.getString(R.string.label_hint_search2), toast());
        assertEquals(null, shadowOf(step).getNextStartedActivity());
    }
}
