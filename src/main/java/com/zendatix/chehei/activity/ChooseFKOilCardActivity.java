/*
 * Shows fuel cards in a ListView so one can be chosen. onCreate builds the header and the list.
 * initList reads the "fromFOCTA" intent flag and binds an OilCardAdapter to the activity's cards
 * list. Each onResume sends a signed fuel-card list request behind a loading dialog and hands
 * OilCardListLoadCallback this activity. The adapter draws company cards, keyed by company code
 * and status, and rows without a company code that show a number and phone with an edit button, or
 * an add-card entry; row taps go to ChooseFKOilCardItemClickListener, and onDestroy empties and
 * drops the list.
 */
package com.zendatix.chehei.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.FuelOilListRequest;

import java.util.ArrayList;
import java.util.List;

public class ChooseFKOilCardActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    /**
     * Set from the "fromFOCTA" intent extra in initList, and false when the extra is absent; no
     * code in this class reads it afterwards.
     */
    boolean fromFocta = false;
    ListView oilCardList;
    OilCardAdapter adapter;
    /**
     * The adapter reads this same list object, so whatever fills it is what the list shows after a
     * refresh.
     */
    List<OilCardItem> cards = new ArrayList();

    class OilCardItem {
        public String cardNo;
        public String companyCode;
        /**
         * An id of -1 marks the add-card row rather than a real card.
         */
        public int id;
        public int status;
        // An ordinary oil card (ChooseOilCardActivity) has no company code or status, but the
        // phone number it is registered to.
        public String tel;

        OilCardItem() {
        }

        /**
         * Leaves companyCode null, which is what sends the row down the number-and-phone path in
         * getView.
         */
        OilCardItem(int id, String cardNo, String tel) {
            this.id = id;
            this.cardNo = cardNo;
            this.tel = tel;
        }
    }

    class OilCardViewHolder {
        public TextView cardNoView;
        public TextView companyView;
        public ImageView iconView;

        OilCardViewHolder() {
        }
    }

    /**
     * The card list of both choosers: the discount fuel cards here, and ChooseOilCardActivity's
     * ordinary oil cards, which have no company code.
     */
    class OilCardAdapter extends BaseAdapter {
        final ChooseFKOilCardActivity activity = ChooseFKOilCardActivity.this;
        /**
         * Holds the list passed to setItems, not a copy.
         */
        List<OilCardItem> items;
        private final LayoutInflater inflater;

        public OilCardAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setItems(List<OilCardItem> data) {
            this.items = data;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public Object getItem(int more) {
            return this.items.get(more);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View suggestionRow;
            OilCardViewHolder holder;
            // The item is fetched before the row is built, so the position must be in range of
            // items.
            OilCardItem card = this.items.get(position);
            // Only a new row is inflated and looked up; a recycled row returns its holder through
            // getTag.
            if (convertView == null) {
                suggestionRow = this.inflater.inflate(R.layout.item_choose_oil_card, null);
                holder = new OilCardViewHolder();
                holder.cardNoView = (TextView) suggestionRow.findViewById(R.id.oil_card_no);
                holder.companyView = (TextView) suggestionRow.findViewById(R.id.oil_card_company_text);
                holder.iconView = (ImageView) suggestionRow.findViewById(R.id.oil_card_icon);
                suggestionRow.setTag(holder);
            } else {
                suggestionRow = convertView;
                holder = (OilCardViewHolder) suggestionRow.getTag();
            }
            if (card.companyCode == null) {
                // An ordinary oil card: its number and phone, and an edit button; the last row
                // (id -1) adds a card instead of picking one.
                View editView = suggestionRow.findViewById(R.id.oil_card_edit);
                if (card.id == -1) {
                    // On the add row the number view is GONE and the company view reads "+ 添加加油卡"
                    // (add an oil card).
                    holder.cardNoView.setVisibility(View.GONE);
                    holder.companyView.setText("+ 添加加油卡");
                    editView.setVisibility(View.GONE);
                    suggestionRow.setOnClickListener(new AddOilCardClickListener(this));
                } else {
                    holder.cardNoView.setVisibility(View.VISIBLE);
                    holder.cardNoView.setText("油卡卡号：" + card.cardNo);
                    holder.companyView.setText("手机号：" + card.tel);
                    editView.setVisibility(View.VISIBLE);
                    editView.setOnClickListener(new OilCardItemClickListener(this, position));
                    // A recycled add row must not keep its own click, which would stop the pick.
                    suggestionRow.setOnClickListener(null);
                    suggestionRow.setClickable(false);
                }
                return suggestionRow;
            }
            // The colour is reset on every company-card bind because a recycled pending row would
            // otherwise keep the waiting colour.
            holder.companyView.setTextColor(ChooseFKOilCardActivity.this.getResources().getColor(R.color.oil_card_company));
            // Company code "0" and "1" select the two oil companies; status 1 is pending, 2 is issued
            if (card.companyCode.equals("0")) {
                // The company name is set first and is overwritten by "正在办理中" (in progress) when
                // the status is 1. Example: code "0" with status 2 shows the name and "油卡卡号：" plus
                // the card number beside the normal icon; status 0 or any other value shows
                // "(未办理，立即申请)", meaning not applied and apply now.
                holder.companyView.setText("中国石油");
                if (card.status == 1) {
                    holder.cardNoView.setVisibility(8);
                    holder.companyView.setText("正在办理中");
                    holder.companyView.setTextColor(ChooseFKOilCardActivity.this.getResources().getColor(R.color.waiting_text));
                    holder.iconView.setImageResource(R.drawable.petrochina_card_pending);
                } else if (card.status == 2) {
                    // 0 is View.VISIBLE; each branch sets the visibility again so that a number
                    // view hidden on a recycled pending row comes back.
                    holder.cardNoView.setVisibility(0);
                    holder.cardNoView.setText("油卡卡号：" + card.cardNo);
                    holder.iconView.setImageResource(R.drawable.petrochina_card);
                } else {
                    holder.cardNoView.setVisibility(0);
                    holder.cardNoView.setText("(未办理，立即申请)");
                    holder.iconView.setImageResource(R.drawable.petrochina_card);
                }
            } else if (card.companyCode.equals("1")) {
                // Same three status cases as code "0", using the other company's name and
                // drawables.
                holder.companyView.setText("中国石化");
                if (card.status == 1) {
                    holder.cardNoView.setVisibility(8);
                    holder.companyView.setText("正在办理中");
                    holder.companyView.setTextColor(ChooseFKOilCardActivity.this.getResources().getColor(R.color.waiting_text));
                    holder.iconView.setImageResource(R.drawable.sinopec_card_pending);
                } else if (card.status == 2) {
                    holder.cardNoView.setVisibility(0);
                    holder.cardNoView.setText("油卡卡号：" + card.cardNo);
                    holder.iconView.setImageResource(R.drawable.sinopec_card);
                } else {
                    holder.cardNoView.setVisibility(0);
                    holder.cardNoView.setText("(未办理，立即申请)");
                    holder.iconView.setImageResource(R.drawable.sinopec_card);
                }
            }
            return suggestionRow;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_fk_oil_card);
        this.backButton = (ImageButton) findViewById(R.id.header_back);
        this.titleView = (TextView) findViewById(R.id.header_title);
        this.titleView.setText("选择加油卡");
        this.backButton.setOnClickListener(this);
        this.oilCardList = (ListView) findViewById(R.id.oil_card_list);
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing also empties the adapter's items, since both refer to the same list; after that
        // the field is null.
        this.cards.clear();
        this.cards = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so that a card applied for or added on another screen shows on
        // return.
        loadOilCards();
    }

    private void initList() {
        this.fromFocta = getIntent().getBooleanExtra("fromFOCTA", false);
        this.adapter = new OilCardAdapter(this);
        this.adapter.setItems(this.cards);
        this.oilCardList.setAdapter(this.adapter);
        // Redraws straight away with the current list, which is still empty until a load fills it.
        this.adapter.notifyDataSetChanged();
        this.oilCardList.setOnItemClickListener(new ChooseFKOilCardItemClickListener(this));
    }

    void loadOilCards() {
        ApiRequest fuelOilCardListRequest = new FuelOilListRequest(new CommonRequestModel());
        fuelOilCardListRequest.setNeedSignature(true);
        // The loading dialog is shown before the callback is set and the request is sent.
        showTransparentLoadingDialog();
        fuelOilCardListRequest.setCallback(new OilCardListLoadCallback(this));
        fuelOilCardListRequest.send(this);
    }
}
