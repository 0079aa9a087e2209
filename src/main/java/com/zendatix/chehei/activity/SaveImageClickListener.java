/*
 * Dialog button handler that downloads the URL from the long-pressed web hit result with
 * FileDownloader, then reports completion to a DownloadCompleteListener built around this
 * listener.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.zendatix.chehei.util.FileDownloader;

class SaveImageClickListener implements DialogInterface.OnClickListener {

    final WebImageLongClickListener owner;
    final WebView.HitTestResult result;

    SaveImageClickListener(WebImageLongClickListener owner, WebView.HitTestResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any dialog button this is attached to starts the
        // download.
        FileDownloader.download(result.getExtra(), new DownloadCompleteListener(this));
    }
}
