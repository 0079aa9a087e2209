/*
 * Tab handler for the shop categories that loads the first goods page of the tapped category.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.widget.TextView;

import com.zendatix.chehei.adapter.ClassAdapter;

class ShopIndexCategoryClickListener implements ClassAdapter.OnTabClickListener {
    final ShopIndexActivity activity;

    ShopIndexCategoryClickListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(View view, TextView textView, int pos) {
        // pageNum returns to 1 so the new category starts from its first page, and offset holds
        // the tapped ClassItem's id.
        activity.pageNum = 1;
        activity.offset = ((ShopIndexActivity.ClassItem) activity.classes.get(pos)).id;
        activity.loadGoodsPage(
                activity.offset,
                activity.pageNum,
                false);
    }
}
