package com.zendatix.chehei.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zendatix.chehei.activity.BaseActivity;

import java.util.regex.Pattern;

/**
 * What the screens of the personal centre share around their Retrofit calls.
 */
public class CommonUtils {

    /**
     * A mainland number plate: province, issuing letter, then five characters (six on new-energy
     * plates), e.g. "沪A12345" or "粤B12345D"; the last may be 挂/学/警/港/澳.
     */
    private static final Pattern PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");

    public static boolean isValidPlate(String plate) {
        // A null plate is not valid.
        return plate != null && PLATE.matcher(plate).matches();
    }

    /**
     * Tells the user when there is no network; the caller goes on with its request.
     */
    public static void checkNetwork(Context context) {
        if (!StringUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络连接失败！请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Before a signed call: checks the network and makes sure the device id the body sends as
     * "uuid" (AppConfig.accessToken) is filled.
     */
    public static void prepare(Context context) {
        // The network check only warns; the device id is filled either way.
        checkNetwork(context);
        DeviceUtils.getUuid();
    }

    /**
     * Shows the screen's loading dialog; its result consumers dismiss it.
     */
    public static void showLoading(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showTransparentLoadingDialog();
        }
    }

    /**
     * Status 102 of a Retrofit reply: the account has logged in on another device. Every open
     * screen asks the user to log in again (the reply of an ApiRequest is handled in
     * ApiRequest.processResponseJson).
     */
    public static void handleTokenExpired(Context context) {
        // The context is not used.
        StringUtils.reLogin();
    }

    /**
     * Lets the popup lay out over the whole screen, status bar included, so its translucent
     * background dims everything behind it.
     */
    public static void setPopupLayoutInScreen(PopupWindow popupWindow, boolean inScreen) {
        // setLayoutInScreenEnabled exists only from API 23; older versions keep the default
        // layout.
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setLayoutInScreenEnabled(inScreen);
        }
    }

    /**
     * Shows the content full-screen over a dimmed screen (#50000000) in the anchor's window, with the
     * given gravity; a back press or an outside touch closes it.
     */
    public static PopupWindow showDimmedPopup(View content, View anchor, int gravity) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background lets the outside touch and the back key dismiss the popup on older platform
        // versions.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        // Focus routes the back key to the popup.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        setPopupLayoutInScreen(window, true);
        window.showAtLocation(anchor, gravity, 0, 0);
        return window;
    }
}
