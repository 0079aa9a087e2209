/*
 * Receives the headset profile proxy requested in CentralService.startBluetoothScan and keeps it
 * on the service. It starts a journey once for every connected headset whose address is in
 * pairedAddresses, provided the saved isautocheckjourney switch is on. The kept proxy is cleared
 * when the headset profile disconnects.
 */
package com.zendatix.chehei.listeners;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.zendatix.chehei.util.FileLogger;
import com.zendatix.chehei.util.PreferenceHelper;
import com.evvirix.journey.http.listener.JourneyManager;

import java.util.List;

class BluetoothServiceListener implements BluetoothProfile.ServiceListener {
    final CentralService service;

    BluetoothServiceListener(CentralService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.HEADSET) {
            // The proxy is stored in the service's package-private field, which startBluetoothScan
            // passes to closeProfileProxy.
            service.headset = (BluetoothHeadset) proxy;
            List<BluetoothDevice> devices = service.headset.getConnectedDevices();
            for (BluetoothDevice device : devices) {
                boolean success = false;
                for (int i = 0; i < service.pairedAddresses.size(); i++) {
                    if (device.getAddress().equals(service.pairedAddresses.get(i))) {
                        success = true;
                        break;
                    }
                }

                if (success) {
                    // The switch defaults to true when never saved, the same default
                    // configureJourney uses.
                    if (PreferenceHelper.getInstance().getBoolean("isautocheckjourney", true)) {
                        JourneyManager.getInstance().startJourney();
                        FileLogger.log("CentralService", "bluetooth start journey !!!");
                    }
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            service.headset = null;
        }
    }
}
