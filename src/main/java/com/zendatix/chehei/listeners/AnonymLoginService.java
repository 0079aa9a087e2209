/*
 * Sticky service that sends the quick-login request until a user ID exists. Each start command
 * sends the request with a new AnonymLoginCallback, which stops the service on success. onDestroy
 * starts it again while UserModel still reports user ID 0.
 */
package com.zendatix.chehei.listeners;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.LoginRequestModel;
import com.zendatix.chehei.request.QuickLoginRequest;

public class AnonymLoginService extends Service {
    /**
     * Both fields are built once in the constructor and reused for every retry, so each send goes
     * through the same request object.
     */
    private LoginRequestModel loginRequest;
    private QuickLoginRequest loginTask;

    public AnonymLoginService() {
        super();
        loginRequest = new LoginRequestModel();
        loginTask = new QuickLoginRequest(loginRequest);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (UserModel.getInstance().getUserId() == 0) {
            startService(new Intent(this, AnonymLoginService.class));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        performLogin();
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    final void performLogin() {
        if (loginRequest == null) {
            new LoginRequestModel();
        }
        if (loginTask == null) {
            new QuickLoginRequest(loginRequest);
        }
        loginTask.setCallback(new AnonymLoginCallback(this));
        loginTask.send(SDApplication.appContext);
    }
}
