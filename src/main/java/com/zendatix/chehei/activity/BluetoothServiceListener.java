/*
 * Keeps a BluetoothActivity's headset state: when the headset profile proxy connects, it stores
 * the proxy and records each device connected at that moment. It clears the proxy when that
 * profile disconnects, and it ignores other profiles.
 */
package com.zendatix.chehei.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import java.util.List;

class BluetoothServiceListener implements BluetoothProfile.ServiceListener {

    final BluetoothActivity activity;

    BluetoothServiceListener(BluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.HEADSET) {
            activity.headset = (BluetoothHeadset) proxy;
            List<BluetoothDevice> devices = activity.headset.getConnectedDevices();
            for (BluetoothDevice device : devices) {
                // Each entry joins the device name and hardware address with a fixed separator
                // string, so one string carries both values.
                activity.discoveredDevices.add(device.getName() + "!x@i#a~o%" + device.getAddress());
                device.getUuids();
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            activity.headset = null;
        }
    }
}
