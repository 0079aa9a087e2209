/*
 * Shows the app's about screen: a fixed title, the installed version read from the package
 * manager, a back button and an underlined link. The link opens a service page in
 * WebViewHaveHeadActivity. onCreate wires both clickable views to this activity's onClick, which
 * picks the action by view id.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    private ImageView logoView;
    private TextView versionView;

    /**
     * Builds the label by putting the version_ string in front of the package's versionName. If
     * the lookup throws for any reason, the text falls back to the fixed version 1.1, so a failed
     * lookup still gives a label.
     */
    public String getVersionText() {
        String versionText = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText = getString(R.string.version_) + version;
        } catch (Exception e) {
            e.printStackTrace();
            versionText = getString(R.string.version_) + "1.1";
        }


        return versionText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.tvCheY:
                Intent serviceIntent = new Intent(AboutUsActivity.this, WebViewHaveHeadActivity.class);
                // Dropping the "pjms/" segment from the API base and adding the page path gives
                // the address of the static service page, which is passed on under the linkUrl
                // extra.
                String ossUrl = "https://app.example/pjms/".replace("pjms/", "") + "pingjia/modules/singlepage/service.html";
                serviceIntent.putExtra("linkUrl", ossUrl);
                startActivity(serviceIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        backButton = (ImageButton) findViewById(R.id.back_button);

        logoView = (ImageView) findViewById(R.id.ivLogo);
        TextView serviceLinkView = (TextView) findViewById(R.id.tvCheY);
        // setFlags replaces the paint's whole flag set with underline alone, rather than adding
        // underline to the flags already set.
        serviceLinkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText("关于评驾");

        versionView = (TextView) findViewById(R.id.tvVersion);
        versionView.setText(getVersionText());

        serviceLinkView.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
