/*
 * Shows one product handed over in the launch intent's "shop" bundle, lets the user set a
 * quantity, pick an address and turn score deduction on or off, then sends the order with a signed
 * CommitOrder request. Startup runs initViews and then initData, and every onResume redraws the
 * address block from SessionStore. Each time the list adapter binds a row, it recomputes the
 * price, total, count and discount labels from counts, payType and useScore. submitOrder then
 * reads the amount back out of priceView, so that label is shared state as much as display.
 */
package com.zendatix.chehei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SessionStore;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.ExchangeProductRequestModel;
import com.zendatix.chehei.request.AddressListRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CommitOrder;
import com.zendatix.chehei.ui_elements.MyListView;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 订单确认页
 */
public class OrderConfirmationActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private TextView countView;
    /**
     * Holds the amount shown for the current quantity; submitOrder parses its text to fill the
     * money or score field of the order.
     */
    TextView priceView;
    private ImageButton backButton;
    private Button submitButton;
    private RelativeLayout addressLayout;
    private LinearLayout scoreLayout;
    private ImageView scoreToggle;
    private EditText messageInput;

    private MyListView productList;

    TextView addressDetailView;
    private TextView receiverView;
    TextView phoneView;

    private TextView couponHintView;
    private TextView discountView;
    private TextView totalView;

    private ScrollView scrollView;

    ItemAdapter adapter;

    private ImageOptions imageOptions;

    /**
     * One holder shared by the whole activity: getView assigns it for the row being bound, and
     * updateButtonStates then draws on it, so it must only be called right after that assignment.
     */
    private ItemHolder holder;

    String tel;
    String address;
    String addressId;
    String receiver;

    /**
     * Parallel to counts: counts at index i is the quantity of shopItems at index i, and initData
     * puts exactly one entry in each.
     */
    List<ShopItem> shopItems = new ArrayList<ShopItem>();

    private int defaultCount = 1; // 默认购买数量为1件
    List<Integer> counts = new ArrayList<Integer>();

    /**
     * Cleared to false by updateButtonStates whenever one more unit would cost more score than
     * usableIntegral.
     */
    boolean stockEnough = true;

    /**
     * Decides whether a mixed-pay order is priced at money (true) or market price (false), and it
     * becomes isDeductible on submit.
     */
    private boolean useScore;

    /**
     * Replaced in initData by the user's usable integral; the score limit for the plus button and
     * the toggle.
     */
    private int usableIntegral = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);

        // initViews must run first, because initData writes straight into the views it looks up.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both lists are nulled after clearing, so no listener or adapter callback may touch them
        // after destroy.
        shopItems.clear();
        shopItems = null;

        counts.clear();
        counts = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads SessionStore on every return to this screen, so an address picked or added on
        // another screen shows up here.
        refreshAddress();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.header_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.header_title);
        titleView.setText("填写订单信息");

        priceView = (TextView) findViewById(R.id.order_price);

        submitButton = (Button) findViewById(R.id.btn_submit_order);
        submitButton.setOnClickListener(this);

        receiverView = (TextView) findViewById(R.id.address_receiver);
        phoneView = (TextView) findViewById(R.id.address_phone);

        totalView = (TextView) findViewById(R.id.order_total);

        addressDetailView = (TextView) findViewById(R.id.address_summary);
        countView = (TextView) findViewById(R.id.order_count);
        couponHintView = (TextView) findViewById(R.id.score_hint);
        discountView = (TextView) findViewById(R.id.score_discount);

        scoreToggle = (ImageView) findViewById(R.id.score_toggle);
        scoreToggle.setOnClickListener(new ToggleClickListener());
        // Only a starting value; initData overrides it for pay type "2" and "3".
        useScore = true;

        if (useScore) {
            scoreToggle.setImageResource(R.drawable.score_toggle_on);
        } else {
            scoreToggle.setImageResource(R.drawable.score_toggle_off);
        }


        messageInput = (EditText) findViewById(R.id.order_message_input);

        productList = (MyListView) findViewById(R.id.product_list);

        productList.setDivider(new ColorDrawable(Color.parseColor("#D8D8D8")));
        // Divider colour and height for the product rows, set in code rather than in the layout.
        productList.setDividerHeight(2);

        scrollView = (ScrollView) findViewById(R.id.order_scroll);
        // Starts the page scrolled to the top.
        scrollView.smoothScrollTo(0, 0);

        addressLayout = (RelativeLayout) findViewById(R.id.address_layout);
        addressLayout.setOnClickListener(this);

        scoreLayout = (LinearLayout) findViewById(R.id.score_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.btn_submit_order:
                // A stored phone number is what counts as a chosen address here; without one the
                // order is not sent.
                if (!StringUtils.isEmpty(SessionStore.getTel())) {
                    submitOrder();
                } else {
                    showSafeToast("请选择收货地址");
                }
                break;
            case R.id.address_layout:
                // With no stored address id the editor opens in "add" mode, otherwise the address
                // chooser opens.
                if (StringUtils.isEmpty(SessionStore.getAddressId())) {
                    Intent addIntent = new Intent(this, AddressEditActivity.class);
                    addIntent.putExtra("type", "add");
                    startActivity(addIntent);
                } else {
                    startActivity(new Intent(this, ChooseAddressActivity.class));
                }
                break;
        }
    }

    /**
     * 刷新地址信息
     */
    final void refreshAddress() {
        // The address request answers asynchronously, so the code below still draws from the
        // current SessionStore values, for example the "add address" state when there is no id
        // yet.
        if (StringUtils.isEmpty(SessionStore.getInstance().getAddressId())) {
            requestUserInfo();
        }

        if (!StringUtils.isEmpty(SessionStore.getInstance().getAddressId())) {
            phoneView.setVisibility(View.VISIBLE);
            addressDetailView.setVisibility(View.VISIBLE);

            receiverView.setText(SessionStore.getReceiver());
            phoneView.setText(SessionStore.getTel());
            // Flag "0" puts the orange default-address label in front of the grey address text;
            // getDefaultFlag must not return null here.
            if (SessionStore.getDefaultFlag().equals("0")) {
                addressDetailView.setText(Html.fromHtml("<font color=\"#FF962F\">[默认地址]</font><font color=\"#8F8F8F\">"
                        + SessionStore.getAddress() + "</font>"));
            } else {
                addressDetailView.setText(Html.fromHtml("<font color=\"#8F8F8F\">"
                        + SessionStore.getAddress() + "</font>"));
            }
        } else {
            phoneView.setVisibility(View.GONE);
            addressDetailView.setVisibility(View.GONE);

            receiverView.setText("添加收货地址");
        }
    }

    private void requestUserInfo() {
        showTransparentLoadingDialog();

        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest userInfoReq = new AddressListRequest(requestModel);
        // Address-list calls are sent signed, the same as the order submission.
        userInfoReq.setNeedSignature(true);
        userInfoReq.setCallback(new AddressLoadCallback2(this));
        userInfoReq.send(this);
    }

    private void initData() {
        // Sent every time here; refreshAddress sends it again on resume only when no address id is
        // stored.
        requestUserInfo();

        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.drawable.product_image_loading)
                .setFailureDrawableId(R.drawable.product_image_loading)
                .build();

        // 将商品信息装入各个item中
        ShopItem item = new ShopItem();
        // The "shop" bundle must be in the intent, since its values are read with no null check.
        Bundle b = getIntent().getBundleExtra("shop");
        item.name = b.getString("name");
        item.image = b.getString("image");
        item.productId = b.getString("productId");
        item.integral = b.getString("integral");
        item.payType = b.getString("payType");
        item.marketPrice = b.getString("marketPrice");
        item.money = b.getString("money");

        // Throws NumberFormatException if the stored usable integral is not a plain integer.
        usableIntegral = Integer.parseInt(UserModel.getInstance().getUsableIntegral());

        shopItems.add(item); // 只加入一个商品
        // Gives each item a starting quantity of defaultCount, so counts becomes [1].
        for (int i = 0; i < shopItems.size(); i++) {
            counts.add(defaultCount);
        }

        // 积分购
        if (item.payType.equals("1")) {
            // Score-only purchase: the deduction row is hidden and the price is the item's
            // integral alone.
            scoreLayout.setVisibility(View.GONE);
            priceView.setText(item.integral);
            totalView.setText(item.integral + "积分");
        } else if (item.payType.equals("2")) { // 钱购
            // Cash-only purchase: the toggle is forced off and disabled, so useScore stays false
            // for this order.
            scoreLayout.setVisibility(View.VISIBLE);
            scoreToggle.setImageResource(R.drawable.score_toggle_off);
            scoreToggle.setEnabled(false);
            useScore = false;
            couponHintView.setText("当前商品不支持积分抵扣");
            discountView.setText("");
            priceView.setText("¥" + item.money);
            totalView.setText("¥" + item.marketPrice);
        } else { // 合购
            // Any other pay type is treated as mixed pay. The discount is market price minus
            // money, e.g. "100" and "80" show "¥20.0", because a raw double is concatenated.
            scoreLayout.setVisibility(View.VISIBLE);
            scoreToggle.setImageResource(R.drawable.score_toggle_on);
            useScore = true;
            couponHintView.setText("可使用" + item.integral + "积分抵扣");
            discountView.setText("¥" + (Double.parseDouble(item.marketPrice) - Double.parseDouble(item.money)));
            priceView.setText("¥" + item.money);
            totalView.setText("¥" + item.marketPrice);
        }
        countView.setText("共" + String.valueOf(counts.get(0)));

        // Binding the row runs updateTotals, which rewrites these labels in the two-decimal
        // format.
        adapter = new ItemAdapter(this);
        adapter.setItems(shopItems);
        productList.setAdapter(adapter);
    }

    private void submitOrder() {
        showTransparentLoadingDialog();

        ExchangeProductRequestModel requestModel = new ExchangeProductRequestModel();
        // Only the single item at index 0 is ordered.
        requestModel.productId = shopItems.get(0).productId;
        requestModel.tel = SessionStore.getTel();
        requestModel.message = messageInput.getText().toString().trim();
        requestModel.num = counts.get(0).toString();
        requestModel.address = SessionStore.getAddress();
        requestModel.addressId = SessionStore.getAddressId();
        requestModel.payType = shopItems.get(0).payType;
        // Type "1" sends priceView's text as the score. Types "2" and "3" strip the ¥ sign, e.g.
        // "¥59.70" gives money "59.70".
        if (requestModel.payType.equals("1")) {
            requestModel.money = "0";
            requestModel.score = priceView.getText().toString();
        } else if (requestModel.payType.equals("2")) {
            requestModel.money = priceView.getText().toString().replace("¥", "");
            requestModel.score = "0";
        } else if (requestModel.payType.equals("3")) {
            requestModel.money = priceView.getText().toString().replace("¥", "");
            if (useScore) { // 积分
                // Score is the item's integral times its quantity, e.g. 500 and 2 give "1000"; it
                // is sent only while deduction is on.
                requestModel.score = "" + ValueUtils.toInt(shopItems.get(0).integral) * counts.get(0);
            } else {
                requestModel.score = "0";
            }
        }

        // For type "1" useScore keeps the true set in initViews, since its toggle row is hidden,
        // so isDeductible is "1".
        if (useScore) { // 使用积分抵扣
            requestModel.isDeductible = "1";
        } else {
            requestModel.isDeductible = "0";
        }

        ApiRequest commitOrderReq = new CommitOrder(requestModel);
        commitOrderReq.setNeedSignature(true);
        commitOrderReq.setCallback(new OrderSubmitCallback(this));
        commitOrderReq.send(this);
    }

    /**
     * Values stay as the strings read from the bundle and are parsed wherever they are used;
     * payType "1" is score, "2" is cash and "3" is mixed.
     */
    class ShopItem {
        public String productId;
        public String name;
        public String image;
        public String integral; // 积分
        public String payType; // 1:积分购; 2：钱购; 3:合购
        public String money; // 现金
        public String marketPrice; // 商品市场价格
    }

    class ItemAdapter extends BaseAdapter {
        final OrderConfirmationActivity activity = OrderConfirmationActivity.this;
        private List<ShopItem> items;
        private final LayoutInflater inflater;
        /**
         * Set by updateButtonStates and read by updateTotals, which is why getView calls the
         * former first.
         */
        private String payType;

        public ItemAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setItems(List<ShopItem> items) {
            // Keeps the list it is given, which is shopItems itself, so positions match the
            // indexes in counts.
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final int i = position;

            // Rows are recycled through the view tag, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                holder = new ItemHolder();

                convertView = inflater.inflate(R.layout.item_order_product, null);
                holder.productImage = (ImageView) convertView.findViewById(R.id.product_image);
                holder.nameView = (TextView) convertView.findViewById(R.id.product_name);
                holder.countView = (TextView) convertView.findViewById(R.id.product_count);
                holder.minusButton = (ImageButton) convertView.findViewById(R.id.minus_button);
                holder.plusButton = (ImageButton) convertView.findViewById(R.id.plus_button);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            // xUtils loads the image asynchronously with the loading and failure drawables from
            // imageOptions.
            x.image().bind(holder.productImage, items.get(i).image, imageOptions);
            holder.nameView.setText(items.get(i).name);
            // Must come before updateTotals, since it sets payType and points holder at this row.
            updateButtonStates(i);
            holder.countView.setText("" + counts.get(i));
            updateTotals();

            // New listeners are attached on every bind, each carrying this row's position.
            holder.minusButton.setOnClickListener(new QuantityDecreaseListener(this, i));
            holder.plusButton.setOnClickListener(new QuantityIncreaseListener(this, i));

            return convertView;
        }

        private void updateTotals() {
            // Score total is integral times quantity, e.g. 300 and 2 give 600, written without a
            // unit or currency sign.
            if (payType.equals("1")) { // 积分
                int totalScore = 0;
                for (int i = 0; i < items.size(); i++) {
                    totalScore = Integer.parseInt(items.get(i).integral) * counts.get(i);
                }
                priceView.setText(totalScore + "");
                totalView.setText(totalScore + "");
                countView.setText("共" + counts.get(0));
            } else if (payType.equals("2")) { // 现金
                // Cash total is money times quantity.
                double totalMoney = 0;
                for (int i = 0; i < items.size(); i++) {
                    totalMoney = Double.parseDouble(items.get(i).money) * counts.get(i);
                }
                // Two decimals, as for pay type "3": 19.9 times 3 shows "59.70", not the raw double.
                String moneyValue = new DecimalFormat("0.00").format(totalMoney);
                priceView.setText("¥" + moneyValue);
                totalView.setText("¥" + moneyValue);
                countView.setText("共" + counts.get(0));
            } else if (payType.equals("3")) { // 积分 + 现金
                countView.setText("共" + counts.get(0));

                // Mixed-pay totals, e.g. money 80 and market price 100 at quantity 2 give "160.00"
                // and "200.00"; priceView shows the first while deduction is on, and totalView
                // always shows the second.
                double totalMoney = 0;
                double totalJiageMoney = 0;
                for (int i = 0; i < items.size(); i++) {
                    totalMoney = Double.parseDouble(items.get(i).money) * counts.get(i);
                    totalJiageMoney = Double.parseDouble(items.get(i).marketPrice) * counts.get(i);
                }
                DecimalFormat df = new DecimalFormat("0.00");
                String moneyValue = df.format(totalMoney);
                String jiageMoneyValue = df.format(totalJiageMoney);

                if (useScore) {
                    priceView.setText("¥" + moneyValue);
                } else {
                    priceView.setText("¥" + jiageMoneyValue);
                }

                totalView.setText("¥" + jiageMoneyValue);

                // The hint scales with quantity, e.g. integral 500 at quantity 2 reads
                // "可使用1000积分抵扣", and the discount is (100 - 80) × 2 = "¥40.00".
                couponHintView.setText("可使用" + ValueUtils.toInt(items.get(0).integral) * counts.get(0) + "积分抵扣");
                DecimalFormat df2 = new DecimalFormat("0.00");
                String dv = df2.format((Double.parseDouble(items.get(0).marketPrice) -
                        Double.parseDouble(items.get(0).money)) * counts.get(0));
                discountView.setText("¥" + dv);
            }
        }

        private void updateButtonStates(int position) {
            // Four images are loaded on every call: one minus image for each state and one plus
            // image for each state.
            Drawable normalMinusButtonBackground = getResources().getDrawable(R.drawable.minus_disabled);
            Drawable enabledMinusButtonBackground = getResources().getDrawable(R.drawable.minus_enabled);
            Drawable normalPlusButtonBackground = getResources().getDrawable(R.drawable.plus_enabled);
            Drawable disabledPlusButtonBackground = getResources().getDrawable(R.drawable.plus_disabled);

            // 减操作状态
            if (counts.get(position) > 1) {
                holder.minusButton.setImageDrawable(enabledMinusButtonBackground);
            } else {
                holder.minusButton.setImageDrawable(normalMinusButtonBackground);
            }

            // 加操作状态
            payType = items.get(position).payType;
            if (payType.equals("1")) { // 积分
                // Plus stays enabled only while one more unit fits the score limit, e.g. integral
                // 500, quantity 2 and usable 1200 give 1500 > 1200, so it is disabled.
                if (Integer.parseInt(items.get(position).integral) * (counts.get(position) + 1) <= usableIntegral) {
                    holder.plusButton.setImageDrawable(normalPlusButtonBackground);
                } else {
                    holder.plusButton.setImageDrawable(disabledPlusButtonBackground);
                    stockEnough = false;
                }
            } else if (payType.equals("2")) { // 现金
                holder.plusButton.setImageDrawable(normalPlusButtonBackground);
            } else if (payType.equals("3")) { // 合购
                // Mixed pay checks the score limit only while deduction is on; without deduction
                // plus is always enabled.
                if (useScore) {
                    // 如果超出可用积分
                    if (Integer.parseInt(items.get(position).integral) * (counts.get(position) + 1) > usableIntegral) {
                        holder.plusButton.setImageDrawable(disabledPlusButtonBackground);
                        stockEnough = false;
                    } else {
                        holder.plusButton.setImageDrawable(normalPlusButtonBackground);
                    }
                } else {
                    holder.plusButton.setImageDrawable(normalPlusButtonBackground);
                }
            }
        }
    }

    /**
     * Caches one product row's views in its tag so that recycled rows skip the lookups.
     */
    class ItemHolder {
        public ImageView productImage;
        public TextView nameView;
        public TextView countView;
        public ImageButton minusButton;
        public ImageButton plusButton;
    }

    /**
     * 使用积分开关
     */
    private class ToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The toggle always turns off; it turns on only while one more unit would still fit
            // within the usable integral, otherwise it shows a toast and leaves the setting unchanged.
            if (useScore || Integer.parseInt(shopItems.get(0).integral) * (counts.get(0) + 1) <= usableIntegral) {
                if (useScore) {
                    scoreToggle.setImageResource(R.drawable.score_toggle_off);

                    // Turning off prices the order at market price times quantity, e.g. 100 × 2
                    // shows "¥200.00".
                    DecimalFormat df = new DecimalFormat("0.00");
                    priceView.setText("¥" + df.format(Double.parseDouble(shopItems.get(0).marketPrice) * counts.get(0)));
                    useScore = false;

                } else {
                    scoreToggle.setImageResource(R.drawable.score_toggle_on);

                    // Turning on prices the order at money times quantity, e.g. 80 × 2 shows
                    // "¥160.00".
                    DecimalFormat df2 = new DecimalFormat("0.00");
                    priceView.setText("¥" + df2.format(Double.parseDouble(shopItems.get(0).money) * counts.get(0)));
                    useScore = true;

                }
            } else {
                // Shown when turning on is refused, so the setting and price stay as they were.
                showSafeToast("您的积分已经不足。");
            }
        }
    }
}
