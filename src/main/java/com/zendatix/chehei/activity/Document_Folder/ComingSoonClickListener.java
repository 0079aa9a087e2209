package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;
import android.widget.Toast;

/**
 * The popup's "coming soon" entry: says so; the popup stays open.
 */
class ComingSoonClickListener implements View.OnClickListener {
    final DocumentFolderActivity activity;

    ComingSoonClickListener(DocumentFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a toast; the popup is not dismissed, unlike the entries that open a screen.
        Toast.makeText(activity.mContext, "敬请期待", Toast.LENGTH_SHORT).show();
    }
}
