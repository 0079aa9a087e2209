/*
 * Handles a tap on a saved Bluetooth device's delete control by showing a confirm dialog. Cancel
 * goes to NoOpDialogClickListener; confirm goes to DeleteConfirmListener, which reads this
 * listener's adapter and position.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class BluetoothDeleteClickListener implements View.OnClickListener {
    final BluetoothActivity.SavedDeviceAdapter adapter;
    final int position;

    BluetoothDeleteClickListener(BluetoothActivity.SavedDeviceAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.owner.confirmAlert("", "点击“确定”删除该蓝牙设备", "确定", "取消", new NoOpDialogClickListener(this), new DeleteConfirmListener(this));
    }
}
