/*
 * Runs when the delete confirmation is accepted and calls the list activity's deleteAddress with
 * the id and row position held by the originating click listener.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class AddressDeleteConfirmListener implements DialogInterface.OnClickListener {

    final AddressDeleteClickListener owner;

    AddressDeleteConfirmListener(AddressDeleteClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked, so whichever button gets this listener starts the
        // deletion.
        owner.owner.outer.deleteAddress(owner.address.addressId, owner.position);
    }
}
