/*
 * Checks the point screen after two orders, one that used no points and one that used 500: the
 * balance line and the history in its all, used and earned tabs. The expected numbers come from
 * the server's point ledger for the member, and rows are read through at, which scrolls each one
 * into view before reading its texts.
 */
package kr.co.talteren.android.activity.sidemenu.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.SideMenuSteps;

import org.junit.Test;

/** The point balance and its history after orders that earned and used points. */
public class MySelPointTest extends SideMenuSteps {

    @Test
    public void balanceAndHistoryFollowTheOrders() {
        Map<String, Object> m = newMember("Saver");
        // The last argument is the number of points spent, 0 here and 500 on the next order.
        order(m.get("id"), "1", "2", 2, 0);
        order(m.get("id"), "1", "1", 1, 500);
        MySelPointActivity p = open(drawer(m), R.id.btnShopService, R.id.tvSelPoint, MySelPointActivity.class);
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        // Waits for all three ledger entries before anything is read.
        row(rv, 3, 0);
        List<Map<String, Object>> ledger = server.db.where("point", "member_id", m.get("id"));
        // The ledger entry at index 2 holds the points earned by the later order; its amount is
        // not hard-coded because the test reads it from the server.
        int earned = Integer.parseInt(String.valueOf(ledger.get(2).get("amount")));
        // Formats the balance the way the screen does: if the second order earned 100, the balance
        // is 1100 - 500 + 100 = 700 and the text is "700 P", with a grouping comma from 1,000 up.
        assertEquals(String.format("%,d P", 1100 - 500 + earned), ((TextView) p.findViewById(R.id.tvSelPoint)).getText().toString());
        // The history lists the newest entry first: this earning, then the 500 spent, then the
        // first order's 1100 earned at Seoul Bibim.
        untilDrawn("the newest entry", () -> texts(at(rv, 0)).contains("+" + earned + "P"));
        assertTrue(texts(at(rv, 1)).contains("-500P"));
        assertTrue(texts(at(rv, 2)).containsAll(List.of("+1100P", "Seoul Bibim")));

        // The third tab lists only entries that spent points, and the second lists only entries
        // that earned them.
        p.findViewById(R.id.rlTab3).performClick();
        row(rv, 1, 0);
        untilDrawn("the used entry", () -> texts(at(rv, 0)).contains("-500P"));
        p.findViewById(R.id.rlTab2).performClick();
        row(rv, 2, 0);
        untilDrawn("the earned entries", () -> texts(at(rv, 1)).contains("+1100P"));
    }

    /**
     * Scrolls first, because findViewHolderForAdapterPosition returns null for a position that is
     * not laid out; the 16 ms advance lets that layout run.
     */
    private static android.view.View at(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        advance(16);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
