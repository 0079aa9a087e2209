/*
 * Adds or edits a single fuel card; the "type" extra chooses the mode once the views have been
 * found. In add mode the form starts empty and the delete link is hidden. In edit mode the form is
 * filled from the "oilCard" bundle, and oilCardId is kept for the modify and delete requests.
 * Submitting runs the same checks in both modes before a signed request goes out with its own
 * callback class, and deleting passes through a confirmation dialog first.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.AddOilCardRequestModel;
import com.zendatix.chehei.models.requestModels.DeleteOilCardRequestModel;
import com.zendatix.chehei.models.requestModels.ModifyOilCardRequestModel;
import com.zendatix.chehei.request.AddOilCardRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.DeleteOilCard;
import com.zendatix.chehei.request.ModifyOilCardRequest;
import com.zendatix.chehei.util.StringUtils;

public class OilCardEditActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "OilCardEditActivity";
    /**
     * Only initFromIntent sets this flag, and onClick reads it to choose between addOilCard and
     * modifyOilCard.
     */
    private boolean isAddMode = false;
    private EditText cardNoEdit;
    private EditText confirmCardNoEdit;
    private EditText phoneEdit;
    private Button submitButton;
    private TextView deleteText;
    private TextView titleText;
    private ImageButton backButton;
    /**
     * This stays 0 in add mode. In edit mode it comes from the bundle, or becomes -1 when the
     * bundle has no oilCardId.
     */
    private int oilCardId;
    private String cardNoCache = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_edit);

        initViews();
        initFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The checks stop at the first failure, show a toast and send nothing. The card number must be
     * exactly 19 characters and begin with 100011, for example 100011 followed by 13 more
     * characters; only length and prefix are tested. The phone check trims first and tests only
     * for a length of 11, while tel receives the text as typed.
     */
    private void addOilCard() {
        if (StringUtils.isEmpty(cardNoEdit.getText().toString())) {
            showSafeToast("卡号不能为空");
            return;
        }
        if (cardNoEdit.getText().toString().length() != 19 || !cardNoEdit.getText().toString().startsWith("100011")) {
            showSafeToast("请输入以100011开头的19位卡号");
            return;
        }
        if (StringUtils.isEmpty(confirmCardNoEdit.getText().toString())) {
            showSafeToast("确认卡号不能为空");
            return;
        }
        if (!confirmCardNoEdit.getText().toString().equals(cardNoEdit.getText().toString())) {
            showSafeToast("两次输入的卡号不一致");
            return;
        }
        if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
            showSafeToast("持卡人手机号不能为空");
            return;
        }
        if (phoneEdit.getText().toString().trim().length() != 11) {
            showSafeToast("手机号码错误");
            return;
        }
        AddOilCardRequestModel requestModel = new AddOilCardRequestModel();
        // The confirm field is the one sent; by this point it equals cardNoEdit exactly.
        requestModel.oilCardNo = confirmCardNoEdit.getText().toString();
        requestModel.tel = phoneEdit.getText().toString();
        ApiRequest request = new AddOilCardRequest(requestModel);
        request.setNeedSignature(true);
        showTransparentLoadingDialog();
        request.setCallback(new OilCardSaveRequestCallback(this));
        request.send(this);
    }

    /**
     * No confirmation happens inside this method; onClick asks the user through errorAlert. The
     * stored oilCardId is sent, which is -1 when the edit bundle lacked it.
     */
    final void deleteOilCard() {
        DeleteOilCardRequestModel requestModel = new DeleteOilCardRequestModel();
        requestModel.oilCardId = oilCardId;
        ApiRequest request = new DeleteOilCard(requestModel);
        request.setNeedSignature(true);
        showTransparentLoadingDialog();
        request.setCallback(new DeleteOilCardCallback(this));
        request.send(this);
    }

    /**
     * Runs the same checks in the same order as addOilCard. Only the request differs, and this one
     * also carries oilCardId.
     */
    private void modifyOilCard() {
        if (StringUtils.isEmpty(cardNoEdit.getText().toString())) {
            showSafeToast("卡号不能为空");
            return;
        }
        if (cardNoEdit.getText().toString().length() != 19 || !cardNoEdit.getText().toString().startsWith("100011")) {
            showSafeToast("请输入以100011开头的19位卡号");
            return;
        }
        if (StringUtils.isEmpty(confirmCardNoEdit.getText().toString())) {
            showSafeToast("确认卡号不能为空");
            return;
        }
        if (!confirmCardNoEdit.getText().toString().equals(cardNoEdit.getText().toString())) {
            showSafeToast("两次输入的卡号不一致");
            return;
        }
        if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
            showSafeToast("持卡人手机号不能为空");
            return;
        }
        if (phoneEdit.getText().toString().trim().length() != 11) {
            showSafeToast("手机号码错误");
            return;
        }
        ModifyOilCardRequestModel requestModel = new ModifyOilCardRequestModel();
        requestModel.tel = phoneEdit.getText().toString();
        requestModel.oilCardNo = confirmCardNoEdit.getText().toString();
        requestModel.oilCardId = oilCardId;
        showTransparentLoadingDialog();
        ApiRequest request = new ModifyOilCardRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new OilCardEditRequestCallback(this));
        request.send(this);
    }

    private void initFromIntent() {
        String type = getIntent().getStringExtra("type");
        // The null check sends a missing extra to edit mode. Edit mode needs the "oilCard" bundle,
        // because getString on a null bundle throws.
        if (type != null && type.equals("add")) {
            titleText.setText("添加加油卡");
            isAddMode = true;
            deleteText.setVisibility(View.GONE);
        } else {
            titleText.setText("编辑加油卡");
            isAddMode = false;
            deleteText.setVisibility(View.VISIBLE);
            Bundle datas = getIntent().getBundleExtra("oilCard");
            cardNoEdit.setText(datas.getString("oilCardNo"));
            // Both card fields are filled, so an unchanged card passes the match check on submit.
            confirmCardNoEdit.setText(datas.getString("oilCardNo"));
            phoneEdit.setText(datas.getString("tel"));
            oilCardId = datas.getInt("oilCardId", -1);
        }
    }

    private void initViews() {
        cardNoEdit = (EditText) findViewById(R.id.cardNoEdit);
        confirmCardNoEdit = (EditText) findViewById(R.id.confirmCardNoEdit);
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        submitButton = (Button) findViewById(R.id.submitBtn);
        deleteText = (TextView) findViewById(R.id.deleteText);
        titleText = (TextView) findViewById(R.id.titleText);
        backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn: {
                if (isAddMode) {
                    addOilCard();
                } else {
                    modifyOilCard();
                }
                break;
            }
            case R.id.deleteText: {
                // Both dialog listeners receive this activity; the delete request is not sent from
                // here.
                errorAlert("", "你确定要移除此加油卡吗？", "确定", "取消", new ConfirmDeleteListener(this), new CancelDeleteListener(this));
                break;
            }
            case R.id.backButton: {
                finish();
                break;
            }
        }
    }
}
