package com.zendatix.chehei.activity.Mains;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.requestModels.GetInsurerInfoRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.InsurerInfoRequest;
import com.zendatix.chehei.util.PreferenceUtils;

/**
 * 用户评价: what users say of one insurer (the "orgCode" extra of the company screen): the number of
 * reviews, the insurer's scores and the latest review, from the insurer's details.
 */
public class UserCommentsActivity extends BaseActivity {

    TextView tvCommentCount;
    TextView tvScores;
    ImageView imgAvatar;
    TextView tvNickname;
    TextView tvTime;
    TextView tvComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comments);
        ((TextView) findViewById(R.id.toolbar_title)).setText("用户评价");
        findViewById(R.id.toolbar_ic_back).setOnClickListener(view -> finish());
        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        tvScores = (TextView) findViewById(R.id.tv_scores);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        loadComments();
    }

    /** The insurer's details, with the token and account the insurer screen stored before opening this one. */
    private void loadComments() {
        GetInsurerInfoRequestModel request = new GetInsurerInfoRequestModel();
        // An empty string when nothing is stored; the request is still sent.
        request.token = (String) PreferenceUtils.getPreference(mContext, "token", "");
        request.accountId = (String) PreferenceUtils.getPreference(mContext, "accountId", "");
        request.cityCode = (String) PreferenceUtils.getPreference(mContext, "cityCode", "");
        // Null when opened without the extra; it is passed on unchanged.
        request.orgCode = getIntent().getStringExtra("orgCode");
        ApiRequest apiRequest = new InsurerInfoRequest(request);
        // The request is signed. The callback receives the insurer details and fills the views
        // above.
        apiRequest.setNeedSignature(true);
        showTransparentLoadingDialog();
        // The callback is set before send, so no response can arrive without it.
        apiRequest.setCallback(new UserCommentsCallback(this));
        // Sent with the application context rather than this activity.
        apiRequest.send(SDApplication.appContext);
    }
}
