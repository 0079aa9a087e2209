package com.zendatix.chehei.activity;

import android.os.Bundle;

import com.zendatix.chehei.R;

/**
 * The user agreement of the insurer 太平洋保险 (太保) for buying car insurance in the app; the close
 * button returns to the screen that showed it.
 */
public class TaiBaoUserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which looks the close button up in this layout and
        // returns null before it is set.
        setContentView(R.layout.activity_taibao_user_agreement);
        findViewById(R.id.taibao_agreement_close).setOnClickListener(new TaiBaoAgreementCloseListener(this));
    }
}
