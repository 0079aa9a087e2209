/*
 * Withdrawal form: the user enters an amount, an account in the alipay row and a real name, and
 * the commit button validates them and posts a signed JSON withdrawal request. submitWithdraw
 * checks the amount's format, then its limit against AppConfig.availableAmount, then each text
 * field for emptiness. It then shows a loading indicator, builds key-sorted parameters and signs
 * their joined values with the user's secret key. The body is sent on an io thread, and the result
 * goes on the main thread to WithDrawResultConsumer or WithDrawErrorConsumer2. The toolbar
 * subtitle opens the withdrawal record screen.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.SignatureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imgName)
    ImageView imgName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.alipay)
    ItemEditImagCommon alipay;
    @BindView(R.id.realName)
    ItemEditImagCommon realName;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        // Binding must come before initView, which writes to the bound toolbar, prompt and row
        // views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Returns true when the text is empty, meaning the caller should stop; in that case it also
     * focuses the field and shows a toast.
     */
    private boolean validateNotEmpty(String amount, EditText editAmount) {
        if (StringUtils.isEmpty(amount)) {
            editAmount.requestFocus();
            Toast.makeText(mContext, "内容不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void submitWithdraw() {

        // The checks run in order: empty, then a lone "0", then a leading zero in two or more
        // characters. For example, "05" is rejected here, while "50" and "7" go on to the limit
        // check.
        String amount = getTrimmedText(edMoney);
        if (TextUtils.isEmpty(amount)) {
            edMoney.requestFocus();
            Toast.makeText(mContext, "不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (amount.length() == 1) {
            if ("0".equals(amount)) {
                edMoney.requestFocus();
                Toast.makeText(mContext, "不能为0", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (amount.length() >= 2) {
            String num = amount.substring(0, 1);
            if ("0".equals(num)) {
                edMoney.requestFocus();
                Toast.makeText(mContext, "首位不能为0", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The field takes digits only (inputType number); values beyond int range, such as
        // "9999999999", are treated as larger than the balance.
        boolean overLimit;
        try {
            // Example: with availableAmount 100, "120" gives 120 > 100 and stops here, while "100"
            // passes because the test is strictly greater.
            overLimit = Integer.parseInt(amount) > AppConfig.availableAmount;
        } catch (NumberFormatException e) {
            overLimit = true;
        }
        if (overLimit) {
            Toast.makeText(mContext, "提现金额不能大于总余额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (validateNotEmpty(amount, edMoney)) return;

        // The text is trimmed, so a field holding only spaces counts as empty.
        String account = getTrimmedText(alipay.editText);
        if (validateNotEmpty(account, alipay.editText)) return;
        String realname = getTrimmedText(realName.editText);
        if (validateNotEmpty(realname, realName.editText)) return;
        // The loading indicator appears only after every check passes, so none of the early
        // returns leaves it showing.
        CommonUtils.showLoading(this);
        int userId = UserModel.getInstance().getUserId();
        //获取参数
        String userid = "" + userId;
        String channelid = AppConfig.channelId;
        String uuid = AppConfig.accessToken;
        // The amount is sent as the trimmed string the user typed, not as the parsed int.
        String amounts = amount;
        String withdrawWay = "0";
        String withdrawAccount = account;
        String realnames = realname;
        //按照字母排需发送次序
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", userid);
        treeMap.put("channelId", channelid);
        treeMap.put("uuid", uuid);
        treeMap.put("amount", amounts);
        treeMap.put("withdrawWay", withdrawWay);
        treeMap.put("withdrawAccount", withdrawAccount);
        treeMap.put("realName", realnames);
        //遍历字符串
        String value = "";
        // Only the values are joined, with no keys and no separator, so the signed string depends
        // entirely on that key order.
        for (String valusr : treeMap.values()) {
            value = value + valusr;
        }
        //获取签名数据
        String hmac = SignatureUtils.sign(value, UserModel.getInstance().getSecretKey());
        // The signature is added after the loop, so it travels in the body but is not part of the
        // string it signs.
        treeMap.put("signature", hmac);
        Log.e("hmac==", hmac);

        //请求提现   //参数是json
        JSONObject jsonObject = new JSONObject(treeMap);
        String logdata = jsonObject.toString();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, logdata);
        // Network work runs on an io thread, and both consumers run on the main thread, where they
        // can touch views.
        RetrofitFactory.createService("https://backend.example/api/").withdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithDrawResultConsumer(WithDrawActivity.this), new WithDrawErrorConsumer2(this));
    }

    private void initData() {
    }

    private void initView() {
        toolbarTitle.setText("提现");
        toolbarSubtitle.setText("提现记录");
        toolbarSubtitle.setVisibility(View.VISIBLE);
        alipay.setTitleHintAndIcon("支付宝账号", "请输入支付宝账号", false);
        realName.setTitleHintAndIcon("真实姓名", "请输入真实姓名", false);
        // The limit shown here comes from AppConfig.usableAmount, while the submit check compares
        // against AppConfig.availableAmount.
        tvPrompt.setText("温馨提示：最高可提现" + AppConfig.usableAmount + "元");
    }

    /**
     * alipay and realName are listed here but have no case below, so tapping those rows does
     * nothing in this method.
     */
    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back, R.id.alipay, R.id.realName, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                Intent intent = new Intent(mContext, WithDrawRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.btn_commit:
                submitWithdraw();
                break;
        }
    }

    private String getTrimmedText(EditText edit) {
        return edit.getText().toString().trim();
    }
}
