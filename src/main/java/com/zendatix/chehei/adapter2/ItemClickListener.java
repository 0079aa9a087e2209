/*
 * Callback that receives a tapped row's view and its adapter position.
 */
package com.zendatix.chehei.adapter2;

import android.view.View;

public interface ItemClickListener {
    public void onItemClick(View view, int position);
}
