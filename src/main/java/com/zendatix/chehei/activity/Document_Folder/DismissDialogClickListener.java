/*
 * Reads the activity's popupWindow at click time, so it closes whichever popup that field holds
 * then, not one captured when the listener was built.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

/**
 * Closes the folder's upload popup.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final DocumentFolderActivity activity;

    DismissDialogClickListener(DocumentFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
