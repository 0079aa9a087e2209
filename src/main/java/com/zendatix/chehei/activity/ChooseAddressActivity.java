/*
 * Shows a screen for picking a delivery address. onCreate builds the header, the add button and a
 * divided list. Every onResume then empties the addresses list and sends a signed address-list
 * request, whose ChooseAddressListCallback is handed this activity. The nested AddressAdapter
 * turns AddressItem rows into views and keeps each row's three text views in an AddressViewHolder
 * on the row's tag, so recycled rows skip the lookups. Taps reach onClick for the header back
 * button and the add button, and go to ChooseAddressItemClickListener for list rows.
 */
package com.zendatix.chehei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.AddressListRequest;
import com.zendatix.chehei.request.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private Button addButton;
    private TextView titleView;
    AddressAdapter adapter;
    ListView addressListView;
    /**
     * Raw ArrayList that holds this visit's rows; loadAddresses empties it before each reload.
     */
    List<AddressItem> addresses = new ArrayList();

    /**
     * The adapter keeps the very list setItems hands it, without copying, so later changes to that
     * list appear once the list view is told to refresh.
     */
    class AddressAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private List<AddressItem> items;

        public AddressAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setItems(List<AddressItem> data) {
            this.items = data;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list can be drawn before setItems is ever
            // called.
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public Object getItem(int more) {
            // There is no null guard here, so getItem needs items to be set and the position to be
            // in range.
            return this.items.get(more);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View suggestionRow = convertView;
            AddressViewHolder holder;
            // Views are inflated and looked up only for a new row; a recycled row brings its
            // holder back through getTag.
            if (suggestionRow == null) {
                suggestionRow = this.inflater.inflate(R.layout.item_choose_address, null);
                holder = new AddressViewHolder();
                holder.detailText = (TextView) suggestionRow.findViewById(R.id.address_receiver);
                holder.phoneText = (TextView) suggestionRow.findViewById(R.id.address_phone);
                holder.titleText = (TextView) suggestionRow.findViewById(R.id.address_summary);
                suggestionRow.setTag(holder);
            } else {
                holder = (AddressViewHolder) suggestionRow.getTag();
            }
            // An isDefault of "0" marks the default address: its summary gets a gold "[默认地址]"
            // (default address) prefix and grey text, built as HTML. Any other value shows the
            // plain summary. titleText is set on every bind, so a recycled row never keeps an old
            // prefix.
            if (this.items.get(position).getIsDefault().equals("0")) {
                holder.titleText.setText(Html.fromHtml("<font color=\"#FFCD5E\">[默认地址]</font><font color=\"#8F8F8F\">" + this.items.get(position).getSummary() + "</font>"));
            } else {
                holder.titleText.setText(this.items.get(position).getSummary());
            }
            holder.detailText.setText(this.items.get(position).getReceiverName());
            holder.phoneText.setText(this.items.get(position).getPhone());
            return suggestionRow;
        }
    }

    /**
     * Plain holder of one address row's strings; every field starts null and changes only through
     * its setter.
     */
    class AddressItem {
        private String addressId;
        private String isDefault;
        private String phone;
        private String receiverName;
        private String summary;

        AddressItem() {
        }

        public String getSummary() {
            return this.summary;
        }

        public String getReceiverName() {
            return this.receiverName;
        }

        public String getAddressId() {
            return this.addressId;
        }

        public String getPhone() {
            return this.phone;
        }

        public String getIsDefault() {
            return this.isDefault;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }

    class AddressViewHolder {
        public TextView detailText;
        public TextView phoneText;
        public TextView titleText;

        AddressViewHolder() {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_address:
                // The add button opens AddressListActivity; when the user comes back, onResume
                // reloads the list, so a new address appears.
                startActivity(new Intent(SDApplication.getAppContext(), AddressListActivity.class));
                return;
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
        setContentView(R.layout.activity_choose_address);
        this.backButton = (ImageButton) findViewById(R.id.header_back);
        this.titleView = (TextView) findViewById(R.id.header_title);
        this.titleView.setText("选择收货地址");
        this.backButton.setOnClickListener(this);
        this.addButton = (Button) findViewById(R.id.btn_add_address);
        this.addButton.setOnClickListener(this);
        this.addressListView = (ListView) findViewById(R.id.address_list);
        // setDividerHeight has to come after setDivider, because setting a divider takes its
        // height from the drawable and a ColorDrawable has no intrinsic height; the result is a 2
        // px line in #D8D8D8.
        this.addressListView.setDivider(new ColorDrawable(Color.parseColor("#D8D8D8")));
        this.addressListView.setDividerHeight(2);
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the screen returns to
        // the front, such as after adding an address.
        loadAddresses();
    }

    private void loadAddresses() {
        // Emptied before the request goes out, so a reload never starts from the previous visit's
        // rows.
        this.addresses.clear();
        ApiRequest getAddressesRequest = new AddressListRequest(new CommonRequestModel());
        getAddressesRequest.setNeedSignature(true);
        getAddressesRequest.setCallback(new ChooseAddressListCallback(this));
        // The signature flag and the callback are set before send; the request gets this activity
        // as its context.
        getAddressesRequest.send(this);
    }

    private void setupList() {
        // setupList creates the adapter and routes row taps to ChooseAddressItemClickListener,
        // which is handed this activity.
        this.adapter = new AddressAdapter(this);
        this.addressListView.setOnItemClickListener(new ChooseAddressItemClickListener(this));
    }
}
