/*
 * Opens the oil card edit screen for the card at the clicked position. It sends that card's id,
 * number and phone as a Bundle under the "oilCard" extra.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OilCardItemClickListener implements View.OnClickListener {

    /**
     * Index into the adapter's items, fixed when the listener is made, so it must still match the
     * list when the click happens.
     */
    final int position;
    final ChooseOilCardActivity.OilCardAdapter adapter;

    OilCardItemClickListener(ChooseOilCardActivity.OilCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, OilCardEditActivity.class);
        Bundle bundle = new Bundle();
        // Each field is read from the item at position; the cast is needed because items is read
        // here without a typed element.
        bundle.putInt("oilCardId", ((ChooseOilCardActivity.OilCardItem) adapter.items.get(position)).id);
        bundle.putString("oilCardNo", ((ChooseOilCardActivity.OilCardItem) adapter.items.get(position)).cardNo);
        bundle.putString("tel", ((ChooseOilCardActivity.OilCardItem) adapter.items.get(position)).tel);
        // The card data travels as one Bundle extra, not as separate extras like the add-mode
        // "type" flag.
        intent.putExtra("oilCard", bundle);
        adapter.activity.startActivity(intent);
    }
}
