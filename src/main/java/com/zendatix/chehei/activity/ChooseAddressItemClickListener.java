/*
 * Item-tap handler for ChooseAddressActivity's list, reading the entry at the tapped position from
 * the activity's addresses list.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zendatix.chehei.application.SessionStore;

/**
 * On tap, copies the chosen address's fields into SessionStore and closes the chooser.
 */
class ChooseAddressItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseAddressActivity activity;

	ChooseAddressItemClickListener(ChooseAddressActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// position indexes activity.addresses directly, so that list must hold the adapter's rows
		// in the same order; all five values are stored before finish closes the chooser.
		SessionStore.setAddressId(activity.addresses.get(position).getAddressId());
		SessionStore.setDefaultFlag(activity.addresses.get(position).getIsDefault());
		SessionStore.setTel(activity.addresses.get(position).getPhone());
		SessionStore.setAddress(activity.addresses.get(position).getSummary());
		SessionStore.setReceiver(activity.addresses.get(position).getReceiverName());
			activity.finish();
	}
}
