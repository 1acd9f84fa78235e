package kr.co.talteren.android.activity.sidemenu;

// Stands for Firebase Cloud Messaging on a device without Google Play services (no outside host): no token is issued.

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = Shadow.newInstanceOf(FirebaseMessaging.class);
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
