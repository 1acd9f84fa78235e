/*
 * Drives the app's FCM service with data messages and follows each posted notification's
 * PendingIntent to the activity it starts. deliver builds the message, clears earlier
 * notifications, runs a fresh service instance and reads the notification back by its fixed id.
 * tap then fires that notification's content intent and takes the started intent from
 * Robolectric's queue. The second test shows that messages are dropped while autoLogin is off, and
 * that a NEW_TOKEN event pushed through Firebase's own broadcast processor reaches the app's
 * service and its stored token.
 */
package kr.co.talteren.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kr.co.talteren.android.activity.sidemenu.SideMenuAppTest;
import kr.co.talteren.android.activity.sidemenu.shop.MyOrderDetailActivity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.activity.sidemenu.active.SpaceRenderingListActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** FCM data messages delivered to the app's service as Firebase delivers them; the notification and the screen its tap opens. */
public class PushTest extends SideMenuAppTest {

    /**
     * The notification manager is shared by deliver and tap, so both see the same posted
     * notifications.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers a data message and returns the notification it posted, or null. */
    private Notification deliver(String... kv) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments are read as key/value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) b.addData(kv[i], kv[i + 1]);
        // Without this, a notification left by an earlier delivery could be returned when the
        // current message posts nothing.
        nm.cancelAll();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(b.build());
        // The lookup uses the service's single notification id, so a dropped message gives null.
        return shadowOf(nm).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID);
    }

    /** Taps the notification: the activity intent its PendingIntent starts. */
    private Intent tap(Notification n) throws PendingIntent.CanceledException {
        // A notification whose channel was never created would not show on Android O and later, so
        // the channel must exist.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        n.contentIntent.send();
        // Robolectric removes the intent from its queue as it returns it, so each tap reads only
        // the activity that its own send started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachPushTypeShowsAndOpensItsScreen() throws Exception {
        // The friend is created before logging in as Paul, so the later push points at another
        // member's profile.
        Map<String, Object> friend = newMember("Fran");
        loggedInAs(newMember("Paul"));

        // The is_order flag selects the order route, and order_food_id comes back unchanged as an
        // intent extra.
        Notification n = deliver("is_order", "y", "order_food_id", "77", "title", "Order", "message", "Your order is ready.");
        assertEquals("Your order is ready.", shadowOf(n).getContentText().toString());
        Intent open = tap(n);
        assertEquals(MyOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("77", open.getStringExtra("order_food_id"));
        // The order push also sends an app broadcast with this action, besides showing the
        // notification.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "kr.co.talteren.android.SEND_BROAD_CAST".equals(i.getAction())));

        // Type 11 reads the move_info JSON: member_id becomes push_member_id, capture_type is
        // copied, and lng becomes the longitude extra.
        open = tap(deliver("push_type", "11", "title", "Nearby", "message", "A space was stitched near you.",
                "move_info", "{\"member_id\":\"5\",\"stitch_image_url\":\"http://127.0.0.1/s.jpg\",\"capture_type\":\"R\",\"lat\":37.5,\"lng\":127.01}"));
        assertEquals(SpaceRenderingListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("push_member_id"));
        assertEquals("R", open.getStringExtra("capture_type"));
        assertEquals(127.01, open.getDoubleExtra("longitude", 0), 1e-9);
        // Masking with both flags ignores any other flags, such as NEW_TASK, and still requires
        // both of these to be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, open.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

        open = tap(deliver("push_type", "12", "title", "Done", "message", "Your rendering is done."));
        assertEquals(SpaceRenderingListActivity.class.getName(), open.getComponent().getClassName());
        // Type 12 carries no move_info, so the rendering list opens without a member id.
        assertNull(open.getStringExtra("push_member_id"));

        open = tap(deliver("push_type", "22", "title", "Rank", "message", "Daily rank 3", "move_info", "{\"member_id\":\"5\",\"space_id\":\"9\",\"rank\":3}"));
        assertEquals(SpaceViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9", open.getStringExtra("space_id"));
        // For type 22, the JSON's member_id arrives as space_member_id alongside space_id.
        assertEquals("5", open.getStringExtra("space_member_id"));

        open = tap(deliver("push_type", "31", "title", "New space", "message", "Fran opened a space.", "move_info", "{\"member_id\":\"" + friend.get("id") + "\"}"));
        assertEquals(ProfileActivity.class.getName(), open.getComponent().getClassName());
        // The tapped intent starts ProfileActivity as it would arrive from the notification.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        // The profile loads asynchronously, so the loop advances in steps of 20 until Fran's name
        // is shown.
        waitFor("the friend's profile", () -> {
            advance(20);
            return texts(profile).contains("Fran");
        });
    }

    @Test
    public void loggedOutDropsMessagesAndNewTokenIsRegistered() throws Exception {
        Map<String, Object> m = newMember("Tom");
        loggedInAs(m);
        // With autoLogin off the service posts nothing, which deliver reports as null.
        PrefUtils.setPreference(app, "autoLogin", false);
        assertNull(deliver("push_type", "12", "title", "Done", "message", "Your rendering is done."));

        // Restored first, so the token work below runs as it would for a logged-in user.
        PrefUtils.setPreference(app, "autoLogin", true);
        // Firebase binds to the service that the system resolves for MESSAGING_EVENT and hands it the new token.
        Intent bind = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // This resolves whichever service the manifest registers for MESSAGING_EVENT, instead of
        // naming the class.
        ServiceInfo resolved = app.getPackageManager().resolveService(bind, 0).serviceInfo;
        Service service = Robolectric.buildService(Class.forName(resolved.name).asSubclass(Service.class), bind).create().get();
        // Binding the resolved component to this service's binder lets Firebase's bindService call
        // reach the running instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, resolved.name), service.onBind(bind));
        // The NEW_TOKEN intent with its token extra goes through the same processor that Firebase
        // uses for broadcasts it receives.
        new FcmBroadcastProcessor(app).process(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fresh-token"));
        // The token is handled off the test thread, so this waits until the app stores it under
        // "regid".
        waitFor("the token upkeep", () -> "fresh-token".equals(PrefUtils.getStringPreference(app, "regid")));
        // The new token has also reached the member record m.
        assertEquals("fresh-token", m.get("token"));
    }
}
