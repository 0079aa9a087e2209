package com.zendatix.chehei.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import analytics.tracking.agent.AnalyticsAgent;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.listeners.AnonymLoginService;
import com.zendatix.chehei.models.EventBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.AddLogRequestModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.AddLogRequest;
import com.zendatix.chehei.request.AdvImage;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.ActivityTracker;
import com.zendatix.chehei.util.FileStore;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;
import com.evvirix.journey.utils.StringUtil;

import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Splash screen that gets permissions, picks the next screen, and shows a cached launch image with
 * a three-second countdown on the skip button. Tapping the image can open a web page on top of the
 * main screen.
 */
public class WelcomeActivity extends InstrumentedActivity implements View.OnClickListener {
    /**
     * Code below reads these by index 0 to 2, so checkStoragePermissions and
     * requestStoragePermissions must change with this array.
     */
    final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * onRequestPermissionsResult handles only results that carry this code and passes any other
     * code to the superclass.
     */
    private final int requestCode = 199; //申请读取存储卡权限
    ImageView splashImage;
    Button skipButton;
    CountDownTimer countDownTimer;
    ImageOptions imageOptions;
    EventBean eventBean;
    private String linkUrl;
    /** The host of the app's own web pages, the only one a pingjia:// link may open. */
    private static final String PAGE_HOST = "h5.example";

    /**
     * A user id of zero or below goes to the guide. Otherwise the main screen starts first and any
     * deep-link page opens above it, so Back from the page lands on the main screen. Finishing
     * keeps the splash out of the back stack.
     */
    final void enterApp() {
        if (UserModel.getInstance().getUserId() <= 0)
            startActivity(new Intent(this, GuideActivity.class));
        else {
            startActivity(new Intent(this, MainActivity.class));
            if (!ValueUtils.isBlank(linkUrl)) {
                Intent intent = new Intent(WelcomeActivity.this, WebViewHaveHeadActivity.class);
                intent.putExtra("linkUrl", linkUrl);
                startActivity(intent);
            }
        }
        this.finish();
    }

    private void requestStoragePermissions() {
        // If the system says a rationale should be shown, an explaining dialog comes first and its
        // listeners take the next step. Otherwise the system prompt opens at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2]) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SYSTEM_ALERT_WINDOW))
            showConfirmDialog("\u91cd\u8981",
                    "\u8bb0\u5f55\u884c\u7a0b\u9700\u8981\u83b7\u53d6\u60a8\u5bf9\u8f6f\u4ef6\u8fdb\u884c\u6388\u6743\uff0c\u8bf7\u70b9\u51fb\u201c\u786e\u5b9a\u201d\u5b8c\u6210\u6388\u6743\u3002",
                    "\u53d6\u6d88", "\u786e\u5b9a",
                    new WelcomePermissionDialogListener(this), new WelcomeDialogCancelListener(this));
        else
            ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                // Only urlType "2" with a non-blank urlParam acts on a tap. Other types, or a
                // missing cached event, leave the countdown running.
                if (eventBean != null && !ValueUtils.isBlank(eventBean.urlType)) {
                    switch (eventBean.urlType) {
                        case "2":
                            if (!ValueUtils.isBlank(eventBean.urlParam)) {
                                // goToMain cancels the countdown and starts the main screen, so
                                // the web page stacks above it before the splash finishes.
                                goToMain();
                                Intent intent = new Intent(WelcomeActivity.this, WebViewHaveHeadActivity.class);
                                intent.putExtra("linkUrl", eventBean.urlParam);
                                startActivity(intent);
                                finish();
                            }
                            break;
                    }
                }
                break;
            case R.id.skip:
                // Stop the countdown before leaving so it does not keep ticking for a finished
                // screen.
                countDownTimer.cancel();
                enterApp();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher brings an existing task to the front, this extra instance closes
        // before any layout or timer is set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();//Activity在栈中
            return;
        }
        setContentView(R.layout.activity_welcome);
        splashImage = (ImageView) findViewById(R.id.image);
        skipButton = (Button) findViewById(R.id.skip);
        try {
            Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String url = uri.toString();
                    url = url.replace("pingjia://", "");
                    JSONObject json = new JSONObject(url);
                    linkUrl = json.optString("urlParam");
                    // an outside link opens only the app's own pages: https on its H5 host
                    Uri page = Uri.parse(linkUrl);
                    // A missing urlParam gives "", which has no scheme, so linkUrl becomes null. A
                    // different host or plain http is dropped the same way.
                    if (!"https".equals(page.getScheme()) || !PAGE_HOST.equals(page.getHost())) {
                        linkUrl = null;
                    }
                }
            }
        } catch (Exception e) {
        }

        // Runs whether or not a deep link was present or valid.
        initSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when onCreate returned early for a brought-to-front launch.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();

        AnalyticsAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The screen continues into initAfterPermissions whether or not every permission was
        // granted.
        if (requestCode == this.requestCode) {
            if (allGranted(grantResults))
                initAfterPermissions();
            else {
                initAfterPermissions();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsAgent.onResume(this);
    }

    private void sendLoginLog() {
        // Only a signed-in user id above zero sends the signed login log.
        if (UserModel.getInstance().getUserId() > 0) {
            AddLogRequestModel requestModel = new AddLogRequestModel();
            requestModel.setUserId(UserModel.getInstance().getUserId() + "");
            requestModel.setChannelId(AppConfig.channelId);
            ApiRequest addLogRequest = new AddLogRequest(requestModel);
            addLogRequest.setNeedSignature(true);
            addLogRequest.setCallback(new WelcomeLogCallback(this));
            addLogRequest.send(getApplicationContext());
        } else {
            Log.e("log", "logout");
        }
    }

    /**
     * Does not finish this activity. The caller finishes it after stacking any further screen.
     */
    private void goToMain() {
        countDownTimer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void loadCommonData() {
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest advRequest = new AdvImage(requestModel);
        advRequest.setCallback(new WelcomeImageCallback(this));
        advRequest.send(this);
    }

    /**
     * The cached event is also what onClick reads, so a missing cache file makes image taps do
     * nothing.
     */
    private void showCachedAd() {
        // 显示本地缓存启动图
        eventBean = (EventBean) FileStore.readObject("welcome_image_cache.sdf", this);
        if (eventBean == null)
            return;
        // Restarting the countdown after binding the image resets the label to 3s, so the cached
        // image gets the full three seconds.
        x.image().bind(splashImage, eventBean.urlImg, imageOptions);
        countDownTimer.cancel();
        skipButton.setText(3 + "s");
        countDownTimer.start();
    }

    /**
     * Called once permissions are settled or not needed. It stores the push registration id, wires
     * the clicks, starts the countdown, then fills in the access token and loads launch data.
     */
    final void initAfterPermissions() {
        UserModel.getInstance().setmDeviceToken(JPushInterface.getRegistrationID(this));
        UserModel.getInstance().save();
        splashImage.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        countDownTimer.start();
        AnalyticsAgent.setScenarioType(this, AnalyticsAgent.ScenarioType.E_UM_NORMAL);

        sendLoginLog();
        // getDeviceId throws SecurityException without READ_PHONE_STATE. The token then stays
        // blank and the next block falls back to ANDROID_ID.
        if (StringUtil.isBlank(AppConfig.accessToken)) {
            try {
                TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                AppConfig.accessToken = tm.getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (StringUtil.isBlank(AppConfig.accessToken)) {
            try {
                AppConfig.accessToken = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // With no user id, an anonymous login service starts and no cached image is shown. Either
        // branch fetches fresh launch data through loadCommonData.
        if (UserModel.getInstance().getUserId() == 0) {
            Intent loginService = new Intent(SDApplication.appContext, AnonymLoginService.class);
            this.startService(loginService);
            loadCommonData();
        } else {
            showCachedAd();
            loadCommonData();
        }
    }

    private void initSplash() {
        // 3000 ms in total with 1000 ms ticks, matching the 3s label set in showCachedAd.
        countDownTimer = new WelcomeCountDownTimer(this, 3000, 1000);
        // FIT_XY stretches the launch image to the view. Animated GIFs are allowed, and the memory
        // cache avoids reloading.
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setUseMemCache(true)
                .build();

        checkPermissionAndProceed();
    }

    public void checkStoragePermissions() {
        // Any one missing permission, including the overlay permission, sends the flow to the
        // request path.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, permissions[2]) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED)
            requestStoragePermissions();
        else
            initAfterPermissions();
    }

    public void checkPermissionAndProceed() {
        // Below Android M, permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            checkStoragePermissions();
        else
            initAfterPermissions();
    }

    public boolean allGranted(int[] grantResults) {
        // An empty result array counts as not granted. For example, [0, -1] also returns false at
        // the second entry.
        if (grantResults.length < 1)
            return false;

        for (int resultCode : grantResults)
            if (resultCode != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    public void showConfirmDialog(String title, String message,
                                  String negText, String posText,
                                  DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        // When this activity is not on top, no dialog is shown and the method returns without
        // calling either listener.
        if (!ActivityTracker.isActivityOnTop(this)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle(title)
                .setPositiveButton(posText, posListener).setNegativeButton(negText, negListener)
                .setCancelable(false);
        builder.create().show();
    }
}
