/*
 * Reacts to a tap on the oil card list by either returning the chosen card to the calling screen
 * or moving on to FKOilCardTransactActivity, depending on the card's status; any status other than
 * 2 or 0 ignores the tap.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendatix.chehei.util.StringUtils;

class ChooseFKOilCardItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseFKOilCardActivity activity;

    ChooseFKOilCardItemClickListener(ChooseFKOilCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Status 2 with a card number sends id, number and type back under result code 988 and
        // closes; with an empty number the tap does nothing.
        if (activity.cards.get(position).status == 2) {
            if(!StringUtils.isEmpty(activity.cards.get(position).cardNo)){
                Intent intent = new Intent();
                intent.putExtra("oilCardId", activity.cards.get(position).id);
                intent.putExtra("cardNo", activity.cards.get(position).cardNo);
                intent.putExtra("cardType",activity.cards.get(position).companyCode);
                activity.setResult(988, intent);
                activity.finish();
            }
        } else if (activity.cards.get(position).status == 0) {
            Intent intent = new Intent(activity, FKOilCardTransactActivity.class);
            intent.putExtra("chooseType", activity.cards.get(position).companyCode);
            // When fromFocta is set, the type goes back to the caller as result 987 instead of
            // starting the screen; the picker finishes in both cases.
            if (activity.fromFocta) {
                activity.setResult(987, intent);
            } else {
                activity.startActivity(intent);
            }
            activity.finish();
        }
    }
}
