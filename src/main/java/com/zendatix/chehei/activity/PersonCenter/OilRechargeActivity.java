/*
 * Shows the oil card recharge screen: onCreate sets the activity_oil_recharge layout, binds the
 * annotated view fields, then runs initData and initView in that order. Only the toolbar subtitle
 * and the back icon react to clicks: the subtitle opens the recharge record screen and the back
 * icon closes this one.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

public class OilRechargeActivity extends BaseActivity {
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.oil_card_type)
    ItemEditImagCommon oilCardType;
    @BindView(R.id.card_number)
    ItemEditImagCommon cardNumber;
    @BindView(R.id.phone)
    ItemEditImagCommon phone;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.coupon)
    ItemEditImagCommon coupon;
    @BindView(R.id.imgIsAgree)
    ImageView imgIsAgree;
    @BindView(R.id.tv_termsService)
    TextView tvTermsService;
    @BindView(R.id.btn_total)
    Button btnTotal;
    @BindView(R.id.btn_immediately_recharge)
    Button btnImmediatelyRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_recharge);
        // Binding must follow setContentView, since the @BindView lookups search the layout it
        // inflates; before this call every annotated field is null.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Only these two ids are wired by the generated binding; clicks on other views never reach
     * this method.
     */
    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                // mContext comes from BaseActivity and serves as the Intent's source context; this
                // activity stays on the back stack under the record screen.
                startActivity(new Intent(this.mContext, OilRechargeRecordActivity.class));
                break;
            case R.id.toolbar_ic_back:
                finish();
                break;
        }
    }

    private void initData() {
    }

    private void initView() {
    }
}
