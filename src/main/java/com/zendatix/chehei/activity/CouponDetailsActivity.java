/*
 * Shows one coupon from the list's intent extras and, as soon as the screen is created, asks the
 * server for the coupon's share text, link and picture. The gift button opens a phone-number
 * dialog that leads to giveCoupon. The share button opens a bottom sheet whose two buttons pick a
 * WeChat chat or the timeline before shareToWeChat builds the message. The activity is the single
 * click listener for its own buttons and for the sheet's. The share fields set by the load
 * callback and the thumbnail set by the background loader are read when share is pressed and when
 * the message is built.
 */
package com.zendatix.chehei.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendatix.chehei.R;
import com.zendatix.chehei.home.GiftDialogFragment;
import com.zendatix.chehei.models.requestModels.CardCouponsShareCallbackRequestModel;
import com.zendatix.chehei.models.requestModels.GiveCouponsRequestModel;
import com.zendatix.chehei.request.AddCardCouponsShareDetailRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QueryCardCouponsShareRequest;
import com.zendatix.chehei.util.BitmapUtils;
import com.zendatix.chehei.util.StringUtils;

/**
 * One fuel coupon: its name, value, range and validity from the list's extras. The coupon can be
 * given to a friend by phone number (the server moves it to that account) or shared to WeChat with
 * the share text the server keeps for it; each share is recorded on the server.
 */
public class CouponDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "cardCouponsId" extra and sent with the share lookup, the gift and the share
     * record; a missing extra leaves it null.
     */
    String cardCouponsId;
    /**
     * The coupon's value in yuan from the "amountMoney" extra, 0 when the extra is absent; shown
     * on screen and in the gift dialog's message.
     */
    private int amountMoney;
    // Filled by CouponDetailsLoadCallback; the thumbnail by CouponDetailsLoader off the main thread.
    String shareTitle;
    String shareDescription;
    String shareUrl;
    /**
     * Link to the coupon's own share picture; when it is empty no loader is started and the app's
     * share icon is used instead.
     */
    String imageUrl;
    /**
     * Stays null until the background loader finishes, and shareToWeChat falls back to the bundled
     * icon while it is null.
     */
    Bitmap thumbnail;
    private IWXAPI wxApi;
    /**
     * Built on the first share press and then kept, so its buttons are wired once and later
     * presses only show it again.
     */
    private Dialog shareDialog;
    /**
     * The target of the next message: a single chat by default, and overwritten by whichever sheet
     * button was pressed just before shareToWeChat reads it.
     */
    private int shareScene = SendMessageToWX.Req.WXSceneSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        // The handle through which shareToWeChat sends; it is created once for this screen.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        cardCouponsId = getIntent().getStringExtra("cardCouponsId");
        amountMoney = getIntent().getIntExtra("amountMoney", 0);
        ((TextView) findViewById(R.id.coupon_details_name)).setText(getIntent().getStringExtra("cardName"));
        ((TextView) findViewById(R.id.coupon_details_amount)).setText(amountMoney + "元");
        ((TextView) findViewById(R.id.coupon_details_range)).setText(getIntent().getStringExtra("rangeOfUse"));
        ((TextView) findViewById(R.id.coupon_details_time)).setText("有效期限：" + getIntent().getStringExtra("effectiveTime"));
        findViewById(R.id.coupon_details_back).setOnClickListener(this);
        findViewById(R.id.coupon_details_gift).setOnClickListener(this);
        findViewById(R.id.coupon_details_share).setOnClickListener(this);
        // The share info is fetched at once, so it is usually ready before share is pressed; a
        // press before the reply arrives finds shareUrl empty and gets the error toast.
        loadShareInfo();
    }

    /**
     * Looks up the share text, link and picture by coupon id with a signed request;
     * CouponDetailsLoadCallback fills the share fields from the reply.
     */
    private void loadShareInfo() {
        CardCouponsShareCallbackRequestModel model = new CardCouponsShareCallbackRequestModel();
        model.cardCouponsId = cardCouponsId;
        ApiRequest request = new QueryCardCouponsShareRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new CouponDetailsLoadCallback(this));
        request.send(this);
    }

    /**
     * Gives this coupon to the account of the phone number typed in the gift dialog; the reply's
     * status type 1 means it is gone from this account, and the screen closes.
     */
    final void giveCoupon(String phone) {
        GiveCouponsRequestModel model = new GiveCouponsRequestModel();
        model.tel = phone;
        model.cardCouponsId = cardCouponsId;
        ApiRequest request = new AddCardCouponsShareDetailRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new CouponStatusCallback(this));
        request.send(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_details_back:
                finish();
                break;
            case R.id.coupon_details_gift: {
                // The dialog gets its title, message and button text through its arguments bundle
                // under these keys; CouponDetailsTextCallback is given the activity to act on the
                // answer.
                GiftDialogFragment dialog = new GiftDialogFragment();
                Bundle args = new Bundle();
                args.putString("KEY_TITLE", "赠送代金券");
                // With amountMoney 20, for example, the message reads 您即将赠送好友价值20元的代金券.
                args.putString("KEY_MESSAGE", "您即将赠送好友价值" + amountMoney + "元的代金券");
                args.putString("KEY_POSITIVE_BUTTON", "点击赠送");
                dialog.setArguments(args);
                dialog.setListener(new CouponDetailsTextCallback(this));
                dialog.show(getFragmentManager(), "gift");
                break;
            }
            case R.id.coupon_details_share:
                // The share text comes from the server; without its link there is nothing to share.
                if (StringUtils.isEmpty(shareUrl)) {
                    showSafeToast("分享参数异常");
                    break;
                }
                // The picture is fetched on a separate thread only when none is loaded yet and the
                // server gave a link; the sheet opens without waiting, so a share sent before the
                // load ends uses the fallback icon.
                if (thumbnail == null && !StringUtils.isEmpty(imageUrl)) {
                    new Thread(new CouponDetailsLoader(this)).start();
                }
                showShareDialog();
                break;
            // The sheet's first button sends to a single chat and the second to the timeline;
            // shareScene is set before each send so each press picks its own target.
            case R.id.comfirm:
                shareScene = SendMessageToWX.Req.WXSceneSession;
                shareToWeChat();
                break;
            case R.id.comfirm2:
                shareScene = SendMessageToWX.Req.WXSceneTimeline;
                shareToWeChat();
                break;
            // Both of the sheet's close controls only dismiss it; shareDialog is already built
            // here because these views exist only inside it.
            case R.id.ccl:
            case R.id.cancel:
                shareDialog.dismiss();
                break;
        }
    }

    private void showShareDialog() {
        if (shareDialog == null) {
            // An action-sheet style dialog that closes on an outside touch, with its window
            // widened to the full screen width.
            shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            shareDialog.setCanceledOnTouchOutside(true);
            Window window = shareDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            shareDialog.setContentView(R.layout.share_view);
            shareDialog.findViewById(R.id.comfirm).setOnClickListener(this);
            shareDialog.findViewById(R.id.comfirm2).setOnClickListener(this);
            shareDialog.findViewById(R.id.ccl).setOnClickListener(this);
            shareDialog.findViewById(R.id.cancel).setOnClickListener(this);
        }
        shareDialog.show();
    }

    /**
     * Hands the share to WeChat, then records it on the server (CouponUseCallback reports only a
     * failure); the thumbnail falls back to the app's share icon while the coupon's own is not loaded.
     */
    private void shareToWeChat() {
        // The sheet is closed before the message goes to WeChat.
        shareDialog.dismiss();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;
        // Whichever picture is used is scaled to 150 by 150 before compressing, which keeps the
        // thumbnail data small.
        Bitmap thumb = thumbnail != null ? thumbnail : BitmapFactory.decodeResource(getResources(), R.mipmap.shareicon);
        msg.thumbData = BitmapUtils.compressBitmap(Bitmap.createScaledBitmap(thumb, 150, 150, true), false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareScene;
        wxApi.sendReq(req);

        // The share is recorded right after sendReq returns, without waiting to learn whether the
        // user completed it in WeChat.
        CardCouponsShareCallbackRequestModel model = new CardCouponsShareCallbackRequestModel();
        model.cardCouponsId = cardCouponsId;
        ApiRequest request = new AddCardCouponsShareDetailRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new CouponUseCallback(this));
        request.send(this);
    }
}
