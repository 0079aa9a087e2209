/*
 * Saves a tapped discovered device. Each discovered entry is one string holding a name, a
 * separator and an address. The listener adds the entry to the activity's saved devices unless a
 * saved device already has that address. It then rewrites the whole saved list into shared
 * preferences.
 */
package com.zendatix.chehei.activity;

import android.content.SharedPreferences;
import android.view.View;

class BluetoothDeviceClickListener implements View.OnClickListener {

    final BluetoothActivity.DiscoveredDeviceAdapter parent;
    final int position;

    BluetoothDeviceClickListener(BluetoothActivity.DiscoveredDeviceAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Index 1 of the split is the address. The scan stops at the first saved device with the
        // same address, so tapping a device twice saves it only once.
        boolean exists = false;
        for(int i=0; i < parent.activity.savedDevices.size(); i++){
            if(parent.activity.savedDevices.get(i).address.equals(parent.activity.discoveredDevices.get(position).split("!x@i#a~o%")[1])){
                exists = true;
                break;
            }
        }


        if(!exists){
            // A newly saved device starts selected. The saved list's adapter is notified so it
            // redraws with the new row.
            BluetoothActivity.DeviceInfo device = parent.activity.new DeviceInfo();
            device.selected = true;
            device.name = parent.activity.discoveredDevices.get(position).split("!x@i#a~o%")[0];
            device.address = parent.activity.discoveredDevices.get(position).split("!x@i#a~o%")[1];

            parent.activity.savedDevices.add(device);
            parent.activity.savedAdapter.notifyDataSetChanged();

            // Every saved device is serialized, not just the new one. Each becomes name, field
            // separator, address, record separator, so two devices give a string ending in a
            // trailing record separator.
            StringBuilder sb = new StringBuilder();
            for(int i=0; i < parent.activity.savedDevices.size(); i++){
                sb.append(parent.activity.savedDevices.get(i).name);
                sb.append("!x@i#a~o%");
                sb.append(parent.activity.savedDevices.get(i).address);
                sb.append("!w@a#n~g%");
            }
            SharedPreferences.Editor editor = parent.activity.prefs.edit();
            editor.putString("risk_bluetooth_store_key", sb.toString());
            // commit writes synchronously, so the stored list is updated before onClick returns.
            editor.commit();
        }
    }
}
