/*
 * Confirm button of the save-image prompt. It downloads the URL that the long-pressed hit test
 * result carries in getExtra. ImageSaveCallback then finishes the work through the host listener's
 * activity.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.zendatix.chehei.util.FileDownloader;

class SaveImageConfirmListener implements DialogInterface.OnClickListener {
    final WebView.HitTestResult result;
    final WebViewLongClickListener host;

    SaveImageConfirmListener(WebViewLongClickListener webViewLongClickListener, WebView.HitTestResult hitTestResult) {
        host = webViewLongClickListener;
        result = hitTestResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileDownloader.download(result.getExtra(), new ImageSaveCallback(this));
    }
}
