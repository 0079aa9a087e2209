/*
 * Routes a click to XingShi_Document_DetailActivity.onViewClicked, passing the view so the handler
 * can branch on it. The ButterKnife DebouncingOnClickListener base filters out rapid repeat clicks
 * before doClick is called.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrivingDetailClickListenerThird extends DebouncingOnClickListener {
    final XingShi_Document_DetailActivity_ViewBinding binding;
    final XingShi_Document_DetailActivity             activity;

    DrivingDetailClickListenerThird(XingShi_Document_DetailActivity_ViewBinding binding, XingShi_Document_DetailActivity activity) {
        this.binding  = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
