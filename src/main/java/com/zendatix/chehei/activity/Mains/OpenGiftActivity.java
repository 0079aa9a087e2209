package com.zendatix.chehei.activity.Mains;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.activity.PersonCenter.MyDiscountActivity;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.SignedBody;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 新人礼包: shown once to a logged-in user (the home tab's "showGift" flag). Opening the gift shows
 * the coupons the account holds; "view" goes to the coupon screen, the cross closes.
 */
public class OpenGiftActivity extends BaseActivity {

    TextView tvGiftContent;
    Button btnOpen;
    Button btnView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_gift);
        tvGiftContent = (TextView) findViewById(R.id.tv_gift_content);
        btnOpen = (Button) findViewById(R.id.btn_open);
        btnView = (Button) findViewById(R.id.btn_view);
        findViewById(R.id.img_close).setOnClickListener(view -> finish());
        btnOpen.setOnClickListener(view -> openGift());
        btnView.setOnClickListener(view -> {
            startActivity(new Intent(mContext, MyDiscountActivity.class));
            // Closed after starting the coupon screen, so back does not return to an opened gift.
            finish();
        });
    }

    /** The usable coupons (couponStatus "0") are the gift; GiftCouponConsumer shows them. */
    @SuppressLint("CheckResult")
    private void openGift() {
        // Each press starts a new request; open stays visible until showGift hides it.
        CommonUtils.showLoading(this);
        Map<String, String> fields = new HashMap<>();
        // Status "0" asks only for the usable coupons.
        fields.put("couponStatus", "0");
        RetrofitFactory.createService("https://api.example/pjms/")
                .getCouponList(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new GiftCouponConsumer(this), new GiftErrorConsumer(this));
    }

    /** The gift is open: its content and "view" instead of "open". */
    final void showGift(String content) {
        tvGiftContent.setText(content);
        // Open is hidden so the gift cannot be opened again once shown.
        btnOpen.setVisibility(View.GONE);
        btnView.setVisibility(View.VISIBLE);
    }
}
