/*
 * List adapter that renders wallet record entries with the item_wallet_record layout. Each row
 * gets a title, a time and a signed, colored amount.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.GetUserBonusBeanReord;

import java.util.List;

class MyWalletRecordAdapter extends BaseListAdapter<GetUserBonusBeanReord.DataBean> {
    final MyWalletActivity activity;

    /**
     * The raw List is handed to BaseListAdapter. The activity reference is used only to reach its
     * resources for the amount colors.
     */
    MyWalletRecordAdapter(MyWalletActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_wallet_record;
    }

    @Override
    protected void convert(ViewHolder holder, GetUserBonusBeanReord.DataBean item, int position) {
        holder.setText(R.id.title, item.getSourceName());
        holder.setText(R.id.time, item.getCreateTime());
        // Record type 0 is shown as income, with a plus sign and the record_amount_in color, and
        // the return stops the outgoing formatting below. Any other type, for example 1, falls
        // through to a minus sign and record_amount_out.
        if (item.getRecordType() == 0) {
            holder.setText(R.id.wallet_amount, "+" + item.getAmount());
            ((TextView) holder.getView(R.id.wallet_amount)).setTextColor(activity.getResources().getColor(R.color.record_amount_in));
            return;
        }
        holder.setText(R.id.wallet_amount, "-" + item.getAmount());
        ((TextView) holder.getView(R.id.wallet_amount)).setTextColor(activity.getResources().getColor(R.color.record_amount_out));
    }
}
