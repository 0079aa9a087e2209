/*
 * Fills each withdrawal record row with the amount, the creation time and the payout account. It
 * then sets a status label whose text and color depend on the record's status code.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.WithDrawRecondBean;

import java.util.List;

class WithDrawRecordAdapter extends BaseListAdapter<WithDrawRecondBean.DataBean> {
    final WithDrawRecordActivity activity;

    WithDrawRecordAdapter(WithDrawRecordActivity withDrawRecordActivity, Context context, List list) {
        super(context, list);
        this.activity = withDrawRecordActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_withdraw_record;
    }

    @Override
    protected void convert(ViewHolder viewHolder, WithDrawRecondBean.DataBean specBean, int i) {
        viewHolder.setText(R.id.title, "提现金额：" + specBean.getAmount() + "元");
        viewHolder.setText(R.id.time, specBean.getCreateTime());
        viewHolder.setText(R.id.content, "支付宝账号:" + specBean.getWithdrawAccount());

        // The cast assumes withdraw_status is a TextView in item_withdraw_record; any other widget
        // type there would throw ClassCastException.
        TextView textView = (TextView) viewHolder.getView(R.id.withdraw_status);
        int statusCode = specBean.getStatusCode();
        // Code 1 shows the received label in the outgoing color; 2 and 0 show the returned and
        // under-review labels in the incoming color; any other code leaves the label's text and
        // color as they were.
        if (statusCode == 1) {
            textView.setText("已到账");
            textView.setTextColor(this.activity.getResources().getColor(R.color.record_amount_out));
        } else if (statusCode == 2) {
            textView.setText("已退回");
            textView.setTextColor(this.activity.getResources().getColor(R.color.record_amount_in));
        } else if (statusCode == 0) {
            textView.setText("审核中");
            textView.setTextColor(this.activity.getResources().getColor(R.color.record_amount_in));
        }
    }
}
