package kr.co.talteren.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: a blurred copy (store backgrounds) and saving into the cache directory.
 */
public class TalterenBitmapUtil {

    private static final int BLUR_SCALE = 4;
    private static final int BLUR_RADIUS = 6;

    /**
     * A new blurred bitmap (a quarter-size copy, three box-blur passes each way), or null on failure.
     * The source is left untouched. Runs in plain Java, so it may be called off the UI thread.
     */
    public static Bitmap blur(Context context, Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        try {
            int w = Math.max(1, source.getWidth() / BLUR_SCALE);
            int h = Math.max(1, source.getHeight() / BLUR_SCALE);
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
            Bitmap out = small.copy(Bitmap.Config.ARGB_8888, true);
            if (small != source) {
                small.recycle();
            }
            int[] pixels = new int[w * h];
            int[] tmp = new int[w * h];
            out.getPixels(pixels, 0, w, 0, 0, w, h);
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, tmp, w, h, BLUR_RADIUS);
                boxBlur(tmp, pixels, h, w, BLUR_RADIUS);
            }
            out.setPixels(pixels, 0, w, 0, 0, w, h);
            return out;
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }

    // Blurs each row of in (w x h) and writes it transposed into out (h x w), so two calls blur both ways.
    private static void boxBlur(int[] in, int[] out, int w, int h, int r) {
        int div = r * 2 + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(w - 1, Math.max(0, i))];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int pIn = in[row + Math.min(w - 1, x + r + 1)];
                int pOut = in[row + Math.max(0, x - r)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    /**
     * Writes the bitmap as JPEG into the cache directory (".jpg" is added to a name without extension), or null on failure.
     */
    public static File saveBitmapToCache(Context context, Bitmap bitmap, String fileName) {
        String name = fileName.contains(".") ? fileName : fileName + ".jpg";
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            TalterenLog.e("saveBitmapToCache : " + e.getMessage());
            file.delete();
            return null;
        }
        return file;
    }
}
