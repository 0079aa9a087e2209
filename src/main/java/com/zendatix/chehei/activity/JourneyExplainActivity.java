/*
 * Shows an explanation image fetched from the server, with a close button that ends the activity.
 * onCreate binds the views and then builds the image options, which in turn starts the signed
 * request whose response is handled by JourneyExplainCallback.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.JourneyExplainRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ScoreExplainRequest;

import org.xutils.image.ImageOptions;

public class JourneyExplainActivity extends BaseActivity implements View.OnClickListener {

    ImageView contentImage;
    ImageOptions imageOptions;

    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_journey_explain);

        initViews();

        initImageOptions();

    }

    private void initImageOptions(){
        this.imageOptions = new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.FIT_XY).build();
        // Called only after imageOptions is assigned, so the options already exist when the
        // request's callback runs.
        loadExplain();
    }

    private void initViews(){
        contentImage = findViewById(R.id.contentimage);
        closeButton = findViewById(R.id.dailogCancel);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the close button is registered with this listener.
        if (viewId == R.id.dailogCancel){
            finish();
        }
    }

    public void loadExplain(){
        JourneyExplainRequestModel requestModel = new JourneyExplainRequestModel();

        ApiRequest apiRequest = new ScoreExplainRequest(requestModel);
        // The signature flag is set before send so it applies to this request.
        apiRequest.setNeedSignature(true);
        this.showTransparentLoadingDialog();
        apiRequest.setCallback(new JourneyExplainCallback(this));

        apiRequest.send(this);
    }
}
