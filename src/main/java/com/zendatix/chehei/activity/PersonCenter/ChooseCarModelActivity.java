/*
 * Lets the user search for a vehicle model and confirm one for an insurance order.
 * requestCarModels reads stored login values, and the previous screen's vehicle and person details
 * from the Intent, into fields. It then sends a signed request for models matching either the
 * passed carModel or the typed keyword, and hands the result to CarModelListConsumer. The models
 * are shown through CarModelAdapter, whose item clicks go to ChooseCarModelItemClickListener.
 * saveCarInfo sends a signed confirmation that joins the chosen model's values with those fields,
 * so it depends on requestCarModels having run first, and onCreate calls requestCarModels.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter2.CarModelAdapter;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.DeviceUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.models.PerSon.CarModelListBean;
import com.zendatix.chehei.models.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/*
 * 选择车型
 *
 * */
public class ChooseCarModelActivity extends BaseActivity {
  //车型
  String carModel;
  //车牌号
  private String carPlateNo;
  //车主名称
  private String ownerName;
  //车主身份证号
  private String ownerCardNumber;
  //车主电话
  private String ownerPhone;
  //上一页带来的的vin码在这一页用到
  private String vin;
  //上一页带来的的发动机号在这一页用到
  private String engineNo;
  //上一页带来的投保人在这一页用到
  private String insuredName;
  //上一页带来的投保人身份证号在这一页用到
  private String insuredCardNumber;
  //上一页带来的投保人的电话在这一页用到
  private String insuredPhone;
  //被保险人的名字
  private String beInsuredName;
  //被保险人的身份证号
  private String beInsuredCardNumber;
  //被保险人的手机号
  private String beInsuredPhone;
  //上一页带来的上次购买日期的信息在这一页用到
  private String purchaseDate;
  // 保险公司编码
  private String orgCode;
  // 城市代码
  private String cityCode;
  //选中的item位置
  private int selectedIndex = -1;
  /**
   * Filled from preferences by requestCarModels and reused by saveCarInfo.
   */
  private String token;
  private String accountId;
  private String orderNo;
  private String userId;
  @BindView(R.id.toolbar_ic_back)//返回键
  ImageView toolbarIcBack;
  @BindView(R.id.toolbar_title)//顶部标题栏
  TextView toolbarTitle;
  @BindView(R.id.content)
  EditText content;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  CarModelAdapter carModelAdapter;
  List<CarModelListBean.DataBean.VehicleModelsBean> carModels = new ArrayList<>();
  private String searchKeyword;
  /**
   * Stays 2 once searchCarModels has run, since nothing shown sets it back to 1.
   */
  private int searchMode = 1; //1：使用上一页传入的车型查询，2：关键字搜索车型

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_carmodel);
    //ButterKnife绑定视图
    ButterKnife.bind(this);
    // The request starts before initRecycler, but its result is delivered on the main thread only
    // after onCreate returns, and by then the adapter exists.
    requestCarModels(searchMode);
    initRecycler();
  }

  /*
   *@OnClick设置监听器
   * */
  @OnClick({R.id.toolbar_ic_back,  R.id.tv_search})
  //单击事件方法
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // toolbar左上角返回键
      case R.id.toolbar_ic_back:
        finish();
        break;
      case R.id.tv_search:
        searchCarModels();
        break;
    }
  }
  //初始化车型列表
  private void initRecycler() {
    toolbarTitle.setText("搜索车型");
    // Tells RecyclerView that its size does not depend on the adapter contents, so it can avoid a
    // full layout pass when items change.
    mRecyclerView.setHasFixedSize(true);
    //垂直方向显示
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    carModelAdapter = new CarModelAdapter(carModels);
    mRecyclerView.setAdapter(carModelAdapter);
    //这个列表的点击事件
    carModelAdapter.setItemClickListener(new ChooseCarModelItemClickListener(this));
  }
  //按关键字搜索车型
  private void searchCarModels() {
    // Switches requestCarModels from the Intent's carModel to the typed keyword.
    searchMode = 2;
    //读content的内容并移去开头和结尾多余空格
    searchKeyword = content.getText().toString().trim();
    // On an empty keyword the input gets focus and a toast asks the user to enter a model.
    if (TextUtils.isEmpty(searchKeyword)) {
      //输入框获取焦点
      content.requestFocus();
      Toast.makeText(mContext, "请输入搜索车型", Toast.LENGTH_SHORT).show();
    }
    requestCarModels(searchMode);
  }
  /*
   * 此处用 RxJava实现网络请求，获取车型列表
   *
   * */
  @SuppressLint("CheckResult")
  private void requestCarModels(int mode) {
    //从本地读取登录信息
    token = (String) PreferenceUtils.getPreference(mContext, "token", "");
    // Preferences and the Intent are re-read on every call, so each search and the later
    // saveCarInfo use current values.
    accountId = (String) PreferenceUtils.getPreference(mContext, "accountId", "");
    orgCode = (String) PreferenceUtils.getPreference(mContext, "orgCode", "");
    orderNo = (String) PreferenceUtils.getPreference(mContext, "orderNo", "");
    cityCode = (String) PreferenceUtils.getPreference(mContext, "cityCode", "");
       /*
         *Getintent():接收 startActivity()传递过来的Intent对象。
         * */
    //接收上个页面传递来的Intent对象
    carModel = this.getIntent().getStringExtra("carModel");
    carPlateNo = this.getIntent().getStringExtra("carPlateNo");
    vin = this.getIntent().getStringExtra("vin");
    engineNo = this.getIntent().getStringExtra("engineNo");
    purchaseDate = this.getIntent().getStringExtra("purchaseDate");
    // These keys must match the ones the previous screen put into the Intent, spelled exactly as
    // here; getStringExtra returns null for a missing key.
    insuredName = this.getIntent().getStringExtra("minsuredName");
    insuredCardNumber = this.getIntent().getStringExtra("minsuredCarNumber");
    insuredPhone = this.getIntent().getStringExtra("minsuredPhone");
    ownerName = this.getIntent().getStringExtra("mownerName");
    ownerCardNumber = this.getIntent().getStringExtra("mownerCardNumber");
    ownerPhone = this.getIntent().getStringExtra("mownerPhone");
    beInsuredName = this.getIntent().getStringExtra("mbeInsuredName");
    beInsuredCardNumber = this.getIntent().getStringExtra("mbeInsuredCardNumber");
    beInsuredPhone = this.getIntent().getStringExtra("mbeInsuredPhone");

    userId = (String) PreferenceUtils.getPreference(this, "userId", "");
    String hmac = "";
    TreeMap<String,String> treeMap = new TreeMap<>();
    //用户ID
    treeMap.put("userId",userId);
    //渠道Id
    treeMap.put("channelId",AppConfig.channelId);
    //设备唯一标识
    treeMap.put("uuid", DeviceUtils.getUuid());
    treeMap.put("token", token);
    treeMap.put("accountId", accountId);
    treeMap.put("companyId", orgCode);
    treeMap.put("orderNo", orderNo);

    // Mode 1 searches by the model passed from the previous screen; any other mode searches by
    // searchKeyword.
    if (mode == 1) {
      if (StringUtils.isEmpty(carModel)) {
        // Returns before the loading dialog and the request, so an empty passed-in model makes no
        // call and shows no dialog.
        return;
      }
      treeMap.put("carModel", carModel);
    } else {
      treeMap.put("carModel", searchKeyword);
    }
    //车辆识别号
    treeMap.put("vin", vin);
    //发动机号
    treeMap.put("engineNo", engineNo);
    //购车日期
    treeMap.put("purchaseDate", purchaseDate);
    //按key升序拼接所有参数值
    Iterator<String> iterator = treeMap.values().iterator();
    while (iterator.hasNext()) {
      hmac = hmac + iterator.next();
    }
    hmac = SignatureUtils.sign(hmac, UserModel.getInstance().getSecretKey());
    // Added after signing, so the signature is not part of its own input.
    treeMap.put("signature", hmac);
 /*将参数转换成JSON字符串，作为请求Body
  * */
    String json = new JSONObject(treeMap).toString();
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
    showTransparentLoadingDialog();
    // Network work runs on an IO thread, then CarModelListConsumer or ChooseCarModelErrorConsumer
    // runs on the main thread.
    RetrofitFactory.createService("https://insure-api.example/pjms/").getCarModelList(requestBody)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CarModelListConsumer(this), new ChooseCarModelErrorConsumer(this));
  }

  @SuppressLint("CheckResult")
  final void saveCarInfo(final String vehicleName, double carPrice, final String carModel, int
      seats,final String modelCode) {

    String hmac = "";
    TreeMap<String,String> treeMap = new TreeMap<>();
    treeMap.put("userId",userId);
    treeMap.put("channelId",AppConfig.channelId);
    //设备唯一标识
    treeMap.put("uuid",DeviceUtils.getUuid());
    treeMap.put("token",token);
    treeMap.put("orderNo",orderNo);
    treeMap.put("companyId",orgCode);
    treeMap.put("accountId",accountId);

    //车价
    treeMap.put("carPrice", carPrice + "");
    // carProperty, newCarStatus, isLoan and the three card type ids are always sent as "0".
    treeMap.put("carProperty", "0");
    //车辆识别号
    treeMap.put("vin", vin);
    //添加发动机号
    treeMap.put("engineNo", engineNo);
    //购车日期
    treeMap.put("purchaseDate", purchaseDate);
    //品牌车型
    treeMap.put("carModel", carModel);
    treeMap.put("modelCode", modelCode);
    treeMap.put("carPlateNo", carPlateNo);
    //座位数
    treeMap.put("seats", seats + "");
    //新车状态
    treeMap.put("newCarStatus", "0");
    //是否贷款
    treeMap.put("isLoan", "0");
    //投保人
    treeMap.put("proposerName", insuredName);
    //身份证号码
    treeMap.put("proposerCardNo", insuredCardNumber);
    //投保人电话
    treeMap.put("proposerTel", insuredPhone);
    //证件类型
    treeMap.put("proposerCardTypeId","0");
    //车主姓名
    treeMap.put("carOwnerName", ownerName);
    //车主身份证号
    treeMap.put("carOwnerCardNo", ownerCardNumber);
    //车主电话
    treeMap.put("carOwnerTel", ownerPhone);
    treeMap.put("carOwnerCardTypeId", "0");
    //被保险人姓名
    treeMap.put("insuranceOwnerName", beInsuredName);
    //被保险人身份证号码
    treeMap.put("insuranceOwnerCardNo", beInsuredCardNumber);
    //被保险人电话
    treeMap.put("insuranceOwnerTel", beInsuredPhone);
    treeMap.put("insuranceOwnerCardTypeId", "0");

    // With these keys, accountId's value comes first in the joined text and vin's comes last.
    Iterator<String> iterator = treeMap.values().iterator();
    while (iterator.hasNext()) {
      hmac = hmac + iterator.next();
    }
    hmac = SignatureUtils.sign(hmac, UserModel.getInstance().getSecretKey());
    treeMap.put("signature", hmac);
    String json = new JSONObject(treeMap).toString();
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
    Log.e("hmac==", hmac);
    // The confirmation result reaches ChooseCarModelResultConsumer, or a failure reaches
    // ChooseCarModelErrorLogger, on the main thread.
    showTransparentLoadingDialog();
    RetrofitFactory.createService("https://insure-api.example/pjms/").confirmCarModel(requestBody)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ChooseCarModelResultConsumer(this), new ChooseCarModelErrorLogger(this));
  }
}
