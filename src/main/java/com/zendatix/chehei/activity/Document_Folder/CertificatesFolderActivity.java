/*
 * Lists the kinds of personal document and opens the matching upload screen. The driver licence
 * and passport rows are wired directly in onCreate. The back button and the ID card and driving
 * licence rows go through onViewClicked, which switches on the view id and starts the matching
 * screen.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

/**
 * 人员证件: the personal documents the folder takes (ID card, driving licence, driver licence,
 * passport); a row opens that document's upload.
 */
public class CertificatesFolderActivity extends BaseActivity {

    ImageView toolbarIcBack;
    LinearLayout llCard;
    LinearLayout llDriving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificates_folder);
        // Bound after setContentView so the views can be found in the layout just set.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("人员证件");
        // These two rows open their screens through lambdas and are not in onViewClicked's switch.
        findViewById(R.id.ll_driver).setOnClickListener(
                view -> startActivity(new Intent(mContext, UploadDriverlicenseActivity.class)));
        findViewById(R.id.ll_passport).setOnClickListener(
                view -> startActivity(new Intent(mContext, Upload_PassportActivity.class)));
    }

    public void onViewClicked(View view) {
        // Any id not listed here does nothing.
        switch (view.getId()) {
            case R.id.toolbar_ic_back_btn:
                finish();
                break;
            case R.id.ll_card:
                startActivity(new Intent(mContext, Upload_Card_Activity.class));
                break;
            case R.id.ll_driving:
                startActivity(new Intent(mContext, Upload_XingShi_Document_Activity.class));
                break;
        }
    }
}
