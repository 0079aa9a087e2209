package com.zendatix.chehei.activity.Document_Folder;

import android.content.Intent;
import android.view.View;

/**
 * The popup's ID card entry: closes the popup and opens the ID card upload.
 */
class UploadCardClickListener implements View.OnClickListener {
    final DocumentFolderActivity activity;

    UploadCardClickListener(DocumentFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the upload screen starts, so the popup is not left over the folder on
        // return.
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(activity.mContext, Upload_Card_Activity.class));
    }
}
