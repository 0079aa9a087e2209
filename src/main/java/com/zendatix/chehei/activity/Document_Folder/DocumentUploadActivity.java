package com.zendatix.chehei.activity.Document_Folder;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.ImagePicker;

import java.io.File;

/**
 * What the document upload screens share (layout activity_upload_document): a photo of each side of
 * the document (camera or gallery; position 0 the front, 1 the back), and "next" once both are in,
 * which opens the document's detail form.
 */
abstract class DocumentUploadActivity extends BaseActivity {

    ImageView picPositive;
    ImageView picNegative;
    Button btnNext;
    /** The picker of the last camera or gallery tap; its result comes back to its listener. */
    ImagePicker resultHandler;
    PopupWindow popupWindow;
    /** Where the picked pictures came from, and the files they were copied to. */
    String positiveUrl;
    String negativeUrl;
    File positiveFile;
    File negativeFile;

    /** Finds the views and names the document and its two sides. */
    final void initUpload(String title, String positive, String negative) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        ((TextView) findViewById(R.id.tv_positive)).setText(positive);
        ((TextView) findViewById(R.id.tv_negative)).setText(negative);
        picPositive = (ImageView) findViewById(R.id.pic_positive);
        picNegative = (ImageView) findViewById(R.id.pic_negative);
        btnNext = (Button) findViewById(R.id.btn_next);
        picPositive.setOnClickListener(view -> showPhotoPopup(view, 0));
        picNegative.setOnClickListener(view -> showPhotoPopup(view, 1));
        // Starts off because next reads both files; uploadImage enables it once both are set.
        btnNext.setEnabled(false);
        // closed with the detail form once the document is saved (SDApplication.finishAllActivities)
        SDApplication.addActivity(this);
    }

    /** Camera or gallery for one side. */
    void showPhotoPopup(View anchor, int position) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_photo_choose, null);
        content.findViewById(R.id.ll_sample).setVisibility(View.GONE);
        content.findViewById(R.id.tv_take_photo).setOnClickListener(view -> pick(position, true));
        content.findViewById(R.id.tv_pick_photo).setOnClickListener(view -> pick(position, false));
        showPopup(content, anchor);
    }

    final void showPopup(View content, View anchor) {
        // Set on every popup shown, so cancel always dismisses the current one; popupWindow is
        // replaced each time.
        content.findViewById(R.id.tv_cancel).setOnClickListener(view -> popupWindow.dismiss());
        popupWindow = CommonUtils.showDimmedPopup(content, anchor, Gravity.BOTTOM);
    }

    private void pick(int position, boolean camera) {
        // A fresh picker per tap; only the latest is kept in resultHandler, with a listener for
        // this side's position.
        resultHandler = new ImagePicker(this);
        if (camera) {
            resultHandler.takePhoto();
        } else {
            resultHandler.pickFromGallery();
        }
        resultHandler.setImagePickListener(new DocumentPhotoCallback(this, position));
    }

    /** Takes the picked side into the form; "next" is on once both sides are in. */
    final void uploadImage(File file, int position) {
        if (position == 0) {
            positiveFile = file;
        } else {
            negativeFile = file;
        }
        // Re-evaluated on each pick; picking the same side again only replaces its file.
        btnNext.setEnabled(positiveFile != null && negativeFile != null);
    }

    /** Opens the document's detail form with both pictures. */
    final void next(Class<?> form) {
        Intent intent = new Intent(mContext, form);
        // Only reached with next enabled, so both files are set; these are the extras
        // DocumentDetailActivity reads for add mode.
        intent.putExtra(DocumentDetailActivity.EXTRA_POSITIVE, positiveFile.getPath());
        intent.putExtra(DocumentDetailActivity.EXTRA_NEGATIVE, negativeFile.getPath());
        startActivity(intent);
    }
}
