package com.zendatix.chehei.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a picture from the web (the long-pressed image of a web page) into the phone's Pictures
 * folder.
 */
public class FileDownloader {

    public interface DownloadListener {
        /**
         * Called on the main thread with the saved file's path.
         */
        void getDownPath(String path);
    }

    /**
     * Downloads on a background thread; the listener hears only of a saved file, a failure is
     * logged.
     */
    public static void download(final String url, final DownloadListener listener) {
        new Thread(() -> {
            try {
                // Saved into a "pingjia" subfolder of the public Pictures directory, created when
                // absent.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pingjia");
                dir.mkdirs();
                // Named by the current time in milliseconds with a .jpg extension, whatever the
                // picture's format.
                final File file = new File(dir, System.currentTimeMillis() + ".jpg");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which stops the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Posted to the main thread so the listener may touch views.
                new Handler(Looper.getMainLooper()).post(() -> listener.getDownPath(file.getPath()));
            } catch (Exception e) {
                // A failure reaches only the log; the listener is not called.
                Log.e("FileDownloader", "download failed: " + url, e);
            }
        }, "FileDownloader").start();
    }
}
