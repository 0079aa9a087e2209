/*
 * Shows the user's car-insurance orders in a vertical list, with a status radio group and a back
 * button in the toolbar. onCreate binds the views, wires the recycler's row and child-view clicks
 * to handler classes, and then loadOrders starts two requests. The first is a hand-signed Retrofit
 * call whose result goes, together with a type string, to CarOrderTokenConsumer. The second is an
 * ApiRequest built on AccessInsuranceModule that signs itself and reports to
 * CarOrderTokenRequestListener. queryOrdersByStatus sends a second hand-signed call carrying a
 * token and a status, and its results go to CarOrderCallback; it and requestOrderList are
 * package-private, so the listener and consumer classes of this package can call them.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.zendatix.chehei.request.AccessInsuranceModule;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.models.PerSon.CarInSureOrderBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/*
 * 车险订单列表
 */
public class CarOrderActivity extends BaseActivity{

    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_rightpic)
    ImageView toolbarRightpic;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rd_end)
    RadioButton rdEnd;
    @BindView(R.id.rd_unpay)
    RadioButton rdUnpay;
    @BindView(R.id.rd_failure)
    RadioButton rdFailure;
    @BindView(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.re_no_data)
    RelativeLayout reNoData;
    /**
     * Backing list for the order rows; this same list object is handed to CarOrderAdapter in
     * initRecycler.
     */
    List<CarInSureOrderBean.DataBean> orders = new ArrayList<>();
    BaseListAdapter<CarInSureOrderBean.DataBean> orderAdapter;
    String selectedStatus;
    int pageIndex=0;

    //RecyclerView初始化
    private void initRecycler() {

        // Vertical, non-reversed layout built on the application context rather than on the
        // activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(SDApplication.appContext, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        orderAdapter = new CarOrderAdapter(this, SDApplication.appContext, orders);
        recycler.setAdapter(orderAdapter);
        //事件处理
        orderAdapter.setOnItemClickListener(new CarOrderEvalLinkHandler(this));
        // Child clicks are registered by view id inside a row, so the action view and the
        // carModelAddress view each reach their own handler instead of the row's click handler.
        orderAdapter.addChildClickListener(R.id.item_action,new CarOrderChildViewHandler(this));
        orderAdapter.addChildClickListener(R.id.carModelAddress,new CarOrderAddressViewHandler(this));
    }
    private void initViews(){
        toolbarTitle.setText("车险订单列表");
        // The recycler and its adapter are set up before the radio group listener is attached.
        initRecycler();
        /**
         *  OnCheckedChangeListener是RadioGroup中当check的项改变的时候的处理事件的监听器。
         *  该类有一个onCheckedChanged的回调。当选中一个项目片段中的一个单选按钮时通过实现这个类来进行回调。
         *  public void onCheckedChanged (RadioGroup group, int checkedId)
         group - 已经改变了其检查的项目状态的组;
         checkedId - 当前选中的单选按钮的ID(R.id中定义的值)
         */
        mainRadiogroup.setOnCheckedChangeListener(new CarOrderCheckedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order);
        // Must run before initViews, because the @BindView fields stay null until ButterKnife.bind
        // assigns them.
        ButterKnife.bind(this);
        initViews();
        loadOrders();
    }

    /**
     *  toolbar按钮点击，返回键关闭页面
     */
    @OnClick({ R.id.toolbar_rightpic, R.id.toolbar_ic_back})
    public void onViewClicked(View view) {
        // Only the back icon is handled; a click on toolbar_rightpic matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
        }
    }
    private void loadOrders() {
        // The type "1" is not sent in the request; it travels to CarOrderTokenConsumer alongside
        // the response.
        requestOrderList("1");
        requestCarOrders();
    }


    /*
     * 此处用 RxJava实现网络请求
     * 请求订单token，结果连同状态交给回调处理
     */
    @SuppressLint("CheckResult")
    final void requestOrderList(String type) {
        CommonUtils.checkNetwork(mContext);
        String userId = (String) PreferenceUtils.getPreference(mContext, "userId", "");
        String hmac = "";
        TreeMap<String,String> treeMap = new TreeMap<>();
        //添加元素
        treeMap.put("userId" , userId);
        treeMap.put("channelId", AppConfig.channelId);
        treeMap.put("uuid", AppConfig.accessToken);
        // 遍历树映射的元素。 元素将以升序(自然顺序)返回
        // 按照自然排序链接
        Iterator<String> iterator = treeMap.values().iterator();
        while (iterator.hasNext()){
            hmac = hmac + iterator.next();
        }
        hmac = SignatureUtils.sign(hmac, UserModel.getInstance().getSecretKey());
        // The signature is added only after signing, so it is never part of its own input.
        treeMap.put("signature",hmac);
        Log.e("hmac==",hmac);
        //将参数转换成JSON字符串
        String json = new JSONObject(treeMap).toString();
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        // The network call runs on an IO thread and both consumers run on the main thread, so they
        // may touch views.
        RetrofitFactory.createService("https://insure-api.example/pjms/").accessInsurance(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarOrderTokenConsumer(this, type), new CarOrderErrorConsumer2(this));
    }


    /**
     * 根据参数，获取订单列表
     */
    @SuppressLint("CheckResult")
    final void queryOrdersByStatus(String token, String paramText) {
        CommonUtils.checkNetwork(mContext);
        String userId = (String) PreferenceUtils.getPreference(mContext, "userId", "");
        String hmac = "";
        TreeMap<String,String> treeMap = new TreeMap<>();
        //添加元素
        treeMap.put("userId" , userId);
        treeMap.put("channelId", AppConfig.channelId);
        treeMap.put("uuid", AppConfig.accessToken);
        // With token and status added, the joined order becomes channelId, status, token, userId,
        // uuid.
        treeMap.put("token",token);
        treeMap.put("status",paramText);
        //遍历treeMap
        Iterator<String> iterator = treeMap.values().iterator();
        while (iterator.hasNext()){
            hmac = hmac + iterator.next();
        }
        hmac = SignatureUtils.sign(hmac, UserModel.getInstance().getSecretKey());
        treeMap.put("signature",hmac);
        Log.e("hmac==",hmac);
        //将参数转换成JSON字符串
        String json = new JSONObject(treeMap).toString();
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitFactory.createService("https://insure-api.example/pjms/").getInsureOrders(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarOrderCallback(this), new CarOrderErrorConsumer(this));
    }

    /**
     * Unlike the two methods above, signing here is left to ApiRequest through
     * setNeedSignature(true), and the loading dialog is shown before the request is sent.
     */
    private void requestCarOrders() {
        CommonRequestModel encryptRequestModel = new CommonRequestModel();
        ApiRequest request = new AccessInsuranceModule(encryptRequestModel);
        request.setNeedSignature(true);
        showTransparentLoadingDialog();
        request.setCallback(new CarOrderTokenRequestListener(this));
        request.send(SDApplication.appContext);
    }
}
