/*
 * Tests IntroActivity's version check and the tutorial that follows it. Each test edits the
 * server's version row for device A, and restoreVersion afterwards puts back 4.1.8 with type 2.
 * launch builds IntroActivity and waits until either an alert shows or a task is queued about two
 * seconds ahead, which is how the splash moves on. A newer server version shows an alert: with
 * type 1 it offers only the store, and with type 2 it can be refused or dismissed with back. The
 * same version, an older one and a two-part one all go on without an alert. A non-numeric type
 * gives a 500 alert, and the splash then stays. The tutorial opens MainActivity, but records
 * sawTutorial only through its start button.
 */
package kr.co.talteren.android.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import kr.co.talteren.android.AppTest;
import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.databinding.ActivityTutorialBinding;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Splash and version gate, and the first-run tutorial. */
public class StartTest extends AppTest {

    private Map<String, Object> version() {
        return server.db.first("version", "device", "A");
    }

    @After
    public void restoreVersion() {
        // Both fields are reset after every test because the tests modify this shared row, and the
        // others expect 4.1.8 with type 2.
        version().put("version", "4.1.8");
        version().put("type", 2);
    }

    private IntroActivity launch() {
        // The alert or the delayed task is posted from the server's answer, so the check below
        // polls instead of asserting right away.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // answered when an alert shows or the splash's 2 s wait is queued
        waitFor("the version answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                || shadowOf(intro.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis() >= 1900);
        return intro;
    }

    @Test
    public void sameVersionGoesStraightOnAfterTwoSeconds() {
        PrefUtils.setPreferenceNotDelete(RuntimeEnvironment.getApplication(), "sawTutorial", true);
        IntroActivity intro = launch();
        // Nothing may start before the two seconds have run out.
        assertNull(shadowOf(intro).peekNextStartedActivity());
        advance(2000);
        started(intro, MainActivity.class);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void newerForcedVersionOnlyOffersTheStore() {
        // Version 4.1.10 with type 1 is the forced case; the alert cannot be cancelled, so the
        // store button is the only way out.
        version().put("version", "4.1.10");
        version().put("type", 1);
        IntroActivity intro = launch();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(intro.getString(R.string.label_new_version_desc_direct), shadowOf(alert).getMessage().toString());
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        Intent market = shadowOf(intro).getNextStartedActivity();
        // The positive button opens the store's details page for the app's package, and the splash
        // finishes.
        assertEquals("market://details?id=kr.co.talteren.android", market.getDataString());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void optionalUpdateRefusedGoesOn() {
        version().put("version", "4.2.0");
        IntroActivity intro = launch();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(intro.getString(R.string.label_new_version_desc_select), shadowOf(alert).getMessage().toString());
        // Refusing closes the alert and lets the two-second wait run. With sawTutorial unset, the
        // tutorial comes next.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(2000);
        started(intro, TutorialActivity.class);
    }

    @Test
    public void optionalUpdateClosedWithBackGoesOn() {
        version().put("version", "4.2.0");
        IntroActivity intro = launch();
        // Cancelling the optional alert, as back does, behaves the same as refusing it.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        advance(2000);
        started(intro, TutorialActivity.class);
    }

    @Test
    public void olderServerVersionNeedsNoUpdate() {
        version().put("version", "4.0.9");
        IntroActivity intro = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        advance(2000);
        started(intro, TutorialActivity.class);
    }

    @Test
    public void aVersionWithTwoPartsGoesOnWithoutAnUpdate() {
        version().put("version", "4.2");
        // A server version with only two parts produces no alert, and the splash goes on to the
        // tutorial.
        IntroActivity intro = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        advance(2000);
        started(intro, TutorialActivity.class);
    }

    @Test
    public void failureStatusShowsAlertAndSplashStays() {
        // A non-numeric type makes the version request fail. The alert's title carries 500, and
        // even five seconds later nothing has started and the splash is still open.
        version().put("type", "not a number");
        IntroActivity intro = launch();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("500", shadowOf(alert).getTitle().toString());
        advance(5000);
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());
    }

    @Test
    public void tutorialSkipThenStartRecordsItAndOpensMain() {
        IntroActivity intro = launch();
        advance(2000);
        TutorialActivity tutorial = follow(intro, TutorialActivity.class);
        // The binding is attached to the content view's first child so the test can reach the
        // pager and btnStart directly.
        ActivityTutorialBinding b = ActivityTutorialBinding.bind(((ViewGroup) tutorial.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(0, b.pager.getCurrentItem());
        // The first tap skips from page 0 to page 3 and relabels the button; the second tap opens
        // MainActivity and records sawTutorial.
        b.btnStart.performClick();
        assertEquals(3, b.pager.getCurrentItem());
        assertEquals(tutorial.getString(R.string.label_start), b.btnStart.getText().toString());
        b.btnStart.performClick();
        started(tutorial, MainActivity.class);
        assertTrue(PrefUtils.getBooleanPreferenceNotDelete(tutorial, "sawTutorial"));

        // Once sawTutorial is set, a later launch goes straight to MainActivity after the splash.
        IntroActivity again = launch();
        advance(2000);
        started(again, MainActivity.class);
    }

    @Test
    public void backOnTutorialOpensMainWithoutRecordingIt() {
        IntroActivity intro = launch();
        advance(2000);
        TutorialActivity tutorial = follow(intro, TutorialActivity.class);
        // Leaving with back still opens MainActivity, but sawTutorial stays false.
        tutorial.onBackPressed();
        started(tutorial, MainActivity.class);
        assertFalse(PrefUtils.getBooleanPreferenceNotDelete(tutorial, "sawTutorial"));
    }
}
