/*
 * doClick runs only for clicks the debouncing base class lets through. It passes the clicked view
 * itself, so onViewClicked can choose the action from that view's id.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the folder's back button to onViewClicked.
 */
class DocumentFolderViewClickListenerTwo extends DebouncingOnClickListener {
    final DocumentFolderActivity_ViewBinding binding;
    final DocumentFolderActivity activity;

    DocumentFolderViewClickListenerTwo(DocumentFolderActivity_ViewBinding binding, DocumentFolderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
