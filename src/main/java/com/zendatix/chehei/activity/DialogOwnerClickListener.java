package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * Button of the unsupported-link alert: the page goes back, as the other web screens' alerts do.
 */
class DialogOwnerClickListener implements DialogInterface.OnClickListener {

    final DialogOwner owner;

    DialogOwnerClickListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.goBack();
    }
}
