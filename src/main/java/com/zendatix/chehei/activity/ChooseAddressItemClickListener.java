package com.zendatix.chehei.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zendatix.chehei.application.SessionStore;

/**
 * On tap, copies the chosen address's fields into SessionStore and closes the chooser. The setters
 * are paired with the getters exactly as written.
 */
class ChooseAddressItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseAddressActivity activity;

	ChooseAddressItemClickListener(ChooseAddressActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		SessionStore.setAvatarUrl(activity.addresses.get(position).getReceiverName());
		SessionStore.setToken(activity.addresses.get(position).getIsDefault());
		SessionStore.setUserName(activity.addresses.get(position).getPhone());
		SessionStore.setPhone(activity.addresses.get(position).getSummary());
		SessionStore.setUserId(activity.addresses.get(position).getDetail());
			activity.finish();
	}
}
