/*
 * Item click handler for the shop goods list that opens ShopDetailActivity with the productId of
 * the GoodsBean at the clicked position.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendatix.chehei.models.GoodsBean;

class ShopGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final ShopIndexActivity activity;

    ShopGoodsItemClickListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ShopDetailActivity.class);
        // The position indexes activity.goods directly, so that list must match the rows the view
        // shows.
        intent.putExtra("productId", ((GoodsBean) activity.goods.get(position)).getProductId());
        activity.startActivity(intent);
    }
}
