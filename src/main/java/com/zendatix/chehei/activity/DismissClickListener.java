/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the
 * WebImageLongClickListener given at construction is kept in a field.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final WebImageLongClickListener parent;

    DismissClickListener(final WebImageLongClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
