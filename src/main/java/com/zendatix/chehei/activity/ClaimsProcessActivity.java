package com.zendatix.chehei.activity;

import android.os.Bundle;

import com.zendatix.chehei.R;

/**
 * Guide to a car-insurance claim, from the home tab's 理赔流程 tile: the five steps from reporting
 * the accident to the payout, and what to prepare for each.
 */
public class ClaimsProcessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_process);
        // The layout holds the whole guide, so the back button is the only view wired.
        findViewById(R.id.claims_process_back).setOnClickListener(new FinishClickListener2(this));
    }
}
