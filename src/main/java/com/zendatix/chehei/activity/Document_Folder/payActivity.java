/*
 * Shows an order amount and, when pay is tapped, sends a signed order request whose reply opens
 * the online payment screen. The amount comes from the AppConfig.extraMoney intent extra and is
 * shown in two views. requestPayment signs the user, channel and access-token values and posts
 * them as JSON to commitOrder on an io thread. PaymentOrderConsumer and PayErrorConsumer handle
 * the reply on the main thread.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.Certificate.commitOrderBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class payActivity extends BaseActivity {

    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.pay)
    Button   pay;
    @BindView(R.id.totoal)
    Button   totoal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        ButterKnife.bind(this);
        initViews();
        initBackListener();
    }

    private void initBackListener() {
        toolbarIcBack.setOnClickListener(v -> finish());
    }

    private void initViews() {
        toolbarTitle.setText("订单详情");

        // If the extra is missing, money is null and both views show "¥null".
        String money = getIntent().getStringExtra(AppConfig.extraMoney);
        tvMoney.setText("¥" + money);
        totoal.setText("合计：¥" + money);

        toolbarIcBack.setOnClickListener(v -> finish());
        pay.setOnClickListener(v -> {
            requestPayment();
        });
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void requestPayment() {
        CommonUtils.showLoading(this);
        String userId = (String) PreferenceUtils.getPreference(this, "userId", "");

        String verifyStr = "";
        String accessToken = AppConfig.accessToken;
        String channelId = AppConfig.channelId;
        // The TreeMap sorts keys, so the order is channelId, userId, uuid. For example, channelId
        // "c", userId "u" and token "t" give the signed text "cut".
        Map<String, String> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("channelId", channelId);
        map.put("uuid", accessToken);
        // values concatenated in key order form the signed text
        for (String value : map.values()) {
            verifyStr += value;
        }
        String hmacSign = SignatureUtils.sign(verifyStr, UserModel.getInstance().getSecretKey());
        // signature is added after the loop, so it is sent but is not part of the text it signs.
        map.put("signature", hmacSign);
        Log.e("hmac==", hmacSign);
        String     json = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Consumer<commitOrderBean> cmb = new PaymentOrderConsumer(this);
        Consumer<Throwable> te = new PayErrorConsumer(this);
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // the reply there, so the consumers can touch views and show toasts.
        RetrofitFactory.createService("https://api.service.example/pjms/")
                .commitOrder(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cmb, te);
    }
}
