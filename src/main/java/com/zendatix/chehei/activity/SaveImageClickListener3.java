/*
 * Starts downloading the pressed image when the save dialog is confirmed.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.zendatix.chehei.util.FileDownloader;

class SaveImageClickListener3 implements DialogInterface.OnClickListener {

    final ImageLongClickListener2 owner;
    final WebView.HitTestResult result;

    SaveImageClickListener3(ImageLongClickListener2 owner, WebView.HitTestResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For image hit types, getExtra returns the image URL; the download result goes to a
        // callback built from this listener.
        FileDownloader.download(this.result.getExtra(), new DownloadSaveCallback(this));
    }
}
