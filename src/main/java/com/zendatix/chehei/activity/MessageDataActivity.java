/*
 * Shows one message in detail. The header gets a fixed title and a back button wired to
 * FinishClickListener3. The message title and body are taken from the launching intent's
 * "messageTittle" and "messageData" extras.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class MessageDataActivity extends BaseActivity {

    private TextView titleView, messageTitleView, messageContentView;
    private ImageButton backButton;

    private void initViews() {

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("信息详情");
        backButton = (ImageButton) findViewById(R.id.header_back);
        backButton.setOnClickListener(new FinishClickListener3(this));

        messageTitleView = (TextView) findViewById(R.id.mesage_data_title);
        messageContentView = (TextView) findViewById(R.id.mesage_data);

		/*拿取intent的参数*/
        Intent intent = getIntent();
        // The keys must match exactly what the sender put into the intent; a missing extra gives
        // null.
        String messageTittle = intent.getStringExtra("messageTittle");
        String messageData = intent.getStringExtra("messageData");

		/*设置画面内容*/
        messageTitleView.setText(messageTittle);
        messageContentView.setText(messageData);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_data_show);
        // initViews needs the layout inflated first, since findViewById searches it.
        initViews();
    }
}
