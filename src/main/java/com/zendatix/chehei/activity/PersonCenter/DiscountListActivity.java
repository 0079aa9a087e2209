/*
 * Shows the user's coupons in a vertical list and fetches them from the server when the screen
 * opens. onCreate inflates the layout, binds views, builds the adapter over couponList, and then
 * calls requestCoupons. That method signs the request parameters, posts them as JSON through
 * Retrofit, and hands the result, delivered on the main thread, to success and error consumers
 * built with this activity. The toolbar subtitle opens UnDiscountActivity and the back icon closes
 * the screen.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.models.PerSon.DiscountBean;
import com.zendatix.chehei.models.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class DiscountListActivity extends BaseActivity
{
    BaseListAdapter<DiscountBean.DataBean> couponAdapter;
    /**
     * The adapter is built over this same list instance, so the list must exist before initViews
     * runs and should be filled in place rather than replaced.
     */
    List<DiscountBean.DataBean> couponList = new ArrayList<>();
    @BindView(R.id.discountrecycler)
    RecyclerView discountrecycler;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_rightpic)
    ImageView toolbarRightpic;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private void initData()
    {
        this.requestCoupons();
    }

    /**
     * Must run after ButterKnife.bind, since it dereferences the bound title and recycler fields.
     */
    private void initViews()
    {
        // This title is short-lived: requestCoupons, called right after from initData, sets the
        // title again.
        this.toolbarTitle.setText("卡券");
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means items are not laid out in
        // reverse.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(SDApplication.appContext, 1, false);
        this.discountrecycler.setLayoutManager(layoutManager);
        this.couponAdapter = new DiscountListAdapter(this, SDApplication.appContext, this.couponList);
        this.discountrecycler.setAdapter(this.couponAdapter);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_discount_list);
        ButterKnife.bind(this);
        this.initViews();
        this.initData();
    }

    /**
     * Ids other than the two listed reach the default branch and do nothing.
     */
    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back})
    public void onViewClicked(final View view)
    {
        switch (view.getId())
        {
            default:
            {
                break;
            }
            case R.id.toolbar_subtitle:
            {
                this.startActivity(new Intent(this.mContext, UnDiscountActivity.class));
                break;
            }
            case R.id.toolbar_ic_back:
            {
                this.finish();
                break;
            }
        }
    }

    @SuppressLint({"CheckResult"})
    private void requestCoupons()
    {
        // The subtitle is made visible and the title reset here, so every call to requestCoupons
        // reapplies these labels, not only the first.
        this.toolbarSubtitle.setText("失效劵");
        this.toolbarSubtitle.setVisibility(View.VISIBLE);
        this.toolbarTitle.setText("劵");
        CommonUtils.checkNetwork(this.mContext);
        final Context context = this.mContext;
        // If no userId preference is stored, an empty string is sent in its place.
        final String userId = (String)PreferenceUtils.getPreference(context, "userId", "");
        // A TreeMap sorts its keys, so its values iterate as channelId, couponStatus, userId, uuid
        // regardless of insertion order; for example the signed text is the channel id, then "0",
        // then the user id, then the access token.
        final TreeMap params = new TreeMap<>();
        params.put("userId", userId);
        params.put("channelId", AppConfig.channelId);
        params.put("uuid", AppConfig.accessToken);
        params.put("couponStatus", "0");
        // The signature is an HMAC over all parameter values in key order
        final StringBuilder joined = new StringBuilder();
        final Iterator iterator = params.values().iterator();
        while (iterator.hasNext())
        {
            joined.append((String)iterator.next());
        }
        final String signature = SignatureUtils.sign(joined.toString(), UserModel.getInstance().getSecretKey());
        // The signature is added after the join, so it is not part of the signed text, but it is
        // included in the JSON body built below.
        params.put("signature", signature);
        Log.e("hmac==", signature);
        // The whole parameter map, signature included, becomes a single JSON object as the request
        // body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        // The call runs on the io scheduler and its result is observed on the main thread, so both
        // consumers may touch views.
        RetrofitFactory.createService("https://service.example/pjms/")
                .getCouponList(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DiscountListSuccessConsumer(this), new DiscountListErrorConsumer(this));

    }
}
