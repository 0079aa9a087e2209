/*
 * Shows the user's service orders in a RecyclerView. onCreate binds the views, wires the adapter
 * and the tab listener, and requests orders with status "0". requestOrders puts the request
 * parameters in a TreeMap, signs the concatenation of their values with the user's secret key,
 * adds the result as "signature", and posts the whole map as a JSON body. The result and error
 * consumers receive this activity on the main thread and use its orderList and adapter.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.ServiceOrderBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class ServiceOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_rightpic)
    ImageView toolbarRightpic;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.topview)
    View topview;
    @BindView(R.id.rd_pay)
    RadioButton rdPay;
    @BindView(R.id.rd_unpay)
    RadioButton rdUnpay;
    @BindView(R.id.rd_failure)
    RadioButton rdFailure;
    @BindView(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    int page = 1;
    /**
     * The same list instance is given to the adapter, so changes to it appear once the adapter is
     * notified.
     */
    List<ServiceOrderBean.DataBean> orderList = new ArrayList<>();

    BaseListAdapter<ServiceOrderBean.DataBean> adapter;
    /**
     * Uses the bound recycler, so it must run after ButterKnife.bind.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SDApplication.appContext, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        adapter= new ServiceOrderListAdapter(this, SDApplication.appContext, orderList);
        recycler.setAdapter(adapter);
        // The item_action child, the whole row and the ll_open child each have their own listener,
        // and each listener holds this activity.
        adapter.addChildClickListener(R.id.item_action,new ServiceOrderEvaluateListener(this));
        adapter.setOnItemClickListener(new ServiceOrderEvaluateItemListener(this));
        adapter.addChildClickListener(R.id.ll_open,new ServiceOrderEvaluateOpenListener(this));
    }

    private void initView() {
        toolbarTitle.setText("服务订单列表");
        // Tab changes go to a listener that holds this activity.
        mainRadiogroup.setOnCheckedChangeListener(new ServiceOrderTabCheckListener(this));
        initRecycler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before bind, and bind runs before initView, because initView
        // dereferences bound views.
        setContentView(R.layout.activity_evaluate_detail);
        ButterKnife.bind(this);
        initView();
        loadFirstPage();
    }

    /**
     * Both the subtitle and the back arrow route here, but only the back arrow has an action.
     */
    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.toolbar_ic_back) {
            finish();
        }
    }

    private void loadFirstPage() {
        requestOrders("0");
    }

    @SuppressLint("CheckResult")
    final void requestOrders(String orderStatus) {
        CommonUtils.prepare(mContext);
        // A missing userId falls back to an empty string, which is still sent and signed.
        String userId = (String) PreferenceUtils.getPreference(mContext, "userId", "");
        // A TreeMap keeps its keys sorted, so the values are joined in the order channelId,
        // orderStatus, userId, uuid. For example, c, 0, u1 and t give "c0u1t".
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", userId);
        params.put("channelId", AppConfig.channelId);
        params.put("uuid", AppConfig.accessToken);
        params.put("orderStatus", orderStatus);

        String str="";

        // The signature input is the parameter values joined in key order
        Iterator iterator=params.values().iterator();
        while (iterator.hasNext()){
            str=str+iterator.next();
        }
        String hmac = SignatureUtils.sign(str,  UserModel.getInstance().getSecretKey());
        // signature is added after the loop, so it is not part of its own input, but it is
        // included in the JSON body.
        params.put("signature",hmac);
        Log.e("hmac==",hmac);

        JSONObject jsonObject=new JSONObject(params);
        String jsonStr=jsonObject.toString();
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),jsonStr);

        // subscribeOn runs the call on the io scheduler, and observeOn delivers both consumers on
        // the Android main thread so they can update views.
        RetrofitFactory.createService("https://api.example/pjms/").getServiceOrders(requestBody)

                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceOrderResultConsumer(this),new ServiceOrderErrorConsumer(this));
    }
}
