/*
 * Handles a tap on one row of the action center list: the row's title, which the load callback
 * fills from the server's activityType, picks which screen opens. The listener keeps the adapter
 * and row position from construction and reads the item only when tapped, so it sees whatever the
 * list holds at that index at that moment.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;

class ActionCenterItemClickListener implements View.OnClickListener {
    final ActionCenterActivity.ActionAdapter holder;
    final int position;

    ActionCenterItemClickListener(ActionCenterActivity.ActionAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The switch compares whole strings, so only the exact titles "1" to "4" open a screen;
        // any other title falls to the toast in the default case, and a null title would throw
        // before any case is tried.
        String title = holder.items.get(position).title;
        switch (title) {
            case "1":
                // Only this case passes row data on, the row's linkUrl; the other cases open their
                // screen without anything from the tapped item.
                intent = new Intent(holder.activity, WebViewHaveHeadActivity.class);
                intent.putExtra("linkUrl", holder.items.get(position).linkUrl);
                holder.activity.startActivity(intent);
                break;
            case "2":
                intent = new Intent(SDApplication.appContext, OilIndexActivity.class);
                holder.activity.startActivity(intent);
                break;
            case "3":
                // The bind flag comes from the shared user model, not from the tapped row; only
                // the exact string "1" counts as having a device, and any other value gives false.
                String isbind=  UserModel.getInstance().getIsBind();
                boolean havedevice;
                if(isbind.equals("1")) {
                    havedevice =  true;
                }else{
                  havedevice =  false;
                }
                intent = new Intent(SDApplication.appContext,BindDeviceActivity.class);
                intent.putExtra("havedevice", havedevice);
                holder.activity.startActivity(intent);
                break;
            case "4":
                intent = new Intent(SDApplication.appContext, LoveCarIndexActivity.class);
                holder.activity.startActivity(intent);
                break;
            default:
                holder.activity.showSafeToast("未知活动");
                break;
        }
    }
}
