package com.zendatix.chehei.activity.Document_Folder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendatix.chehei.R;

/**
 * 上传驾驶证: a photo of each page of the driver licence; "next" (with both in) or "fill in by hand"
 * opens the driver licence form.
 */
public class UploadDriverlicenseActivity extends DocumentUploadActivity {

    ImageView toolbarIcBack;
    TextView toolbarSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_document);
        // Must come before initUpload, which looks up btnNext again and disables it.
        ButterKnife.bind(this);
        initUpload("上传驾驶证", "驾驶证主页", "驾驶证副页");
        // The subtitle is the "fill in by hand" entry; it opens the form with no photo extras.
        toolbarSubtitle.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back_btn:
                finish();
                break;
            case R.id.btn_next:
                // Reached only once next is enabled, with both photos taken.
                next(DriverLicenseDetailActivity.class);
                break;
            case R.id.toolbar_subtitle:
                startActivity(new Intent(mContext, DriverLicenseDetailActivity.class));
                break;
        }
    }
}
