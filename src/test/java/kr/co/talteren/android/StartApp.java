/*
 * Boots the app from IntroActivity under Robolectric and follows each activity that a screen
 * starts, until a MainActivity is reached, printing the visible texts of every screen on the way.
 * Each loop step passes waitFor a condition that advances the clock 500 ms and checks whether the
 * current screen has started another activity. It then builds that activity from the captured
 * intent, so the next screen gets the same extras. A screen with btnStart is clicked through
 * twice. The run ends once the home tab's MainFragment has items in rvNewList.
 */
package kr.co.talteren.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talteren.android.activity.main.IntroActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab2.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README: mvn -B test -Dtest=StartApp): launches the launcher activity against the in-process
 * replacement server, prints each screen the app reaches and stops on MainActivity with the home tab loaded.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("replacement server: " + server.url());
        // setup() takes the activity through its creation and resume, so the intro's own startup
        // code has run before the loop looks at it.
        Activity screen = Robolectric.buildActivity(IntroActivity.class).setup().get();
        print(screen);
        // The loop ends only on a MainActivity; if a screen never starts another one, only waitFor
        // can end the run.
        while (!(screen instanceof MainActivity)) {
            // screen is reassigned below, so the lambda captures this effectively final copy
            // instead.
            Activity current = screen;
            waitFor("the next screen after " + current.getClass().getSimpleName(), () -> {
                advance(500);
                // peek leaves the intent queued, so getNextStartedActivity below can still take
                // it.
                return shadowOf(current).peekNextStartedActivity() != null;
            });
            Intent next = shadowOf(current).getNextStartedActivity();
            // The target class is loaded by name from the intent's component. Passing next itself
            // to buildActivity hands the new screen the same extras the previous screen set.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            print(screen);
            if (screen.findViewById(R.id.btnStart) != null) {
                // first run: the tutorial's "skip" then "start", as a user taps them
                screen.findViewById(R.id.btnStart).performClick();
                screen.findViewById(R.id.btnStart).performClick();
            }
        }
        MainActivity main = (MainActivity) screen;
        waitFor("the home tab's spaces", () -> {
            // home gives null until the primary navigation fragment is a MainFragment, and its
            // view may still be null just after that; both count as not loaded yet.
            Fragment f = home(main);
            if (f == null || f.getView() == null) {
                return false;
            }
            RecyclerView list = f.getView().findViewById(R.id.rvNewList);
            // Loaded means an adapter is attached and it holds at least one item.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        System.out.println("home tab loaded: " + home(main).getClass().getSimpleName());
        print(main);
    }

    private static Fragment home(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // A missing host or a primary fragment that is not a MainFragment gives null, which the
        // wait above treats as not ready.
        Fragment f = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof MainFragment ? f : null;
    }

    private static void print(Activity a) {
        // Advances 100 ms before reading, so the printout shows the screen as it is after that
        // time.
        advance(100);
        System.out.println("== " + a.getClass().getName());
        for (String t : texts(a.getWindow().getDecorView())) {
            // Newlines are flattened so each text stays on one indented output line.
            System.out.println("   " + t.replace('\n', ' '));
        }
    }
}
