/*
 * Tells the user that location is off and offers either the system location settings or a way
 * back.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.zendatix.chehei.R;

public class OpenGPSHintActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private Button settingsButton;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.leftBackImage);
        backButton.setOnClickListener(OpenGPSHintActivity.this);
        settingsButton = (Button) findViewById(R.id.settingsButton);
        settingsButton.setOnClickListener(OpenGPSHintActivity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBackImage: {
                finish();
                break;
            }
            case R.id.settingsButton: {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The hint finishes right after launching settings, so the result for request code
                // 0 is not delivered here and the user returns to the screen underneath.
                startActivityForResult(intent, 0);
                finish();
                break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView; Android throws an exception if the content
        // has already been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gps_not_opened);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
