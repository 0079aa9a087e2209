/*
 * Broadcast receiver that feeds BluetoothActivity's device lists. Found, connected and bond-change
 * events add the device's name and address, joined by a fixed separator, to discoveredDevices.
 * They also mark any saved device with the same address as selected, and then both adapters are
 * refreshed. A discovery-finished event only hides the scan progress view.
 */
package com.zendatix.chehei.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class BluetoothDeviceReceiver extends BroadcastReceiver {
        final BluetoothActivity activity;

        BluetoothDeviceReceiver(BluetoothActivity _activity) {
            this.activity = _activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothDevice.ACTION_FOUND) || action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)
                    || action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The fixed separator lets a reader split name and address apart again. A null
                // name is written as "null" by string concatenation.
                activity.discoveredDevices.add(device.getName()+"!x@i#a~o%"+device.getAddress());
                activity.discoveredAdapter.notifyDataSetChanged();
                for(int i = 0;i < activity.savedDevices.size();i++){
                    String address = ((BluetoothActivity.DeviceInfo) activity.savedDevices.get(i)).address;
                    if(address.equals(device.getAddress())){
                        ((BluetoothActivity.DeviceInfo) activity.savedDevices.get(i)).selected = true;
                    }
                }
                activity.savedAdapter.notifyDataSetChanged();
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)){
                activity.scanProgress.setVisibility(View.GONE);
            }
        }
    }
