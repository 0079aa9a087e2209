/*
 * Returns the tapped card's id, number and phone to the calling screen under result code 998 and
 * closes the picker; every row can be chosen, with no status check.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OilCardPickItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseOilCardActivity activity;

    OilCardPickItemClickListener(ChooseOilCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        Intent intent = new Intent();
        intent.putExtra("oilCardId",activity.cardList.get(position).id);
        intent.putExtra("oilCardNo",activity.cardList.get(position).cardNo);
        // The phone number travels under the extra key tell.
        intent.putExtra("tell",activity.cardList.get(position).tel);
        activity.setResult(998, intent);
        activity.finish();
    }
}
