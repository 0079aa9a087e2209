package com.zendatix.chehei.activity.Document_Folder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zendatix.chehei.R;

/**
 * 上传行驶证: a photo of each page of the driving licence; with both in, "next" opens the licence's
 * detail form, which uploads them with the details.
 */
public class Upload_XingShi_Document_Activity extends DocumentUploadActivity {

    ImageView toolbarIcBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_document);
        // Binding needs the layout set first. It fills toolbarIcBack and btnNext and sends both
        // buttons' clicks to onViewClicked.
        ButterKnife.bind(this);
        initUpload("上传行驶证", "行驶证主页", "行驶证副页");
    }

    /**
     * Called by the binding for back and next only. Any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back_btn:
                finish();
                break;
            case R.id.btn_next:
                next(XingShi_Document_DetailActivity.class);
                break;
        }
    }
}
