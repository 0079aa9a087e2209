/*
 * Profile screen: onCreate binds the views, shows the portrait held in AppConfig and asks the
 * server for the user's info. Tapping the head row or the picture builds a fresh popup each time
 * and stores it in popupWindow. A new picture takes two requests in order. uploadAvatar sends the
 * file and three signing values as separate parts. updateAvatar then saves the returned path. Both
 * methods are package-visible so the listener and consumer classes can call them.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.Common.layout.ItemTextImageCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.ImagePicker;
import com.zendatix.chehei.util.SignedBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人资料: the user's head picture, nickname and phone, loaded from the server on start. The head
 * row opens a popup with the large picture; a new one is picked (camera or gallery), uploaded, and
 * its stored path saved as the portrait.
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.my_head)
    CircleImageView myHead;
    @BindView(R.id.nickname)
    ItemTextImageCommon nickname;
    @BindView(R.id.phone)
    ItemTextImageCommon phone;

    /** The picker of the last "change" tap; its result comes back to PersonInfoPhotoPickListener. */
    ImagePicker imagePicker;
    /**
     * Holds the head popup opened most recently; each open replaces the reference, and it stays
     * null until the first open.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        // initViews runs before loadUserInfo, so the titles and the picture from AppConfig are in
        // place when the request starts.
        initViews();
        loadUserInfo();
    }

    private void initViews() {
        toolbarTitle.setText("个人资料");
        nickname.setTitle("昵称");
        phone.setTitle("手机号");
        // This shows the portrait already held in AppConfig, so a picture appears before
        // loadUserInfo returns.
        Glide.with(this).load(AppConfig.portrait).into(myHead);
    }

    /**
     * The head row and the picture inside it share one branch, so either one opens the same popup.
     */
    @OnClick({R.id.toolbar_ic_back, R.id.rl_head, R.id.my_head, R.id.nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.rl_head:
            case R.id.my_head:
                showHeadPopup(view);
                break;
            case R.id.nickname:
                startActivity(new Intent(this, ModifPersonInfo.class));
                break;
        }
    }

    /**
     * The large head picture over a dimmed screen, with "change" (the picker) and "cancel".
     */
    private void showHeadPopup(View anchor) {
        // The layout is inflated with no parent; the popup supplies the window it is shown in.
        View content = LayoutInflater.from(this).inflate(R.layout.popup_person_head, null);
        Glide.with(this).load(AppConfig.portrait).into((ImageView) content.findViewById(R.id.img_head_large));
        content.findViewById(R.id.tv_change_head).setOnClickListener(new PersonInfoAvatarClickListener(this));
        content.findViewById(R.id.tv_cancel).setOnClickListener(new PersonInfoDismissListener(this));
        // showDimmedPopup returns the window, and keeping it lets other classes that are given
        // this activity close it.
        popupWindow = CommonUtils.showDimmedPopup(content, anchor, Gravity.CENTER);
    }

    /** 获取个人信息 */
    @SuppressLint("CheckResult")
    private void loadUserInfo() {
        // This chain has no doFinally, and nothing here closes the dialog again.
        CommonUtils.showLoading(this);
        RetrofitFactory.createService("https://app.example/pjms/")
                .getUserInfo(SignedBody.json(this, new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoResultConsumer(this), new PersonInfoErrorAction(this));
    }

    /** 上传头像: the picked picture goes up first; HeadImageResponseConsumer gets its stored path. */
    @SuppressLint("CheckResult")
    final void uploadAvatar(File file) {
        CommonUtils.showLoading(this);
        // The signing values are computed for an empty field map. Each is then read by key and
        // sent as its own text part; TreeMap.get returns null for any key the map lacks.
        TreeMap<String, String> parts = SignedBody.parts(this, new HashMap<String, String>());
        RetrofitFactory.createService("https://app.example/pjms/")
                .uploadHeadImage(SignedBody.image(file), SignedBody.text(parts.get("userId")),
                        SignedBody.text(parts.get("channelId")), SignedBody.text(parts.get("signature")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HeadImageResponseConsumer(this), new PersonInfoErrorConsumer2(this));
    }

    /** 修改头像: saves the uploaded picture's path as the user's portrait. */
    @SuppressLint("CheckResult")
    final void updateAvatar(String path) {
        CommonUtils.showLoading(this);
        Map<String, String> fields = new HashMap<>();
        fields.put("portrait", path);
        // AvatarSavedConsumer is given the same path as well as the response.
        RetrofitFactory.createService("https://app.example/pjms/")
                .updatePortrait(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarSavedConsumer(this, path), new PersonInfoErrorConsumer2(this));
    }
}
