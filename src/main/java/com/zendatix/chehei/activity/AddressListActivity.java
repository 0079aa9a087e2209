/*
 * Shows the user's saved addresses in a RecyclerView and lets them add or delete entries. The
 * activity owns an `addresses` list that the adapter reads by reference, so entries placed there
 * appear once the adapter is notified. Every onResume sends a signed AddressListRequest whose
 * callback holds the activity. deleteAddress sends a signed DeleteAddressRequest whose callback
 * also gets the row position and address id. The two add controls both open AddressEditActivity in
 * "add" mode, and coming back from it runs onResume and so a fresh load.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.ShopAddressEditRequestModel;
import com.zendatix.chehei.request.AddressListRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.DeleteAddressRequest;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created with the activity so that initViews can hand it the list and attach it before any
     * request is sent.
     */
    AddressAdapter adapter = new AddressAdapter();

    /**
     * Shared with the adapter through setItems and not copied, so it has to be changed in place;
     * assigning a new list here would leave the adapter on the old one.
     */
    List<AddressItem> addresses = new ArrayList<AddressItem>();

    /**
     * One row's data; isDefault is a string flag that onBindViewHolder compares against "0".
     */
    class AddressItem {

        public int addressId;
        public String userName;
        public String phone;
        public String street;
        public String detailAddress;
        public String isDefault;
    }

    View emptyView;

    private ImageView backButton;
    private TextView addAddressText;
    private Button addButton;
    private RecyclerView addressList;

    private void initViews() {
        emptyView = findViewById(R.id.zEmptyLv);
        backButton = (ImageView) findViewById(R.id.action_bar_my_address_list_back_btn);
        backButton.setOnClickListener(this);

        addAddressText = (TextView) findViewById(R.id.action_bar_my_address_list_add_text);
        addAddressText.setOnClickListener(this);

        addButton = (Button) findViewById(R.id.address_list_empty_add_btn);
        addButton.setOnClickListener(this);

        addressList = (RecyclerView) findViewById(R.id.zRecyclerView);
        addressList.setLayoutManager(new LinearLayoutManager(this));
        addressList.setItemAnimator(new DefaultItemAnimator());

        adapter.setItems(addresses);
        addressList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.action_bar_my_address_list_back_btn:
                this.onBackPressed();
                break;

            case R.id.action_bar_my_address_list_add_text:
            // The header text and the empty-state button share this case, so both open the same
            // add form.
            case R.id.address_list_empty_add_btn: {

                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_list);
        initData();
        initViews();
    }

    private void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen comes back
        // to the foreground, including after AddressEditActivity closes.
        loadAddresses();
    }

    private void loadAddresses() {

        showTransparentLoadingDialog();

        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new AddressListRequest(requestModel);
        request.setNeedSignature(true);

        AddressListRequestCallback callback = new AddressListRequestCallback(this);
        request.setCallback(callback);
        request.send(this);
    }

    /**
     * 删除地址
     */
    final void deleteAddress(int addressId, int position) {

        // Only the id goes into the request model; position and addressId are passed to the
        // callback instead, which is also built with the activity.
        ShopAddressEditRequestModel requestModel = new ShopAddressEditRequestModel();
        requestModel.setId(addressId);
        ApiRequest request = new DeleteAddressRequest(requestModel);
        request.setNeedSignature(true);

        AddressDeleteCallback callback = new AddressDeleteCallback(this, position, addressId);
        request.setCallback(callback);
        request.send(this);
    }

    /**
     * Adapter over the activity's address list; each bind builds new click listeners from the
     * adapter and the row's item.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
        /**
         * Gives any object that holds the adapter a field that reaches the enclosing activity.
         */
        final AddressListActivity outer = AddressListActivity.this;

        private List<AddressItem> items;

        public void setItems(List<AddressItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A list that was never set counts as empty, so the RecyclerView shows no rows instead
            // of throwing a NullPointerException.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(AddressViewHolder holder, int position) {

            AddressItem item = items.get(position);

            // Name and phone are joined with no separator, so "Ann" and "5550100" show as
            // "Ann5550100".
            holder.nameView.setText(item.userName + item.phone);
            holder.streetView.setText(item.street);
            holder.detailView.setText(item.detailAddress);

            // The tag shows when isDefault is "0". INVISIBLE rather than GONE keeps the tag's
            // space in the layout, and both branches are needed because a recycled holder keeps
            // the previous row's visibility.
            if (item.isDefault.equals("0")) {
                holder.defaultTag.setVisibility(View.VISIBLE);
            } else {
                holder.defaultTag.setVisibility(View.INVISIBLE);
            }

            // Listeners are rebuilt on every bind, so each one holds the item and position of the
            // row it was last bound to.
            holder.setDefaultView.setOnClickListener(new AddressEditClickListener(this, item));
            holder.deleteView.setOnClickListener(new AddressDeleteClickListener(this, item, position));
        }

        @Override
        public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with the parent and false takes layout params from the RecyclerView and
            // leaves attaching the row to it.
            View view = LayoutInflater.from(AddressListActivity.this).inflate(R.layout.address_list_address_item, parent, false);
            return new AddressViewHolder(view);
        }

        /**
         * Looks up the row's views once per holder, so binding does not repeat the findViewById
         * calls.
         */
        class AddressViewHolder extends RecyclerView.ViewHolder {

            ImageView checkIcon;
            TextView nameView;
            TextView setDefaultView;
            TextView deleteView;
            TextView streetView;
            TextView detailView;
            TextView defaultTag;

            public AddressViewHolder(View view) {
                super(view);

                streetView = (TextView) view.findViewById(R.id.address_list_address_text);
                detailView = (TextView) view.findViewById(R.id.address_list_address_detail_text);
                nameView = (TextView) view.findViewById(R.id.address_list_name_text);
                setDefaultView = (TextView) view.findViewById(R.id.address_list_default_text);
                deleteView = (TextView) view.findViewById(R.id.address_list_delete_text);
                checkIcon = (ImageView) view.findViewById(R.id.address_list_check_icon);
                defaultTag = (TextView) view.findViewById(R.id.address_default_tag_text);
            }
        }

    }


}
