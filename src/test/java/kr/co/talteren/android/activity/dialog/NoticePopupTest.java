/*
 * Tests the notice popup that MainActivity starts, which depends on the stored check_day. The
 * popup's board_image extra must hold exactly the server boards flagged popup_yn "Y", and its
 * detail button must open the first of them as a notice. Checking the "do not look" box writes
 * today's date into check_day, and after that a fresh MainActivity starts nothing. Unchecking it
 * stores an empty string and brings the popup back.
 */
package kr.co.talteren.android.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.AccountTest;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.EventNoticeDetailActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Board;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The once-a-day notice popup. */
public class NoticePopupTest extends AccountTest {

    /** MainActivity as the start opens it, leaving the day stamp as it is. */
    private static MainActivity launch() {
        // Only the two permission flags are preset; check_day is left as the test set it, so each
        // launch shows what the popup rule decides.
        PrefUtils.setPreferenceNotDelete(app(), "check_permission", true);
        PrefUtils.setPreferenceNotDelete(app(), "select_post_notifications", true);
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
    }

    private static DlgBoardMainActivity popup(MainActivity main) {
        // Waits for any started activity; follow then requires it to be DlgBoardMainActivity.
        waitFor("the notice popup", () -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, DlgBoardMainActivity.class);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void popupShowsPopupBoardsAndDontShowTodayKeepsItAway() {
        // A past date unlike today(), so the first launch starts the popup.
        PrefUtils.setPreference(app(), "check_day", "20000101");
        DlgBoardMainActivity dlg = popup(launch());
        List<Object> ids = new ArrayList<>();
        // getSerializableExtra returns Serializable, hence the unchecked cast suppressed on the
        // method.
        for (Board b : (ArrayList<Board>) dlg.getIntent().getSerializableExtra("board_image")) ids.add(b.getId());
        List<Object> expected = server.db.t("board").stream().filter(b -> "Y".equals(b.get("popup_yn"))).map(b -> b.get("id")).toList();
        // Equal size plus containsAll make the id sets match as long as ids are distinct; order is
        // not checked.
        assertEquals(expected.size(), ids.size());
        assertTrue(ids.containsAll(expected));

        dlg.findViewById(R.id.btnDetailView).performClick();
        Intent detail = shadowOf(dlg).getNextStartedActivity();
        assertEquals(EventNoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail button opens the first board in the extra's order.
        assertEquals(ids.get(0), detail.getStringExtra("board_id"));
        assertEquals("notice", detail.getStringExtra("type"));

        ((CheckBox) dlg.findViewById(R.id.cbDoNotLook)).setChecked(true);
        // Checking the box writes today at once, before the popup is closed.
        assertEquals(today(), PrefUtils.getStringPreference(dlg, "check_day"));
        dlg.findViewById(R.id.ibClose).performClick();
        assertTrue(dlg.isFinishing());
        MainActivity again = launch();
        // Gives the new MainActivity a second; no started activity means today's check_day kept
        // the popup away.
        advance(1000);
        assertNull(shadowOf(again).peekNextStartedActivity());

        ((CheckBox) dlg.findViewById(R.id.cbDoNotLook)).setChecked(false);
        // Unchecking stores an empty string, so the third launch must start the popup again.
        assertEquals("", PrefUtils.getStringPreference(dlg, "check_day"));
        popup(launch());
    }
}
