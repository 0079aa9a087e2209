package com.zendatix.chehei.activity;

import android.view.View;

/**
 * Delete button handler for one address row that asks for confirmation and passes itself to
 * AddressDeleteConfirmListener, which reads the address and position captured here.
 */
class AddressDeleteClickListener implements View.OnClickListener {

    final AddressListActivity.AddressItem address;
    final AddressListActivity.AddressAdapter owner;
    final int position;

    AddressDeleteClickListener(AddressListActivity.AddressAdapter owner, AddressListActivity.AddressItem address, int position) {
        this.owner = owner;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Nothing is deleted at this point; only the confirm listener calls deleteAddress.
        owner.outer.confirmAlert("", "确认要删除该地址吗？", "确认", "取消", null, new AddressDeleteConfirmListener(this));
    }
}
