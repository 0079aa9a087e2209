package com.zendatix.chehei.util;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * The viewless fragment ImagePicker adds to the screen, to be told the permission answers and the
 * camera's or gallery's result.
 */
public class ImagePickFragment extends Fragment {
    /**
     * This is the tag by which ImagePicker finds the one fragment again instead of adding another.
     */
    static final String TAG = "ImagePicker";

    /**
     * This is set again each time ImagePicker fetches the fragment. A fragment recreated by the
     * system has null here, and its results are dropped.
     */
    ImagePicker picker;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (picker != null) {
            picker.permissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (picker != null) {
            picker.activityResult(requestCode, resultCode, data);
        }
    }
}
