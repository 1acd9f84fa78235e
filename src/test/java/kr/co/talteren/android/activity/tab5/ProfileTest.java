package kr.co.talteren.android.activity.tab5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.model.Space;

import org.junit.Test;

/** J33 (own profile), J34 (editing it), J35 (another member's profile). */
public class ProfileTest extends SocialTest {

    @Test
    public void ownProfileShowsCountsListsAndDraftEntry() {
        Map<String, Object> me = newMember("Owner"), fan = newMember("Fan"), idol = newMember("Idol");
        space(me, "Open", "A", "N", "N");
        space(me, "Pinned", "A", "N", "Y");
        space(me, "Friends", "F", "N", "N");
        space(me, "Secret", "N", "N", "N");
        space(me, "Draft", "A", "U", "N");
        follow(fan, me);
        follow(me, idol);
        ProfileFragment f = profileTab(me);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        View header = rv.getChildAt(0);
        assertEquals(List.of("1", "1", "0", me.get("unique_name"), "Owner", "4"), texts(header));
        // public tab: the draft entry first (with its count), then pinned, then the rest
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(f.getString(R.string.label_temp_count, 1), text(row(rv, 1), R.id.tvTempCount));
        assertEquals(List.of("Pinned", "Open"), List.of(text(row(rv, 2), R.id.tvSpaceName), text(row(rv, 3), R.id.tvSpaceName)));

        header.findViewById(R.id.ivFriendSpaceList).performClick();
        waitFor("the friends' spaces", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Friends", text(row(rv, 1), R.id.tvSpaceName));
        header.findViewById(R.id.ivHiddenSpaceList).performClick();
        waitFor("the hidden spaces", () -> "Secret".equals(text(row(rv, 1), R.id.tvSpaceName)));

        header.findViewById(R.id.ivSpaceList).performClick();
        waitFor("the public spaces", () -> rv.getAdapter().getItemCount() == 4);
        MainActivity main = (MainActivity) f.requireActivity();
        row(rv, 1).performClick();
        assertEquals(TempSpaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(rv, 2).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(SpaceViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("Pinned", ((Space) view.getSerializableExtra("space")).space_name);
    }

    @Test
    public void guestTappingProfileTabIsSentToLogin() {
        MainActivity main = main(null);
        main.findViewById(R.id.navigation_tab5).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(5, login.getIntExtra("tabIdx", 0));
    }
}
