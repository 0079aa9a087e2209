/*
 * Car-insurance purchase screen with a banner image and a list of insurance options. onCreate
 * finds the views and installs the list adapter, then loads the banner from the app's bundled
 * assets. onClick handles the back button and the banner, and a separate item listener handles
 * taps on list rows.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.InsuranceListAdapter;
import com.zendatix.chehei.application.SDApplication;

import org.xutils.image.ImageOptions;

public class BuyInsuranceActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton backButton;
    private TextView titleText;
    private ImageView bannerImage;
    private ListView optionList;
    private ImageOptions imageOptions;
    /**
     * Binds a bundled asset image into the banner with xUtils, stretched by FIT_XY to fill the
     * view in both directions; bannerImage must already be set, so onCreate calls this after
     * initViews.
     */
    private void loadBanner() {
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .build();
        // URL 可以换为本地路径或 URI
        org.xutils.x.image().bind(bannerImage, "assets://image/" + "money_conversion.png", imageOptions);
    }
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_image_button);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("购买车险");
        bannerImage = (ImageView) findViewById(R.id.banner_imageview);
        bannerImage.setOnClickListener(this);
        optionList = (ListView) findViewById(R.id.insurance_option_listview);
        // The adapter is built with the application context rather than with this activity.
        InsuranceListAdapter insuranceListAdapter = new InsuranceListAdapter(SDApplication.appContext);
        optionList.setAdapter(insuranceListAdapter);
        optionList.setOnItemClickListener(new InsuranceItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_button:
                finish();
                break;
            case R.id.banner_imageview:
                String url = "https://insurance-portal.example/pjms/";
                // The replace drops the trailing path segment from the base address, so the rule
                // page path is appended to its root; String.replace removes every match, and here
                // there is exactly one.
                String locStr = url.replace("pjms/", "") + "pingjia/modules/singlepage/integralRule.html";
                Intent intent = new Intent(BuyInsuranceActivity.this, WebViewHaveHeadActivity.class);
                intent.putExtra("linkUrl", locStr);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_insurance);
        initViews();
        loadBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
