// Stands in for the system's screen capture (MediaProjection): a granted consent gives a projection whose mirror display shows one frame of the screen.
package kr.co.talteren.android.activity.tab3;

import android.app.Activity;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

public final class ScreenCapture {

    /** Each pixel of the screen, RGBA_8888 as the mirror hands it: opaque white. */
    public static final byte SCREEN = (byte) 0xFF;

    private ScreenCapture() {
    }

    /** The consent's answer becomes a projection when the user allowed it. */
    @Implements(MediaProjectionManager.class)
    public static class Manager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            return resultCode == Activity.RESULT_OK && resultData != null ? ReflectionHelpers.callConstructor(MediaProjection.class) : null;
        }
    }

    /** A projection: its virtual display mirrors the screen into the given surface, one frame; stop() tells the callbacks. */
    @Implements(MediaProjection.class)
    public static class Projection {
        private final Map<MediaProjection.Callback, Handler> callbacks = new LinkedHashMap<>();

        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
            callbacks.put(callback, handler);
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags, Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            VirtualDisplay display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class)
                    .createVirtualDisplay(name, width, height, dpi, surface, flags, callback, handler);
            byte[] frame = new byte[width * height * 4];
            Arrays.fill(frame, SCREEN);
            RoundCamera.post(surface, frame);
            return display;
        }

        @Implementation
        protected void stop() {
            for (Map.Entry<MediaProjection.Callback, Handler> e : callbacks.entrySet()) e.getValue().post(e.getKey()::onStop);
            callbacks.clear();
        }
    }
}
