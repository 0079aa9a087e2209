package com.zendatix.chehei.application;

import android.content.Context;

import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.PreferenceHelper;

/**
 * The start's last step: brings back what the app kept from its last run before the first screen
 * needs it.
 */
class AppInitializer {
    /**
     * Created when the class loads, so getInstance needs no locking and every caller gets this one
     * object.
     */
    private static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the preference helper to the app's preferences and loads the saved user (id and
     * secret key), so the first screen and the first request see who is logged in.
     */
    void init(Context context) {
        // Both calls run only for what they set up; the instances they return are not kept here.
        PreferenceHelper.getInstance(context);
        UserModel.getInstance();
    }
}
