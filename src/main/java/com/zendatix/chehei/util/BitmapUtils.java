package com.zendatix.chehei.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Pictures: share thumbnails, photos made small for upload, images loaded from the web.
 */
public class BitmapUtils {

    /**
     * Longest side of a compressed photo, in pixels.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The bitmap as PNG bytes (the thumbData of a WeChat share); needRecycle frees the bitmap
     * afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            // Recycled only after compressing. The caller must not use the bitmap afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Writes the photo at srcPath to destPath as a JPEG (quality 80), scaled down by powers of two
     * until its longest side is at most 1280 pixels.
     */
    public static void compress(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the dimensions; no pixels are allocated.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Halves until the longest side fits, e.g. 4000×3000 needs 4, giving 1000 px (2 would give
        // 2000).
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // A file that is missing or not an image decodes to null.
        if (bitmap == null) {
            Log.e("BitmapUtils", "not a picture: " + srcPath);
            return;
        }
        try (OutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmap is freed even when writing fails.
            bitmap.recycle();
        }
    }

    /**
     * Loads the picture at the URL; null when it cannot be loaded. Blocks: call it off the main
     * thread.
     */
    public static Bitmap loadBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("BitmapUtils", "cannot load " + url, e);
            return null;
        }
    }

    /**
     * Takes the bitmap out of the view and frees it.
     */
    public static void recycle(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        // The view is detached first so it never draws a recycled bitmap.
        view.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
