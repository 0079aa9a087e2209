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

import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.FuelOilListRequest;

import java.util.ArrayList;
import java.util.List;

public class ChooseFKOilCardActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    boolean fromFocta = false;
    ListView oilCardList;
    OilCardAdapter adapter;
    List<OilCardItem> cards = new ArrayList();

    class OilCardItem {
        public String cardNo;
        public String companyCode;
        public int id;
        public int status;

        OilCardItem() {
        }
    }

    class OilCardViewHolder {
        public TextView cardNoView;
        public TextView companyView;
        public ImageView iconView;

        OilCardViewHolder() {
        }
    }

    class OilCardAdapter extends BaseAdapter {
        private List<OilCardItem> cards;
        private final LayoutInflater inflater;

        public OilCardAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setCards(List<OilCardItem> data) {
            this.cards = data;
        }

        @Override
        public int getCount() {
            return this.cards == null ? 0 : this.cards.size();
        }

        @Override
        public Object getItem(int more) {
            return this.cards.get(more);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View suggestionRow;
            OilCardViewHolder holder;
            OilCardItem card = this.cards.get(position);
            if (convertView == null) {
                suggestionRow = this.inflater.inflate(2131493070, null);
                holder = new OilCardViewHolder();
                holder.cardNoView = (TextView) suggestionRow.findViewById(2131297334);
                holder.companyView = (TextView) suggestionRow.findViewById(2131297462);
                holder.iconView = (ImageView) suggestionRow.findViewById(2131296658);
                suggestionRow.setTag(holder);
            } else {
                suggestionRow = convertView;
                holder = (OilCardViewHolder) suggestionRow.getTag();
            }
            holder.companyView.setTextColor(ChooseFKOilCardActivity.this.getResources().getColor(2131099728));
            // Company code "0" and "1" select the two oil companies; status 1 is pending, 2 is issued
            if (card.companyCode.equals("0")) {
                holder.companyView.setText("中国石油");
                if (card.status == 1) {
                    holder.cardNoView.setVisibility(8);
                    holder.companyView.setText("正在办理中");
                    holder.companyView.setTextColor(ChooseFKOilCardActivity.this.getResources().getColor(2131099828));
                    holder.iconView.setImageResource(2131230974);
                } else if (card.status == 2) {
                    holder.cardNoView.setVisibility(0);
                    holder.cardNoView.setText("油卡卡号：" + card.cardNo);
                    holder.iconView.setImageResource(2131230973);
                } else {
                    holder.cardNoView.setVisibility(0);
                    holder.cardNoView.setText("(未办理，立即申请)");
                    holder.iconView.setImageResource(2131230973);
                }
            } else if (card.companyCode.equals("1")) {
                holder.companyView.setText("中国石化");
                if (card.status == 1) {
                    holder.cardNoView.setVisibility(8);
                    holder.companyView.setText("正在办理中");
                    holder.companyView.setTextColor(ChooseFKOilCardActivity.this.getResources().getColor(2131099828));
                    holder.iconView.setImageResource(2131231024);
                } else if (card.status == 2) {
                    holder.cardNoView.setVisibility(0);
                    holder.cardNoView.setText("油卡卡号：" + card.cardNo);
                    holder.iconView.setImageResource(2131231023);
                } else {
                    holder.cardNoView.setVisibility(0);
                    holder.cardNoView.setText("(未办理，立即申请)");
                    holder.iconView.setImageResource(2131231023);
                }
            }
            return suggestionRow;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296515:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492917);
        this.backButton = (ImageButton) findViewById(2131296515);
        this.titleView = (TextView) findViewById(2131297646);
        this.titleView.setText("选择加油卡");
        this.backButton.setOnClickListener(this);
        this.oilCardList = (ListView) findViewById(2131296817);
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.cards.clear();
        this.cards = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOilCards();
    }

    private void initList() {
        this.fromFocta = getIntent().getBooleanExtra("fromFOCTA", false);
        this.adapter = new OilCardAdapter(this);
        this.adapter.setCards(this.cards);
        this.oilCardList.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        this.oilCardList.setOnItemClickListener(new ChooseFKOilCardItemClickListener(this));
    }

    private void loadOilCards() {
        ApiRequest fuelOilCardListRequest = new FuelOilListRequest(new CommonRequestModel());
        fuelOilCardListRequest.setNeedSignature(true);
        showTransparentLoadingDialog();
        fuelOilCardListRequest.setCallback(new OilCardListLoadCallback(this));
        fuelOilCardListRequest.send(this);
    }
}
