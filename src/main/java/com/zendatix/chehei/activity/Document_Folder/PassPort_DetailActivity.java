/*
 * Shows a passport detail screen under a toolbar, with name, surname, card number and expiry rows
 * as ItemEditCommon views, two image views and a confirm button. onCreate sets the layout, binds
 * the views, then runs initViews and initData. Clicks on the subtitle, the back button and
 * btn_sure all reach onViewClicked, which branches on the clicked id.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.Common.layout.ItemEditCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

/**
 * 证件夹信息确认界面(护照)
 */
public class PassPort_DetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_ic_back_btn)
    ImageView toolbarIcBack;//返回键
    @BindView(R.id.toolbar_rightpic)
    ImageView toolbarRightpic;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    ItemEditCommon name;
    @BindView(R.id.surname)
    ItemEditCommon surname;
    @BindView(R.id.cardNumber)
    ItemEditCommon cardNumber;
    @BindView(R.id.expirationdate)
    ItemEditCommon expirationdate;
    @BindView(R.id.img_positive)
    ImageView imgPositive;
    @BindView(R.id.img_nagative)
    ImageView imgNagative;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passportinf_detail);
        // Has to come after setContentView, because binding finds views in the current layout, and
        // before initViews and initData, which run after it.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
    }

    private void initData() {
    }

    /**
     * PassPortSubtitleClickListener, PassPortBackClickListener and PassPortSureClickListener each
     * call this with the clicked view; the switch branches on its id.
     */
    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back_btn, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                break;
            case R.id.toolbar_ic_back_btn:
                break;
            case R.id.btn_sure:
                break;
        }
    }
}
