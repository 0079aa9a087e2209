package com.zendatix.chehei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendatix.chehei.util.StringUtils;

/**
 * The screen WeChat opens (by this fixed name, <package>.wxapi.WXEntryActivity) when it comes back
 * from a share. It hands the Intent to an IWXAPI for the app id SDApplication registers, which calls
 * onResp; a successful share is broadcast as "WXEntry_OK" with the app's own permission, the action
 * PaymentResultActivity waits for to claim the share reward. The screen shows nothing and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An Intent that is not a WeChat message (handleIntent answers false) just closes the screen.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /** WeChat asking the app for content; the app serves none, so the screen only closes. */
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /** A share came back: only a success is announced; a cancelled or failed share earns nothing. */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(new Intent("WXEntry_OK"), StringUtils.OWN_BROADCAST_PERMISSION);
        }
        finish();
    }
}
