/*
 * Checks the list of stitched renderings opened from the main screen's sheet. The member has one
 * finished job and one still running. Deleting with nothing selected shows a prompt. The finished
 * job's next button goes through the editor and creates a space, whose confirm popup leads to the
 * decoration editor. Reopening the list, selecting all and confirming deletes only the finished
 * job, and then shows a deleted notice.
 */
package kr.co.talteren.android.activity.sidemenu.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.activity.tab3.SpaceFlowTest;

import org.junit.Test;

/** Stitched renderings listed, one made into a space, finished ones deleted. */
public class RenderingTest extends SpaceFlowTest {

    @Test
    public void finishedRenderingBecomesASpaceAndOnlyFinishedOnesAreDeleted() throws Exception {
        Map<String, Object> me = newMember("Stitcher");
        // The last argument marks the job finished ("1") or still running ("0").
        Map<String, Object> done = stitched(me, "donejob", "1");
        Map<String, Object> busy = stitched(me, "busyjob", "0");
        busy.put("progress", "40");
        MainActivity main = start(me);
        sheet(main, R.id.tvRenderingList);
        SpaceRenderingListActivity list = follow(main, SpaceRenderingListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        row(rows, 1);
        // Nothing is selected yet, so delete only shows the select-first message and deletes
        // nothing.
        list.findViewById(R.id.btnDelete).performClick();
        assertEquals(list.getString(R.string.plz_select_space_rendering_for_delete), ((TextView) dialog().findViewById(R.id.tvMessage)).getText().toString());
        popupOk();

        // Row 1 is the finished job; its next button starts the editor flow.
        row(rows, 1).findViewById(R.id.tvNext).performClick();
        editor(list);
        waitFor("the space made", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btnOk) != null);
        // The member has no other space, so the first match is the one just made.
        Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
        assertEquals("1", space.get("space_type"));
        assertEquals("1", space.get("capture_type"));
        // Confirming the popup is what starts the decoration editor for that space.
        popupOk();
        SpaceDecoEdit2Activity deco = follow(list, SpaceDecoEdit2Activity.class);
        assertEquals(space.get("id"), deco.getIntent().getStringExtra("space_id"));

        sheet(main, R.id.tvRenderingList);
        SpaceRenderingListActivity again = follow(main, SpaceRenderingListActivity.class);
        row(again.findViewById(R.id.recyclerView), 1);
        again.findViewById(R.id.chAllSelect).performClick();
        again.findViewById(R.id.btnDelete).performClick();
        dialog().findViewById(R.id.btnDelete).performClick();
        // The confirm dialog's delete button sends the request; the test waits until the finished
        // job's row is gone on the server.
        waitFor("the delete answered", () -> server.db.first("stitch", "file_name", "donejob", "member_id", me.get("id")) == null);
        List<Map<String, Object>> left = server.db.where("stitch", "member_id", me.get("id"));
        // Select-all covered both rows, yet the running job survives, so only finished jobs are
        // deleted.
        assertEquals(1, left.size());
        assertEquals("busyjob", left.get(0).get("file_name"));
        assertNotNull(done);
        waitFor("the deleted notice", () -> dialog().findViewById(R.id.tvMessage) != null
                && again.getString(R.string.space_rendering_has_been_deleted).equals(((TextView) dialog().findViewById(R.id.tvMessage)).getText().toString()));
    }
}
