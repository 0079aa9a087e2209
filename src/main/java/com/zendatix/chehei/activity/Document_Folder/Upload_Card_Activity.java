package com.zendatix.chehei.activity.Document_Folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zendatix.chehei.R;

/**
 * 上传身份证: a photo of each side of the ID card; with both in, "next" opens the card's detail
 * form, which uploads them with the details.
 */
public class Upload_Card_Activity extends DocumentUploadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_document);
        initUpload("上传身份证", "身份证人像面", "身份证国徽面");
        // No ButterKnife binding here: back and next get plain listeners, so their taps are not
        // debounced.
        findViewById(R.id.toolbar_ic_back_btn).setOnClickListener(view -> finish());
        // initUpload only disables next, so a tap arrives only once both sides are in.
        btnNext.setOnClickListener(view -> next(Card_Detail_Activity.class));
    }

    /** The ID card's own camera and gallery listeners. */
    @Override
    void showPhotoPopup(View anchor, int position) {
        // This is the same popup as the base one, but its camera and gallery taps go to the ID
        // card's own listeners instead of the base's pick.
        View content = LayoutInflater.from(this).inflate(R.layout.popup_photo_choose, null);
        content.findViewById(R.id.ll_sample).setVisibility(View.GONE);
        content.findViewById(R.id.tv_take_photo).setOnClickListener(new UploadCardCaptureClickListener(this, position));
        content.findViewById(R.id.tv_pick_photo).setOnClickListener(new UploadCardPickClickListener(this, position));
        showPopup(content, anchor);
    }
}
