/*
 * Shows the oil recharge record screen: onCreate inflates its layout, binds the back icon, title
 * and recycler fields, then runs initData before initView.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

public class OilRechargeRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_recharge_record);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @OnClick(R.id.toolbar_ic_back)
    public void onViewClicked() {
    }

    private void initView() {
        // Runs after ButterKnife.bind in onCreate, which is what makes toolbarTitle non-null here;
        // the title is fixed text.
        this.toolbarTitle.setText("充值记录");
    }

    private void initData() {
    }
}
