/*
 * Shows the user's withdrawal history in a vertical RecyclerView. onCreate binds the views and
 * builds the adapter over the records list. It then sends a signed JSON request carrying userId,
 * channelId and uuid. Responses go on the main thread to WithDrawRecordConsumer, and failures go
 * to WithDrawErrorConsumer. The back icon finishes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.WithDrawRecondBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.SignatureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WithDrawRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_Nodata)
    TextView tv_Nodata;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_rightpic)
    ImageView toolbarRightpic;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The same list object is handed to the adapter when it is built; it starts empty, so the list
     * shows nothing until it is filled.
     */
    List<WithDrawRecondBean.DataBean> records = new ArrayList<>();
    BaseListAdapter<WithDrawRecondBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_record);
        ButterKnife.bind(this);
        initView();
        // Called after initView, so the adapter and its list exist before any response is
        // delivered.
        requestRecords();
    }

    private void initView() {
        toolbarTitle.setText("提现记录");
        initRecycler();
    }

    private void initRecycler() {
        // The layout manager is built with the application context rather than this activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SDApplication.appContext, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        adapter = new WithDrawRecordAdapter(this, SDApplication.appContext, records);
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back})
    public void onViewClicked(View view) {
        // toolbar_subtitle is bound in @OnClick but has no case, so only the back icon acts.
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void requestRecords() {
        CommonUtils.showLoading(this);
        int userId = UserModel.getInstance().getUserId();
        //获取参数
        String userid = "" + userId;
        String channelid = AppConfig.channelId;
        String uuid = AppConfig.accessToken;
        //按照字母排需发送次序
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", userid);
        treeMap.put("channelId", channelid);
        treeMap.put("uuid", uuid);

        //遍历字符串
        String value = "";
        for (String valusr : treeMap.values()) {
            value = value + valusr;
        }
        //获取签名数据
        String hmac = SignatureUtils.sign(value, UserModel.getInstance().getSecretKey());
        // Added after the values are joined, so the signature is sent in the body but is not part
        // of the signed string.
        treeMap.put("signature", hmac);
        Log.e("hmac==", hmac);

        //请求提现记录   //参数是json
        JSONObject jsonObject = new JSONObject(treeMap);
        String logdata = jsonObject.toString();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, logdata);
        // The request runs on an io thread, and both consumers run on the main thread.
        RetrofitFactory.createService("https://backend.example/api/").getWithdrawRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithDrawRecordConsumer(this), new WithDrawErrorConsumer(this));
    }
}
