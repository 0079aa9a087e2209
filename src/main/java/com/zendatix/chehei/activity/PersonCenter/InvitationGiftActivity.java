/*
 * Sets the activity_invitation layout on creation and then runs initData before initViews, so data
 * setup comes before view setup.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.os.Bundle;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

/**
 * 邀请有礼
 */
public class InvitationGiftActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        initData();
        initViews();
    }

    private void initViews() {
    }

    private void initData() {
    }
}
