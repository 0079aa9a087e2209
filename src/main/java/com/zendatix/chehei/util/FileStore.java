package com.zendatix.chehei.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Files in the app's private storage: text (the models' JSON) and serialized objects (the cached
 * splash ad).
 */
public class FileStore {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Writes the text to the file, replacing what was there.
     */
    public static void write(String text, String fileName, Context context) {
        // MODE_PRIVATE replaces any earlier content of the file.
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file's text, or null when the file does not exist or cannot be read.
     */
    public static Object read(String fileName, Context context) {
        // The text is returned as a String typed as Object; callers cast it.
        try (InputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), UTF_8);
        } catch (Exception e) {
            // A missing file throws FileNotFoundException and yields null.
            return null;
        }
    }

    public static void delete(String fileName, Context context) {
        context.deleteFile(fileName);
    }

    public static void save(Serializable object, String fileName, Context context) {
        // Everything reachable from the object must be Serializable, or writing fails and is only
        // printed.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object saved under the name, or null when there is none (or it is of an older form).
     */
    public static Object readObject(String fileName, Context context) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            // A saved form the current class no longer matches throws and yields null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
