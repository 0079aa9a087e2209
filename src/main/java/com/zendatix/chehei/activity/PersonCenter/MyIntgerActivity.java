/*
 * Shows the user's points screen: after binding views it titles the toolbar and sends one signed
 * request for the points data, which a PointsDataConsumer receives on the main thread. Taps on the
 * task rows either open another screen or post EVENT_GO_DRIVING on the default EventBus and close
 * this one. The two exchange buttons open a full-screen popup for 90 or 40 points, and
 * exchangeGoodByName matches that amount against goodList and sends a signed exchange request for
 * each matching good. Both requests are signed the same way: the values of a TreeMap are joined in
 * sorted key order and signed with the user's secret key.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.AddCarPrimaryActivity;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.activity.CarInsuranceCentreActivity;
import com.zendatix.chehei.activity.PointDetailActivity;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.models.PerSon.UserIntagerBean;
import com.zendatix.chehei.models.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyIntgerActivity extends BaseActivity {

    /**
     * The toolbar views below are bound in onCreate; toolbarSubtitle also serves as the button
     * that opens the points detail screen.
     */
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

    /**
     * Task rows with their trailing icons, and the three exchange buttons; the rows and buttons
     * are all routed to onViewClicked.
     */
    @BindView(R.id.img_name)
    ImageView imgName;
    @BindView(R.id.iv_addcar_end)
    ImageView ivAddcarEnd;
    @BindView(R.id.re_frist_addcar)
    RelativeLayout reFristAddcar;
    @BindView(R.id.iv_query_quotedprice_end)
    ImageView ivQueryQuotedpriceEnd;
    @BindView(R.id.re_query_quoteprice)
    RelativeLayout reQueryQuoteprice;
    @BindView(R.id.iv_startfristtravel_end)
    ImageView ivStartfristtravelEnd;

    @BindView(R.id.re_frist_travel)
    RelativeLayout reFristTravel;
    @BindView(R.id.iv_frist_order_end)
    ImageView ivFristorderEnd;
    @BindView(R.id.re_frist_order)
    RelativeLayout reFristOrder;
    @BindView(R.id.re_fristdrive_score)
    RelativeLayout re_fristdrive_score;
    @BindView(R.id.iv_fristdrive_score)
    ImageView iv_fristdrive_score;
    @BindView(R.id.iv_addiol_discout)
    ImageView ivAddiolDiscout;
    @BindView(R.id.btn_addiol_discout)
    Button btnAddiolDiscout;
    @BindView(R.id.iv_ninety)
    ImageView ivNinety;
    @BindView(R.id.btn_ninety)
    Button btnNinety;
    @BindView(R.id.iv_fourty)
    ImageView ivFourty;
    @BindView(R.id.btn_fourty)
    Button btnFourty;
    /**
     * Goods that points can be exchanged for; exchangeGoodByName searches it, and while it is
     * empty every exchange attempt ends in the 未达到兑换条件 toast.
     */
    List<UserIntagerBean.DataBean.PointGoodListBean> goodList = new ArrayList<>();
    /**
     * Holds the popup most recently opened by showExchangeDialog; each call replaces it with a new
     * window.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_intger);
        // Binding must come after setContentView so the ids exist, and before setToolbarText,
        // which writes to the bound toolbar views.
        ButterKnife.bind(this);
        setToolbarText();
        // The points request starts at once, and requestPointInfo shows the loading indicator
        // first.
        requestPointInfo();
    }

    /**
     * 设置标题栏显示内容
     */
    private void setToolbarText() {
        toolbarTitle.setText("积分");
        toolbarSubtitle.setText("积分明细");
        // The subtitle is made visible because it acts as the entry to the points detail screen.
        toolbarSubtitle.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back, R.id.re_frist_addcar,
            R.id.re_query_quoteprice,
            R.id.re_frist_travel, R.id.re_frist_order, R.id.re_fristdrive_score,
            R.id.btn_addiol_discout, R.id.btn_ninety, R.id.btn_fourty})
    public void onViewClicked(View view) {
        // Each case matches one of the ids listed in @OnClick; the tapped view itself is passed
        // in, so its id picks the branch.
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                //积分明细
                startActivity(new Intent(mContext, PointDetailActivity.class));
                break;
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.re_frist_addcar:
                //点击首次添加车辆
                startActivity(new Intent(mContext, AddCarPrimaryActivity.class));
                break;
            case R.id.re_query_quoteprice:
                //点击查询报价
                startActivity(new Intent(this, CarInsuranceCentreActivity.class));
                break;
            case R.id.re_frist_travel:
                //点击首次启程出行
                EventBus.getDefault().post(AppConfig.EVENT_GO_DRIVING);
                finish();
                break;
            case R.id.re_frist_order:
                //点击首次订单
                startActivity(new Intent(this, CarInsuranceCentreActivity.class));
                break;
            case R.id.re_fristdrive_score:
                //点击首次安全驾驶
                EventBus.getDefault().post(AppConfig.EVENT_GO_DRIVING);
                finish();
                break;
            case R.id.btn_addiol_discout:
                // The fuel discount button only shows a not-yet-open toast.
                Toast.makeText(mContext,"暂未开放",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_ninety:
                // The amount is passed as text because it is written into the popup labels and
                // matched against good names.
                showExchangeDialog(view, "90");
                break;
            case R.id.btn_fourty:
                showExchangeDialog(view, "40");
                break;
        }
    }


    /**
     * 显示兑换积分弹框
     */
    private void showExchangeDialog(View view, String exchangeNum) {
        // Inflating with a null parent drops the layout root's own layout params, so the popup's
        // size is set below instead.
        View contentView = LayoutInflater.from(this).inflate(R.layout.exchange_points_pw, null);
        ((TextView) contentView.findViewById(R.id.tv_exchangenum)).setText(exchangeNum+"积分");
        ((TextView) contentView.findViewById(R.id.tv_mprice)).setText("平台津贴劵" + exchangeNum + "金币");
        // The confirm listener is given this activity and the same amount, and the close icon gets
        // its own listener on this activity.
        contentView.findViewById(R.id.exchange_points_button).setOnClickListener(new MyIntgerItemClickListener(this, exchangeNum));
        contentView.findViewById(R.id.iv_exchange_dismiss).setOnClickListener(new MyIntgerDismissListener(this));
        // The window fills the parent in both directions, so the translucent backdrop set next
        // covers the whole screen behind the dialog content.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        // Focusable lets the popup take key events such as Back; update applies these settings to
        // the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        CommonUtils.setPopupLayoutInScreen(popupWindow, true);
        // Centered in the window that holds the tapped button, with no offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 根据数量兑换对应的商品的list集合
     */
    @SuppressLint("CheckResult")
    final void exchangeGoodByName(String exchangenum) {

        // A request can only be sent once goodList has entries; otherwise the user sees the
        // 未达到兑换条件 toast.
        if (goodList.size() > 0) {
            String goodKey, name;
            // The loop does not stop at a match, so every good whose name contains the amount
            // starts its own request; with "90", a name containing "190" also matches.
            for (int i = 0; i < goodList.size(); i++) {
                name = goodList.get(i).getName();
                if (name.contains(exchangenum)) {
                    goodKey = goodList.get(i).getGoodKey();
                    int goodType = goodList.get(i).getGoodType();
                    Log.e("0==", goodType+"");

                    // Shown for each matching good, before its request is sent.
                    CommonUtils.showLoading(mContext);
                    // The user id comes from stored preferences, with an empty string when none is
                    // saved.
                    String userId = (String) PreferenceUtils.getPreference(mContext, "userId", "");
                    // TreeMap keeps its keys sorted, so the values are joined in the order
                    // channelId, goodKey, goodType, userId, uuid.
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("userId", userId);
                    treeMap.put("channelId", AppConfig.channelId);
                    treeMap.put("uuid", AppConfig.accessToken);
                    // goodType is turned into text because the signing loop casts every value to
                    // String.
                    treeMap.put("goodType", goodType+"");
                    treeMap.put("goodKey", goodKey);
                    String hmac = "";
                    // Only these five values are signed, concatenated with no separator; signature
                    // is added to the map afterwards, so it is not part of the signed text.
                    for (Object o : treeMap.values()) {
                        hmac += (String) o;
                    }
                    hmac = SignatureUtils.sign(hmac, UserModel.getInstance().getSecretKey());
                    treeMap.put("signature", hmac);
                    Log.e("hmac==", hmac);
                    String jsonStr = new JSONObject(treeMap).toString();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                    // The exchange call runs on the IO scheduler, and its result or error is
                    // delivered on the main thread to the two consumers, each given this activity.
                    RetrofitFactory.createService("https://api.example/pjms/")
                            .exchangeGoods(requestBody).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ExchangeResultConsumer(this), new MyIntgerThrowableConsumer(this));
                }
            }
        } else
            Toast.makeText(mContext, "未达到兑换条件", Toast.LENGTH_SHORT).show();


    }

    /**
     * 请求查询积分内容的request
     */
    @SuppressLint("CheckResult")
    private void requestPointInfo() {
        // Uses the same signing scheme as exchangeGoodByName, with three values joined as
        // channelId, userId, uuid.
        CommonUtils.showLoading(this.mContext);
        String userId = (String) PreferenceUtils.getPreference(mContext, "userId", "");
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
        // The points result goes to PointsDataConsumer and failures go to MyIntgerErrorConsumer,
        // both on the main thread.
        RetrofitFactory.createService("https://api.example/pjms/")
                .getPointDetail(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PointsDataConsumer(this), new MyIntgerErrorConsumer(this));
    }
}
