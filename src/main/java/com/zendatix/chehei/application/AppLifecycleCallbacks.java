package com.zendatix.chehei.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zendatix.chehei.util.ActivityTracker;

/**
 * Follows the app's screens: the one in front is kept in ActivityTracker, and a destroyed screen
 * leaves SDApplication.activityStack even when it went without finish() (BaseActivity takes
 * itself out only in finish()).
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final SDApplication application;

    AppLifecycleCallbacks(SDApplication application) {
        this.application = application;
    }

    /**
     * Only resume and destroy matter here; the other callbacks stay empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on every resume, so the tracker holds the screen resumed last, even while that
        // screen is paused or stopped.
        ActivityTracker.getInstance().setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Runs for every destroyed screen, also one whose finish() already took it out; removing
        // an entry no longer there changes nothing.
        SDApplication.activityStack.remove(activity);
    }
}
