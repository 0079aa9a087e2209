/*
 * Builds the invalid-coupon screen in onCreate: binds views, sets a vertical list, attaches
 * UnDiscountAdapter over the discounts list, then starts one request. requestCoupons posts a
 * signed JSON body with couponStatus "1" on the IO scheduler and hands the result to
 * UnDiscountLoadConsumer and failures to UnDiscountErrorConsumer on the main thread. Both
 * consumers receive the activity. The loading dialog shown before the request is dismissed in
 * doFinally, whichever way the request ends.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PerSon.DiscountBean;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.SignedBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 失效券: the user's coupons that can no longer be used (used ones and expired ones, each on its
 * own background), fetched once when the screen opens.
 */
public class UnDiscountActivity extends BaseActivity {

    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.discountrecycler)
    RecyclerView discountrecycler;

    /** Shared with the adapter, so it is refilled in place. */
    List<DiscountBean.DataBean> discounts = new ArrayList<>();
    /**
     * Created in onCreate before the request starts, so it exists by the time either consumer runs
     * on the main thread.
     */
    BaseListAdapter<DiscountBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_discount);
        ButterKnife.bind(this);
        toolbarTitle.setText("失效券");
        // Vertical and not reversed, so the first coupon in discounts appears at the top.
        discountrecycler.setLayoutManager(new LinearLayoutManager(SDApplication.appContext, LinearLayoutManager.VERTICAL, false));
        // Takes the same discounts instance as the field, so the adapter sees changes made to that
        // list.
        adapter = new UnDiscountAdapter(this, SDApplication.appContext, discounts);
        discountrecycler.setAdapter(adapter);
        // Runs after the adapter is attached, so a result always has a list to show in.
        requestCoupons();
    }

    @OnClick(R.id.toolbar_ic_back)
    public void onViewClicked() {
        finish();
    }

    /** couponStatus "1": the coupons that are no longer usable. */
    @SuppressLint("CheckResult")
    private void requestCoupons() {
        // Shown first; doFinally below closes it after success or error.
        CommonUtils.showLoading(this);
        Map<String, String> fields = new HashMap<>();
        fields.put("couponStatus", "1");
        // The network call runs on Schedulers.io() and the consumers run on the main thread, so
        // they can touch views and the adapter. SuppressLint silences lint's warning that the
        // returned Disposable is not kept.
        RetrofitFactory.createService("https://api.example/pjms/")
                .getCouponList(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new UnDiscountLoadConsumer(this), new UnDiscountErrorConsumer(this));
    }
}
