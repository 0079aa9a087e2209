/*
 * Opens the oil card edit screen in add mode when clicked, using the activity held by the oil card
 * list adapter.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

class AddOilCardClickListener implements View.OnClickListener {

    final ChooseOilCardActivity.OilCardAdapter adapter;

    AddOilCardClickListener(ChooseOilCardActivity.OilCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, OilCardEditActivity.class);
        // Only the "type" extra is sent, with no card bundle, unlike the item click path.
        intent.putExtra("type", "add");
        this.adapter.activity.startActivity(intent);
    }
}
