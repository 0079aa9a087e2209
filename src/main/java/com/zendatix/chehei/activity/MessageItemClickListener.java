/*
 * Opens MessageDataActivity for a tapped row of SystemMessageActivity's list, passing the
 * message's value as "messageTittle" and its details as "messageData".
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendatix.chehei.models.MessageBean;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final SystemMessageActivity activity;

    MessageItemClickListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MessageDataActivity.class);
        // The row position indexes activity.messages directly, so the rows must match that
        // collection in order.
        intent.putExtra("messageTittle", ((MessageBean) activity.messages.get(position)).getValue());
        intent.putExtra("messageData", ((MessageBean) activity.messages.get(position)).getDetails());
        activity.startActivity(intent);
    }
}
