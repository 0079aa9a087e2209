package com.zendatix.chehei.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets a photo for upload: from the camera or the gallery, asking for the permissions first. The
 * picture arrives as a file of the app's own (a gallery picture is copied there) and goes to the
 * ImagePickListener; refused permissions go there too. The screen does not forward its results:
 * a fragment without a view, added to the screen, receives them.
 */
public class ImagePicker {

    public interface ImagePickListener {
        /** fromCamera: taken with the camera rather than picked from the gallery. */
        void onImagePicked(boolean fromCamera, File file, Uri uri);

        /** The permissions the user refused; code is the request (camera or gallery). */
        void onPickFailed(int code, List<String> deniedPermissions);
    }

    /**
     * Each code serves both the permission request and the activity result. A support fragment
     * only accepts request codes in the lower 16 bits.
     */
    static final int CAMERA = 3001;
    static final int GALLERY = 3002;

    private final FragmentActivity activity;
    private ImagePickListener listener;
    private File photoFile;

    public ImagePicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setImagePickListener(ImagePickListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the user choose between the camera and the gallery.
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new ImageSourceListener(this))
                .show();
    }

    public void takePhoto() {
        withPermissions(CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void pickFromGallery() {
        withPermissions(GALLERY, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void withPermissions(int code, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            start(code);
        } else {
            // The request goes through the fragment, so the answer reaches its
            // onRequestPermissionsResult rather than the activity's.
            fragment().requestPermissions(missing.toArray(new String[0]), code);
        }
    }

    private ImagePickFragment fragment() {
        ImagePickFragment fragment = (ImagePickFragment) activity.getSupportFragmentManager().findFragmentByTag(ImagePickFragment.TAG);
        if (fragment == null) {
            fragment = new ImagePickFragment();
            // commitNow attaches the fragment before the request that follows at once.
            // AllowingStateLoss avoids the exception after onSaveInstanceState.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, ImagePickFragment.TAG).commitNowAllowingStateLoss();
        }
        // This is rebound every time, so results go to the picker that last used the fragment.
        fragment.picker = this;
        return fragment;
    }

    void permissionsResult(int code, String[] permissions, int[] results) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            start(code);
        } else if (listener != null) {
            listener.onPickFailed(code, denied);
        }
    }

    private void start(int code) {
        Intent intent;
        if (code == CAMERA) {
            // The camera writes into this file. activityResult reads photoFile back, so only the
            // latest shot is reported.
            photoFile = newFile();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        fragment().startActivityForResult(intent, code);
    }

    /**
     * A cancelled camera or gallery leaves everything as it was.
     */
    void activityResult(int code, int resultCode, Intent data) {
        // A cancelled result, or one with no listener, returns here; a camera file made by start()
        // stays on disk as it is.
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        if (code == CAMERA) {
            // The camera's Intent data is not read; the picture is the file passed as
            // EXTRA_OUTPUT.
            listener.onImagePicked(true, photoFile, Uri.fromFile(photoFile));
        } else if (data != null && data.getData() != null) {
            File file = newFile();
            // The picked content is copied into a file of the app's own, so the caller always gets
            // a plain File.
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed copy is only printed; the listener hears nothing.
                return;
            }
            listener.onImagePicked(false, file, data.getData());
        }
    }

    private File newFile() {
        // The external cache dir is used while it is available, otherwise the internal cache.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * which is the dialog item index: 0 is "拍照", and any other index opens the gallery.
     */
    void choose(int which) {
        if (which == 0) {
            takePhoto();
        } else {
            pickFromGallery();
        }
    }
}
