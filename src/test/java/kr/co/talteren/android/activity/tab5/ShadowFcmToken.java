// Stand-in for Firebase Cloud Messaging's token service (FirebaseMessaging): the token is made on this device, nothing is sent to Firebase.
package kr.co.talteren.android.activity.tab5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseMessaging.class)
public class ShadowFcmToken {

    /** An instance without Firebase's services behind it, its shadow attached as Robolectric's constructor would. */
    @Implementation
    protected static synchronized FirebaseMessaging getInstance() throws ReflectiveOperationException {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        FirebaseMessaging m = (FirebaseMessaging) ((sun.misc.Unsafe) f.get(null)).allocateInstance(FirebaseMessaging.class);
        Method init = FirebaseMessaging.class.getDeclaredMethod("$$robo$init");
        init.setAccessible(true);
        init.invoke(m);
        return m;
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult("local-token");
    }
}
