// Stand-in for Firebase Instance ID (firebase-iid): FirebaseMessaging takes its push token from here; the token is made on the device and kept in its preferences, nothing is fetched from Google.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Registrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(c -> new InstanceId(c.get(FirebaseApp.class).getApplicationContext()))
                .build());
    }

    static class InstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences prefs;

        InstanceId(Context context) {
            prefs = context.getSharedPreferences("com.google.firebase.iid.standin", Context.MODE_PRIVATE);
        }

        @Override
        public String getId() {
            return value("id");
        }

        @Override
        public synchronized String getToken() {
            return value("token");
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            prefs.edit().remove("token").commit();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            // Tokens made here never change on their own, so there is no refresh to report.
        }

        private synchronized String value(String key) {
            String v = prefs.getString(key, null);
            if (v == null) {
                v = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(key, v).commit();
            }
            return v;
        }
    }
}
