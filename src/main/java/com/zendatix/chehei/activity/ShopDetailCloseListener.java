/*
 * Click listener that closes its ShopDetailActivity by calling finish, wherever the listener is
 * attached.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class ShopDetailCloseListener implements View.OnClickListener {
        final ShopDetailActivity activity;

        ShopDetailCloseListener(ShopDetailActivity _activity) {
            this.activity = _activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
