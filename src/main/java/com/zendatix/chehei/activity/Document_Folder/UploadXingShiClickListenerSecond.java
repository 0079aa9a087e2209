/*
 * Passes clicks to Upload_XingShi_Document_Activity.onViewClicked along with the view that fired
 * them. The ButterKnife DebouncingOnClickListener base lets only one click of a quick burst reach
 * doClick.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadXingShiClickListenerSecond extends DebouncingOnClickListener {
    final Upload_XingShi_Document_Activity_ViewBinding  binding;
    final Upload_XingShi_Document_Activity activity;

    UploadXingShiClickListenerSecond(Upload_XingShi_Document_Activity_ViewBinding binding, Upload_XingShi_Document_Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
