/*
 * Runs the recharge screen: six price tiers to tap, seven driving-risk rows, a card row, a coupon
 * row, and buttons to submit or view orders. Each visit (onResume or becoming visible) reloads
 * user status through loadCommonInfo. Loaded recharge info reaches the screen through
 * bindRechargeInfo and highlightRiskItem. A tab tap records the tier in priceIndex and the
 * selected views, and refreshPriceSelection derives faceValue, payPrice and savedAmount from
 * rechargeInfo. submitOrder sends those amounts with the card id and the coupon held in the shared
 * OilRechargeInfoBean singleton, which onDestroy clears.
 */
package com.zendatix.chehei.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.ChooseFKOilCardActivity;
import com.zendatix.chehei.activity.FKOilBuyHistoryActivity;
import com.zendatix.chehei.activity.FKOilCardTransactActivity;
import com.zendatix.chehei.activity.FKOilCardTransactDetailsActivity;
import com.zendatix.chehei.activity.FKOilCardTransactHistoryActivity;
import com.zendatix.chehei.activity.FKOilCouponActivity;
import com.zendatix.chehei.activity.OilIndexActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.OilRechargeInfoBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.CrazyOilOrderRequestModel;
import com.zendatix.chehei.models.requestModels.OilRechargeInfoRequestModel;
import com.zendatix.chehei.request.AddFkOilOrder;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QueryFkOilBaseInfo;
import com.zendatix.chehei.request.QueryUserFkOilStatus;
import com.zendatix.chehei.ui_elements.OilFeedbackDialog;
import com.zendatix.chehei.util.StringUtils;

public class OilRechargeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Package-private, unlike most view fields here, so other classes in this package can reach
     * them.
     */
    View cardSection, tipSection;
    private View priceContent, submitButton;
    private TextView cardTypeText, cardNoText, couponUsedText, transactHistoryLink, buyHistoryLink, totalSavingText, payAmountText, oilCenterLink, helpLinkBottom, helpLinkTop;
    private TextView originalPrice0, originalPrice1, originalPrice2, originalPrice3, originalPrice4, originalPrice5;
    private TextView discountPrice0, discountPrice1, discountPrice2, discountPrice3, discountPrice4, discountPrice5;
    private TextView riskScore0, riskScore1, riskScore2, riskScore3, riskScore4, riskScore5, riskScore6;
    private TextView discountInfo0, discountInfo1, discountInfo2, discountInfo3, discountInfo4, discountInfo5, discountInfo6;
    private ImageView riskIcon0, riskIcon1, riskIcon2, riskIcon3, riskIcon4, riskIcon5, riskIcon6;
    private View tab0, tab1, tab2, tab3, tab4, tab5, chooseCardRow, couponRow;
    /**
     * The tab just tapped and the one highlighted before it; refreshPriceSelection uses the pair
     * to un-highlight the old tab, then copies selected into last.
     */
    private View selectedTab, lastSelectedTab;
    /**
     * Text views of the selected and previously selected tiers, recoloured together with their
     * tabs.
     */
    private TextView selectedOriPrice, selectedDiscountPrice, lastSelectedOriPrice, lastSelectedDiscountPrice;
    Button payButton;
    /**
     * Chooses what the pay button opens: 0 the card transaction screen, 1 the order details screen
     * filled from the order fields; other values open nothing.
     */
    int orderType;
    OilFeedbackDialog feedbackDialog;
    /**
     * 0 means no card chosen, which submitOrder rejects. It is set from the only card in
     * bindRechargeInfo or from the chooser result, where a missing extra gives -1.
     */
    private int selectedOilCardId;
    /**
     * Whole-yuan amount to pay: the tier's discountPrice minus any coupon.
     */
    int payPrice;
    /**
     * faceValue minus payPrice, shown as the total saving and sent as economize.
     */
    private int savedAmount;
    /**
     * The chosen tier's oriPrice; 0 means no tier chosen yet, which blocks both submitting and
     * opening coupons.
     */
    private int faceValue;
    /**
     * Index 0 to 5 of the tapped tab into rechargeInfo.getPrices(); it stays 0 until a tab is
     * tapped.
     */
    private int priceIndex;
    /**
     * Which of the seven risk rows (0 to 6) bindRechargeInfo highlights; any other value
     * highlights none.
     */
    int riskIndex;
    OilRechargeInfoBean rechargeInfo;
    /**
     * Details of an existing order, passed as string extras to the details screen when orderType
     * is 1.
     */
    String orderId, orderCardNo, orderCardType, orderOriPrice, orderDiscountPrice, orderLogisticsName,
            orderLogisticsNum, orderStatus, orderTime, orderAddress, orderRecipientName, orderTel;

    /**
     * Inflates the layout and wires every view through initViews; no data is requested here, since
     * loading starts in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.oil_fragment_first, container, false);
        initViews(view);
        return view;
    }

    /**
     * Resetting the singleton's coupon amount and id keeps a coupon chosen here from applying on
     * the next visit to the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OilRechargeInfoBean.getInstance().setFkOilCoupon(0);
        OilRechargeInfoBean.getInstance().setCouponId("");
    }

    /**
     * Hide and show do not trigger onResume, so user status is reloaded here whenever the fragment
     * becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * The coupon screen writes its choice into the singleton, so the totals are recomputed here
     * when the user comes back. This uses rechargeInfo and priceIndex; a coupon chosen before the
     * prices arrived (the coupon list's 立即使用 opens this screen) waits for them.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        if (rechargeInfo != null && OilRechargeInfoBean.getInstance().getFkOilCoupon() != 0) {
            // Example: oriPrice 500, discountPrice 480 and a 20 yuan coupon give payPrice 460 and
            // savedAmount 40. The subtraction reads rechargeInfo's coupon, while the coupon text
            // reads the singleton's.
            faceValue = rechargeInfo.getPrices().get(priceIndex).oriPrice;
            payPrice = rechargeInfo.getPrices().get(priceIndex).discountPrice - rechargeInfo.getFkOilCoupon();
            savedAmount = faceValue - payPrice;
            payAmountText.setText("实付" + payPrice + "元");
            totalSavingText.setText("总计已为您节省" + savedAmount + "元");
            couponUsedText.setText("已抵用" + OilRechargeInfoBean.getInstance().getFkOilCoupon() + "元");
        } else {
            // Without a coupon only the coupon text is cleared; pay and saving texts keep what
            // refreshPriceSelection last wrote.
            couponUsedText.setText("");
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        if (selectedOilCardId == 0) {
            showToast("请选择加油卡");
            return;
        }
        if (faceValue == 0) {
            showToast("请选择充值金额");
            return;
        }
        // The order carries the amounts last computed by refreshPriceSelection or onResume, plus
        // the coupon id and score discount from the singleton, so these must be current when the
        // user submits.
        CrazyOilOrderRequestModel requestModel = new CrazyOilOrderRequestModel();
        requestModel.couponId = OilRechargeInfoBean.getInstance().getCouponId();
        requestModel.discountPrice = payPrice;
        requestModel.economize = savedAmount;
        requestModel.fkOilCardId = selectedOilCardId;
        requestModel.scoreDiscount = OilRechargeInfoBean.getInstance().getScoreDiscount();
        requestModel.oriPrice = faceValue;
        ApiRequest request = new AddFkOilOrder(requestModel);
        // The reply goes to OilPaymentCallback, which is given this fragment to act on.
        request.setCallback(new OilPaymentCallback(this));
        request.send(SDApplication.appContext);
    }

    /**
     * Queries the user's oil status with a plain common request model; the reply goes to
     * OilStatusCallback, built with this fragment.
     */
    private void loadCommonInfo() {
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new QueryUserFkOilStatus(requestModel);
        request.setCallback(new OilStatusCallback(this));
        request.send(SDApplication.appContext);
    }

    /**
     * The server uses the driving score (HomeFragment.drivingScore) to choose the price tier.
     */
    final void loadRechargeInfo() {
        OilRechargeInfoRequestModel requestModel = new OilRechargeInfoRequestModel();
        requestModel.riskScore = HomeFragment.drivingScore;
        ApiRequest request = new QueryFkOilBaseInfo(requestModel);
        // The reply goes to OilRechargeInfoCallback, which is given this fragment.
        request.setCallback(new OilRechargeInfoCallback(this));
        request.send(SDApplication.appContext);
    }

    /**
     * Expects a tab click to have set selectedTab, its price views and priceIndex first. It paints
     * the new tab green and restores the previous tab's gray and green colours. If the price list
     * covers priceIndex, it clears rechargeInfo's coupon and recomputes the amounts, so switching
     * tiers drops a coupon chosen for the old tier.
     */
    public void refreshPriceSelection() {
        priceContent.setVisibility(View.VISIBLE);
        if (lastSelectedTab != null || selectedTab != null) {
            // reset the previously selected tab if any, then highlight the new one
            if (lastSelectedTab == null) {
                selectedTab.setBackgroundResource(R.drawable.tab_selected);
                selectedOriPrice.setTextColor(Color.parseColor("#64C787"));
                selectedDiscountPrice.setTextColor(Color.parseColor("#64C787"));
            } else {
                lastSelectedTab.setBackgroundResource(R.drawable.tab_unselected);
                lastSelectedOriPrice.setTextColor(getResources().getColor(R.color.spcl_gray_price));
                lastSelectedDiscountPrice.setTextColor(getResources().getColor(R.color.home_bright_green));
                selectedTab.setBackgroundResource(R.drawable.tab_selected);
                selectedOriPrice.setTextColor(Color.parseColor("#64C787"));
                selectedDiscountPrice.setTextColor(Color.parseColor("#64C787"));
            }
            lastSelectedTab = selectedTab;
            lastSelectedOriPrice = selectedOriPrice;
            lastSelectedDiscountPrice = selectedDiscountPrice;
            // If prices are not loaded or have fewer entries than priceIndex needs, only the
            // colours change and the amounts keep their old values.
            if (rechargeInfo != null && rechargeInfo.getPrices() != null && rechargeInfo.getPrices().size() > priceIndex) {
                // Clearing the coupon before the subtraction makes payPrice equal discountPrice.
                // Example: oriPrice 100 and discountPrice 95 give payPrice 95 and savedAmount 5.
                rechargeInfo.setFkOilCoupon(0);
                rechargeInfo.setCouponId("");
                couponUsedText.setText("");
                faceValue = rechargeInfo.getPrices().get(priceIndex).oriPrice;
                payPrice = rechargeInfo.getPrices().get(priceIndex).discountPrice - rechargeInfo.getFkOilCoupon();
                savedAmount = faceValue - payPrice;
                payAmountText.setText("实付" + payPrice + "元");
                totalSavingText.setText("总计已为您节省" + savedAmount + "元");
            }
        }

    }

    /**
     * Only user status is reloaded here; loadRechargeInfo is not called from this method.
     */
    protected void refreshData() {
        loadCommonInfo();
    }


    /**
     * Must run before any other method touches the view fields. It looks up every view in the
     * layout and registers this fragment as click listener for tabs, links, rows and buttons, all
     * handled in onClick. The feedback dialog is created only once and reused across view
     * recreation.
     */
    private void initViews(View view) {
        if (feedbackDialog == null) {
            feedbackDialog = new OilFeedbackDialog(getActivity(), R.style.MyDialogStyle);
        }
        cardSection = view.findViewById(R.id.card_section);
        tipSection = view.findViewById(R.id.tip_section);
        priceContent = view.findViewById(R.id.price_content);

        submitButton = view.findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        cardTypeText = (TextView) view.findViewById(R.id.card_type_txt);
        cardNoText = (TextView) view.findViewById(R.id.card_number_txt);
        couponUsedText = (TextView) view.findViewById(R.id.coupon_used_text);
        transactHistoryLink = (TextView) view.findViewById(R.id.transact_history_link);
        transactHistoryLink.setOnClickListener(this);
        buyHistoryLink = (TextView) view.findViewById(R.id.buy_history_link);
        buyHistoryLink.setOnClickListener(this);
        helpLinkBottom = (TextView) view.findViewById(R.id.help_link_bottom);
        helpLinkBottom.setOnClickListener(this);
        totalSavingText = (TextView) view.findViewById(R.id.total_saving_txt);
        payAmountText = (TextView) view.findViewById(R.id.pay_amount_txt);
        helpLinkTop = (TextView) view.findViewById(R.id.help_link_top);
        helpLinkTop.setOnClickListener(this);
        // Paint.setFlags replaces all of the paint's flags, leaving only underline set.
        helpLinkTop.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        oilCenterLink = (TextView) view.findViewById(R.id.oil_center_link);
        oilCenterLink.setOnClickListener(this);
        oilCenterLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tab0 = view.findViewById(R.id.btn0);
        tab1 = view.findViewById(R.id.btn1);
        tab2 = view.findViewById(R.id.btn2);
        tab3 = view.findViewById(R.id.btn3);
        tab4 = view.findViewById(R.id.btn4);
        tab5 = view.findViewById(R.id.btn5);
        tab0.setOnClickListener(this);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);

        originalPrice0 = (TextView) view.findViewById(R.id.oil_original_price0);
        originalPrice1 = (TextView) view.findViewById(R.id.oil_original_price1);
        originalPrice2 = (TextView) view.findViewById(R.id.oil_original_price2);
        originalPrice3 = (TextView) view.findViewById(R.id.oil_original_price3);
        originalPrice4 = (TextView) view.findViewById(R.id.oil_original_price4);
        originalPrice5 = (TextView) view.findViewById(R.id.oil_original_price5);

        discountPrice0 = (TextView) view.findViewById(R.id.oil_discount_price0);
        discountPrice1 = (TextView) view.findViewById(R.id.oil_discount_price1);
        discountPrice2 = (TextView) view.findViewById(R.id.oil_discount_price2);
        discountPrice3 = (TextView) view.findViewById(R.id.oil_discount_price3);
        discountPrice4 = (TextView) view.findViewById(R.id.oil_discount_price4);
        discountPrice5 = (TextView) view.findViewById(R.id.oil_discount_price5);

        riskScore0 = (TextView) view.findViewById(R.id.risk_score0);
        riskScore1 = (TextView) view.findViewById(R.id.risk_score1);
        riskScore2 = (TextView) view.findViewById(R.id.risk_score2);
        riskScore3 = (TextView) view.findViewById(R.id.risk_score3);
        riskScore4 = (TextView) view.findViewById(R.id.risk_score4);
        riskScore5 = (TextView) view.findViewById(R.id.risk_score5);
        riskScore6 = (TextView) view.findViewById(R.id.risk_score6);

        discountInfo0 = (TextView) view.findViewById(R.id.oil_discount_info0);
        discountInfo1 = (TextView) view.findViewById(R.id.oil_discount_info1);
        discountInfo2 = (TextView) view.findViewById(R.id.oil_discount_info2);
        discountInfo3 = (TextView) view.findViewById(R.id.oil_discount_info3);
        discountInfo4 = (TextView) view.findViewById(R.id.oil_discount_info4);
        discountInfo5 = (TextView) view.findViewById(R.id.oil_discount_info5);
        discountInfo6 = (TextView) view.findViewById(R.id.oil_discount_info6);

        riskIcon0 = (ImageView) view.findViewById(R.id.risk_rank0);
        riskIcon1 = (ImageView) view.findViewById(R.id.risk_rank1);
        riskIcon2 = (ImageView) view.findViewById(R.id.risk_rank2);
        riskIcon3 = (ImageView) view.findViewById(R.id.risk_rank3);
        riskIcon4 = (ImageView) view.findViewById(R.id.risk_rank4);
        riskIcon5 = (ImageView) view.findViewById(R.id.risk_rank5);
        riskIcon6 = (ImageView) view.findViewById(R.id.risk_rank6);

        payButton = (Button) view.findViewById(R.id.pay_btn);
        payButton.setOnClickListener(this);
        chooseCardRow = view.findViewById(R.id.choose_card_row);
        chooseCardRow.setOnClickListener(this);
        couponRow = view.findViewById(R.id.coupon_row);
        couponRow.setOnClickListener(this);
    }


    /**
     * One handler for every registered view, chosen by view id. The six tab cases differ only in
     * which tab, text views and index they select before refreshPriceSelection.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.btn0:
                selectedTab = tab0;
                selectedDiscountPrice = discountPrice0;
                selectedOriPrice = originalPrice0;
                // Example: tapping btn2 selects index 2, the third entry of the price list.
                priceIndex = 0;
                refreshPriceSelection();
                break;
            case R.id.btn1:
                selectedTab = tab1;
                selectedDiscountPrice = discountPrice1;
                selectedOriPrice = originalPrice1;
                priceIndex = 1;
                refreshPriceSelection();
                break;
            case R.id.btn2:
                selectedTab = tab2;
                selectedDiscountPrice = discountPrice2;
                selectedOriPrice = originalPrice2;
                priceIndex = 2;
                refreshPriceSelection();
                break;
            case R.id.btn3:
                selectedTab = tab3;
                selectedDiscountPrice = discountPrice3;
                selectedOriPrice = originalPrice3;
                priceIndex = 3;
                refreshPriceSelection();
                break;
            case R.id.btn4:
                selectedTab = tab4;
                selectedDiscountPrice = discountPrice4;
                selectedOriPrice = originalPrice4;
                priceIndex = 4;
                refreshPriceSelection();
                break;
            case R.id.btn5:
                selectedTab = tab5;
                selectedDiscountPrice = discountPrice5;
                selectedOriPrice = originalPrice5;
                priceIndex = 5;
                refreshPriceSelection();
                break;
            case R.id.submit_btn:
                // 提交订单
                submitOrder();
                break;
            case R.id.help_link_bottom:
            case R.id.help_link_top:
                Intent intent = new Intent(SDApplication.appContext, WebViewHaveHeadActivity.class);
                String url = "https://h5.service.example/pjms/";
                // The help address is the base with its pjms/ segment removed and the help page
                // path appended.
                intent.putExtra("linkUrl", url.replace("pjms/", "") + "pingjia/modules/singlepage/help_fengkuangjiayou.html");
                startActivity(intent);
                break;
            case R.id.oil_center_link:
                // A positive user id means the user is logged in; the cast requires the host
                // activity to be OilIndexActivity.
                if (UserModel.getInstance().getUserId() > 0) {
                    ((OilIndexActivity) getActivity()).selectOilCardTab();
                } else {
                    showConfirmDialog("", "请先登录", "取消", "登录", new LoginPromptConfirmListener(OilRechargeFragment.this), new DialogCloseListener(OilRechargeFragment.this));
                }
                break;
            case R.id.transact_history_link:
                startActivity(new Intent(getActivity(), FKOilCardTransactHistoryActivity.class));
                break;
            case R.id.buy_history_link:
                startActivity(new Intent(getActivity(), FKOilBuyHistoryActivity.class));
                break;
            case R.id.choose_card_row:
                // onActivityResult recognises the chooser's reply by a result code of 988, not by
                // this request code.
                startActivityForResult(new Intent(getActivity(), ChooseFKOilCardActivity.class), 988);
                break;
            case R.id.coupon_row:
                // The coupon screen receives faceValue as amount, so a tier must be chosen first.
                if (faceValue == 0) {
                    showToast("请选择充值金额");
                    break;
                }
                i = new Intent(getActivity(), FKOilCouponActivity.class);
                i.putExtra("amount", faceValue);
                startActivity(i);
                break;
            case R.id.pay_btn:
                // Logged-in users go to the screen that matches orderType; others get a login
                // prompt.
                if (UserModel.getInstance().getUserId() > 0) {
                    if (orderType == 0) {
                        i = new Intent(getActivity(), FKOilCardTransactActivity.class);
                        i.putExtra("chooseType", "-1");
                        startActivity(i);
                    } else if (orderType == 1) {
                        i = new Intent(getActivity(), FKOilCardTransactDetailsActivity.class);
                        i.putExtra("cardType", orderCardType);
                        i.putExtra("cardNo", orderCardNo);
                        i.putExtra("oriPrice", orderOriPrice);
                        i.putExtra("discountPrice", orderDiscountPrice);
                        i.putExtra("logisticsName", orderLogisticsName);
                        i.putExtra("logisticsNum", orderLogisticsNum);
                        i.putExtra("status", orderStatus);
                        i.putExtra("orderTime", orderTime);
                        i.putExtra("orderId", orderId);
                        i.putExtra("address", orderAddress);
                        i.putExtra("recipientName", orderRecipientName);
                        i.putExtra("tel", orderTel);
                        startActivity(i);
                    }
                } else {
                    showConfirmDialog("", "请先登录", "取消", "登录", new LoginPromptYesListener(OilRechargeFragment.this), new DialogDismissListener(OilRechargeFragment.this));
                }
                break;
        }
    }

    /**
     * Handles only a result code of 988 and ignores the request code. data must then be non-null
     * with a cardType extra, or the equals call throws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 988) {
            selectedOilCardId = data.getIntExtra("oilCardId", -1);
            String oilCardNo = data.getStringExtra("cardNo");
            String cardType = data.getStringExtra("cardType");
            // cardType "0" shows 中石油, and any other value shows 中石化; an empty card number falls
            // back to the 选择加油卡 prompt.
            cardTypeText.setText(cardType.equals("0") ? "中石油" : "中石化");
            cardNoText.setText(StringUtils.isEmpty(oilCardNo) ? "选择加油卡" : oilCardNo);
        }
    }

    /**
     * Shows the score label and switches to the highlighted icon for row i (0 to 6); other values
     * change nothing. No row is un-highlighted here, so a row marked earlier stays marked.
     */
    public void highlightRiskItem(int i) {
        switch (i) {
            case 0:
                riskScore0.setVisibility(View.VISIBLE);
                riskIcon0.setImageResource(R.drawable.biaoqian2);
                break;
            case 1:
                riskScore1.setVisibility(View.VISIBLE);
                riskIcon1.setImageResource(R.drawable.biaoqian2);
                break;
            case 2:
                riskScore2.setVisibility(View.VISIBLE);
                riskIcon2.setImageResource(R.drawable.biaoqian2);
                break;
            case 3:
                riskScore3.setVisibility(View.VISIBLE);
                riskIcon3.setImageResource(R.drawable.biaoqian2);
                break;
            case 4:
                riskScore4.setVisibility(View.VISIBLE);
                riskIcon4.setImageResource(R.drawable.biaoqian2);
                break;
            case 5:
                riskScore5.setVisibility(View.VISIBLE);
                riskIcon5.setImageResource(R.drawable.biaoqian2);
                break;
            case 6:
                riskScore6.setVisibility(View.VISIBLE);
                riskIcon6.setImageResource(R.drawable.biaoqian2);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the screen from loaded recharge info. It needs at least six prices and seven discount
     * strings, or the get and array accesses throw. It writes the six tiers, highlights the row at
     * riskIndex, and puts the same score text in all seven rows.
     */
    public void bindRechargeInfo(OilRechargeInfoBean info) {
        // Only a single card is picked automatically; with none or several, the user picks through
        // the chooser.
        if (info.getFkOilCards() != null && info.getFkOilCards().size() == 1) {
            // cardType 0 means 中石油 and any other value 中石化, the same rule onActivityResult applies
            // to its string extra.
            cardTypeText.setText(info.getFkOilCards().get(0).cardType == 0 ? "中石油" : "中石化");
            cardNoText.setText(StringUtils.isEmpty(info.getFkOilCards().get(0).cardNo) ? "选择加油卡" : info.getFkOilCards().get(0).cardNo);
            selectedOilCardId = info.getFkOilCards().get(0).oilCardId;
        }
        originalPrice0.setText(info.getPrices().get(0).oriPrice + "元");
        discountPrice0.setText("折后：" + info.getPrices().get(0).discountPrice + "元");
        originalPrice1.setText(info.getPrices().get(1).oriPrice + "元");
        discountPrice1.setText("折后：" + info.getPrices().get(1).discountPrice + "元");
        originalPrice2.setText(info.getPrices().get(2).oriPrice + "元");
        discountPrice2.setText("折后：" + info.getPrices().get(2).discountPrice + "元");
        originalPrice3.setText(info.getPrices().get(3).oriPrice + "元");
        discountPrice3.setText("折后：" + info.getPrices().get(3).discountPrice + "元");
        originalPrice4.setText(info.getPrices().get(4).oriPrice + "元");
        discountPrice4.setText("折后：" + info.getPrices().get(4).discountPrice + "元");
        originalPrice5.setText(info.getPrices().get(5).oriPrice + "元");
        discountPrice5.setText("折后：" + info.getPrices().get(5).discountPrice + "元");

        // riskIndex must already hold the user's tier when this runs.
        highlightRiskItem(riskIndex);

        // Example: a score of 85 shows 85分, and 0 or below shows 暂无指数.
        riskScore0.setText(info.getRiskScore() > 0 ? info.getRiskScore() + "分" : "暂无指数");
        riskScore1.setText(info.getRiskScore() > 0 ? info.getRiskScore() + "分" : "暂无指数");
        riskScore2.setText(info.getRiskScore() > 0 ? info.getRiskScore() + "分" : "暂无指数");
        riskScore3.setText(info.getRiskScore() > 0 ? info.getRiskScore() + "分" : "暂无指数");
        riskScore4.setText(info.getRiskScore() > 0 ? info.getRiskScore() + "分" : "暂无指数");
        riskScore5.setText(info.getRiskScore() > 0 ? info.getRiskScore() + "分" : "暂无指数");
        riskScore6.setText(info.getRiskScore() > 0 ? info.getRiskScore() + "分" : "暂无指数");

        discountInfo0.setText(info.getDiscounts()[0]);
        discountInfo1.setText(info.getDiscounts()[1]);
        discountInfo2.setText(info.getDiscounts()[2]);
        discountInfo3.setText(info.getDiscounts()[3]);
        discountInfo4.setText(info.getDiscounts()[4]);
        discountInfo5.setText(info.getDiscounts()[5]);
        discountInfo6.setText(info.getDiscounts()[6]);

        // A zero coupon leaves the coupon text as it was.
        if (info.getFkOilCoupon() != 0) {
            couponUsedText.setText("已抵用" + info.getFkOilCoupon() + "元");
        }
    }
}
