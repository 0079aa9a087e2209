/*
 * Shows system notifications. It sets the title, back button and item clicks on the list, then
 * requests the message history with signature enabled, and SystemMessageLoadCallback handles the
 * reply. Messages are held in a list that the callback and item listener reach through this
 * activity.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.MessageBean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.HistorySysMsgRequest;

import java.util.ArrayList;

public class SystemMessageActivity extends BaseActivity {

    private TextView titleView;
    private ImageButton backButton;
    ListView listView;

    /**
     * Created with the activity, so it is non-null from construction until onDestroy.
     */
    ArrayList<MessageBean> messages = new ArrayList<>();

    private void initViews() {
        titleView = (TextView)findViewById(R.id.titletext);
        titleView.setText("信息通知");

        backButton = (ImageButton)findViewById(R.id.back);
        backButton.setOnClickListener(new FinishClickListener(this));

        listView = (ListView)findViewById(R.id.listview);
        listView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_messages);
        initViews();
        // Loading comes after initViews so the list view and its click listener are set before any
        // reply.
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A callback that returns late finds messages null and drops its reply.
        messages.clear();
        messages = null;
    }

    public void loadMessages() {
        // The list is emptied before each request.
        messages.clear();
        CommonRequestModel model = new CommonRequestModel();
        ApiRequest request = new HistorySysMsgRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new SystemMessageLoadCallback(this));
        request.send(this);
    }
}
