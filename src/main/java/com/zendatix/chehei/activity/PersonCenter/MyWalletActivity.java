/*
 * Shows the user's wallet: a RecyclerView of bonus records plus balance data, each fetched with a
 * signed request. onCreate binds the views, registers this activity on the default EventBus,
 * attaches MyWalletRecordAdapter over bonusList and then sends both requests. An
 * EVENT_REFRESH_WALLET string posted on the bus sends them again. Results reach consumer classes
 * on the main thread, each given this activity, and onDestroy empties bonusList and unregisters
 * from the bus.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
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
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.models.PerSon.GetUserBonusBeanReord;
import com.zendatix.chehei.models.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.tv_nodata)
    TextView tv_Nodata;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.current)
    LinearLayout current;
    @BindView(R.id.uncurrent)
    LinearLayout uncurrent;
    @BindView(R.id.tv_amountToEnter)
    TextView tv_amountToEnter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;

    /**
     * Built once in initRecycler from bonusList.
     */
    BaseListAdapter<GetUserBonusBeanReord.DataBean> adapter;
    /**
     * Cleared and then set to null in onDestroy.
     */
    List<GetUserBonusBeanReord.DataBean> bonusList = new ArrayList<>();


    @SuppressLint("CheckResult")
    private void requestBalance() {
        CommonUtils.showLoading(this);
        // The id is an int here; it is converted to text because the signing loop casts every
        // value to String.
        int id = UserModel.getInstance().getUserId();
        String userId = id + "";
        // Values are joined in sorted key order (channelId, userId, uuid) and signed with the
        // user's secret key before signature is added to the map.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("userId", userId);
        treeMap.put("channelId", AppConfig.channelId);
        treeMap.put("uuid", AppConfig.accessToken);
        String hmac = "";
        for (Object o : treeMap.values()) {
            hmac += (String) o;
        }
        hmac = SignatureUtils.sign(hmac, UserModel.getInstance().getSecretKey());
        treeMap.put("signature", hmac);
        Log.e("hmac==", hmac);
        String jsonStr = new JSONObject(treeMap).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // This method calls getBonusRecord and passes the result to MyWalletRecordConsumer, while
        // requestBonusRecords calls getBonus; both send the same body format.
        RetrofitFactory.createService("https://api.example/pjms/")
                .getBonusRecord(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyWalletRecordConsumer(this), new MyWalletThrowableConsumer(this));
    }

    /**
     * Sends both requests back to back, and each one shows the loading indicator itself.
     */
    private void loadData() {
        requestBonusRecords();
        requestBalance();
    }

    private void initRecycler() {
      // Registration happens here, ahead of loadData, and is paired with unregister in onDestroy;
      // registering the same object a second time would make EventBus throw.
      EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SDApplication.appContext,
                LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        // The adapter is given this activity, the application context and bonusList.
        adapter = new MyWalletRecordAdapter(this, SDApplication.appContext,
                bonusList);
        recycler.setAdapter(adapter);

    }
    /**
     * Receives every String posted on the default bus, on the main thread; any text other than
     * EVENT_REFRESH_WALLET is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushData(String str) {
        Log.e("刷新==", str.toString());
        if(AppConfig.EVENT_REFRESH_WALLET.equals(str)){
            requestBonusRecords();
            requestBalance();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // initRecycler needs the bound recycler, so binding must come first.
        ButterKnife.bind(this);
        initRecycler();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied before the field is dropped.
        if(bonusList!=null){
            bonusList.clear();
            bonusList=null;
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back, R.id.current, R.id.ll_withdraw,
            R.id.uncurrent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                Intent intent = new Intent(mContext, WebViewNoHeadActivity.class);
                // The rules page address is derived from the API base by removing its service path
                // segment and appending the web page path.
                intent.putExtra("linkUrl", "https://api.example/pjms/".replace("pjms/", "") +
                        "pingjia_app/dist/index.html#/main/goldCoinRules");
                startActivity(intent);
                break;
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.ll_withdraw:
                startActivity(new Intent(mContext, WithDrawActivity.class));
                break;
            // current and uncurrent are routed to this method but reach this empty default branch.
            default:
        }
    }



    /**
     * 发送请求，获取可提现明细
     */
    @SuppressLint("CheckResult")
    private void requestBonusRecords() {
        // Uses the same request body and signing as requestBalance but sends it to getBonus; the
        // result goes to MyWalletBalanceConsumer and failures go to MyWalletErrorConsumer.
        CommonUtils.showLoading(this);
        int id = UserModel.getInstance().getUserId();
        String userId = id + "";
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("userId", userId);
        treeMap.put("channelId", AppConfig.channelId);
        treeMap.put("uuid", AppConfig.accessToken);
        String hmac = "";
        for (Object o : treeMap.values()) {
            hmac += (String) o;
        }
        hmac = SignatureUtils.sign(hmac, UserModel.getInstance().getSecretKey());
        treeMap.put("signature", hmac);
        Log.e("hmac==", hmac);
        String jsonStr = new JSONObject(treeMap).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        RetrofitFactory.createService("https://api.example/pjms/")
                .getBonus(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyWalletBalanceConsumer(this), new MyWalletErrorConsumer(this));
    }
}
