/*
 * Lets the user fill in a shipping address and send it to the server as a new address or as a
 * change to an existing one. onCreate reads the whole region tree from the raw resource into
 * provinces, cityMap and districtMap, then points the picker's adapter at the provinces and, in
 * modify mode, fills the form from the Bundle. The picker's fields (currentAreas, selectedArea,
 * areaAdapter, areaTextView, confirmButton, areaListLayout) are package-visible so the row click
 * listener can work on the same state. save checks the fields in a fixed order, stopping at the
 * first failure with a toast, and then sends one signed request whose callback depends on the
 * mode.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.ShopAddressAddRequestModel;
import com.zendatix.chehei.models.requestModels.ShopAddressEditRequestModel;
import com.zendatix.chehei.request.AddAddressRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.UpdateAddressRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * Adds a shipping address ("type" add) or edits one ("type" modify, its fields in the Bundle
 * "addressBean"). The region is picked level by level (province, city, district) from the list in
 * res/raw/areas.json; AddressEditAreaClickListener walks the levels.
 */
public class AddressEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once from the "type" extra; it picks the title, whether the form is prefilled, and which
     * request save builds.
     */
    private boolean modify;
    /**
     * Only set when modifying with a Bundle; otherwise it stays 0.
     */
    private int addressId;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText detailEdit;
    private CheckBox defaultCheck;
    TextView areaTextView;
    Button confirmButton;
    View areaListLayout;

    // The picker's levels: provinces, the cities of a province, the districts of a city.
    String[] provinces;
    /**
     * Both maps are keyed by name; a city name read twice keeps the districts of the last one
     * read.
     */
    Map<String, String[]> cityMap = new HashMap<>();
    Map<String, String[]> districtMap = new HashMap<>();
    /**
     * The level the list shows now; it starts as provinces and goes back to them at each new pick.
     */
    String[] currentAreas;
    String selectedArea = "";
    AddressEditAreaSelector areaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // Must run before currentAreas = provinces below, since provinces is null until it has
        // been read.
        loadAreas();
        nameEdit = (EditText) findViewById(R.id.address_edit_name);
        phoneEdit = (EditText) findViewById(R.id.address_edit_phone);
        detailEdit = (EditText) findViewById(R.id.address_edit_detail);
        defaultCheck = (CheckBox) findViewById(R.id.address_edit_default);
        areaTextView = (TextView) findViewById(R.id.address_edit_area);
        confirmButton = (Button) findViewById(R.id.address_edit_confirm);
        areaListLayout = findViewById(R.id.address_edit_area_layout);
        areaAdapter = new AddressEditAreaSelector();
        currentAreas = provinces;
        areaAdapter.setAreas(currentAreas);
        ((ListView) findViewById(R.id.address_edit_area_list)).setAdapter(areaAdapter);
        findViewById(R.id.address_edit_back).setOnClickListener(this);
        areaTextView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // A missing or different "type" counts as adding.
        modify = "modify".equals(getIntent().getStringExtra("type"));
        TextView title = (TextView) findViewById(R.id.address_edit_title);
        title.setText(modify ? "编辑收货地址" : "新增收货地址");
        Bundle address = getIntent().getBundleExtra("addressBean");
        // Modify mode without the Bundle leaves the form empty and addressId 0.
        if (modify && address != null) {
            addressId = address.getInt("id");
            nameEdit.setText(address.getString("userName"));
            phoneEdit.setText(address.getString("tel"));
            areaTextView.setText(address.getString("area"));
            detailEdit.setText(address.getString("address"));
            // "0" marks the default address, as the address lists read it.
            defaultCheck.setChecked("0".equals(address.getString("isdefault")));
        }
    }

    /** Reads the province → city → district lists; a municipality's districts sit at the city level. */
    private void loadAreas() {
        try (InputStream in = getResources().openRawResource(R.raw.areas)) {
            // The \A delimiter makes the whole stream one token; an empty resource throws, which
            // the catch below turns into an empty province list.
            JSONObject all = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            provinces = new String[all.length()];
            int p = 0;
            // p advances with the iterator, so each key fills one slot of the array sized by
            // all.length(). Example: {"A":{"B":["x","y"]}} gives provinces ["A"], cityMap A →
            // ["B"], districtMap B → ["x","y"].
            for (Iterator<String> it = all.keys(); it.hasNext(); p++) {
                provinces[p] = it.next();
                JSONObject cities = all.getJSONObject(provinces[p]);
                String[] cityNames = new String[cities.length()];
                int c = 0;
                for (Iterator<String> ci = cities.keys(); ci.hasNext(); c++) {
                    cityNames[c] = ci.next();
                    JSONArray districts = cities.getJSONArray(cityNames[c]);
                    String[] districtNames = new String[districts.length()];
                    for (int d = 0; d < districtNames.length; d++) {
                        districtNames[d] = districts.getString(d);
                    }
                    districtMap.put(cityNames[c], districtNames);
                }
                cityMap.put(provinces[p], cityNames);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After any read or parse failure the picker lists nothing; entries already put into
            // the maps stay.
            provinces = new String[0];
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_edit_back:
                finish();
                break;
            case R.id.address_edit_area:
                // A new pick starts from the provinces; the save button waits until it ends.
                selectedArea = "";
                currentAreas = provinces;
                areaAdapter.setAreas(currentAreas);
                areaAdapter.notifyDataSetChanged();
                areaListLayout.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                break;
            case R.id.address_edit_confirm:
                save();
                break;
        }
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Unlike the other fields, the area text is not trimmed; it is whatever the picker or the
        // Bundle put there.
        String area = areaTextView.getText().toString();
        String detail = detailEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            showSafeToast("请输入收货人姓名");
            return;
        }
        // Only the trimmed length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            showSafeToast("请输入正确的手机号码");
            return;
        }
        if (StringUtils.isEmpty(area)) {
            showSafeToast("请选择所在地区");
            return;
        }
        if (StringUtils.isEmpty(detail)) {
            showSafeToast("请输入详细地址");
            return;
        }
        // Checked sends 0 and unchecked 1, the same "0 is default" rule used when prefilling.
        int isDefault = defaultCheck.isChecked() ? 0 : 1;
        ApiRequest request;
        if (modify) {
            ShopAddressEditRequestModel model = new ShopAddressEditRequestModel();
            model.setId(addressId);
            model.setUserName(name);
            model.setTel(phone);
            model.setArea(area);
            model.setAddress(detail);
            model.setIsdefault(isDefault);
            request = new UpdateAddressRequest(model);
            // Editing and adding report back through different callbacks.
            request.setCallback(new EditAddressCallback(this));
        } else {
            ShopAddressAddRequestModel model = new ShopAddressAddRequestModel();
            model.setUserName(name);
            model.setTel(phone);
            model.setArea(area);
            model.setAddress(detail);
            model.setIsdefault(isDefault);
            request = new AddAddressRequest(model);
            request.setCallback(new AddressEditSaveCallback(this));
        }
        // Both kinds of request are signed before sending.
        request.setNeedSignature(true);
        request.send(this);
    }

    /** The picker's rows: the names of the level shown, each tap handled by AddressEditAreaClickListener. */
    class AddressEditAreaSelector extends BaseAdapter {

        /**
         * The outer activity, used as the context for inflating rows.
         */
        final AddressEditActivity activity = AddressEditActivity.this;
        /**
         * Starts empty so getCount is 0 before setAreas is first called.
         */
        String[] areaNames = new String[0];

        void setAreas(String[] areas) {
            areaNames = areas;
        }

        @Override
        public int getCount() {
            return areaNames.length;
        }

        @Override
        public Object getItem(int position) {
            return areaNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; the row layout's root must be a TextView for the
            // cast to hold.
            TextView row = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.item_address_area, parent, false));
            row.setText(areaNames[position]);
            // A new listener on each bind, so a recycled row carries its current position rather
            // than the one it was first made for.
            row.setOnClickListener(new AddressEditAreaClickListener(this, position));
            return row;
        }
    }
}
