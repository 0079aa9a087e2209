/*
 * Runs when the user confirms deleting a saved Bluetooth device. It removes the entry at the
 * parent listener's position, refreshes the list and rewrites the whole stored device string to
 * preferences.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final BluetoothDeleteClickListener parent;

    DeleteConfirmListener(final BluetoothDeleteClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // The bounds check makes a stale or out-of-range position skip the removal, but the list
        // is still refreshed and re-saved below.
        if (parent.adapter.owner.savedDevices != null && parent.position > -1 && parent.position < parent.adapter.owner.savedDevices.size()) {
            parent.adapter.owner.savedDevices.remove(parent.position);
        }

        parent.adapter.owner.savedAdapter.notifyDataSetChanged();
        // Stored as name + separator + address + record separator for every device
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < parent.adapter.owner.savedDevices.size(); i ++) {
            buf.append(parent.adapter.owner.savedDevices.get(i).name).append("!x@i#a~o%").append(parent.adapter.owner.savedDevices.get(i).address).append("!w@a#n~g%");
        }

        SharedPreferences.Editor editor = parent.adapter.owner.prefs.edit();
        editor.putString("risk_bluetooth_store_key", buf.toString());
        // commit writes synchronously, so the new string is stored before onClick returns.
        editor.commit();
    }
}
