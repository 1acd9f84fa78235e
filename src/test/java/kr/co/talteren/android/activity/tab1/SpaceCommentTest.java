/*
 * Drives the comment screen of a space from start to finish: a member opens it from the first feed
 * card, then posts a comment, replies, likes, deletes and reports, and each step is checked both
 * on screen and in server.db's tables. The steps run in a fixed order and share their rows: the
 * comment deleted is the one posted earlier, and the like, reply and report all target the owner's
 * seeded comment. The helper own picks a row's direct child because reply rows nested inside a
 * comment row reuse the same view ids.
 */
package kr.co.talteren.android.activity.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.databinding.ActivitySpaceCommentBinding;
import kr.co.talteren.android.databinding.FragmentFeedBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Comments on a space, opened from its feed card. */
public class SpaceCommentTest extends SpaceAppTest {

    /** The row's own view with that id (its replies, nested inside it, have the same ids). */
    private static View own(View row, int id) {
        // Only the row's direct children are scanned, so a view with the same id inside a nested
        // reply is never returned.
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++)
            if (((ViewGroup) row).getChildAt(i).getId() == id) return ((ViewGroup) row).getChildAt(i);
        // A missing view fails the test with a message that names the id, instead of failing later
        // with a NullPointerException at the click.
        throw new AssertionError("no view " + id);
    }

    @Test
    public void commentReplyLikeDeleteAndReport() {
        // Owner seeds the first comment, which the reply, like and report all target; me is the
        // member who is logged in.
        Map<String, Object> owner = newMember("Host"), me = newMember("Commenter");
        Map<String, Object> s = space(owner, "Talked about room", "", "A");
        // A parent_id of "0" makes this a top-level comment; its id later becomes the reply's
        // parent_id and the comment_id of both the like and the report.
        Map<String, Object> theirs = server.db.insert("space_comment", new LinkedHashMap<>(Map.of("space_id", s.get("id"), "member_id", owner.get("id"), "parent_id", "0", "contents", "Welcome", "updated", "")));
        FragmentFeedBinding fb = feedTab(me);
        item(fb.viewPager2, 0).findViewById(R.id.ivComment).performClick();
        SpaceCommentActivity c = follow(main, SpaceCommentActivity.class);
        ActivitySpaceCommentBinding b = ActivitySpaceCommentBinding.bind(((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0));
        // For this new space, only the owner's seeded comment is listed, so one row is expected.
        waitFor("the comments", () -> count(b.recyclerView) == 1);

        // With whitespace-only input the add button stays invisible, so a blank comment cannot be
        // sent.
        b.etComment.setText("   ");
        assertEquals(View.INVISIBLE, b.tvAdd.getVisibility());
        b.etComment.setText("Lovely\nview");
        assertEquals(View.VISIBLE, b.tvAdd.getVisibility());
        b.tvAdd.performClick();
        waitFor("my comment", () -> server.db.first("space_comment", "space_id", s.get("id"), "member_id", me.get("id")) != null);
        Map<String, Object> mine = server.db.first("space_comment", "space_id", s.get("id"), "member_id", me.get("id"));
        // The stored contents hold the newline as the two characters backslash and n, while the
        // listed row below shows a real line break.
        assertEquals("Lovely\\nview", mine.get("contents"));
        waitFor("the list", () -> count(b.recyclerView) == 2 && b.etComment.getText().length() == 0);
        // My comment sits second, after the owner's; on my own row delete is shown and report is
        // gone.
        View row = item(b.recyclerView, 1);
        assertEquals("Lovely\nview", text(row, R.id.tvContent));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvReport).getVisibility());

        // Tapping tvReplay on the owner's row enters reply mode, which shows the target comment's
        // text above the input.
        item(b.recyclerView, 0).findViewById(R.id.tvReplay).performClick();
        assertEquals(View.VISIBLE, b.layoutReplyMode.getVisibility());
        assertEquals("Welcome", b.tvTargetReply.getText().toString());
        b.etComment.setText("Thanks!");
        b.tvAdd.performClick();
        waitFor("the reply", () -> server.db.first("space_comment", "parent_id", theirs.get("id")) != null && b.layoutReplyMode.getVisibility() == View.GONE);
        // The list stays at two rows: the reply adds no top-level row but one child inside the
        // owner's layoutReply.
        waitFor("the reply listed", () -> count(b.recyclerView) == 2 && ((ViewGroup) item(b.recyclerView, 0).findViewById(R.id.layoutReply)).getChildCount() == 1);

        // The owner's row now holds the reply, whose nested views share ivLike and tvLikeCount, so
        // own is needed to reach the row's own like.
        own(item(b.recyclerView, 0), R.id.ivLike).performClick();
        waitFor("the like", () -> c.getString(R.string.label_total_like_count, "1").equals(((TextView) own(item(b.recyclerView, 0), R.id.tvLikeCount)).getText().toString()));
        assertNotNull(server.db.first("comment_like", "comment_id", theirs.get("id"), "member_id", me.get("id")));

        // Delete first shows label_alert_msg1; the row leaves server.db only after btnDelete is
        // tapped.
        item(b.recyclerView, 1).findViewById(R.id.tvDelete).performClick();
        assertEquals(c.getString(R.string.label_alert_msg1), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        popup(R.id.btnDelete);
        waitFor("the delete", () -> server.db.get("space_comment", mine.get("id")) == null);
        // Waits until the latest dialog is one without btnCancel, the notice that answers the
        // delete; its btnOk then brings the list back to one row.
        waitFor("the answer", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel) == null);
        popup(R.id.btnOk);
        waitFor("the reload", () -> count(b.recyclerView) == 1);

        own(item(b.recyclerView, 0), R.id.tvReport).performClick();
        // The first entry of report_item_list is tapped in the report sheet, and that same text
        // must be stored as the reason.
        String reason = c.getResources().getStringArray(R.array.report_item_list)[0];
        item(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).performClick();
        assertEquals(c.getString(R.string.label_alert_msg2), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        popup(R.id.btnOk);
        // The report is looked up by type "3" and the owner's comment_id; the assertNull below
        // checks that no type "1" report was filed against the space itself.
        waitFor("the report", () -> server.db.first("space_report", "type", "3", "comment_id", theirs.get("id")) != null);
        assertEquals(reason, server.db.first("space_report", "type", "3", "comment_id", theirs.get("id")).get("reason"));
        assertNull(server.db.first("space_report", "type", "1", "space_id", s.get("id")));
        assertTrue(texts(c).contains(c.getString(R.string.label_comments)));
    }
}
