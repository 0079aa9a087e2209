/*
 * Builds a screen with a coupon list in a RecyclerView and several document panels whose buttons
 * and rows open other activities. On creation it binds the views, underlines two text links and
 * registers for EventBus string events. It then wires the tab group and the click handlers, and
 * fires two signed POST requests: one for the coupon list and one for the certificate list. Both
 * requests put their parameters in an alphabetically ordered map, join its values, sign that
 * string with the user's secret key, add the result as "signature" and send the whole map as JSON.
 * Responses and errors go to separate consumer objects on the main thread. Later string events can
 * re-run the certificate request or close the screen.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.activity.Document_Folder.Card_Detail_Activity;
import com.zendatix.chehei.activity.Document_Folder.DocumentFolderActivity;
import com.zendatix.chehei.activity.Document_Folder.UploadDriverlicenseActivity;
import com.zendatix.chehei.activity.Document_Folder.Upload_Card_Activity;
import com.zendatix.chehei.activity.Document_Folder.Upload_PassportActivity;
import com.zendatix.chehei.activity.Document_Folder.Upload_XingShi_Document_Activity;
import com.zendatix.chehei.activity.Document_Folder.XingShi_Document_DetailActivity;
import com.zendatix.chehei.activity.Document_Folder.payActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.home.CallDialogFragment;
import com.zendatix.chehei.home.DialPhoneListener;
import com.zendatix.chehei.models.PerSon.DiscountBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的卡卷
 * */

public class MyDiscountActivity extends BaseActivity {


    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_rightpic)
    ImageView toolbarRightpic;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.discountrecycler)
    RecyclerView discountrecycler;

    @BindView(R.id.btn_driver_unadd)
    Button btnDriverUnadd;
    @BindView(R.id.tv_drivercardnumber)
    TextView tvDrivercardnumber;
    @BindView(R.id.tv_driver_ower_name)
    TextView tvDriverOwerName;

    @BindView(R.id.btn_card_unadd)
    Button btnCardUnadd;
    @BindView(R.id.tv_cardnumber)
    TextView tvCardnumber;
    @BindView(R.id.tv_card_ower_name)
    TextView tvCardOwerName;

    @BindView(R.id.img_Pay)
    ImageView img_Pay;

    @BindView(R.id.rd_discoment)
    RadioButton rdDiscoment;
    @BindView(R.id.rd_folder)
    RadioButton rdFolder;
    @BindView(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;

    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_dicount)
    TextView tvDicount;
    @BindView(R.id.re_explain)
    RelativeLayout reExplain;
    @BindView(R.id.btn_driving_unadd)
    Button btnDrivingUnadd;
    @BindView(R.id.tv_drivingcardnumber)
    TextView tvDrivingcardnumber;
    @BindView(R.id.tv_driving_ower_name)
    TextView tvDrivingOwerName;

    @BindView(R.id.btn_pasaport_unadd)
    Button btnPasaportUnadd;
    @BindView(R.id.tv_passportnumber)
    TextView tvPassportnumber;
    @BindView(R.id.tv_possport_ower_name)
    TextView tvPossportOwerName;

    @BindView(R.id.tv_lipei)
    TextView tvLipei;

    @BindView(R.id.ll_document)
    LinearLayout llDocument;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.re_driving_explan)
    RelativeLayout reDrivingExplan;
    @BindView(R.id.re_card_explan)
    RelativeLayout reCardExplan;
    @BindView(R.id.re_driver_explan)
    RelativeLayout reDriverExplan;

    @BindView(R.id.lldriving)
    LinearLayout lldriving;
    @BindView(R.id.llcard)
    LinearLayout llcard;
    @BindView(R.id.lldriver)
    LinearLayout lldriver;
    @BindView(R.id.llpasswort)
    LinearLayout llpasswort;


    /**
     * Created in initRecyclerView over discountList and held through the base adapter type.
     */
    BaseListAdapter<DiscountBean.DataBean> adapter;
    /**
     * Both flags start false and gate taps on the llcard and lldriving rows: while a flag is
     * false, a tap only shows a short toast instead of opening the detail screen.
     */
    boolean cardAdded = false;
    boolean drivingAdded = false;


    /**
     * Starts empty and is passed to MyDiscountAdapter in initRecyclerView.
     */
    List<DiscountBean.DataBean> discountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: ButterKnife.bind must follow setContentView so the ids exist, initViews
        // needs the bound fields, and the requests go out only after the views are set up.
        setContentView(R.layout.activity_my_discount);
        ButterKnife.bind(this);
        initViews();
        loadAllData();
    }
    private void initViews() {

        toolbarTitle.setText("卡券");
        // setFlags replaces the paint's whole flag set with UNDERLINE alone, which also clears
        // anti-aliasing, so the next line turns it back on; the same pair is repeated for
        // tvDicount.
        tvReceive.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvReceive.getPaint().setAntiAlias(true);
        tvDicount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDicount.getPaint().setAntiAlias(true);
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice,
        // so initViews must run only once per instance.
        EventBus.getDefault().register(this);
        initRecyclerView();
        // Tab changes are handed to MyDiscountTabListener, which is given this activity.
        mainRadiogroup.setOnCheckedChangeListener(new MyDiscountTabListener(this));
        bindClickListeners();
    }
    private void bindClickListeners() {
        btnDriverUnadd.setOnClickListener(view->
            startActivity(new Intent(mContext,UploadDriverlicenseActivity.class))
        );

        btnCardUnadd.setOnClickListener(view-> startActivity(new Intent(mContext,Upload_Card_Activity.class)));

        btnDrivingUnadd.setOnClickListener(view-> startActivity(new Intent(mContext,Upload_XingShi_Document_Activity.class)));

        btnPasaportUnadd.setOnClickListener(view->startActivity(new Intent(mContext,Upload_PassportActivity.class)));

        img_Pay.setOnClickListener( view->startActivity(new Intent(mContext,DocumentFolderActivity.class)));

        tvLipei.setOnClickListener(view->{
            // The dialog reads its text from the arguments bundle under KEY_MESSAGE and KEY_TITLE,
            // and gets a DialPhoneListener built with this activity as its listener.
            CallDialogFragment    callDialogFragment=new CallDialogFragment();
            Bundle bundle=new Bundle();
            bundle.putString("KEY_MESSAGE","4000000000");
            bundle.putString("KEY_TITLE","拨打人工客服电话");
            callDialogFragment.setArguments(bundle);
            callDialogFragment.setListener(new DialPhoneListener(this));
            callDialogFragment.show(this.getFragmentManager(),"");

        });
        // When the flag is set, the detail screen receives AppConfig.extraName under the "name"
        // extra; lldriving below follows the same pattern.
        llcard.setOnClickListener(view->
                {
                    if(cardAdded){
                        Intent intent=new Intent(mContext,Card_Detail_Activity.class);
                        intent.putExtra("name", AppConfig.extraName);
                        startActivity(intent);
                    }else{
                        Toast.makeText(mContext, "请添加", Toast.LENGTH_SHORT).show();

                    }

                }
        );

        lldriving.setOnClickListener(view->
                {
                    if(drivingAdded){
                        Intent intentDriving=new Intent(mContext,XingShi_Document_DetailActivity.class);
                        intentDriving.putExtra("name", AppConfig.extraName);
                        startActivity(intentDriving);
                    }else{
                        Toast.makeText(mContext, "请添加", Toast.LENGTH_SHORT).show();
                    }

                }
        );

       // The two underlined links open the unused-coupon screen and the points screen.
       tvDicount.setOnClickListener(view->startActivity(new Intent(mContext,UnDiscountActivity.class)));

        tvReceive.setOnClickListener(view->
        startActivity(new Intent(mContext,MyIntgerActivity.class)));
    }

    /**
     * Receives every String posted on the default EventBus, always on the main thread. The two tag
     * checks are independent, so a string equal to both tags would refresh and then finish. The
     * refresh re-runs only the certificate request, not the coupon list, and any other string is
     * just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushData(String toName){
        Log.e("刷新==",toName.toString());

        if(AppConfig.refreshTag.equals(toName)){
            requestUserCoupons();
        }

        if(AppConfig.finishTag.equals(toName)){
            finish();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Ends the registration made in initViews so this destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles clicks wired by the binding class; see bindClickListeners for which of these cases
     * still fire.
     */
    @OnClick({R.id.toolbar_ic_back,  R.id.btn_driver_unadd, R.id.btn_card_unadd,R.id.img_Pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;

            case R.id.btn_driver_unadd:
                startActivity(new Intent(mContext,Upload_XingShi_Document_Activity.class));
                break;
            case R.id.btn_card_unadd:
                startActivity(new Intent(mContext,Upload_Card_Activity.class));
                break;
            case R.id.img_Pay:
                startActivity(new Intent(mContext,payActivity.class));
                break;

        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded. This
     * request asks for coupons with couponStatus "0" and shows the loading indicator first.
     */
    @SuppressLint("CheckResult")
    final void requestCouponList(){
        CommonUtils.showLoading(this);
        String userId = (String) PreferenceUtils.getPreference(this, "userId", "");
        //按照字母顺序排列
        TreeMap<String, String> tMap = new TreeMap<>();
        tMap.put("userId",userId);
        tMap.put("channelId",AppConfig.channelId);
        tMap.put("uuid",AppConfig.accessToken);
        tMap.put("couponStatus","0");
        // Values are joined in TreeMap key order: channelId, couponStatus, userId, uuid. For
        // example, userId "u1", channelId "c" and uuid "t" give "c0u1t". The signature entry is
        // added after this loop, so it is never part of the signed string, and any new parameter
        // must be put before the loop.
        Iterator<String> it = tMap.values().iterator();
        String mapStr = "";
        while (it.hasNext()) {
            mapStr += it.next();
        }
        //添加密钥
        String secret = UserModel.getInstance().getSecretKey();
        // The signature is computed over the joined values with the secret key taken from the
        // UserModel singleton.
        String hmac = SignatureUtils.sign(mapStr,secret);
        tMap.put("signature",hmac);//获取签名

        Log.e("hmac==",hmac);

        // The JSON body carries all five map entries, signature included.
        String strEntity = new JSONObject(tMap).toString();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);


        // Network work runs on the IO scheduler and both callbacks on the main thread, so the
        // consumers, which are given this activity, run where views may be touched.
        RetrofitFactory.createService("https://api.example/pjms/")
                .getCouponList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiscountResponseConsumer(this),
                        new MyDiscountErrorConsumer(this));
    }
    /**
     * Fires both requests back to back without waiting. Each one calls showLoading, and their
     * responses may arrive in either order.
     */
    private void loadAllData() {
        requestCouponList();

        requestUserCoupons();
    }

    @SuppressLint("CheckResult")
    final void  requestUserCoupons(){
        CommonUtils.showLoading(this);
        String userId = (String) PreferenceUtils.getPreference(this, "userId", "");
        //按照字母顺序排列
        TreeMap<String, String> tMap = new TreeMap<>();
        tMap.put("userId",userId);
        tMap.put("channelId",AppConfig.channelId);
        tMap.put("uuid",AppConfig.accessToken);
        Iterator<String> it = tMap.values().iterator();
        String mapStr = "";
        while (it.hasNext()) {
            mapStr += it.next();
        }
        //添加密钥
        String secret = UserModel.getInstance().getSecretKey();
        String hmac = SignatureUtils.sign(mapStr,secret);
        tMap.put("signature",hmac);//获取签名

        Log.e("hmac==",hmac);

        String strEntity = new JSONObject(tMap).toString();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);


        RetrofitFactory.createService("https://api.example/pjms/")
                .getCertificateList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  CertificateConsumer(this),
                        new  MyDiscountErrorConsumer2(this));
    }

    private void initRecyclerView() {
        // Vertical, non-reversed list built with the application context rather than the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(SDApplication.appContext, LinearLayoutManager.VERTICAL, false);
        discountrecycler.setLayoutManager(layoutManager);
        adapter = new MyDiscountAdapter(this,SDApplication.appContext,discountList);
        discountrecycler.setAdapter(adapter);

    }

}
