/*
 * Menu screen whose rows open FKOilBuyHistoryActivity, OilBuyHistoryActivity or ShopOrderActivity,
 * and whose back button finishes it. Each row starts a new activity above this one, so pressing
 * back there returns here.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zendatix.chehei.R;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG="ShopOrderActivity";

    private ImageButton backButton;
    private RelativeLayout fkOilHistoryLayout;
    private RelativeLayout oilHistoryLayout;
    private RelativeLayout shopOrderLayout;

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout;
     * onCreate keeps that order.
     */
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_button);
        fkOilHistoryLayout = (RelativeLayout) findViewById(R.id.oil_card_fk_transact);
        oilHistoryLayout = (RelativeLayout) findViewById(R.id.oil_card_transact_rl);
        shopOrderLayout = (RelativeLayout) findViewById(R.id.shop_order_transact);
        backButton.setOnClickListener(this);
        fkOilHistoryLayout.setOnClickListener(this);
        oilHistoryLayout.setOnClickListener(this);
        shopOrderLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The tapped view's id picks the target screen; an id not listed falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.oil_card_fk_transact:
                intent = new Intent(this, FKOilBuyHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.oil_card_transact_rl:
                intent = new Intent(this, OilBuyHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.shop_order_transact:
                intent=new Intent(this,ShopOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initViews();
    }
}
