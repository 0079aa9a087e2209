package com.zendatix.chehei.activity.Document_Folder;

import android.content.Intent;
import android.view.View;

/**
 * The popup's personal documents entry: closes the popup and opens the list of documents to add.
 */
class UploadOptionClickListener implements View.OnClickListener {
    final DocumentFolderActivity activity;

    UploadOptionClickListener(DocumentFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the popup first, then opens the list of personal documents; the folder stays
        // below it on the back stack.
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(activity.mContext, CertificatesFolderActivity.class));
    }
}
