// Stand-in for Firebase Cloud Messaging's token service (FirebaseMessaging): the token is made on this device, nothing is sent to Firebase.
package kr.co.talteren.android.fcm;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static FirebaseMessaging instance;
    private static final String token = "local:" + UUID.randomUUID();

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            try {
                Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                f.setAccessible(true);
                sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
                instance = (FirebaseMessaging) unsafe.allocateInstance(FirebaseMessaging.class);
                Method init = FirebaseMessaging.class.getDeclaredMethod("$$robo$init");
                init.setAccessible(true);
                init.invoke(instance);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public static String token() {
        return token;
    }
}
