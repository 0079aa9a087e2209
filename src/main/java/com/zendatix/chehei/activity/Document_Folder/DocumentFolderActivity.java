/*
 * Shows the certificate folder home screen: a toolbar with a details link, and a button that sends
 * unpaid users to payActivity and paid users to an upload popup. On creation it binds views,
 * registers with EventBus and calls calcFirstOrderPrice with a signed JSON body. The reply goes to
 * PriceResponseConsumer and errors go to DocumentFolderErrorConsumer. A refresh String posted on
 * EventBus runs that request again. The popup's close and option controls each get a listener
 * class that holds this activity.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.activity.WebViewTitleActivity;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Iterator;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 证件夹首页界面
 */

public class DocumentFolderActivity extends BaseActivity {


    @BindView(R.id.toolbar_rightpic)
    ImageView toolbarRightpic;
    /**
     * toolbar标题
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.imgName)
    ImageView imgName;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Holds the popup from the latest showPopupWindow call; each call builds a new one and
     * overwrites this field.
     */
    PopupWindow popupWindow;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_ic_back_btn)
    ImageView toolbarIcBack;

    /**
     * This class only reads it, as the CERTIFICATE_ID extra for payActivity.
     */
    String certificateId;

    /**
     * Sets the toolbar texts, registers for EventBus events and wires btn_ok; it must run after
     * ButterKnife.bind, since it writes to the bound views.
     */
    private void initViews() {
        toolbarSubtitle.setText("了解详情");
        toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("证件夹");
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        // Read once here and captured by the listener below, so the click branch uses the pay
        // status at the time this runs; a missing preference counts as unpaid.
        boolean isPayed = (boolean) PreferenceUtils.getPreference(mContext, AppConfig.PAY_STATUS, false);
        // A user who has not paid goes to payActivity with certificateId and the price; a paid one
        // gets the upload popup anchored on the clicked button.
        btn_ok.setOnClickListener(view -> {
            if (!isPayed) {
                Intent intent = new Intent(mContext, payActivity.class);
                intent.putExtra(AppConfig.CERTIFICATE_ID, certificateId);
                // The price comes from the stored folderOrderPrice preference, or an empty string
                // if none is stored.
                intent.putExtra(AppConfig.extraMoney, (String) PreferenceUtils.getPreference(mContext, AppConfig.folderOrderPrice, ""));
                startActivity(intent);
            } else {
                showPopupWindow(view);
            }
        });
    }

    /**
     * Runs on the main thread for every String posted on the default bus; only REFRESH_EVENT
     * reloads, and any other string is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushData(String event) {
        Log.e("刷新==", event.toString());
        if (AppConfig.REFRESH_EVENT.equals(event)) {
            loadData();
        }
    }

    /**
     * Order matters: the layout is set before binding looks up its views, and the views are bound
     * before initViews touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentfolder);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    /**
     * Unregisters so the bus stops delivering events to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The binding's click listeners route both ids here; the back button closes the screen and the
     * subtitle opens WebViewTitleActivity with a linkUrl extra.
     */
    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back_btn:
                finish();
                break;
            case R.id.toolbar_subtitle:
                Intent intent = new Intent(mContext, WebViewTitleActivity.class);
                intent.putExtra("linkUrl", "https://h5.example/pingjia_app/dist/index.html#/main/certificate");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a signed request: the three parameters are joined in key order, signed with the
     * user's secret key, then added as signature before the whole map is turned into JSON.
     */
    @SuppressLint("CheckResult")
    private void loadData() {
        CommonUtils.showLoading(this);
        // A missing userId becomes an empty string, which still goes into both the signed text and
        // the JSON.
        String userId = (String) PreferenceUtils.getPreference(this, "userId", "");
        String signature = "";
        TreeMap<String, String> stringMap = new TreeMap<>();
        stringMap.put("userId", userId);
        stringMap.put("channelId", AppConfig.channelId);
        stringMap.put("uuid", AppConfig.accessToken);
        // 按键名顺序拼接所有参数值用于签名
        Iterator iterator = stringMap.values().iterator();
        // The TreeMap sorts its keys as channelId, userId, uuid, so values "c", "u1" and "t" join
        // to "cu1t".
        while(iterator.hasNext()){
            signature += iterator.next();
        }
        signature = SignatureUtils.sign(signature, UserModel.getInstance().getSecretKey());
        // Added only after the loop, so the signature is not part of its own signed text.
        stringMap.put("signature", signature);
        Log.e("hmac==", signature);
        String jsonRequest = (new JSONObject(stringMap)).toString();

        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), jsonRequest);

        // The call runs on an IO thread and its result is delivered on the main thread; the
        // success consumer and the error consumer both receive this activity.
        RetrofitFactory.createService("https://api.broker.example/pjms/").calcFirstOrderPrice(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PriceResponseConsumer(this), new DocumentFolderErrorConsumer(this));
    }

    /**
     * 弹出选择窗口
     *
     * @param view
     */
    private void showPopupWindow(View view) {
        //设置contentView
        LayoutInflater inflater = LayoutInflater.from(this);
        // With a null parent the root's layout_ attributes are not applied; the size given to the
        // PopupWindow below decides the layout instead.
        View createPop = inflater.inflate(R.layout.upload_passport, null);

        ImageView closeBtn = createPop.findViewById(R.id.document_close);
        ImageView coming_soon = createPop.findViewById(R.id.coming_soon);
        LinearLayout name = createPop.findViewById(R.id.ll_gz);
        LinearLayout fname = createPop.findViewById(R.id.ll_renyuan);
        ImageView iv_document = createPop.findViewById(R.id.iv_document);
        //各按钮添加监听事件
        closeBtn.setOnClickListener(new DismissDialogClickListener(this));
        // Each control in the popup gets its own listener class that holds this activity.
        coming_soon.setOnClickListener(new ComingSoonClickListener(this));
        name.setOnClickListener(new UploadCardClickListener(this));
        iv_document.setOnClickListener(new ComingSoonTipClickListener(this));
        fname.setOnClickListener(new UploadOptionClickListener(this));
        // MATCH_PARENT in both directions makes the popup cover the window; the background
        // #50000000 is black at alpha 0x50 of 0xFF, about 31% opaque, so it dims everything behind
        // the content.
        int width, height;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置PopupWindow弹出窗体的布局
        popupWindow = new PopupWindow(createPop, width, height);
        //设置PopupWindow背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        //设置获取焦点
        popupWindow.setFocusable(true);
        //设置触摸其他地方消失窗口
        popupWindow.setOutsideTouchable(true);
        // update() applies the focusable and outside-touch settings made above; focus lets the
        // back key dismiss the popup.
        popupWindow.update();
        CommonUtils.setPopupLayoutInScreen(popupWindow, true);
        // 居中显示
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
