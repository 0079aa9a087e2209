package com.zendatix.chehei.ui_elements;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The spinning wheel a screen shows while it waits for a reply; its theme gives the background
 * (transparent or white). The screen dismisses it when the reply arrives; the back key closes it too
 * (a touch outside doesn't), as the callers that leave it up on a refusal rely on.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        // Back may close it, but an outside touch may not. A stray tap while waiting must not drop
        // the spinner.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(getContext());
        // Padding of 24 dp in pixels, e.g. 72 px at density 3.
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(new ProgressBar(getContext()));
        setContentView(frame);
    }
}
