/*
 * Fakes the camera hardware for Robolectric tests of the round capture. install registers a back
 * lens and the gravity and gyroscope sensors and empties the queues. The Session shadow serves
 * repeating requests from one daemon scheduler and answers each still capture with the next entry
 * of frames, handed to the target ImageReader through post, which files it in delivered. The Image
 * shadow takes it back out of delivered when the reader builds the image's planes. Frame numbers
 * come from one static counter, and stop must run after each test to cancel previews and shut
 * CameraX down.
 */
package kr.co.talteren.android.activity.tab3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/**
 * The phone's camera and motion sensors for the round capture: one back lens in CameraManager, the gravity and
 * gyroscope sensors, and a capture session that answers each still capture with the next JPEG frame the test queued,
 * the way the camera hands a frame to the ImageReader it was asked to fill.
 */
public final class RoundCamera {

    /** The JPEG frames still captures will get, in order. */
    public static final Deque<byte[]> frames = new ArrayDeque<>();
    /**
     * Bytes posted to each ImageReader and not yet made into an image, oldest first; post adds and
     * Image.nativeCreatePlanes removes, so each posted frame is read once.
     */
    private static final Map<ImageReader, Deque<byte[]>> delivered = new ConcurrentHashMap<>();
    /**
     * One counter for every result, preview or still; install does not reset it, so numbers keep
     * growing across tests in the same JVM.
     */
    private static long frameNumber;

    private RoundCamera() {
    }

    /** A back lens of the given focal length (mm), and the two sensors RoundView listens to. */
    public static void install(float focalLength) {
        install(focalLength, "0");
    }

    /** The same, with the back lens under the given camera id. */
    public static void install(float focalLength, String id) {
        Context c = RuntimeEnvironment.getApplication();
        // Characteristics a camera2 client checks before opening: back-facing, a single focal
        // length, FULL hardware level, no sensor rotation and the backward-compatible capability.
        CameraCharacteristics ch = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = Shadow.extract(ch);
        sc.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        sc.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {focalLength});
        sc.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        sc.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // Stream formats are the HAL's: 0x21 BLOB (JPEG), 0x22 implementation-defined (PRIVATE), 0x23 YUV_420_888.
        sc.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(64, 48)).addOutputSize(0x22, new Size(64, 48)).addOutputSize(0x23, new Size(64, 48)).build());
        // Registering under the given id lets a test place the only back lens at an id other than
        // 0.
        shadowOf((CameraManager) c.getSystemService(Context.CAMERA_SERVICE)).addCamera(id, ch);
        SensorManager sm = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        // The queues are emptied here, so a test must add its frames after install, not before.
        frames.clear();
        delivered.clear();
    }

    /** Stops the preview frames of every session, and CameraX, which otherwise keeps this phone's lenses for the next test. */
    public static void stop() throws Exception {
        // cancel(false) lets a frame already running finish; the cleared list then holds nothing
        // for the next test.
        for (ScheduledFuture<?> f : PREVIEWS) f.cancel(false);
        PREVIEWS.clear();
        // Waits at most 5 seconds for CameraX to shut down; a slower shutdown fails the test with
        // a TimeoutException.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync().get(5, TimeUnit.SECONDS);
    }

    /** A capture session whose still captures fill their ImageReader targets with the queued frames. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject
        private CameraCaptureSession session;

        @Override
        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            // With no handler given, callbacks are posted to the calling thread's looper.
            Handler h = handler != null ? handler : new Handler(Looper.myLooper());
            shoot(request, callback, h::post);
            // Every request gets the same sequence id, 1.
            return 1;
        }

        @Override
        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            Handler h = handler != null ? handler : new Handler(Looper.myLooper());
            repeat(request, callback, h::post);
            return 1;
        }

        @Implementation
        protected void stopRepeating() {
            // Only this session's schedule is cancelled; it stays in PREVIEWS until stop clears
            // the list.
            if (preview != null) preview.cancel(false);
        }

        @Override
        @Implementation
        protected void close() {
            // Cancelling first stops the scheduler making frames for a session that is closing.
            stopRepeating();
            super.close();
        }

        private ScheduledFuture<?> preview;

        /** The preview frames a repeating request gets, about 30 a second, each result echoing the request's settings. */
        private void repeat(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Executor executor) {
            // A new repeating request replaces the session's old one, so each session has at most
            // one preview running.
            stopRepeating();
            preview = CLOCK.scheduleAtFixedRate(() -> {
                long number = ++frameNumber;
                // Preview timestamps are one second in nanoseconds plus the frame number: frame 5
                // gets 1 000 000 005.
                long ts = 1_000_000_000L + number;
                TotalCaptureResult result = result(request, number, ts);
                executor.execute(() -> {
                    callback.onCaptureStarted(session, request, ts, number);
                    callback.onCaptureCompleted(session, request, result);
                });
            }, 0, 30, TimeUnit.MILLISECONDS);
            // Recorded so stop can cancel it even if the session is never closed.
            PREVIEWS.add(preview);
        }

        private void shoot(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Executor executor) {
            long timestamp = 0;
            for (Surface s : request.getTargets()) {
                // Only surfaces made by an ImageReader are filled: their class is an inner class
                // of ShadowImageReader. Each such target takes one frame, so two reader targets
                // use two frames, and an empty queue throws NoSuchElementException.
                if (s.getClass().getEnclosingClass() == ShadowImageReader.class) {
                    // The still's timestamp is the reader's imageCount read after the post; with
                    // no reader target it stays 0.
                    timestamp = ((AtomicLong) field(post(s, frames.remove()), "imageCount")).get();
                }
            }
            long number = ++frameNumber;
            long ts = timestamp;
            TotalCaptureResult result = result(request, number, ts);
            executor.execute(() -> {
                callback.onCaptureStarted(session, request, ts, number);
                callback.onCaptureCompleted(session, request, result);
            });
        }
    }

    /** Hands a frame's bytes to the ImageReader behind an ImageReader surface, as the frame's producer does; gives the reader's shadow. */
    static ShadowImageReader post(Surface s, byte[] bytes) {
        // this$0 is the ShadowImageReader that encloses the surface, and its imageReader field is
        // the real reader whose images will ask for these bytes.
        ShadowImageReader reader = (ShadowImageReader) field(s, "this$0");
        // The bytes are filed before the post, so they are already there when the post leads the
        // reader to build an image's planes.
        delivered.computeIfAbsent((ImageReader) field(reader, "imageReader"), k -> new ArrayDeque<>()).add(bytes);
        s.unlockCanvasAndPost(null);
        return reader;
    }

    /**
     * One daemon thread drives every preview, so a leftover schedule cannot keep the JVM alive.
     */
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera frames");
        t.setDaemon(true);
        return t;
    });

    /**
     * Copy-on-write, so stop can iterate over the list while sessions add to it.
     */
    private static final List<ScheduledFuture<?>> PREVIEWS = new CopyOnWriteArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static TotalCaptureResult result(CaptureRequest request, long number, long timestamp) {
        // Each non-null request key is echoed under a result key with the same name and the
        // value's class. Code that reads a setting back from the result therefore sees what it
        // asked for.
        TotalCaptureResultBuilder b = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, timestamp);
        for (CaptureRequest.Key k : request.getKeys()) {
            Object v = request.get(k);
            if (v != null) b.set(new CaptureResult.Key(k.getName(), v.getClass()), v);
        }
        // The request and frame number are written by reflection into the CaptureResult fields
        // behind getRequest and getFrameNumber.
        TotalCaptureResult result = b.build();
        set(result, "mRequest", request);
        set(result, "mFrameNumber", number);
        return result;
    }

    /** An image of a filled ImageReader: one plane holding the frame's bytes (RGBA_8888: 4 bytes a pixel, rows unpadded). */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Image extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private android.media.Image image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            // Takes the oldest bytes filed for this image's reader; if none were posted the lookup
            // throws, either on a missing deque or an empty one.
            byte[] bytes = delivered.get(((ImageReader) image.getClass().getMethod("getReader").invoke(image))).remove();
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> c = planeClass.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            c.setAccessible(true);
            Object planes = Array.newInstance(planeClass, 1);
            boolean rgba = image.getFormat() == PixelFormat.RGBA_8888;
            // For RGBA_8888 the row stride is width × 4 with pixel stride 4, so a 64-pixel row
            // gives 256. Any other format gets the whole buffer as one row with pixel stride 1.
            Array.set(planes, 0, c.newInstance(image, rgba ? image.getWidth() * 4 : bytes.length, rgba ? 4 : 1, ByteBuffer.wrap(bytes)));
            return planes;
        }
    }

    /**
     * Looks only at fields declared by the object's own class, not its superclasses; any
     * reflection failure fails the test as an AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The field is looked up on CaptureResult itself, since a TotalCaptureResult only inherits it.
     */
    private static void set(Object o, String name, Object value) {
        try {
            Field f = CaptureResult.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
