/*
 * Persists single objects with Java serialization under the app's private files directory, one
 * object per file, optionally inside a subdirectory. save, load and delete each build the path the
 * same way from the optional dir and the file name, so an object is read back only with the same
 * dir and name it was saved under. The short overloads pass a null dir and the application
 * context.
 */
package com.evvirix.journey.util;

import android.content.Context;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectFileStore {
    public ObjectFileStore() {
    }

    public static boolean save(Object data, String fileName, Context con) {
        return save(data, null, fileName, con.getApplicationContext());
    }

    public static Object load(String fileName, Context con) {
        return load(null, fileName, con.getApplicationContext());
    }

    public static boolean save(Object data, @Nullable String dir, String fileName, Context con) {
        // mkdirs creates any missing folders. A folder that cannot be made shows up when the
        // stream is opened, and save then returns false.
        String fileDir = con.getApplicationContext().getFilesDir() + (dir != null?dir + File.separator:"");
        (new File(fileDir)).mkdirs();
        String fullFilePath = fileDir + File.separator + fileName;
        File file = new File(fullFilePath);
        boolean outcome = true;
        FileOutputStream fos = null;
        ObjectOutputStream out = null;

        try {
            // Append is false, so an existing file of that name is overwritten, not extended.
            fos = new FileOutputStream(file, false);
            out = new ObjectOutputStream(fos);
            // The whole object graph must be Serializable. Otherwise writeObject throws, and the
            // first catch turns that into false and deletes the file.
            out.writeObject(data);
        } catch (Exception e) {
            // on failure the partly written file is removed
            try {
                if(out != null) {
                    out.close();
                }

                if(fos != null) {
                    fos.close();
                }

                file.delete();
            } catch (Exception closeError) {
            }
            return false;
        } catch (Throwable t) {
            // Throwables that are not Exceptions close the streams but leave the file in place,
            // then propagate to the caller.
            try {
                if(out != null) {
                    out.close();
                }

                if(fos != null) {
                    fos.close();
                }
            } catch (Exception closeError) {
            }
            throw t;
        }

        // On success the object stream closes before the file stream, flushing its buffered bytes.
        // Close failures are ignored, and save still returns true.
        try {
            out.close();
            fos.close();
        } catch (Exception e) {
        }
        return outcome;
    }

    /**
     * Returns the stored object, which callers must cast. Returns null when the file is missing,
     * unreadable, or holds a class that cannot be found.
     */
    public static Object load(@Nullable String dir, String fileName, Context con) {
        String fileDir = con.getApplicationContext().getFilesDir() + (dir != null?dir + File.separator:"");
        String fullFilePath = fileDir + File.separator + fileName;
        File file = new File(fullFilePath);
        Object obj = null;
        FileInputStream fis = null;
        ObjectInputStream in = null;

        try {
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            obj = in.readObject();
        } catch (Exception e) {
            // a missing or unreadable file yields null
        } catch (Throwable t) {
            try {
                if(fis != null) {
                    fis.close();
                }

                if(in != null) {
                    in.close();
                }
            } catch (Exception closeError) {
            }
            throw t;
        }

        try {
            if(fis != null) {
                fis.close();
            }

            if(in != null) {
                in.close();
            }
        } catch (Exception e) {
        }
        return obj;
    }

    public static void delete(String fileName, Context con) {
        delete(null, fileName, con.getApplicationContext());
    }

    public static void delete(@Nullable String dir, String fileName, Context con) {
        String fileDir = con.getApplicationContext().getFilesDir() + (dir != null?dir + File.separator:"");
        String fullFilePath = fileDir + File.separator + fileName;
        File file = new File(fullFilePath);
        // A missing file is skipped, and the result of delete is not reported.
        if(file.exists()) {
            file.delete();
        }

    }
}
