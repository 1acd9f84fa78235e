// Stand-in for the SmartLocation library: location fixes from android.location.LocationManager (the newest last known location first, then updates from the enabled providers), one request per context as in the library.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

public class SmartLocation {
    private static final String TAG = "SmartLocation";
    // Like the library, one request per context, so SmartLocation.with(context).location().stop()
    // stops what another instance for that context started.
    private static final Map<Context, LocationControl> CONTROLS = new WeakHashMap<>();

    private final Context context;
    private final boolean logging;

    private SmartLocation(Context context, boolean logging) {
        this.context = context;
        this.logging = logging;
    }

    public static SmartLocation with(Context context) {
        return new Builder(context).build();
    }

    public LocationControl location() {
        synchronized (CONTROLS) {
            LocationControl control = CONTROLS.get(context);
            if (control == null) {
                control = new LocationControl(context);
                CONTROLS.put(context, control);
            }
            control.logging = logging;
            return control;
        }
    }

    public static class Builder {
        private final Context context;
        private boolean logging;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public SmartLocation build() {
            return new SmartLocation(context, logging);
        }
    }

    public static class LocationControl implements LocationListener {
        private final LocationManager manager;
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnLocationUpdatedListener listener;
        private boolean oneFixRequested;
        private boolean oneFix;
        private boolean logging;

        LocationControl(Context context) {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        /** Stops after the first fix. */
        public LocationControl oneFix() {
            oneFixRequested = true;
            return this;
        }

        public void start(OnLocationUpdatedListener listener) {
            stop();
            this.listener = listener;
            oneFix = oneFixRequested;
            oneFixRequested = false;
            try {
                Location last = null;
                // Reads LocationManager directly, where the library by default prefers the Google
                // Play Services fused provider and falls back on LocationManager.
                for (String provider : manager.getProviders(true)) {
                    Location known = manager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                }
                if (last != null) {
                    Location fix = last;
                    // Delivered after start returns, as the library's callbacks are.
                    main.post(() -> onLocationChanged(fix));
                    if (oneFix) return;
                }
                for (String provider : manager.getProviders(true)) {
                    if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                        manager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                    }
                }
            } catch (SecurityException e) {
                // Without the location permission no fix arrives; callers fall back on their timers.
                if (logging) Log.w(TAG, "location permission missing", e);
            }
        }

        public void stop() {
            listener = null;
            manager.removeUpdates(this);
        }

        @Override
        public void onLocationChanged(Location location) {
            OnLocationUpdatedListener target = listener;
            if (target == null) return;
            if (logging) Log.d(TAG, "location " + location.getLatitude() + "," + location.getLongitude());
            if (oneFix) stop();
            target.onLocationUpdated(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
