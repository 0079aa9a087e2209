/*
 * Shared base for the app's fragments that shows confirm, message and loading dialogs and toasts
 * on the host activity. Every show method first asks ActivityTracker whether the host activity is
 * on top, and does nothing if it is not. A callback that arrives while another screen is in front
 * therefore shows nothing. The loading dialog is a single instance built on first use, shown and
 * hidden through showLoadingDialog and hideLoadingDialog.
 */
package com.zendatix.chehei.home;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.ui_elements.LoadingDialog;
import com.zendatix.chehei.util.ActivityTracker;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ToastUtils;

public class BaseFragment extends Fragment {
    /**
     * Created by the first showLoadingDialog call and reused after that, so repeated shows never
     * stack a second dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * 显示确认对话框
     */
    public void showConfirmDialog(String title, String messageText,  String negative, String positive, DialogInterface.OnClickListener positiveCallback, DialogInterface.OnClickListener negativeCallback) {
        if (!ActivityTracker.isActivityOnTop(getActivity())) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the back key and outside taps cannot close it. It ends only through
        // one of the two buttons and their callbacks.
        builder.setMessage(messageText).setTitle(title)
                .setPositiveButton(positive, positiveCallback)
                .setNegativeButton(negative, negativeCallback)
                .setCancelable(false);
        builder.create().show();
    }

    public void showLoadingDialog() {
        if (!ActivityTracker.isActivityOnTop(getActivity())) {
            return;
        }

        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getActivity(),
                    R.style.theme_loading_dialog);
        }
        // The isShowing check makes back-to-back calls harmless: two requests started together
        // still show one spinner.
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume to the host activity's window, so the layout shrinks above
        // the soft keyboard instead of being covered by it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void showMessageDialog(String title, String messageText) {
        if (!ActivityTracker.isActivityOnTop(getActivity()))
            return;

        // An empty message shows no dialog at all. The OK button has no listener, so it only
        // closes the dialog.
        if (StringUtils.isEmpty(messageText))
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messageText)
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    public void hideLoadingDialog() {
        // Hidden also while another activity is on top, so the dialog is not left open for the
        // user's return; only a fragment no longer attached has none to hide.
        if (getActivity() == null)
            return;

        if (this.loadingDialog == null)
            return;
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public void showToast(String toastText) {
        if (!ActivityTracker.isActivityOnTop(getActivity()))
            return;

        // The thread is judged by its name. On "main" the toast is shown at once; on any other
        // thread it is posted to the UI thread through ToastRunnable.
        boolean isMainThread = Thread.currentThread().getName().equals("main");
        if (isMainThread) {
            ToastUtils.showToast(SDApplication.appContext, toastText);
        } else {
            getActivity().runOnUiThread(new ToastRunnable(this, toastText));
        }
    }

}
