/*
 * Lets the user buy an oil-card top-up. When the view is created it requests the four price tiers
 * with scr. Picking a card in ChooseOilCardActivity sends that card number and the discount for a
 * card check, and the purchase button posts a payment order for the selected tier. Each request is
 * signed and opens a loading dialog before it is sent, and its callback (OilPriceCallback,
 * CheckOilCardCallback, OilPaymentCallback2, OilCardListCallback) receives the response. The
 * package-private fields (products, the tile labels, discount, card data) are shared state that
 * those callbacks write and this fragment reads. Tiles respond only once products holds exactly
 * four entries, with index i mapping to tile i.
 */
package com.zendatix.chehei.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.ChooseOilCardActivity;
import com.zendatix.chehei.activity.OilBuyHistoryActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.requestModels.CheckOilCardRequestModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.GetOilInfoRequestModel;
import com.zendatix.chehei.models.requestModels.PayOilOrderRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CheckOilCardRequest;
import com.zendatix.chehei.request.GetOilInfo;
import com.zendatix.chehei.request.OilCardListRequest;
import com.zendatix.chehei.request.PayOilOrderRequest;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OilRechargeFragment2 extends BaseFragment implements View.OnClickListener {

    RelativeLayout chooseCardLayout;

    /**
     * Face-value (marketPrice) and sale-price (usePrice) labels for tiles 0 to 3. They are
     * package-private because the price and card-check callbacks write them by index.
     */
    TextView faceValueText0;
    TextView faceValueText1;
    TextView faceValueText2;
    TextView faceValueText3;
    TextView salePriceText0;
    TextView salePriceText1;
    TextView salePriceText2;
    TextView salePriceText3;

    private TextView totalAmountText;
    private TextView helpText;
    private TextView historyText;

    /**
     * Tile containers whose background marks the selected tier; resetSelection restores all four.
     */
    private RelativeLayout priceLayout0;
    private RelativeLayout priceLayout1;
    private RelativeLayout priceLayout2;
    private RelativeLayout priceLayout3;

    TextView cardNumberText;

    /**
     * Stays -1 until a card comes back from ChooseOilCardActivity. onResume uses it to decide
     * whether to reload the card list, and it is sent as the order's oilCardId.
     */
    int oilCardId = -1;
    String oilCardNo;
    /**
     * Read from the "tell" extra and sent as tel in the payment order.
     */
    String phone;

    /**
     * Replaced by OilPriceCallback and by CheckOilCardCallback. Tile clicks require exactly four
     * entries, and submitPayment indexes it by selectedIndex.
     */
    List<OilProduct> products = new ArrayList<>();
    /**
     * -1 means no tier is chosen. A tile click sets it to 0 to 3, and resetSelection clears it,
     * including when CheckOilCardCallback rebuilds products.
     */
    int selectedIndex = -1;

    private int pageOffset = 0;
    private int pageIndex = 0;

    /**
     * Holds 1 until OilPriceCallback stores the response's dis value. checkOilCard sends it as
     * text, so 1D becomes "1.0" and 0.95 becomes "0.95".
     */
    double discount = 1D;

    /**
     * Copied from HomeFragment.drivingScore and floored at 0 by initAmount; it is sent in both the
     * price request and the payment order.
     */
    private int scr = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 998 carries a chosen card; any other result leaves the current card
        // untouched.
        if (998 == resultCode) {
            // 返回选中的卡
            oilCardId = data.getIntExtra("oilCardId", -1);
            oilCardNo = data.getStringExtra("oilCardNo");
            phone = data.getStringExtra("tell");

            // submitPayment checks this label for emptiness, so the shown number also serves as
            // the sign that a card was chosen.
            cardNumberText.setText(oilCardNo);
            //校验油卡
            checkOilCard(oilCardNo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_text:

                submitPayment();

                break;

            case R.id.choose_card_layout:
                startActivityForResult(new Intent(getActivity(), ChooseOilCardActivity.class), 998);

                break;

            // Each tile case follows the same steps. It ignores the tap until four products exist
            // and shows a toast for a disabled tier. Otherwise it clears all tiles first so that
            // only this one ends up highlighted, records the index and shows that tier's usePrice
            // as the amount. For example, usePrice "98" shows 支付金额：98元.
            case R.id.price_layout0:
                if (products.size() == 4) {
                    if (products.get(0).enabled) {
                        resetSelection();

                        selectedIndex = 0;
                        priceLayout0.setBackgroundResource(R.drawable.price_selected_bg);
                        faceValueText0.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                        salePriceText0.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

                        totalAmountText.setText("支付金额：" + products.get(0).usePrice + "元");
                    } else {
                        showToast("此面额未上架");
                    }
                }
                break;

            case R.id.price_layout1:
                if (products.size() == 4) {
                    if (products.get(1).enabled) {
                        resetSelection();

                        selectedIndex = 1;
                        priceLayout1.setBackgroundResource(R.drawable.price_selected_bg);
                        faceValueText1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                        salePriceText1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

                        totalAmountText.setText("支付金额：" + products.get(1).usePrice + "元");
                    } else {
                        showToast("此面额未上架");
                    }
                }
                break;

            case R.id.price_layout2:
                if (products.size() == 4) {
                    if (products.get(2).enabled) {
                        resetSelection();

                        selectedIndex = 2;
                        priceLayout2.setBackgroundResource(R.drawable.price_selected_bg);
                        faceValueText2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                        salePriceText2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

                        totalAmountText.setText("支付金额：" + products.get(2).usePrice + "元");
                    } else {
                        showToast("此面额未上架");
                    }
                }
                break;

            case R.id.price_layout3:
                if (products.size() == 4) {
                    if (products.get(3).enabled) {
                        resetSelection();

                        selectedIndex = 3;
                        priceLayout3.setBackgroundResource(R.drawable.price_selected_bg);
                        faceValueText3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                        salePriceText3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

                        totalAmountText.setText("支付金额：" + products.get(3).usePrice + "元");
                    } else {
                        showToast("此面额未上架");
                    }
                }
                break;

            case R.id.tv_help:
                Intent intent = new Intent(SDApplication.appContext, WebViewHaveHeadActivity.class);
                // Strips the pjms/ segment from the base before appending the help page path; the
                // web view reads the result from the linkUrl extra.
                String urlStr = "https://app.example/pjms/".replace("pjms/", "");
                String help = urlStr + "pingjia/modules/singlepage/help_putongjiayou.html";
                intent.putExtra("linkUrl", help);
                startActivity(intent);
                break;

            case R.id.tv_history:
                startActivity(new Intent(getActivity(), OilBuyHistoryActivity.class));
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initAmount because the price callback writes to the tile labels
        // as soon as the response arrives.
        View x = inflater.inflate(R.layout.common_oil_reload_layout, container, false);
        bindViews(x);

        initAmount();
        return x;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the card list only once a card has been chosen; while oilCardId is -1 the reload
        // is skipped.
        if (-1 != oilCardId) {
            loadOilCards();
        }
    }

    /**
     * One price tier. It is an inner class, so callbacks create it as fragment.new OilProduct().
     * enabled stays true unless CheckOilCardCallback sees a non-zero item status, and type and
     * goodsId become the order's cardType and productId.
     */
    class OilProduct {
        public boolean enabled = true;
        public int type;
        public String marketPrice;
        public String usePrice;
        public int goodsId;
    }

    /**
     * Requests the user's card list with a plain CommonRequestModel; OilCardListCallback handles
     * the response.
     */
    private void loadOilCards() {
        CommonRequestModel data = new CommonRequestModel();

        ApiRequest request = new OilCardListRequest(data);
        request.setNeedSignature(true);
        showLoadingDialog();
        request.setCallback(new OilCardListCallback(this));
        request.send(SDApplication.appContext);

    }


    /**
     * Returns all four tiles to the unselected look (normal background, blue face value, grey sale
     * price), blanks the amount figure and sets selectedIndex to -1. It touches every tile view,
     * so it needs bindViews to have run first.
     */
    final void resetSelection() {
        this.selectedIndex = -1;

        priceLayout0.setBackgroundResource(R.drawable.price_normal_bg);
        priceLayout1.setBackgroundResource(R.drawable.price_normal_bg);
        priceLayout2.setBackgroundResource(R.drawable.price_normal_bg);
        priceLayout3.setBackgroundResource(R.drawable.price_normal_bg);

        faceValueText0.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue_color, null));
        faceValueText1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue_color, null));
        faceValueText2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue_color, null));
        faceValueText3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue_color, null));

        salePriceText0.setTextColor(Color.parseColor("#ACACAC"));
        salePriceText1.setTextColor(Color.parseColor("#ACACAC"));
        salePriceText2.setTextColor(Color.parseColor("#ACACAC"));
        salePriceText3.setTextColor(Color.parseColor("#ACACAC"));

        totalAmountText.setText("支付金额：");
    }

    private void submitPayment() {
        // A blank card label means no card was chosen, so a confirm dialog appears instead of an
        // order. This check runs before the tier check.
        if (StringUtils.isEmpty(cardNumberText.getText().toString())) {
            showConfirmDialog("提示", "请先添加您想要充值的加油卡",
                    "确认", "取消", new DismissDialogListener(this), new RetryClickListener(this));
            return;
        }


        // No tier is selected, for example after a card check rebuilt the tiles, so nothing is
        // sent.
        if (-1 == selectedIndex) {
            showToast("请选择面额");
            return;
        }

        // Every order field comes from products[selectedIndex] plus the card data from
        // onActivityResult and scr; OilPaymentCallback2 handles the reply.
        PayOilOrderRequestModel data = new PayOilOrderRequestModel();

        data.cardType = products.get(selectedIndex).type;
        data.oilCardId = oilCardId;
        data.productId = products.get(selectedIndex).goodsId;
        data.usePrice = products.get(selectedIndex).usePrice;
        data.scr = scr;
        data.tel = phone;//手机号需要传给服务端
        ApiRequest request = new PayOilOrderRequest(data);
        request.setNeedSignature(true);
        showLoadingDialog();
        request.setCallback(new OilPaymentCallback2(this));
        request.send(SDApplication.appContext);
    }

    protected void initAmount() {
        // Example: a drivingScore of -1 gives scr 0, and 85 stays 85. Both branches then load
        // prices with the floored value.
        scr = HomeFragment.drivingScore;

        if (scr < 0) {
            scr = 0;

            loadOilPrices(scr);
        } else
            loadOilPrices(scr);
    }

    private void checkOilCard(String oilCardNo) {

        // The card check sends the current discount, so it reflects the price reply only if that
        // reply arrived first; otherwise it sends "1.0".
        CheckOilCardRequestModel data = new CheckOilCardRequestModel();
        data.oilCardNo = oilCardNo;
        data.discount = String.valueOf(discount);

        ApiRequest request = new CheckOilCardRequest(data);
        request.setNeedSignature(true);
        showLoadingDialog();
        request.setCallback(new CheckOilCardCallback(this));
        request.send(SDApplication.appContext);
    }

    private void bindViews(View x) {

        cardNumberText = (TextView) x.findViewById(R.id.oil_card_no);
        // The purchase button gets no field because only its click is used.
        x.findViewById(R.id.purchase_text).setOnClickListener(this);

        chooseCardLayout = (RelativeLayout) x.findViewById(R.id.choose_card_layout);
        chooseCardLayout.setOnClickListener(this);

        priceLayout0 = (RelativeLayout) x.findViewById(R.id.price_layout0);
        priceLayout1 = (RelativeLayout) x.findViewById(R.id.price_layout1);
        priceLayout2 = (RelativeLayout) x.findViewById(R.id.price_layout2);
        priceLayout3 = (RelativeLayout) x.findViewById(R.id.price_layout3);

        priceLayout0.setOnClickListener(this);
        priceLayout1.setOnClickListener(this);
        priceLayout2.setOnClickListener(this);
        priceLayout3.setOnClickListener(this);

        faceValueText0 = (TextView) x.findViewById(R.id.face_value0);
        faceValueText1 = (TextView) x.findViewById(R.id.face_value1);
        faceValueText2 = (TextView) x.findViewById(R.id.face_value2);
        faceValueText3 = (TextView) x.findViewById(R.id.face_value3);

        salePriceText0 = (TextView) x.findViewById(R.id.sale_price0);
        salePriceText1 = (TextView) x.findViewById(R.id.sale_price1);
        salePriceText2 = (TextView) x.findViewById(R.id.sale_price2);
        salePriceText3 = (TextView) x.findViewById(R.id.sale_price3);

        totalAmountText = (TextView) x.findViewById(R.id.total_amount);

        helpText = (TextView) x.findViewById(R.id.tv_help);
        historyText = (TextView) x.findViewById(R.id.tv_history);

        helpText.setOnClickListener(this);
        historyText.setOnClickListener(this);
    }

    /**
     * Asks for the four price tiers for the given scr; OilPriceCallback fills products and the
     * tile labels.
     */
    private void loadOilPrices(int scr) {
        GetOilInfoRequestModel data = new GetOilInfoRequestModel();
        data.scr = scr;

        ApiRequest request = new GetOilInfo(data);
        request.setNeedSignature(true);
        showLoadingDialog();
        request.setCallback(new OilPriceCallback(this));
        request.send(SDApplication.appContext);
    }
}
