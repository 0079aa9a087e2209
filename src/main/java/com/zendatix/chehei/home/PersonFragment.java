/*
 * Personal-centre screen that shows the user's nickname, points and point tasks, with shortcuts to
 * wallet, points, discount, order, invite and add-car pages. On view creation it registers with
 * EventBus, fills the views from values cached in preferences, and sets up the task list. It then
 * either prompts for login or fetches user info; user info is fetched again on each resume and on
 * refresh events. Requests send a signed JSON body, and the reply is delivered on the main thread
 * to PersonalInfoConsumer or ErrorConsumer.
 */
package com.zendatix.chehei.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.AddCarPrimaryActivity;
import com.zendatix.chehei.activity.PersonCenter.CarOrderActivity;
import com.zendatix.chehei.activity.PersonCenter.MyDiscountActivity;
import com.zendatix.chehei.activity.PersonCenter.MyIntgerActivity;
import com.zendatix.chehei.activity.PersonCenter.MyWalletActivity;
import com.zendatix.chehei.activity.PersonCenter.PersonInfoActivity;
import com.zendatix.chehei.activity.PersonCenter.ServiceOrderActivity;
import com.zendatix.chehei.activity.PersonCenter.SettingZendatix;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.UserInfoBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.DeviceUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;

public class PersonFragment extends BaseFragment implements View.OnClickListener {
    private List<String> messages = new ArrayList();
    private ImageView settingIcon;
    private RelativeLayout personInfoLayout;
    private LinearLayout walletLayout;
    private LinearLayout integralLayout;
    private LinearLayout discountLayout;
    private LinearLayout carOrderLayout;
    private LinearLayout serviceOrderLayout;
    private LinearLayout inviteLayout;
    private RecyclerView taskRecyclerView;
    private TextView integralLink;
    /**
     * Package-private, as are pointsText, taskAdapter, hintText, avatarImage, addCarLayout and
     * taskItems, so other classes in this package can reach them.
     */
    TextView nicknameText;
    private RelativeLayout loginLayout;
    private RelativeLayout registerLayout;
    TextView pointsText;
    BaseListAdapter<UserInfoBean.DataBean.PointTaskListBean> taskAdapter;
    TextView hintText;
    private LinearLayout loginHintLayout;
    ImageView avatarImage;
    LinearLayout addCarLayout;

    private Button loginButton;
    private Button registerButton;

    /**
     * Circular, memory-cached image settings with a fallback drawable for failed loads; built in
     * initImageOptions.
     */
    private ImageOptions imageOptions;

    /**
     * The list instance handed to PointTaskAdapter in setupTaskList; it starts empty.
     */
    List<UserInfoBean.DataBean.PointTaskListBean> taskItems = new ArrayList<>();


    /**
     * 推送消息监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushData(String message) {
        // ThreadMode.MAIN delivers this on the main thread, so it may touch views directly. Any
        // string event other than the three checked ones is ignored.
        Log.e("刷新==", message.toString());
        // Point changes arrive as an event and only update the label from AppConfig.totalPoint;
        // every other refresh event refetches the whole user record.
        if (AppConfig.pointChangedEvent.equals(message)) {
            pointsText.setText("" + AppConfig.totalPoint);
        } else if (AppConfig.userInfoRefreshEvent.equals(message) || AppConfig.userInfoReloadEvent.equals(message)) {
            requestUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // father_view, sex_gender and the login and register buttons always open the login prompt.
        // Every other case opens its page only when UserModel's user id is positive. Clicks on the
        // nickname and avatar also reach this listener, but they match no case and do nothing.
        switch (v.getId()) {
            case R.id.father_view:
                showLoginDialog();
                break;
            case R.id.sex_gender:
                showLoginDialog();
                break;
            case R.id.login_button:
                showLoginDialog();
                break;
            case R.id.register_button:
                showLoginDialog();
                break;
            case R.id.setting_icon:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    // The Intent's context only names the target class. Fragment.startActivity
                    // launches through the host activity, so the application context needs no
                    // new-task flag.
                    startActivity(new Intent(SDApplication.appContext, SettingZendatix.class));
                }

                break;
            case R.id.person_info_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(SDApplication.appContext, PersonInfoActivity.class));
                }

                break;
            case R.id.wallet_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(SDApplication.appContext, MyWalletActivity.class));
                }

                break;
            case R.id.integral_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(SDApplication.appContext, MyIntgerActivity.class));
                }
                break;
            case R.id.integral_scale_link:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(SDApplication.appContext, MyIntgerActivity.class));
                }
                break;
            case R.id.discount_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(SDApplication.appContext, MyDiscountActivity.class));
                }

                break;
            case R.id.car_order_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(SDApplication.appContext, CarOrderActivity.class));
                }

                break;
            case R.id.service_order_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(SDApplication.appContext, ServiceOrderActivity.class));
                }

                break;
            case R.id.invite_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    Intent intent = new Intent(getActivity(), WebViewNoHeadActivity.class);
                    String link = "https://app.example/pjms/";
                    // Worked example: the base ends in "pjms/", so that segment is removed and the
                    // invite page path is appended after the bare host part.
                    if (link.contains("pjms/")) {
                        link = link.replace("pjms/", "");
                    }
                    link += "pingjia_app/dist/index.html#/invite/index?";
                    intent.putExtra("linkUrl", link);
                    startActivity(intent);
                }

                break;
            case R.id.add_car_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(SDApplication.appContext, AddCarPrimaryActivity.class));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself. initViews must run before initImageOptions, since initImageOptions ends in
        // updateLoginState, which writes to the views bound in initViews.
        View view = layoutInflater.inflate(R.layout.fragment_person, viewGroup, false);
        initViews(view);
        initImageOptions();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews. Without it, the bus would keep a reference to
        // the destroyed fragment and keep calling getPushData.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so data changed on another page is requested again when this
        // screen comes back.
        requestUserInfo();
    }

    private void initViews(View view) {
        Log.e("uuid,,", DeviceUtils.getUuid());
        // The view can be created again while the fragment lives on, because registration is
        // undone only in onDestroy. EventBus throws on a second register of the same subscriber,
        // hence the check.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        settingIcon = (ImageView) view.findViewById(R.id.setting_icon);
        personInfoLayout = (RelativeLayout) view.findViewById(R.id.person_info_layout);
        walletLayout = (LinearLayout) view.findViewById(R.id.wallet_layout);
        integralLayout = (LinearLayout) view.findViewById(R.id.integral_layout);
        pointsText = (TextView) view.findViewById(R.id.points_text);
        hintText = (TextView) view.findViewById(R.id.hint_text);
        // Cached values are copied into AppConfig first, so the header shows something before any
        // reply arrives. usablePoint defaults to 0 and the texts default to empty.
        AppConfig.nickName = (String) PreferenceUtils.getPreference(SDApplication.appContext, "nickName", "");
        AppConfig.usablePoint = (Integer) PreferenceUtils.getPreference(SDApplication.appContext, "usablePoint", Integer.valueOf(0));
        AppConfig.portrait = (String) PreferenceUtils.getPreference(SDApplication.appContext, "portrait", "");
        pointsText.setText("" + AppConfig.usablePoint);
        // setFlags replaces every paint flag, anti-aliasing included, so setAntiAlias must come
        // after it to turn smoothing back on.
        pointsText.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
        pointsText.getPaint().setAntiAlias(true);
        discountLayout = (LinearLayout) view.findViewById(R.id.discount_layout);
        taskRecyclerView = (RecyclerView) view.findViewById(R.id.task_recycler_view);
        integralLink = (TextView) view.findViewById(R.id.integral_scale_link);
        nicknameText = (TextView) view.findViewById(R.id.nichen_text);
        nicknameText.setText(AppConfig.nickName);
        avatarImage = (ImageView) view.findViewById(R.id.avatar_view);
        addCarLayout = (LinearLayout) view.findViewById(R.id.add_car_layout);
        addCarLayout.setOnClickListener(this);

        loginHintLayout = (LinearLayout) view.findViewById(R.id.login_hint_layout);
        carOrderLayout = (LinearLayout) view.findViewById(R.id.car_order_layout);
        serviceOrderLayout = (LinearLayout) view.findViewById(R.id.service_order_layout);

        inviteLayout = (LinearLayout) view.findViewById(R.id.invite_layout);

        loginLayout = (RelativeLayout) view.findViewById(R.id.father_view);
        registerLayout = (RelativeLayout) view.findViewById(R.id.sex_gender);

        loginLayout.setOnClickListener(this);
        registerLayout.setOnClickListener(this);

        loginButton = (Button) view.findViewById(R.id.login_button);
        registerButton = (Button) view.findViewById(R.id.register_button);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        nicknameText.setOnClickListener(this);
        avatarImage.setOnClickListener(this);


        settingIcon.setOnClickListener(this);
        personInfoLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        discountLayout.setOnClickListener(this);
        integralLink.setOnClickListener(this);
        carOrderLayout.setOnClickListener(this);
        serviceOrderLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        setupTaskList();
    }

    private void updateLoginState() {
        // A user id of zero or less counts as logged out: the login hint appears, the detail hint
        // is hidden and the login prompt opens. This method makes no request in that case.
        if (UserModel.getInstance().getUserId() <= 0) {
            loginHintLayout.setVisibility(View.VISIBLE);
            nicknameText.setText("未登录");
            hintText.setVisibility(View.GONE);
            showLoginDialog();
        }else {
            requestUserInfo();
        }
    }

    @SuppressLint("CheckResult")
    private void requestUserInfo() {
        CommonUtils.prepare(SDApplication.appContext);
        String  src = "";
        // Read from preferences as a string, defaulting to empty, separately from the numeric id
        // UserModel holds.
        String userId = (String)PreferenceUtils.getPreference(SDApplication.appContext, "userId","");
        TreeMap<String,String> params = new TreeMap<>();
        params.put("userId",userId);
        params.put("channelId", AppConfig.channelId);
        params.put("uuid", AppConfig.accessToken);
        // TreeMap keeps its keys sorted, so values are joined in key order: channelId, userId,
        // uuid. For example, channel "a", user "7" and token "t" give "a7t". The signature entry
        // is added only after this string is built, so it is not part of what gets signed.
        Collection<String> set = params.values();
        //遍历Collection集合
        Iterator<String> it = set.iterator();
        while(it.hasNext()){
            src += it.next();
        }
        String hmac = SignatureUtils.sign(src, UserModel.getInstance().getSecretKey());
        params.put("signature",hmac);
        Log.e("hmac==",hmac);
        // The body is the JSON of all four entries, signature included, sent as UTF-8 JSON.
        JSONObject jsonObject = new JSONObject(params);
        String strJson = jsonObject.toString();
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), strJson);
        // Shown before the call; this method never hides it again.
        showLoadingDialog();
        // The request runs on the IO scheduler and results come back on the main thread, so both
        // consumers may update views. The Disposable returned by subscribe is not kept, which is
        // what the CheckResult suppression covers.
        RetrofitFactory.createService("https://app.example/pjms/")
                .getUserInfo(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PersonalInfoConsumer(PersonFragment.this),new ErrorConsumer(PersonFragment.this));
    }



    private void setupTaskList() {
        // A vertical, non-reversed list whose rows come from taskItems.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(
                SDApplication.appContext, RecyclerView.VERTICAL, false);
        taskRecyclerView.setLayoutManager(gridLayoutManager);
        taskAdapter = new PointTaskAdapter(this, SDApplication.appContext, taskItems);
        taskRecyclerView.setAdapter(taskAdapter);
        // Clicks on a task row's button (disabled once the task is done) go to PointTaskClickListener.
        taskAdapter.addChildClickListener(R.id.btn_get, new PointTaskClickListener(this));
    }

    private void showLoginDialog() {
        // Empty title with the "请先登录" message. The positive "登录" button goes to GoToLoginListener
        // and "取消" goes to DismissDialogListener2.
        showConfirmDialog("", "请先登录", "取消", "登录", new GoToLoginListener(this), new DismissDialogListener2(this));
    }

    protected void initImageOptions() {
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setUseMemCache(true)
                .setCircular(true)
                .setFailureDrawableId(R.drawable.person_bitmap).build();
        updateLoginState();
    }

}
