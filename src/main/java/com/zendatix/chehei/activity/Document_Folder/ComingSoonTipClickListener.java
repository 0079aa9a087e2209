package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;
import android.widget.Toast;

/**
 * The popup's other document types: not open yet, says so.
 */
class ComingSoonTipClickListener implements View.OnClickListener {
    final DocumentFolderActivity activity;

    ComingSoonTipClickListener(DocumentFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows a message only; nothing is dismissed or opened, so the popup stays up.
        Toast.makeText(activity.mContext, "该证件暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
    }
}
