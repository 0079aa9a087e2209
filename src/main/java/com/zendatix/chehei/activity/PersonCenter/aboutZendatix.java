/*
 * About screen. After the layout is bound it shows the app version and a fixed title. Its back
 * arrow closes the screen, and three text links each open WebViewTitleActivity on a document URL.
 * Each URL is AppConfig.privacyUrl followed by a per-link code, passed as the "linkUrl" extra.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.activity.WebViewTitleActivity;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.util.StringUtils;

public class aboutZendatix extends BaseActivity {
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvAppCode)
    TextView tvAppCode;
    @BindView(R.id.specification)
    TextView specification;
    @BindView(R.id.person_info_protect)
    TextView personInfoProtect;
    @BindView(R.id.softAgreement)
    TextView softAgreement;
    /**
     * Tag for the link-URL log lines written in onViewClicked.
     */
    private String logTag = "aboutZendatix";

    //初始化view
    private void initViews() {
        // The version name from StringUtils is appended after the app label and a V, so version
        // 1.2.0 reads as the label followed by V1.2.0.
        tvAppCode.setText("评驾保宝V" + StringUtils.getVersionName());
        toolbarTitle.setText("关于");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_zendatix);
        // Binding must follow setContentView because it looks views up in the inflated layout.
        // initViews must follow binding, since tvAppCode and toolbarTitle are null until then.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * One handler serves all four clickable views and branches on the view id. Ids outside the
     * switch fall through with no effect.
     */
    @OnClick({R.id.toolbar_ic_back, R.id.specification, R.id.person_info_protect, R.id.softAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                // Finishing returns to whichever screen launched this one.
                this.finish();
                break;
            case R.id.specification:
                // The specification link appends code 101 to privacyUrl. The other two links below
                // append 100 and 102 to the same base, so each code selects one document.
                Intent intent = new Intent(mContext, WebViewTitleActivity.class);
                intent.putExtra("linkUrl", AppConfig.privacyUrl + "101");
                Log.d(logTag, "linkUrl = " + AppConfig.privacyUrl + "101");
                startActivity(intent);
                break;
            case R.id.person_info_protect:
                Intent intent1 = new Intent(mContext, WebViewTitleActivity.class);
                intent1.putExtra("linkUrl", AppConfig.privacyUrl + "100");
                Log.e(logTag, "linkUrl = " + AppConfig.privacyUrl + "100");
                startActivity(intent1);
                break;
            case R.id.softAgreement:
                Intent intent2 = new Intent(mContext, WebViewTitleActivity.class);
                intent2.putExtra("linkUrl", AppConfig.privacyUrl + "102");
                Log.e(logTag, "linkUrl = " + AppConfig.privacyUrl + "102");
                startActivity(intent2);
                break;
        }
    }
}
