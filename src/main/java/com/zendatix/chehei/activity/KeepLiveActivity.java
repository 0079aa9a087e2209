/*
 * A 1×1 pixel activity that can be started from the application context and finished later through
 * a static reference. startKeepLive launches it in a new task. onCreate records the instance and
 * shrinks the window to one pixel at the top-left corner. stopKeepLive finishes the recorded
 * instance, and onDestroy clears the reference. The other lifecycle callbacks only log.
 */
package com.zendatix.chehei.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zendatix.chehei.application.SDApplication;

public class KeepLiveActivity extends Activity {
    /**
     * Reference to the running instance, or null when none is running. It holds the activity only
     * between onCreate and onDestroy.
     */
    private static KeepLiveActivity instance;
    public static void startKeepLive() {
        Intent intent = new Intent(SDApplication.getAppContext(), KeepLiveActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context,
        // not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SDApplication.getAppContext().startActivity(intent);
        Log.i("KeepLiveActivity", "startHook");
    }
    public static void stopKeepLive() {
        Log.i("KeepLiveActivity", "stopHook");
        // Calling this before onCreate has run, or after onDestroy, finds null and does nothing.
        if (instance != null) {
            instance.finish();
        }
    }
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recorded first thing, so stopKeepLive can reach the activity as soon as it exists.
            instance = this;
            // Shrink the window to a single pixel in the top-left corner
            Window window = getWindow();
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.height = 1;
            params.width = 1;
            window.setAttributes(params);
            Log.i("KeepLiveActivity", "onCreate");
        }

    @Override
        protected void onDestroy() {
            super.onDestroy();
            Log.i("KeepLiveActivity", "onDestroy");
            // Cleared so the static field does not keep a destroyed activity alive, and so a later
            // stopKeepLive does nothing.
            instance = null;
        }

    @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            Log.i("KeepLiveActivity", "onNewIntent");
        }

    @Override
        protected void onPause() {
            super.onPause();
            Log.i("KeepLiveActivity", "onPause");
        }

    @Override
        protected void onRestart() {
            super.onRestart();
            Log.i("KeepLiveActivity", "onRestart");
        }

    @Override
        protected void onResume() {
            super.onResume();
            Log.i("KeepLiveActivity", "onResume");
        }

    @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            Log.i("KeepLiveActivity", "onSaveInstanceState");
        }

    @Override
        protected void onStart() {
            super.onStart();
            Log.i("KeepLiveActivity", "onStart");
        }

    @Override
        protected void onStop () {
            super.onStop();
            Log.i("KeepLiveActivity", "onStop");
        }
}
