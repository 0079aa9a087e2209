/*
 * Forwards each click to CertificatesFolderActivity.onViewClicked, passing the clicked view so
 * that handler can tell which control fired. The ButterKnife DebouncingOnClickListener base drops
 * rapid repeat clicks before doClick runs.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CertificatesFolderClickListener extends DebouncingOnClickListener {
    final CertificatesFolderActivity_ViewBinding binding;
    final CertificatesFolderActivity             activity;

    CertificatesFolderClickListener(CertificatesFolderActivity_ViewBinding binding, CertificatesFolderActivity activity) {
        this.binding  = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
