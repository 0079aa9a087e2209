/*
 * Screen for entering a delivery address for a shop product. On creation it looks up the views,
 * reads the product id from the launching intent and queries the stored addresses, with the reply
 * going to ShopAddressCallback. Submit checks the fields in order, stops at the first problem with
 * a toast, then sends a signed address update handled by ShopAddressCallback2. exchangeGoods sends
 * a signed exchange request for a product and area, and its reply goes to ShopOrderCallback.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.ExchangeGoodsRequestModel;
import com.zendatix.chehei.models.requestModels.ShopAddressEditRequestModel;
import com.zendatix.chehei.models.requestModels.ShopAddressQueryRequestModel;
import com.zendatix.chehei.request.AddressListRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ExchangeProduct;
import com.zendatix.chehei.request.UpdateAddressRequest;
import com.zendatix.chehei.util.StringUtils;

public class ShopAddressActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Close and back both just finish the screen without saving anything.
		switch (v.getId()) {
		case R.id.button_address_dialog_submit:
			submit();
			break;
		case R.id.button_address_dialog_close:
			finish();
			break;
		case R.id.shop_address_back_button:
			finish();
			break;
		default:
			break;

		}
	}

	private ImageButton backButton;
	private Button closeButton;
	private Button submitButton;
	EditText nameEdit,phoneEdit,addressEdit,remarkEdit,receiverEdit;
	/**
	 * Product id taken from the launching intent; it is null if the extra was not supplied.
	 */
	String productId;
	private final String TAG="ShopAddressActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_address_edit);
		initViews();
		// initViews runs first so the views exist before the address query is sent.
		readIntent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	private void submit() {
		if(StringUtils.isEmpty(nameEdit.getText().toString())){
			showSafeToast("姓名不能为空");
			return;
		}
		// The trimmed phone must be exactly 11 characters, so a 10-digit entry fails; an empty
		// field has length 0 and is also reported here with the format toast.
		if (phoneEdit.getText().toString().trim().length() != 11) {
			showSafeToast("请输入正确的手机号码");
			return;
		}
		if(StringUtils.isEmpty(phoneEdit.getText().toString())){
			showSafeToast("手机号不能为空");
			return;
		}
		if(StringUtils.isEmpty(addressEdit.getText().toString())){
			showSafeToast("地址不能为空");
			return;
		}
		// The remark is required too; the form is only sent once all four fields have passed.
		if(StringUtils.isEmpty(remarkEdit.getText().toString())){
			showSafeToast("备注不能为空");
			return;
		}

		// Address, phone, name and the required remark go into the request.
		ShopAddressEditRequestModel model = new ShopAddressEditRequestModel();
		model.setAddress(addressEdit.getText().toString());
		model.setTel(phoneEdit.getText().toString());
        model.setUserName(nameEdit.getText().toString());
		model.setComment(remarkEdit.getText().toString());

		// The request is signed before sending, as every request on this screen is.
		ApiRequest request = new UpdateAddressRequest(model);
		request.setNeedSignature(true);
		request.setCallback(new ShopAddressCallback2(this));
		request.send(this);
	}

	private void readIntent(){
		Intent data=getIntent();
		productId=data.getStringExtra("productId");
		// The product id is stored before the address query starts.
		queryAddress();
	}
	private void initViews(){
		receiverEdit= (EditText) findViewById(R.id.name_edit);
		nameEdit= (EditText) findViewById(R.id.shop_address_edit_text_name);
		phoneEdit= (EditText) findViewById(R.id.shop_address_edit_text_phone);
		addressEdit= (EditText) findViewById(R.id.shop_address_edit_text_address);
		remarkEdit= (EditText) findViewById(R.id.shop_address_edit_text_remark);
		backButton=(ImageButton) findViewById(R.id.shop_address_back_button);
		backButton.setOnClickListener(this);
		closeButton= (Button) findViewById(R.id.button_address_dialog_close);
		submitButton= (Button) findViewById(R.id.button_address_dialog_submit);
		closeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void queryAddress(){
		ShopAddressQueryRequestModel model = new ShopAddressQueryRequestModel();
		ApiRequest request = new AddressListRequest(model);
		request.setNeedSignature(true);
		request.setCallback(new ShopAddressCallback(this));
		request.send(this);
	}

	/**
	 * Sends the product id and area exactly as given, with no checks of its own.
	 */
	public void exchangeGoods(String productId, String area) {

		ExchangeGoodsRequestModel model = new ExchangeGoodsRequestModel();
		model.setProductId(productId);
		model.setArea(area);
		ApiRequest request = new ExchangeProduct(model);
		request.setNeedSignature(true);
		request.setCallback(new ShopOrderCallback(this));
		request.send(this);
	}
}
