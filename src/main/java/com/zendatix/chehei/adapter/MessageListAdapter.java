/*
 * Shows a list of messages, each with a title, a date and the body text. The list is passed to the
 * constructor and kept by reference. getView inflates a row only when no recycled view is given,
 * and caches the row's child views in a holder on the view tag. It then writes the three text
 * fields for the position.
 */
package com.zendatix.chehei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.MessageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 消息列表适配器
 */
public class MessageListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<MessageBean> messages;
    /**
     * Formats to year-month-day only, so the time of day in createTime is not shown.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public MessageListAdapter(Context context, ArrayList<MessageBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return null == messages ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageViewHolder viewHolder;
        View contentView;
        if (convertView == null) {
            viewHolder = new MessageViewHolder();
            // The inflater is created on the first fresh row and assigned again each time a row is
            // inflated.
            inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.list_item_message, null);
            viewHolder.title = contentView.findViewById(R.id.title);
            viewHolder.time = contentView.findViewById(R.id.time);
            viewHolder.content = contentView.findViewById(R.id.content);
            viewHolder.avatar = contentView.findViewById(R.id.avatar);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) convertView.getTag();
            contentView = convertView;
        }

        viewHolder.title.setText(messages.get(position).getValue());
        // createTime is read as whole seconds. It is parsed to a long and multiplied by 1000
        // because Date takes milliseconds; for example, 86400 becomes 86400000 ms, one day after
        // the epoch. A null or non-numeric string throws NumberFormatException.
        viewHolder.time.setText(dateFormat.format(new Date(Long.parseLong(messages.get(position).getCreateTime()) * 1000)));
        viewHolder.content.setText(messages.get(position).getMessage());

        return contentView;
    }

    public final class MessageViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView avatar;
    }
}
