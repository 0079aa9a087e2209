/*
 * Builds the fuel card application form: the user picks a card type, fills in name, phone, SMS
 * code and a mailing address, chooses one of three prepaid price options and agrees to the service
 * notices before an order request is sent. onCreate binds the views, builds the clickable notice
 * links, starts the price query and applies the card type passed in the launching Intent. The card
 * type can be re-chosen through a child screen whose result returns here. The mailing address is
 * read from the shared SessionStore on every onResume, and submitOrder reads the chosen address id
 * from that store. onClick routes every tap on the form to the matching handler.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.application.SessionStore;
import com.zendatix.chehei.models.requestModels.AddFKOilCardRequestModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.GetAuchCodeModel;
import com.zendatix.chehei.request.AddFuelCardRequest;
import com.zendatix.chehei.request.AddressListRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QueryFkOilPrices;
import com.zendatix.chehei.request.SmsSendRequest;
import com.zendatix.chehei.ui_elements.TimeButton;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建加油卡订单
 */
public class FKOilCardTransactActivity extends BaseActivity implements View.OnClickListener {
    EditText telInput;
    boolean usesSavedAddress;
    TimeButton codeButton;
    /**
     * Price options from the server; index 0, 1 and 2 map to option layouts one, two and three,
     * and the option taps work only when the list holds exactly three entries.
     */
    List<PriceOption> priceOptions;
    TextView optionOneTitle, optionTwoTitle, optionThreeTitle;
    TextView optionOneSubtitle, optionTwoSubtitle, optionThreeSubtitle;
    private EditText remarkInput;
    private EditText addressInput;
    private EditText nameInput;
    private EditText codeInput;
    private boolean agreed;
    private Drawable leftIcon, rightIcon;
    private TextView agreementText;
    private View cardTypeLayout;
    private TextView cardTypeText;
    private RelativeLayout optionLayoutOne;
    private RelativeLayout optionLayoutTwo;
    private RelativeLayout optionLayoutThree;
    private TextView payText;
    private TextView amountText;
    private Button declareButton;
    private ImageView agreeCheckbox;
    private SpannableString sinopecNotice, petroNotice, evaluateNotice;
    private String sinopecNoticeTitle = "《中石化服务声明》";
    private String petroNoticeTitle = "《中石油服务声明》";
    private String evaluateNoticeTitle = "《评驾加油服务声明》";
    private Button submitButton;
    /**
     * Index into priceOptions of the highlighted option, or -1 when none is chosen;
     * validateAndSubmit refuses to submit while it is -1.
     */
    int selectedOption = -1;
    private TextView titleText;
    private ImageButton backButton;
    /**
     * 0 means 中石油 and 1 means 中石化; -1 means no type has been applied yet and blocks submission.
     */
    private int cardType = -1;

    /**
     * bindViews must run before setupNotices, because setupNotices writes to agreementText,
     * declareButton and agreeCheckbox.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fkoil_card_transact);

        bindViews();
        setupNotices();

        // The launching Intent must carry a numeric "chooseType" string extra, since
        // onCardTypeChosen parses it with Integer.parseInt, which throws on null or non-numeric
        // text.
        onCardTypeChosen(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Leaving this screen empties the price list and clears the whole SessionStore. Any
        // address picked here is gone afterwards.
        priceOptions.clear();
        priceOptions = null;
        SessionStore.getInstance();
        SessionStore.clearAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 987 is the result code the type chooser must return, and it matches the request code
        // used in onClick; data must then carry the same "chooseType" extra.
        if (resultCode == 987)
            onCardTypeChosen(data);
    }

    /**
     * Parses the card type and rebuilds the agreement line for it. setText replaces the whole
     * line, including the notice appended in setupNotices, so the line never holds two sets of
     * links. A value other than 0 or 1 is still stored in cardType, but the label and agreement
     * text keep their old content.
     */
    void onCardTypeChosen(Intent data) {
        cardType = Integer.parseInt(data.getStringExtra("chooseType"));

        if (cardType == 0) {
            cardTypeText.setText("中石油");
            agreementText.setText("点击勾选同意");
            agreementText.append(petroNotice);
            agreementText.append("和");
            agreementText.append(evaluateNotice);
        } else if (cardType == 1) {
            cardTypeText.setText("中石化");
            agreementText.setText("点击勾选同意");
            agreementText.append(sinopecNotice);
            agreementText.append("和");
            agreementText.append(evaluateNotice);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshAddress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.et_addr:
                // With a saved address the chooser alone is opened.
                if (usesSavedAddress)
                    startActivity(new Intent(FKOilCardTransactActivity.this, ChooseAddressActivity.class));
                else {
                    // The chooser is started first and the add-address editor second, so the
                    // editor opens above the chooser and backing out of it lands on the chooser.
                    startActivity(new Intent(FKOilCardTransactActivity.this, ChooseAddressActivity.class));

                    Intent addIntent = new Intent(FKOilCardTransactActivity.this, AddressEditActivity.class);
                    addIntent.putExtra("type", "add");

                    startActivity(addIntent);
                }
                break;

            case R.id.btn_fkoil_card_online_submit:
                validateAndSubmit();
                break;

            case R.id.card_type_layout_card_apply:
                Intent chooseTypeIntent = new Intent(FKOilCardTransactActivity.this, ChooseFKOilCardActivity.class);
                chooseTypeIntent.putExtra("fromFOCTA", true);

                startActivityForResult(chooseTypeIntent, 987);
                break;

            case R.id.btn_auth_code:
                requestAuthCode();
                break;

            // Toggles agreement. The submit button's colour follows the state, and
            // validateAndSubmit does nothing at all while agreed is false.
            case R.id.chk_agree_fkoil_cta:
                if (agreed) {
                    agreeCheckbox.setImageResource(R.drawable.dagoubei_nor);
                    agreed = false;

                    submitButton.setBackgroundResource(R.color.colorTransparentBgDark);
                } else {
                    agreeCheckbox.setImageResource(R.drawable.dagoubei_sel);
                    agreed = true;

                    submitButton.setBackgroundResource(R.color.colorSelectedOrange);
                }
                break;

            case R.id.layout_option_one:
                // The three option branches differ only in index and views: reset every option,
                // then highlight this one and show its amounts. For example, faceAmount 1000,
                // payAmount 950 and economize 50 display "金额：¥1000元" and "仅需支付：¥950，节省50元".
                if (priceOptions.size() == 3) {
                    resetOptionSelection();

                    selectedOption = 0;

                    optionLayoutOne.setBackgroundResource(R.drawable.dashparam_selected);
                    optionOneTitle.setTextColor(Color.parseColor("#64C787"));
                    optionOneSubtitle.setTextColor(Color.parseColor("#64C787"));

                    amountText.setText("金额：¥" + priceOptions.get(selectedOption).faceAmount + "元");
                    payText.setText("仅需支付：¥" + priceOptions.get(selectedOption).payAmount + "，节省" + priceOptions.get(selectedOption).economize + "元");
                } else
                    showSafeToast("查询结果异常");
                break;

            case R.id.layout_option_two:
                if (priceOptions.size() == 3) {
                    resetOptionSelection();

                    selectedOption = 1;

                    optionLayoutTwo.setBackgroundResource(R.drawable.dashparam_selected);
                    optionTwoTitle.setTextColor(Color.parseColor("#64C787"));
                    optionTwoSubtitle.setTextColor(Color.parseColor("#64C787"));

                    amountText.setText("金额：¥" + priceOptions.get(selectedOption).faceAmount + "元");
                    payText.setText("仅需支付：¥" + priceOptions.get(selectedOption).payAmount + "，节省" + priceOptions.get(selectedOption).economize + "元");
                } else
                    showSafeToast("查询结果异常");
                break;

            case R.id.layout_option_three:
                if (priceOptions.size() == 3) {
                    resetOptionSelection();

                    selectedOption = 2;

                    optionLayoutThree.setBackgroundResource(R.drawable.dashparam_selected);
                    optionThreeTitle.setTextColor(Color.parseColor("#64C787"));
                    optionThreeSubtitle.setTextColor(Color.parseColor("#64C787"));

                    amountText.setText("金额：¥" + priceOptions.get(selectedOption).faceAmount + "元");
                    payText.setText("仅需支付：¥" + priceOptions.get(selectedOption).payAmount + "，节省" + priceOptions.get(selectedOption).economize + "元");
                } else
                    showSafeToast("查询结果异常");
                break;
        }
    }

    /**
     * 提交订单
     */
    final void submitOrder() {
        // Expects validateAndSubmit to have checked the form: selectedOption must be 0 to 2 or
        // get() throws, and the address id comes from SessionStore rather than from the visible
        // address text.
        AddFKOilCardRequestModel requestModel = new AddFKOilCardRequestModel();
        requestModel.cardType = cardType;
        requestModel.name = nameInput.getText().toString().trim();
        requestModel.tel = telInput.getText().toString().trim();
        requestModel.code = codeInput.getText().toString().trim();
        SessionStore.getInstance();
        requestModel.addressId = SessionStore.getAddressId();
        requestModel.comment = remarkInput.getText().toString().trim();
        requestModel.faceAmount = priceOptions.get(selectedOption).faceAmount;
        requestModel.scoreDiscount = priceOptions.get(selectedOption).scoreDiscount;
        requestModel.payAmount = priceOptions.get(selectedOption).payAmount;
        requestModel.economize = priceOptions.get(selectedOption).economize;

        ApiRequest apiRequest = new AddFuelCardRequest(requestModel);
        apiRequest.setNeedSignature(true);
        // The callback receives the server's reply to the order; the request is sent with the
        // application context instead of this activity.
        apiRequest.setCallback(new FKOilCardTransactCallback(this));
        apiRequest.send(SDApplication.appContext);
    }

    /**
     * 加载地址
     */
    private void loadAccount() {
        // Requests the address list with an empty common model. refreshAddress calls this when no
        // address has been chosen.
        CommonRequestModel requestModel = new CommonRequestModel();

        ApiRequest apiRequest = new AddressListRequest(requestModel);
        apiRequest.setNeedSignature(true);
        apiRequest.setCallback(new AddressLoadCallback(this));
        apiRequest.send(SDApplication.appContext);
    }

    /**
     * 获取验证码
     */
    private void requestAuthCode() {
        // Sends the trimmed phone text as-is. The 11-character check runs only on submit, not
        // here, and unlike the other requests this one does not call setNeedSignature(true).
        GetAuchCodeModel requestModel = new GetAuchCodeModel();
        requestModel.setTel(telInput.getText().toString().trim());

        ApiRequest apiRequest = new SmsSendRequest(requestModel);
        apiRequest.setCallback(new VerifyCodeCallback(this));
        apiRequest.send(SDApplication.appContext);
    }

    /**
     * 加载声明，为各个声明绑定点击事件
     */
    private void setupNotices() {
        // The price list is created and its query started here, so priceOptions exists before any
        // option tap or onDestroy touches it.
        priceOptions = new ArrayList<>();
        loadPriceOptions();

        // 声明
        sinopecNotice = new SpannableString(sinopecNoticeTitle);
        petroNotice = new SpannableString(petroNoticeTitle);
        evaluateNotice = new SpannableString(evaluateNoticeTitle);

        // 为声明绑定点击事件
        sinopecNotice.setSpan(new SinopecNoticeSpan(this), 0, sinopecNoticeTitle.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        petroNotice.setSpan(new PetroNoticeSpan(this), 0, petroNoticeTitle.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        evaluateNotice.setSpan(new EvaluateNoticeSpan(this), 0, evaluateNoticeTitle.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Placeholder content only: onCardTypeChosen, called right after in onCreate, replaces the
        // whole line with the type-specific notices.
        agreementText.append(evaluateNotice);
        // Without LinkMovementMethod the TextView ignores taps on the clickable spans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        declareButton.setOnClickListener(new DeclareClickListener(this));

        // 初始为勾选
        agreeCheckbox.setImageResource(R.drawable.dagoubei_sel);
        agreed = true;
        // The checkbox listener is attached here rather than in bindViews, so toggling works only
        // after this method has run.
        agreeCheckbox.setOnClickListener(this);
    }

    /**
     * 获取加油卡预存金额选项
     */
    private void loadPriceOptions() {
        // Shows the loading dialog before the request starts.
        showTransparentLoadingDialog();

        CommonRequestModel requestModel = new CommonRequestModel();

        ApiRequest apiRequest = new QueryFkOilPrices(requestModel);
        apiRequest.setNeedSignature(true);
        apiRequest.setCallback(new OilCardDiscountCallback(this));
        apiRequest.send(SDApplication.appContext);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: card type, name,
     * 11-character phone, code, address, price option. If the checkbox is not ticked the method
     * returns silently. Card type 1 still needs confirmation in a region-warning dialog, whose
     * listeners handle the answer; type 0 submits at once.
     */
    private void validateAndSubmit() {
        // 验证表单
        if (agreed) {
            if (cardType == -1) {
                showSafeToast("请选择办卡类型");

                return;
            }

            if (nameInput.getText().toString().trim().length() == 0) {
                showSafeToast("请填写您的真实姓名");

                return;
            }

            // The length must be exactly 11 after trimming, so "1381234567" (10 digits) or a
            // 12-digit entry is rejected; the content is not checked for digits.
            if (telInput.getText().toString().trim().length() != 11) {
                showSafeToast("请填写您的真实电话号码");

                return;
            }

            if (codeInput.getText().toString().trim().length() == 0) {
                showSafeToast("请填写获取到的验证码");

                return;
            }

            // Both a visible address text and a chosen address are required.
            if (addressInput.getText().toString().trim().length() == 0 ||
                    StringUtils.isEmpty(SessionStore.getInstance().getAddressId())) {
                showSafeToast("请选择邮寄地址");

                return;
            }

            if (selectedOption == -1) {
                showSafeToast("请选择预存费用");

                return;
            }

            if (cardType == 1)
                confirmAlert("", "中石化加油卡不支持以下地区使用：黑龙江、吉林、辽宁、陕西、甘肃、青海、宁夏、新疆",
                        "暂不办理", "继续办卡", new DialogConfirmListener(this), new FKOilCardDismissListener(this));
            else
                submitOrder();
        }
    }

    private void bindViews() {
        cardTypeLayout = findViewById(R.id.card_type_layout_card_apply);
        cardTypeLayout.setOnClickListener(this);
        cardTypeText = (TextView) findViewById(R.id.tv_card_type_charge_card_apply);
        backButton = (ImageButton) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.textTopBarTitle);

        // setBounds gives each drawable its intrinsic size, which a Drawable needs before it is
        // drawn in compound positions.
        leftIcon = getResources().getDrawable(R.drawable.title_left_back);
        leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
        rightIcon = getResources().getDrawable(R.drawable.card_type_dropdown);
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());

        titleText.setText("办理加油卡");
        backButton.setOnClickListener(this);
        agreementText = (TextView) findViewById(R.id.tv_agreement_auth);
        nameInput = (EditText) findViewById(R.id.et_name);
        codeInput = (EditText) findViewById(R.id.et_auth_code);
        telInput = (EditText) findViewById(R.id.et_tel_number);
        addressInput = (EditText) findViewById(R.id.et_addr);
        remarkInput = (EditText) findViewById(R.id.et_remark);
        // The address field cannot take focus, so a tap opens the address screens through onClick
        // instead of the keyboard.
        addressInput.setFocusable(false);
        addressInput.setOnClickListener(this);
        declareButton = (Button) findViewById(R.id.btn_fkoil_card_declaration);
        codeButton = (TimeButton) findViewById(R.id.btn_auth_code);
        // The code button shows "获取验证码" before and "秒后再发送" after, with a countdown of 60 * 1000
        // ms, which is 60 seconds.
        codeButton.setTextAfter("秒后再发送", R.color.colorCountdownText)
                .setTextBefore("获取验证码", R.color.colorSelectedOrange).setLenght(60 * 1000);
        codeButton.setOnClickListener(this);
        optionLayoutThree = (RelativeLayout) findViewById(R.id.layout_option_three);
        optionLayoutTwo = (RelativeLayout) findViewById(R.id.layout_option_two);
        optionLayoutOne = (RelativeLayout) findViewById(R.id.layout_option_one);
        optionLayoutOne.setOnClickListener(this);
        optionLayoutTwo.setOnClickListener(this);
        optionLayoutThree.setOnClickListener(this);
        // The option title and subtitle views come from differently named layout ids; this mapping
        // decides which text belongs to each option layout.
        optionOneTitle = (TextView) findViewById(R.id.tv_option_one);
        optionTwoTitle = (TextView) findViewById(R.id.tv_3_option_val);
        optionThreeTitle = (TextView) findViewById(R.id.tv_4_option_val);
        optionThreeSubtitle = (TextView) findViewById(R.id.tv_6_option_val);
        optionTwoSubtitle = (TextView) findViewById(R.id.tv_5_option_val);
        optionOneSubtitle = (TextView) findViewById(R.id.tv_option_val);
        amountText = (TextView) findViewById(R.id.tv_amount);
        payText = (TextView) findViewById(R.id.tv_amount_real_pay);
        submitButton = (Button) findViewById(R.id.btn_fkoil_card_online_submit);
        submitButton.setOnClickListener(this);
        agreeCheckbox = (ImageView) findViewById(R.id.chk_agree_fkoil_cta);
    }

    /**
     * Clears the choice and returns all three options to their unselected look, with the amounts
     * shown as zero. The option handlers call this first and then set the new index, so at most
     * one option is highlighted at a time.
     */
    private void resetOptionSelection() {
        selectedOption = -1;

        amountText.setText("金额：¥0元");
        payText.setText("仅需支付：¥0，节省0元");

        optionLayoutOne.setBackgroundResource(R.drawable.dashparam_nor);
        optionLayoutTwo.setBackgroundResource(R.drawable.dashparam_nor);
        optionLayoutThree.setBackgroundResource(R.drawable.dashparam_nor);

        optionOneTitle.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.labTextColor, null));
        optionTwoTitle.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.labTextColor, null));
        optionThreeTitle.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.labTextColor, null));
        optionOneSubtitle.setTextColor(getResources().getColor(R.color.colorTransparentBgDark));
        optionTwoSubtitle.setTextColor(getResources().getColor(R.color.colorTransparentBgDark));
        optionThreeSubtitle.setTextColor(getResources().getColor(R.color.colorTransparentBgDark));
    }

    final void refreshAddress() {
        // This runs on every onResume, so returning from the address screens refreshes the field.
        // No chosen address clears the field and triggers the address list request. Otherwise the
        // field shows the chosen one.
        if (StringUtils.isEmpty(SessionStore.getInstance().getAddressId())) {
            // usesSavedAddress false makes a tap on the address field open the add-address editor
            // as well as the chooser.
            usesSavedAddress = false;
            loadAccount();

            addressInput.setText("");
        } else {
            usesSavedAddress = true;
            addressInput.setText(SessionStore.getInstance().getAddress());
        }
    }

    /**
     * One prepaid choice: the face value, the amount actually paid and the saving, all shown in 元,
     * plus a score discount that is kept as text and passed through to the order unchanged.
     */
    class PriceOption {
        public int faceAmount;
        public String scoreDiscount;
        public int payAmount;
        public int economize;
    }
}
