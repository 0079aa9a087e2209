/*
 * Handles Bluetooth device broadcasts for CentralService. For a found, connected or bond-changed
 * device it compares the device address with the service's pairedAddresses and starts a journey on
 * a match. The list is only read here; CentralService.startBluetoothScan fills it from
 * preferences.
 */
package com.zendatix.chehei.listeners;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zendatix.chehei.util.FileLogger;
import com.evvirix.journey.http.listener.JourneyManager;

class BluetoothFoundReceiver extends BroadcastReceiver {
    final CentralService service;

    BluetoothFoundReceiver(CentralService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_FOUND)
                || action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)
                || action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            boolean success = false;

            // Each address is checked with a plain case-sensitive equals. With an empty list
            // nothing matches and no journey starts. The isautocheckjourney switch is not
            // consulted on this path.
            for (int i = 0; i < service.pairedAddresses.size(); i++) {
                if (device.getAddress().equals(service.pairedAddresses.get(i))) {
                    success = true;
                    break;
                }
            }

            if (success) {
                JourneyManager.getInstance().startJourney();
                FileLogger.log("CentralService", "bluetooth start journey !!!");
            }

        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            // 扫描结束，不做处理
        }
    }
}
