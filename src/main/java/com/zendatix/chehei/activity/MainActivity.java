/*
 * Hosts the three bottom tabs (home, journey check, personal centre) as fragments that are hidden
 * and shown rather than replaced. On creation it starts background work: it sets up the journey
 * engine config, sends the user-detail and points requests, registers an accelerometer listener,
 * queries for a patch and prompts about battery optimisation. It subscribes to EventBus for
 * refresh strings, and onDestroy unregisters both the sensor listener and EventBus, so the
 * registrations made during setup and this teardown must stay paired. Runtime permission requests
 * go through requestPermissionsIfNeeded, checkPermissions and requestLocationPermissions.
 */
package com.zendatix.chehei.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.home.HomeFragment;
import com.zendatix.chehei.home.HomeFragment2;
import com.zendatix.chehei.home.PersonFragment;
import com.zendatix.chehei.listeners.CentralService;
import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.UserDetailsRequest;
import com.zendatix.chehei.request.UserPointRequest;
import com.zendatix.chehei.util.PreferenceHelper;
import com.evvirix.journey.http.listener.JourneyManager;
import com.taobao.sophix.SophixManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mainTab;
    private ImageView rightTab;
    ImageView journeyTab;
    private HomeFragment journeyFragment; // 行程检测
    private PersonFragment secondaryFragment;   // 个人中心
    private HomeFragment2 mainFragment;
    private FragmentManager fragmentManager;
    /**
     * Rebuilt on every switchFragment call; it holds only the transaction currently being built.
     */
    private FragmentTransaction fragmentTransaction;
    private final String TAG = "MainActivity";
    private String lastState = "";
    /**
     * These runtime permissions are requested in one batch by requestLocationPermissions, and the
     * results come back under permissionRequestCode.
     */
    final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
        };
   private final int permissionRequestCode = 199;
    SensorManager sensorManager;
    /**
     * Created during field initialisation, so the same instance is registered in initSensor and
     * unregistered in onDestroy.
     */
    SensorEventListener sensorListener = new MainSensorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh CarInfoBean is placed in the shared AppConfig before any fragment or request
        // runs.
        AppConfig.carInfo = new CarInfoBean();
        // The journey config is set up before initViews shows the first tab.
        initJourneyConfig();
        setContentView(R.layout.activity_main);
        initViews();
        // Sends the user-details and points requests; their callbacks run later, after onCreate
        // returns.
        loadInitialData();
        initSensor();
        SophixManager.getInstance().queryAndLoadNewPatch();
        requestIgnoreBatteryOptimization(this);
    }
    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor senser = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_GAME delivers events faster than the normal or UI delays, and they go to
        // MainSensorListener.
        sensorManager.registerListener(sensorListener, senser, SensorManager.SENSOR_DELAY_GAME);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This relies on initSensor having run, since sensorManager is only assigned there.
        sensorManager.unregisterListener(sensorListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求用户信息和积分
     */
    private void loadInitialData() {
        requestServiceData();
        requestAppInfo();
    }

    private void requestAppInfo() {
        CommonRequestModel commonRequestModel = new CommonRequestModel();
        // Fetches the user's points with a signed request, and MainIntegralCallback handles the
        // reply.
        final ApiRequest request2 = new UserPointRequest(commonRequestModel);
        request2.setNeedSignature(true);
        request2.setCallback(new MainIntegralCallback(MainActivity.this));
        // Sent with the application context rather than this activity.
        request2.send(SDApplication.appContext);
    }

    private void initViews() {
        Log.e("MainActivity", " ==MainActivity");
        mainTab = (ImageView) findViewById(R.id.iv_main_tab);
        journeyTab = (ImageView) findViewById(R.id.iv_journey_tab); // 行程检测
        rightTab = (ImageView) findViewById(R.id.iv_person_tab);    //个人中心
        journeyTab.setOnClickListener(this);
        mainTab.setOnClickListener(this);

        rightTab.setOnClickListener(this);

        // Simulating a tap on the home tab makes it the default and adds its fragment through
        // onTabSelected.
        mainTab.performClick();
		/*注册EventBus刷新*/
        EventBus.getDefault().register(this);
    }

    private void requestLocationPermissions() {
        // shouldShowRequestPermissionRationale is true only after the user has denied a permission
        // without choosing not to be asked again. In that case this branch first explains the need
        // in a confirm dialog; otherwise the system dialog is requested directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SYSTEM_ALERT_WINDOW))  { // 拒绝过了
            // 提示用户如果想要正常使用，要手动去设置中授权；
            confirmAlert("重要", "需要获取您对软件进行授权，请点击“确定”完成授权。", "取消", "确定", new MainPermissionClickListener(this), new MainDismissClickListener(this));
        } else {//没有拒绝
            // 申请授权;
        	// Manifest.permission.ACCESS_FINE_LOCATION GPS权限
        	// Manifest.permission.ACCESS_COARSE_LOCATION 网络定位权限
        	// Manifest.permission.READ_PHONE_STATE 获取手机通话状态权限
            ActivityCompat.requestPermissions(MainActivity.this, permissions, permissionRequestCode);
        }
    }

    /**
     * 手动添加权限；
     */
    public void checkPermissions() {
        // A single permission not yet granted is enough to start the request flow. When all are
        // granted, nothing happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED)
            requestLocationPermissions();  //权限没有通过；
    }

    /**
     * 刷新画面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushData(String string) {
        Log.e("刷新==", string.toString());
        // Only the exact refresh action string triggers a refresh; any other posted string is just
        // logged.
        if (AppConfig.refreshAction.equals(string)) {
            // Starts a 1000 ms countdown ticking every 500 ms; MainCountDownTimer does the
            // refresh.
            new MainCountDownTimer(this, 1000L, 500L).start();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // Fragments added with addToBackStack are popped first. Only an empty back stack lets the
        // activity finish.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Every registered view routes through onTabSelected, and ids other than the three tabs do
        // nothing.
        onTabSelected(v.getId());
    }

    // 切换fragment
    public void switchFragment(Fragment fragment,
                               boolean addToBackStack,
                               boolean transact) {
        // The fragment manager is fetched on first use and then cached.
        if (fragmentManager == null)
            fragmentManager = this.getFragmentManager();

        fragmentTransaction = fragmentManager.beginTransaction();

        // Tab switches pass false, so every entry saved under the "backstack" name, that entry
        // included, is popped before the new tab shows.
        if (!addToBackStack) {
            fragmentManager.popBackStack(
                    "backstack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // All three tab fragments are created here if missing, because the hide calls below need
        // non-null fragments.
        if (journeyFragment == null) {
            journeyFragment = new HomeFragment();
            Log.i(TAG, "NEW JourneyIndexFragment");
        }
        if (secondaryFragment == null)
            secondaryFragment = new PersonFragment();

        if (mainFragment == null) {
            mainFragment = new HomeFragment2();
            Log.i(TAG, "NEW MainFragment");
        }

        // 添加第一个Tab, 默认首页底部
        // Hiding all three and then showing the target leaves one tab visible.
        fragmentTransaction.hide(secondaryFragment)
                .hide(journeyFragment)
                .hide(mainFragment);
        // A fragment is added to the container only once. Later switches just show it, which keeps
        // its state.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.container, fragment);
        }
        // Show runs whether or not the fragment was just added, since the hide chain above may
        // have hidden it.
        fragmentTransaction.show(fragment);
        // 判断是否添加到回退栈
        if (addToBackStack)
            fragmentTransaction = fragmentTransaction.addToBackStack("backstack");

        // 添加提交确认
        fragmentTransaction.
                commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (journeyFragment != null){

        }
    }

    /**
     * 底部tab切换事件
     */
    void onTabSelected(int viewId) {
        // Each case sets the pressed icon on the chosen tab and the normal icon on the other two,
        // then switches to that tab's fragment without a back-stack entry.
        switch (viewId) {
            case R.id.iv_journey_tab:    // 行程检测
                mainTab.setImageResource(R.drawable.home_normal);
                rightTab.setImageResource(R.drawable.person_center_normal);
                journeyTab.setImageResource(R.drawable.car_check_down);
                if (journeyFragment == null) {
                    journeyFragment = new HomeFragment();
                }
                switchFragment(journeyFragment, false, false);
                break;
            case R.id.iv_main_tab:   // 首页
                mainTab.setImageResource(R.drawable.home_down);
                rightTab.setImageResource(R.drawable.person_center_normal);
                journeyTab.setImageResource(R.drawable.car_check_normal);
                if (mainFragment == null) {
                    mainFragment = new HomeFragment2();
                }
                switchFragment(mainFragment, false, false);
                break;
            case R.id.iv_person_tab:    // 个人中心
                mainTab.setImageResource(R.drawable.home_normal);
                rightTab.setImageResource(R.drawable.person_center_down);
                journeyTab.setImageResource(R.drawable.car_check_normal);
                if (secondaryFragment == null) {
                    secondaryFragment = new PersonFragment();
                }
                switchFragment(secondaryFragment, false, false);
                break;
        }
    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // MENU is swallowed, BACK is routed to onBackPressed, and any other key falls through to
        // the superclass.
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                handled = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    public void requestIgnoreBatteryOptimization(Activity activity) {
        try {
            // The ignore-battery-optimizations request exists only from API 23 (M), so older
            // devices skip it. The settings screen opens only when the app is not already exempt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                String packageName = activity.getPackageName();
                boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);
                if (!isIgnoring) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The settings action expects a package: URI naming this app.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, such as no activity handling the intent, is printed and ignored.
            e.printStackTrace();
        }
    }

    public void requestPermissionsIfNeeded() {
        //如果api大于等于23；则手动申请权限；如果小于23，则不做处理，因为在AndroidManifest.xml中已经权限加入；
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions();
        }
    }
    /**
     * 用户的信息
     */
    public void requestServiceData() {
        CommonRequestModel requestModel = new CommonRequestModel();
        final ApiRequest request = new UserDetailsRequest(requestModel);
        request.setNeedSignature(true);
        // MainUserInfoCallback receives the signed user-details response.
        request.setCallback(new MainUserInfoCallback(MainActivity.this));
        request.send(SDApplication.appContext);
    }
    /**
     * 初始化行程检测引擎
     */
    public void initJourneyConfig() {
        // CentralService is started on every call, before the mode is decided.
        startService(new Intent(this, CentralService.class));
        // Auto mode follows the stored isautocheckjourney flag, which defaults to true. It is
        // forced off below when no user is logged in, meaning a user id of 0 or less.
        if (PreferenceHelper.getInstance().getBoolean("isautocheckjourney", true)) {
		/*行程检测*/
            AppConfig.journeyConfig.isAutoMode = true;
        } else {
            AppConfig.journeyConfig.isAutoMode = false;
        }
        if (UserModel.getInstance().getUserId() > 0) {
            //已经登录过
        } else {
            AppConfig.journeyConfig.isAutoMode = false;
        }

        JourneyManager journeyManager = JourneyManager.getInstance();
        AppConfig.journeyConfig.secretKey = UserModel.getInstance().getSecretKey();
        AppConfig.journeyConfig.channelId = AppConfig.channelId;
        // The user id is stored as text, so 42 becomes "42". The filled config is then handed to
        // JourneyManager together with the application context.
        AppConfig.journeyConfig.userId = "" + UserModel.getInstance().getUserId();
        AppConfig.journeyConfig.isLogEnable = true;
        journeyManager.setConfigData(AppConfig.journeyConfig, this.getApplication());
    }
}
