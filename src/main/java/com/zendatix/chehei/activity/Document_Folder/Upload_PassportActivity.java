package com.zendatix.chehei.activity.Document_Folder;

import android.os.Bundle;

import com.zendatix.chehei.R;

/**
 * 上传护照: a photo of the passport's photo page and its signature page; with both in, "next" opens
 * the passport form.
 */
public class Upload_PassportActivity extends DocumentUploadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the back button is looked up below, or findViewById
        // returns null.
        setContentView(R.layout.activity_upload_document);
        initUpload("上传护照", "护照个人资料页", "护照签名页");
        findViewById(R.id.toolbar_ic_back_btn).setOnClickListener(view -> finish());
        btnNext.setOnClickListener(view -> next(PassPort_DetailActivity.class));
    }
}
