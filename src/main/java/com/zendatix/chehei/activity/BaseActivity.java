/*
 * Base for the app's activities. Each instance adds itself to SDApplication.activityStack in
 * onCreate and removes itself in finish. It also registers a receiver for the re-login broadcast
 * in onCreate and unregisters it in onDestroy. It offers shared UI helpers: an immersive
 * status-bar layout, two lazily created loading dialogs whose show and dismiss calls can be
 * repeated harmlessly, alert dialogs that appear only with the required texts and while the
 * activity is on top, and a toast helper callable from any thread. Subclasses must call super in
 * onCreate and onDestroy so receiver registration and unregistration stay paired.
 */
package com.zendatix.chehei.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.listeners.OnFragmentInteractionListener;
import com.zendatix.chehei.ui_elements.LoadingDialog;
import com.zendatix.chehei.util.ActivityTracker;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ToastUtils;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity extends FragmentActivity implements OnFragmentInteractionListener {

    /**
     * Created by the first showWhiteLoadingDialog call and reused after that; it stays null until
     * then, which dismissWhiteLoadingDialog tolerates.
     */
    private LoadingDialog whiteLoadingDialog;

    private IntentFilter intentFilter;
    /**
     * Non-null once onCreate has run; onDestroy checks it before unregistering.
     */
    private LoginAgainReceiver loginAgainBroadcast;
    /**
     * Built on the first re-login broadcast and reused afterwards, so repeated broadcasts never
     * stack several dialogs on one activity.
     */
    private AlertDialog logoutDialog;
    private String TAG = "BaseActivity";
    private LoadingDialog transparentLoadingDialog;

    /**
     * 视图对应的 context
     */
    public Context mContext;
    /**
     * 视图对应的 activity
     */
    public Activity mActivity;


    /**
     * Empty default for OnFragmentInteractionListener, so fragments can call back into any
     * subclass that does not override it.
     */
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 使 Activity 处于沉浸式样式（Android 5.0 及以上），并为 view 设置状态栏高度的顶部内边距。
     */
    public void setImmerseLayout(View view) {
        // FLAG_TRANSLUCENT_STATUS lets content draw under the status bar; below API 21 nothing
        // changes, not even the view's padding.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight = getStatusBarHeight(this.getBaseContext());
            // Pushes the view down by the status bar height so it is not covered; the left, right
            // and bottom padding are set to 0, replacing any existing values.
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * 用于获取状态栏的高度。 使用Resource对象获取
     *
     * @return 返回状态栏高度的像素值。
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when the name is not found, so the method then returns 0 and setImmerseLayout adds no
        // top padding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /** 确认提示对话框 */
    public void confirmAlert(String title, String msg, String cancelButton, String actionButton, DialogInterface.OnClickListener actionListener, DialogInterface.OnClickListener cancelListener) {
        //取消按钮，确定按钮都不允许为空
        if (!StringUtils.isEmpty(cancelButton) && !StringUtils.isEmpty(actionButton)
                && ActivityTracker.isActivityOnTop(this)) {
            // Shown only if both button texts are non-empty and this activity is on top; otherwise
            // the call is silently dropped and no listener ever runs. An empty title shows none.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the dialog closes only through one of its two buttons and runs
            // that button's listener if it is non-null.
            builder.setMessage(msg)
                    .setTitle(title)
                    .setPositiveButton(actionButton, actionListener)
                    .setNegativeButton(cancelButton, cancelListener)
                    .setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * 取消透明背景的进度loadding
     */
    public void dismissTransparentLoadingDialog() {
        // Returns early if the dialog was never created; the isShowing check means a hidden dialog
        // is left alone.
        if (transparentLoadingDialog == null) {
            return;
        }
        if (transparentLoadingDialog.isShowing()) {
            transparentLoadingDialog.dismiss();
        }
    }

    /**
     * 取消白色背景的进度loadding
     */
    public void dismissWhiteLoadingDialog() {
        if (whiteLoadingDialog == null) {
            return;
        }
        if (whiteLoadingDialog.isShowing()) {
            whiteLoadingDialog.dismiss();
        }
    }

    /** 错误提示对话框 */
    public void errorAlert(String title, String msg) {
        //标题或内容有一项为空，不执行此方法
        if (!(StringUtils.isEmpty(title) || StringUtils.isEmpty(msg)) && ActivityTracker.isActivityOnTop(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // A single OK button with a null listener, which just closes the dialog.
            builder.setMessage(msg)
                    .setTitle(title)
                    .setPositiveButton(android.R.string.ok, null);
            builder.create().show();
        }

    }

    /** 错误提示对话框 带确定取消按钮 */
    public void errorAlert(String title, String msg, @Nullable String okStr, @Nullable String cancelStr, @Nullable DialogInterface.OnClickListener okListener, @Nullable DialogInterface.OnClickListener cancelListener) {
        // Message and button texts must be non-empty here, so the else branches below with the
        // default ok and cancel strings are never reached.
        if (!StringUtils.isEmpty(msg)
                && !StringUtils.isEmpty(okStr) && !StringUtils.isEmpty(cancelStr) && ActivityTracker.isActivityOnTop(this)) {
            // This dialog shows no title.
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(msg);
            if (!StringUtils.isEmpty(okStr)) {
                builder.setPositiveButton(okStr, okListener);
            } else {
                builder.setPositiveButton(android.R.string.ok, okListener);
            }
            if (!StringUtils.isEmpty(cancelStr)) {
                builder.setNegativeButton(cancelStr, cancelListener);
            } else {
                builder.setNegativeButton(android.R.string.cancel, cancelListener);
            }
            builder.create().show();
        }
    }

    @Override
    public void finish() {
        // Keeps SDApplication.activityStack in step with activities that are finished through this
        // method.
        SDApplication.activityStack.remove(this);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //放入 SDApplication 的 activity 集合中
        SDApplication.activityStack.add(this);
        // mContext and mActivity both refer to this activity, for subclasses and inner classes
        // that need a Context or an Activity reference.
        this.mContext = this;
        this.mActivity = (Activity) mContext;

        //  收到其他设备登录接口
        intentFilter = new IntentFilter();
        // Any activity derived from this class that is alive receives this action, so each one can
        // show its own logout dialog; only a sender holding the app's permission reaches it.
        intentFilter.addAction("com.zendatix.chehei.LOGINAGAINBROADCAST");
        // The null scheduler argument means onReceive runs on the main thread, which lets the
        // receiver build and show a dialog directly.
        loginAgainBroadcast = new LoginAgainReceiver();
        //注册广播监听器
        registerReceiver(loginAgainBroadcast, intentFilter, StringUtils.OWN_BROADCAST_PERMISSION, null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in onCreate; unregistering here keeps the receiver from
        // holding the destroyed activity.
        if (loginAgainBroadcast != null) {
            unregisterReceiver(loginAgainBroadcast);
        }
    }

    /**
     * Inner receiver bound to its enclosing activity; it works on that activity's logoutDialog
     * field.
     */
    class LoginAgainReceiver extends BroadcastReceiver {
        final BaseActivity activity = BaseActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            //  接收到用户其他设备登录
            Log.i(TAG, "接收到用户其他设备登陆");
            // The broadcast's errcode extra becomes the dialog message; a null or empty value
            // falls back to the default text.
            String errcode = intent.getStringExtra("errcode");
            if (StringUtils.isEmpty(errcode)) {
                errcode = "账户重复登录";
            }

            // The first broadcast creates and shows the dialog, and later broadcasts only re-show
            // it if it is hidden. The message is fixed at creation, so a second broadcast with a
            // different errcode still shows the first message.
            if (logoutDialog == null) {
                logoutDialog = new AlertDialog.Builder(BaseActivity.this)
                        .setTitle("警告")
                        .setMessage(errcode)
                        .setPositiveButton("重新登录", new LogoutClickListener(this))
                        .setCancelable(false).show();

            } else if (!logoutDialog.isShowing()) {
                logoutDialog.show();
            }
        }
    }

    /**
     * 展示透明背景的进度loadding
     */
    public void showTransparentLoadingDialog() {
        // Created once and reused; returning while it is already showing makes overlapping calls
        // harmless.
        if (transparentLoadingDialog == null) {
            transparentLoadingDialog = new LoadingDialog(this, R.style.TransparentDialogStyle);
        }
        if (transparentLoadingDialog.isShowing()) {
            return;
        }
        transparentLoadingDialog.show();
    }

    /**
     * 展示白色背景的进度loadding
     */
    public void showWhiteLoadingDialog() {
        if (whiteLoadingDialog == null) {
            whiteLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        if (whiteLoadingDialog.isShowing()) {
            return;
        }
        whiteLoadingDialog.show();
    }

    /**
     * 成功提示对话框
     *
     * @param title
     * @param msg
     */
    public void successAlert(String title, String msg) {
        // Delegates to the three-argument form with no listener, so OK only closes the dialog.
        if (!StringUtils.isEmpty(msg) && ActivityTracker.isActivityOnTop(this)) {
            successAlert(title, msg, null);
        }
    }

    /**
     * 成功提示对话框
     *
     * @param title
     * @param msg
     * @param listener
     */
    public void successAlert(String title, String msg, @Nullable DialogInterface.OnClickListener listener) {
        // Shown only with a non-empty msg and only while this activity is on top; an empty title shows none.
        if (!StringUtils.isEmpty(msg) && ActivityTracker.isActivityOnTop(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg).setTitle(title).setPositiveButton(android.R.string.ok, listener);
            builder.create().show();
        }
    }

    /**
     * 在线程中直接显示toast
     *
     * @param msg 显示的 toast 信息内容
     */
    public void showSafeToast(final String msg) {
        // Compares the current thread's name with "main" to decide whether to show the toast
        // directly; any other thread posts a ToastRunnable through runOnUiThread.
        if (Thread.currentThread().getName().equals("main")) {
            // Uses the application context, so the toast holds no reference to this activity.
            ToastUtils.showToast(SDApplication.appContext, msg);
        } else {
            runOnUiThread(new ToastRunnable(this, msg));
        }
    }

    /** 警告提示对话框 */
    public void warningAlert(String title, String msg) {
        // Both the title and the message must be non-empty, unlike successAlert, which accepts an
        // empty title.
        if (!(StringUtils.isEmpty(title) || StringUtils.isEmpty(msg)) && ActivityTracker.isActivityOnTop(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg).setTitle(title).setPositiveButton(android.R.string.ok, null);
            builder.create().show();
        }
    }

    /** 警告提示对话框 */
    public void warningAlert(String title, String msg, @Nullable DialogInterface.OnClickListener okListener) {
        // Same rules as the two-argument form; okListener runs when OK is pressed and may be null.
        if (!(StringUtils.isEmpty(title) || StringUtils.isEmpty(msg)) && ActivityTracker.isActivityOnTop(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg).setTitle(title).setPositiveButton(android.R.string.ok, okListener);
            builder.create().show();
        }
    }

}
