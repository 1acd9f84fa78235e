/*
 * Turns one media-projection session into one cropped screenshot. getStartIntent packs the consent
 * result; onStartCommand enters the foreground, obtains the projection and builds an ImageReader
 * fed by a virtual display that mirrors the screen. The first frame reaching the reader runs
 * capture, which copies it into a Bitmap, crops it, publishes it and calls finishCapture. The
 * three projection fields are the shared state: a non-null mediaProjection marks a session in
 * progress, and finishCapture releases whatever is set.
 */
package kr.co.talteren.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.ByteBuffer;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab3.SpaceEdit2Activity;
import kr.co.talteren.android.utils.TalterenLog;

/**
 * Foreground media-projection service (Android Q and later) behind SelectCoverImageActivity:
 * takes one frame of the screen, crops it to the "location"/"width"/"height" extras of the
 * consent Intent, leaves it in SpaceEdit2Activity.captureBitmap, broadcasts "SelectCoverImage"
 * locally and stops.
 */
public class ScreenCaptureService2 extends Service {

    /**
     * Extra keys that getStartIntent writes and onStartCommand reads; both sides must use the same
     * strings.
     */
    private static final String RESULT_CODE = "RESULT_CODE";
    private static final String DATA = "DATA";
    /**
     * startForeground rejects an id of 0, so this must stay non-zero.
     */
    private static final int NOTIFICATION_ID = 2001;

    /**
     * Every callback is posted to the main looper, the thread onStartCommand runs on, so the
     * fields are never touched from two threads at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaProjection mediaProjection;
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;

    public static Intent getStartIntent(Context context, int resultCode, Intent data) {
        Intent intent = new Intent(context, ScreenCaptureService2.class);
        intent.putExtra(RESULT_CODE, resultCode);
        intent.putExtra(DATA, data);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart with a null Intent, or a second start while a session runs, is ignored.
        if (intent == null || mediaProjection != null) {
            return START_NOT_STICKY;
        }
        // Foreground must come first: on recent Android versions getMediaProjection fails unless a
        // media-projection foreground service is already running.
        startInForeground();

        int resultCode = intent.getIntExtra(RESULT_CODE, 0);
        final Intent data = intent.getParcelableExtra(DATA);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // A missing consent Intent leaves the projection null, which the next check turns into an
        // immediate shutdown.
        mediaProjection = data == null ? null : manager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            finishCapture();
            return START_NOT_STICKY;
        }
        // Android 14 refuses a virtual display from a projection without a registered callback.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // Tears everything down whenever the projection stops, including after
                // finishCapture's own stop() call.
                finishCapture();
            }
        }, handler);

        // The mirror has the real screen size, so getLocationOnScreen coordinates are pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        // RGBA_8888 gives 4 bytes per pixel, the layout the ARGB_8888 bitmap in capture copies
        // from.
        imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // Clearing the listener first means only the first frame is captured, even if more
                // arrive.
                reader.setOnImageAvailableListener(null, null);
                capture(reader, data);
            }
        }, handler);
        // AUTO_MIRROR copies the default display into the reader's surface, which starts the frame
        // flow.
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenCapture", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, handler);
        return START_NOT_STICKY;
    }

    private void startInForeground() {
        String channelId = getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.default_notification_channel_id), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_selvers)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void capture(ImageReader reader, Intent data) {
        Image image = null;
        try {
            // May be null if no frame is ready; the return still runs the finally block, so the
            // service shuts down either way.
            image = reader.acquireLatestImage();
            if (image == null) return;
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            int width = image.getWidth();
            int height = image.getHeight();
            int pixelStride = planes[0].getPixelStride();
            // Rows can be wider than the image: with width 1080, pixelStride 4 and rowStride 4352,
            // rowPadding is 32 bytes, so the bitmap is 1088 pixels wide and matches the buffer
            // size copyPixelsFromBuffer needs.
            int rowPadding = planes[0].getRowStride() - pixelStride * width;
            Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);

            // Crop rectangle sent by the activity, kept inside the frame.
            int[] location = data.getIntArrayExtra("location");
            // With width 1080, height 2400 and location {-20, 3000}, x becomes 0 and y becomes
            // 2399.
            int x = location == null ? 0 : Math.max(0, Math.min(location[0], width - 1));
            int y = location == null ? 0 : Math.max(0, Math.min(location[1], height - 1));
            // The size extras default to the full frame and are cut to what fits; at x 100 a width
            // extra of 2000 gives w 980, which also keeps the padding columns out of the crop.
            int w = Math.min(data.getIntExtra("width", width), width - x);
            int h = Math.min(data.getIntExtra("height", height), height - y);
            // A zero or negative size leaves captureBitmap unchanged and sends no broadcast.
            if (w <= 0 || h <= 0) return;

            // The bitmap travels through the static field; the broadcast carries no data, so it is
            // sent only after the field is set.
            SpaceEdit2Activity.captureBitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("SelectCoverImage"));
        } catch (Exception e) {
            TalterenLog.e("ScreenCaptureService2 capture failed : " + e);
        } finally {
            // Closing the Image returns its buffer to the reader before finishCapture closes the
            // reader itself.
            if (image != null) image.close();
            finishCapture();
        }
    }

    /** Releases the display, reader and projection and ends the service. */
    private void finishCapture() {
        // Each resource is released once and then nulled, so later calls from onStop, capture or
        // onDestroy only repeat stopForeground and stopSelf.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (mediaProjection != null) {
            // The field is cleared before stop() so the onStop callback it triggers finds nothing
            // left to release.
            MediaProjection projection = mediaProjection;
            mediaProjection = null;
            projection.stop();
        }
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        finishCapture();
        super.onDestroy();
    }
}
