/*
 * Passes each click to Card_Detail_Activity.onViewClicked with the clicked view, so that one
 * method can tell the controls apart. The ButterKnife DebouncingOnClickListener base drops rapid
 * repeat clicks before doClick runs.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardDetailClickListener extends DebouncingOnClickListener {
    final Card_Detail_Activity_ViewBinding binding;
    final Card_Detail_Activity             activity;

    CardDetailClickListener(Card_Detail_Activity_ViewBinding binding, Card_Detail_Activity activity) {
        this.binding  = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
