/*
 * Sticky service that sets up the journey library, listens for Bluetooth discovery and screen
 * on/off broadcasts, and runs a polling timer. Each start command rebuilds the shared
 * AppConfig.journeyConfig from UserModel and preferences, registers its receivers and restarts
 * journeyTimer. BluetoothFoundReceiver and BluetoothServiceListener share its package-private
 * state: both read pairedAddresses, and the listener writes headset. When destroyed, the service
 * unregisters its receivers and starts itself again.
 */
package com.zendatix.chehei.listeners;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zendatix.chehei.R;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.FileLogger;
import com.zendatix.chehei.util.PreferenceHelper;
import com.zendatix.chehei.util.StringUtils;
import com.evvirix.journey.http.listener.JourneyManager;
import com.evvirix.journey.model.JourneyConfigData;

import java.util.ArrayList;
import java.util.List;

public class CentralService extends Service {
    private BluetoothAdapter bluetoothAdapter;
    BluetoothHeadset headset;
    private KeepLiveReceiver keepLiveReceiver = new KeepLiveReceiver();
    /**
     * Filled by startBluetoothScan, which clears it first, so it holds only the addresses parsed
     * on the last call. BluetoothFoundReceiver and BluetoothServiceListener read it.
     */
    List<String> pairedAddresses = new ArrayList<>();
    private BluetoothProfile.ServiceListener profileListener = new BluetoothServiceListener(this);
    private BroadcastReceiver foundReceiver = new BluetoothFoundReceiver(this);
    /**
     * ScanTimer is given 5 × 60 × 1000 = 300000 and 1000 as arguments. registerDiscoveryReceivers
     * cancels and restarts it on each start command.
     */
    CountDownTimer journeyTimer = new ScanTimer(this, 1000 * 60 * 5, 1000);

    private SharedPreferences prefs;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileLogger.log("CentralService", "---- onDestroy ! ----");

        // unregisterReceiver throws for a receiver that is not registered, and the catch keeps
        // that from skipping the self-restart below.
        try {
            this.unregisterReceiver(foundReceiver);
            unregisterReceiver(keepLiveReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starting itself from onDestroy makes the service come back whenever it is stopped.
        startService(new Intent(this, CentralService.class));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FileLogger.log("CentralService", "---- onStartCommand ----");

        // 设置数据。
        configureJourney();
        // 创建蓝牙广播接受者注册。
        registerDiscoveryReceivers();
        // 监听屏幕的启动和关闭，保持行程。
        registerScreenReceiver();
        return START_STICKY;
    }

    // 行程管理广播，设置屏幕亮灭
    private void registerScreenReceiver() {
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        this.registerReceiver(keepLiveReceiver, screenFilter);
    }

    // 行程管理数据配置
    private void configureJourney() {
        JourneyConfigData journeyConfig = AppConfig.journeyConfig;
        journeyConfig.isLogEnable = true;
        journeyConfig.isForeground = true; // 保活进程
        journeyConfig.largeIcon = R.drawable.app_image_log;
        journeyConfig.smallIcon = R.drawable.app_image_log;
        journeyConfig.title = "评驾保宝";
        journeyConfig.message = "与您同行";
        journeyConfig.noticeId = 766;
        // 自动检测: the saved switch (on while never saved), and never without a logged-in user, as
        // MainActivity sets it; a background start would otherwise keep the default (on)
        journeyConfig.isAutoMode = PreferenceHelper.getInstance().getBoolean("isautocheckjourney", true)
                && UserModel.getInstance().getUserId() > 0;

        // Secret, channel and user ID are copied on every start so the library gets the current
        // login. setConfigData runs before initCoreService so the core service starts with these
        // values.
        journeyConfig.secretKey = UserModel.getInstance().getSecretKey();
        AppConfig.journeyConfig.channelId = AppConfig.channelId;
        AppConfig.journeyConfig.userId = "" + UserModel.getInstance().getUserId();

        JourneyManager journeyManager = JourneyManager.getInstance();
        journeyManager.setConfigData(AppConfig.journeyConfig, this.getApplicationContext()); // 设置必要参数
        journeyManager.initCoreService();
    }

    // 获取配对的蓝牙设备进行对比
    final void startBluetoothScan() {
        // The stored value is one string of entries joined by a fixed separator, and each entry is
        // made of fields joined by a second separator. The address is the second field, info[1],
        // and empty entries are skipped.
        prefs = this.getSharedPreferences("risk_bluetooth_store_key", Context.MODE_PRIVATE);
        String bluetoothListString = prefs.getString("risk_bluetooth_store_key", "");

        pairedAddresses.clear();

        // With nothing stored, the list stays empty and no scan or proxy request is made.
        if (!StringUtils.isEmpty(bluetoothListString)) {

            String[] pairedArray = bluetoothListString.split("!w@a#n~g%");

            for (int i = 0; i < pairedArray.length; i++) {
                if (!StringUtils.isEmpty(pairedArray[i])) {
                    String[] info = pairedArray[i].split("!x@i#a~o%");
                    String address = info[1];
                    pairedAddresses.add(address);
                }
            }

            if (bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            // With Bluetooth off, or a discovery already running, the address list is still
            // refreshed but nothing new is started.
            if (!bluetoothAdapter.isEnabled()) {
                return;
            }

            // 正在扫描则不重复开始
            if(bluetoothAdapter.isDiscovering()){
                return;
            }

            // 开始蓝牙扫描
            bluetoothAdapter.startDiscovery();

            bluetoothAdapter.getBondedDevices();
            // The headset proxy is delivered later to BluetoothServiceListener.onServiceConnected,
            // which checks connected headsets against pairedAddresses.
            bluetoothAdapter.getProfileProxy(this, profileListener, BluetoothProfile.HEADSET);
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
        }
    }

    private void registerDiscoveryReceivers() {
        // Both actions go to the same foundReceiver, which tells them apart by action string.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(foundReceiver, filter);
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(foundReceiver, filter);

        // 使用定时器轮巡检测
        journeyTimer.cancel();
        // The timer is cancelled just before starting, so each start command runs it from its
        // beginning.
        journeyTimer.start();
    }
}
