/*
 * Shows the result of a device step, chosen by the "device_type" extra, with a back icon that
 * finishes the screen.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class BacrodeSucceedActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backIcon;
    private ImageView statusIcon;
    private TextView titleText;
    private TextView messageText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_back_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bacrode_succeed);

        backIcon = (ImageView) findViewById(R.id.title_back_icon);
        statusIcon = (ImageView) findViewById(R.id.device_bar_status_icon);
        titleText = (TextView) findViewById(R.id.device_code_text);
        messageText = (TextView) findViewById(R.id.device_bar_result_text);

        // "1" shows the success icon with the real-name submission texts, and "2" shows the
        // success icon with the binding message. Any other value shows the failed icon with the
        // submission title and hides the message. SimAttestationRequestCallback, for example,
        // sends "1".
        String deviceType = getIntent().getStringExtra("device_type");
        if (deviceType.equals("1")) {
            statusIcon.setImageResource(R.mipmap.result_successful_icon);
            titleText.setText("实名制资料提交成功，认证成功后您的智能硬件即可正常使用");
            messageText.setText("若sim卡认证失败，您会收到相应的短信通知，届时请您再次点击个人中心-智能硬件进行实名制认证。");
        } else if (deviceType.equals("2")){
            statusIcon.setImageResource(R.mipmap.result_successful_icon);
            titleText.setText("恭喜您，绑定成功");
            messageText.setText("您的智能硬件已经可以正常使用。");
        }else {
            statusIcon.setImageResource(R.mipmap.result_failed_icon);
            titleText.setText("实名制资料提交成功，认证成功后您的智能硬件即可正常使用");
            messageText.setVisibility(View.GONE);
        }

        // Attached last; onClick acts only on the back icon and ignores any other id.
        backIcon.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
