/*
 * Checks the temporary-save list reached from the profile tab: two drafts are seeded, an empty
 * delete is refused, one checked draft is deleted, and the other is reopened in the decorating
 * editor as a temporary save.
 */
package kr.co.talteren.android.activity.tab5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.activity.tab3.SpaceFlowTest;
import kr.co.talteren.android.model.Space;

import org.junit.Test;

/** Resume or delete temporarily saved spaces. */
public class TempSpaceTest extends SpaceFlowTest {

    @Test
    public void draftsAreListedDeletedAndResumed() {
        Map<String, Object> me = newMember("Drafter");
        Map<String, Object> older = draft(me, "Older draft");
        Map<String, Object> newer = draft(me, "Newer draft");
        MainActivity main = start(me, 5);
        Fragment profile = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView grid = profile.getView().findViewById(R.id.recyclerView);
        // Position 1 of the profile grid opens the temporary-save list, which the next line waits
        // for.
        row(grid, 1).performClick();
        TempSpaceActivity temp = follow(main, TempSpaceActivity.class);
        RecyclerView list = temp.findViewById(R.id.recyclerView);
        // Scrolls row 1 into view so both draft rows have been bound before the buttons are used.
        row(list, 1);
        next(temp);
        temp.findViewById(R.id.btnDelete).performClick();
        // Delete with nothing checked only toasts and deletes nothing.
        assertEquals(temp.getString(R.string.plz_select_temp_space_delete), toast());
        ((android.view.ViewGroup) row(list, 0)).getChildAt(0).performClick(); // the row's check box; the adapter sets its id to the row position
        // Checking one row turns the delete button's label into the count of checked rows, here 1.
        assertEquals(temp.getString(R.string.temp_space_delete_count, 1), ((android.widget.TextView) temp.findViewById(R.id.btnDelete)).getText().toString());
        temp.findViewById(R.id.btnDelete).performClick();
        advance(0);
        popupOk();
        // The list is reloaded from the server, so one of the two drafts must be left.
        waitFor("the list reloaded", () -> list.getAdapter().getItemCount() == 1);
        // The newer draft was the one at position 0, so the list shows the newest draft first.
        assertNull(server.db.get("space", newer.get("id")));
        assertNotNull(server.db.get("space", older.get("id")));

        next(temp);
        // With one draft left, row 0 is the older draft, and its tvNext resumes it.
        row(list, 0).findViewById(R.id.tvNext).performClick();
        SpaceDecoEdit2Activity deco = follow(temp, SpaceDecoEdit2Activity.class);
        assertEquals(older.get("id"), ((Space) deco.getIntent().getSerializableExtra("space")).space_id);
        // The editor is told that it opens a temporary save, not a new space.
        assertTrue(deco.getIntent().getBooleanExtra("is_temp_save", false));
    }
}
