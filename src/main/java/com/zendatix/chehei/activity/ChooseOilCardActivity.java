package com.zendatix.chehei.activity;

import android.os.Bundle;

import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.OilCardListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the user's ordinary oil cards for a recharge (OilRechargeFragment2 waits for result
 * 998 with oilCardId, oilCardNo and tell). It is the discount-card chooser's screen with another
 * list: the ordinary cards with their phone numbers, each editable, and a last row that adds one.
 */
public class ChooseOilCardActivity extends ChooseFKOilCardActivity {

    /** The adapter keeps this same list; OilCardListCallback refills it and appends the add row. */
    List<OilCardItem> cardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has built the adapter, and swaps in this class's list so the
        // rows OilCardListCallback fills are the ones shown.
        adapter.setItems(cardList);
        // Replaces the parent's item listener, since these rows are ordinary cards rather than
        // discount cards.
        oilCardList.setOnItemClickListener(new OilCardPickItemClickListener(this));
    }

    /** Runs on every resume, so a card added or edited in OilCardEditActivity shows on return. */
    @Override
    void loadOilCards() {
        // Only the common fields are sent.
        ApiRequest request = new OilCardListRequest(new CommonRequestModel());
        request.setNeedSignature(true);
        request.setCallback(new OilCardListCallback(this));
        request.send(this);
    }
}
