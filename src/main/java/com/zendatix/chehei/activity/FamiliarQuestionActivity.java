/*
 * Shows one image, passed by URL in the intent, under a titled header. The header has a back
 * button and a service button that opens a contact page in WebViewHaveHeadActivity. onCreate wires
 * both buttons and then calls loadImage, which closes the screen at once when no URL was given.
 * onDestroy hands the image view to BitmapUtils.recycle.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.BitmapUtils;
import com.zendatix.chehei.util.StringUtils;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class FamiliarQuestionActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    private ImageView serviceButton;
    private ImageView imageView;
    private String imageUrl;
    private ImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.familiar_question_layout);

        backButton = (ImageButton) findViewById(R.id.action_back);
        titleView = (TextView) findViewById(R.id.title_text);

        titleView.setText("常见问题");

        backButton.setOnClickListener(this);

        serviceButton = (ImageView) findViewById(R.id.action_service);
        serviceButton.setOnClickListener(this);

        imageView = (ImageView) findViewById(R.id.image1);
        loadImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapUtils.recycle(imageView);
    }

    private void loadImage() {
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        imageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .build();
        imageUrl = getIntent().getStringExtra("imageUrl");
        // An empty or missing URL ends the activity instead of showing an empty view; onCreate
        // still returns normally after finish.
        if (StringUtils.isEmpty(imageUrl)) {
            finish();
        } else {
            // The xUtils image loader fetches the image and fills the view in the background.
            x.image().bind(imageView, imageUrl, imageOptions);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.action_service:
                Intent intent = new Intent(FamiliarQuestionActivity.this, WebViewHaveHeadActivity.class);
                // The link is built by removing the "pjms/" segment from the base address and
                // appending the contact page path, then passed as the linkUrl extra.
                intent.putExtra("linkUrl", "https://h5.example/pjms/".replace("pjms/", "") + "pingjia/modules/singlepage/contactService.html");
                startActivity(intent);
                break;
        }
    }
}
