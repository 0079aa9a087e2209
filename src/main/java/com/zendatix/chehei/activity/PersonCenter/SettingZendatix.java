/*
 * Settings screen: initData labels the address, my-car, about and login rows and fills two option
 * lists, and onViewClicked routes taps. The my-car row depends on AppConfig.cacheObject. When it
 * is non-null, the caption shows its text and a tap opens PersonBindCarInfoActivity; otherwise the
 * caption shows the unadd string and a tap opens AddCarPrimaryActivity. A tap on the login row
 * opens a full-screen popup with two choices, only one of them visible.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.Common.layout.ItemTextImageCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.AddCarPrimaryActivity;
import com.zendatix.chehei.activity.AddressListActivity;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingZendatix extends BaseActivity {


    @BindView(R.id.toolbar_rightpic)
    ImageView toolbarRightpic;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.login)
    ItemTextImageCommon login;
    @BindView(R.id.about)
    ItemTextImageCommon about;
    @BindView(R.id.adress)
    ItemTextImageCommon adress;
    @BindView(R.id.my_car)
    ItemTextImageCommon myCar;
    /**
     * Holds the most recently created popup; each login tap builds a new one.
     */
    PopupWindow popupWindow;
    private List<String> coverageOptions = new ArrayList<>();
    private List<String> insuranceOptions = new ArrayList<>();
    /**
     * Registers the instance with SDApplication when the object is constructed, before onCreate
     * runs.
     */
    public SettingZendatix() {
        SDApplication.addActivity(this);
    }

    private void initData() {
        toolbarTitle.setText("设置");
        // The address and about rows hide their caption; the my-car and login rows show text in
        // theirs.
        adress.explainView.setVisibility(View.GONE);
        adress.titleView.setText(getResources().getString(R.string.shipping_address));
        myCar.titleView.setText(getResources().getString(R.string.my_car));
        if (AppConfig.cacheObject!=null){
            // String concatenation shows the cached object's toString text.
            myCar.explainView.setText(AppConfig.cacheObject+"");
        }else {
            myCar.explainView.setText(getResources().getString(R.string.unadd));
        }

        about.explainView.setVisibility(View.GONE);
        about.titleView.setText(getResources().getString(R.string.about_zendatix));
        login.explainView.setText(getResources().getString(R.string.logout));
        login.titleView.setText(getResources().getString(R.string.unlogin));

        // The coverage list gets four entries and the insurance list two, added every time
        // initData runs.
        coverageOptions.add("1万");
        coverageOptions.add("2万");
        coverageOptions.add("3万");
        coverageOptions.add("不投保");
        insuranceOptions.add("投保");
        insuranceOptions.add("不投保");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData uses bound views, so it must follow ButterKnife.bind.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initData();
        initListeners();
    }

    private void initListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * All five ids share this handler, and the switch picks the action by id.
     */
    @OnClick({R.id.toolbar_ic_back, R.id.login, R.id.adress, R.id.about, R.id.my_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.login:
                showPopup(view);
                break;
            case R.id.adress:
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(this, aboutZendatix.class));
                break;
            case R.id.my_car:
                // Checked at tap time, so the screen opened can differ from the caption set in
                // initData if cacheObject changed in the meantime.
                if (AppConfig.cacheObject!=null){
                startActivity(new Intent(this, PersonBindCarInfoActivity.class));}else {
                    startActivity(new Intent(this, AddCarPrimaryActivity.class));
                }
                break;
        }
    }

    private void showPopup(View view) {
        // Inflated with a null parent, so the root view's layout params from the XML are not
        // applied.
        View viewPopwindow= LayoutInflater.from(this).inflate(R.layout.modify_pwd_choose_popupwindow,null);
        TextView oldPwd=viewPopwindow.findViewById(R.id.old_pwd);
        // The old-password choice is hidden, so only the SMS choice shows, although both get
        // listeners.
        oldPwd.setVisibility(View.GONE);
        oldPwd.setText("通过旧密码方式");
        TextView smsCode=viewPopwindow.findViewById(R.id.sms_code);
        smsCode.setText("通过手机验证码方式");
        oldPwd.setOnClickListener(new SettingClickListener(this));
        smsCode.setOnClickListener(new ForgetPasswordClickListener(this));
        viewPopwindow.findViewById(R.id.item_action).setOnClickListener(new DismissDialogClickListener(this));
        // MATCH_PARENT in both directions makes the popup cover the screen, and the translucent
        // background dims what is behind it.
        popupWindow=new PopupWindow(viewPopwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        // Being focusable lets the popup receive key events such as back.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // update applies the settings changed above to the popup.
        popupWindow.update();
        CommonUtils.setPopupLayoutInScreen(popupWindow,true);
        // Shown centred in the window of the tapped row, with no offset.
        popupWindow.showAtLocation(view, Gravity.CENTER,0,0);
    }
}
