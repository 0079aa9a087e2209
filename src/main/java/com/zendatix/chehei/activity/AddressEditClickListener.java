/*
 * Opens AddressEditActivity in "modify" mode for one list row, passing that row's fields in a
 * Bundle stored under the "addressBean" extra.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddressEditClickListener implements View.OnClickListener {

    final AddressListActivity.AddressAdapter owner;
    final AddressListActivity.AddressItem address;

    AddressEditClickListener(AddressListActivity.AddressAdapter owner, AddressListActivity.AddressItem address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.outer, AddressEditActivity.class);
        Bundle bundle = new Bundle();
        // The keys differ from the field names: detailAddress goes under "address", street under
        // "area" and phone under "tel", so the edit screen must read exactly these keys.
        bundle.putString("address", address.detailAddress);
        bundle.putString("area", address.street);
        bundle.putInt("id", address.addressId);
        bundle.putString("isdefault", address.isDefault);
        bundle.putString("tel", address.phone);
        bundle.putString("userName", address.userName);
        // "type" is put on the intent itself, not inside the bundle.
        String type = "modify";
        intent.putExtra("type", type);
        intent.putExtra("addressBean", bundle);
        owner.outer.startActivity(intent);
    }
}
