package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the folder's subtitle (the H5 introduction) to onViewClicked.
 */
class DocumentFolderViewClickListener extends DebouncingOnClickListener {
    final DocumentFolderActivity_ViewBinding binding;
    final DocumentFolderActivity activity;

    DocumentFolderViewClickListener(DocumentFolderActivity_ViewBinding binding, DocumentFolderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops a click that follows another too soon, so a double tap
        // opens the introduction once.
        activity.onViewClicked(view);
    }
}
