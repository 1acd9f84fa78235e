/*
 * Exercises the follower and following lists against the test server through Robolectric. The
 * first test starts from the host's profile tab, where the header shows the follow counts. It
 * opens the followers list and follows a fan back. It then hands the list's result to the main
 * activity so the profile reloads, unfollows a friend from the following list and checks that
 * tapping a row starts a profile screen. The second test opens another member's following list
 * directly. Each row there shows the viewer's own follow state, and the viewer's own row has no
 * button.
 */
package kr.co.talteren.android.activity.sidemenu.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.activity.tab5.ProfileFragment;
import kr.co.talteren.android.activity.tab5.SocialTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Followers and following lists. */
public class FollowTest extends SocialTest {

    @Test
    public void followBackFromFollowersAndUnfollowFromFollowing() {
        // The fan only follows the host, while the friend and the host follow each other, so the
        // host starts with 2 followers and 1 followed member.
        Map<String, Object> me = newMember("Host"), fan = newMember("Fan"), friend = newMember("Friend");
        follow(fan, me);
        follow(friend, me);
        follow(me, friend);
        ProfileFragment f = profileTab(me);
        MainActivity main = (MainActivity) f.requireActivity();
        View header = ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getChildAt(0);
        // Follower count 2 is the fan and the friend; following count 1 is the friend alone.
        assertEquals(List.of("2", "1"), List.of(text(header, R.id.followerCountTV), text(header, R.id.followingCountTV)));

        header.findViewById(R.id.followerLL).performClick();
        // The request intent is kept so that the same request can be answered at the receiveResult
        // call below, which is what makes the profile reload.
        Intent request = nextForResult(main, FollowerActivity.class.getName());
        FollowerActivity followers = follow(main, FollowerActivity.class);
        RecyclerView list = followers.findViewById(R.id.recyclerView);
        // Rows arrive from the server, so the test polls for them instead of asserting right away.
        waitFor("the followers", () -> list.getAdapter().getItemCount() == 2);
        // newest first; each row shows whether the viewer follows that member
        assertEquals(List.of("Friend", followers.getString(R.string.label_following)), List.of(text(row(list, 0), R.id.tvNickName), text(row(list, 0), R.id.tvFollowing)));
        // Row 1 is the fan, whom the host does not follow yet, so the button offers to follow.
        TextView back = row(list, 1).findViewById(R.id.tvFollowing);
        assertEquals(followers.getString(R.string.label_follow), back.getText().toString());
        back.performClick();
        waitFor("the follow back", () -> back.getText().toString().equals(followers.getString(R.string.label_following)));
        // The label alone could change without a server write, so the stored follow is checked as
        // well.
        assertTrue(follows(me, fan));
        // the profile reloads on the list's result
        shadowOf(main).receiveResult(request, shadowOf(followers).getResultCode(), null);
        // Following goes from 1 to 2 once the fan is followed back.
        waitFor("the new following count", () -> "2".equals(text(header, R.id.followingCountTV)));

        header.findViewById(R.id.followingLL).performClick();
        FollowingActivity following = follow(main, FollowingActivity.class);
        RecyclerView list2 = following.findViewById(R.id.recyclerView);
        waitFor("the followed members", () -> list2.getAdapter().getItemCount() == 2);
        // Newest first: the fan was followed just now, after the friend, so the fan comes first.
        assertEquals(List.of("Fan", "Friend"), List.of(text(row(list2, 0), R.id.tvNickName), text(row(list2, 1), R.id.tvNickName)));
        // Row 1 is the friend, still followed, so tapping the button unfollows.
        TextView unfollow = row(list2, 1).findViewById(R.id.tvFollowing);
        unfollow.performClick();
        waitFor("the unfollow", () -> unfollow.getText().toString().equals(following.getString(R.string.label_follow)));
        assertFalse(follows(me, friend));
        // a row tap opens that member's profile
        row(list2, 0).performClick();
        Intent profile = shadowOf(following).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The started screen is given the fan's id, the member in row 0.
        assertEquals(id(fan), profile.getStringExtra("target_id"));
    }

    @Test
    public void anotherMembersListShowsTheViewersStateAndNoButtonOnOwnRow() {
        // The other member follows the looker and the third member; the looker follows only the
        // third, so the other's following list has two rows.
        Map<String, Object> me = newMember("Looker"), other = newMember("Other"), third = newMember("Third");
        follow(other, me);
        follow(other, third);
        follow(me, third);
        loggedInAs(me);
        // Built straight from an intent naming the other member, so the list is someone else's
        // while the logged-in viewer is the looker.
        FollowingActivity a = Robolectric.buildActivity(FollowingActivity.class, new Intent().putExtra("target_id", id(other))).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("the list", () -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the third member, followed most recently by the other; the looker follows them
        // too, so it reads as following.
        assertEquals(a.getString(R.string.label_following), text(row(list, 0), R.id.tvFollowing));
        // Row 1 is the viewer's own row: the button is hidden and the member is identified by
        // unique name instead.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvFollowing).getVisibility());
        assertEquals(me.get("unique_name"), text(row(list, 1), R.id.tvUniqueName));
    }
}
