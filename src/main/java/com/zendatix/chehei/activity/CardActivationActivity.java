/*
 * Lists the user's cards and lets them redeem a card code on the same screen. Two panels take
 * turns being visible: the main list and the code-entry panel. Opening entry hides the list, and
 * leaving it through the back button or back key shows the list again and reloads it. A redeem
 * click checks the trimmed code and then sends a signed activation request whose callback receives
 * this activity. The cards list is passed by reference to CardAdapter, so whatever fills it is
 * shown after a notify.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.ActivateRankCardRequestModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ActivateRankCardRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.PointRecordHistoryRequest;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CardActivationActivity extends BaseActivity implements OnClickListener {

	private EditText codeInput;
	private Button exchangeButton, addButton;
	private RelativeLayout mainLayout, inputLayout;
	private TextView titleText, emptyText;
	private RecyclerView cardList;

	private String cardCode;

	ImageButton backButton;

	LinearLayout contentLayout;
	RelativeLayout emptyLayout;
	private ImageView clearIcon;//清空输入框的按钮
	/**
	 * Created at field initialization and given the same list instance as cards in initViews.
	 */
	CardAdapter cardAdapter = new CardAdapter();
	List<CardItem> cards = new ArrayList<CardItem>();

	@Override
	public void onBackPressed() {
		// When the entry panel is open, back closes it and reloads the list instead of leaving the
		// activity.
		if (inputLayout.getVisibility() == View.VISIBLE) {
			inputLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			loadCards();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_card:
				inputLayout.setVisibility(View.VISIBLE);
				mainLayout.setVisibility(View.GONE);
				break;
			case R.id.back_button:
				// The toolbar back button mirrors onBackPressed, except that it calls finish()
				// when the list is already showing.
				if (inputLayout.getVisibility() == View.VISIBLE) {
					inputLayout.setVisibility(View.GONE);
					mainLayout.setVisibility(View.VISIBLE);
					loadCards();
				} else {
					finish();
				}
				break;
			case R.id.exchange_button://激活 这个卡券
				// Trimmed before checking: " 1234567890123456 " passes as 16 characters, while a
				// 15-character code fails the length check and shows the second toast.
				cardCode = codeInput.getText().toString().trim();
				if (StringUtils.isEmpty(cardCode)) {
					showSafeToast("请输入积分兑换卡密匙");
					// Returning here skips the request entirely, so an invalid code never reaches
					// the server.
					return;
				}
				if (cardCode.length() != 16) {
					showSafeToast("请输入正确的积分卡密匙");
					return;
				}
				exchangeCard();
				break;
			case R.id.clear_code_icon://清空输入框的按钮
				codeInput.setText("");
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_card_activation);
		initViews();
		// refreshCards only delegates to loadCards, so the list request goes out once the views
		// are bound.
		refreshCards();
	}

	private void exchangeCard() {//卡券激活
		ActivateRankCardRequestModel model = new ActivateRankCardRequestModel();
		// The activation request carries only the validated 16-character code.
		model.cardToken = cardCode;//卡券激活码
		ApiRequest request = new ActivateRankCardRequest(model);
		request.setNeedSignature(true);
		request.setCallback(new CardActivationCallback(this));
		request.send(this);
	}

	private void loadCards() {//加载用户所有卡券
		CommonRequestModel model = new CommonRequestModel();
		// The loading dialog is shown before the request is built; closing it is left to
		// PointsCallback.
		showTransparentLoadingDialog();
		ApiRequest request = new PointRecordHistoryRequest(model);
		request.setNeedSignature(true);
		request.setCallback(new PointsCallback(this));
		request.send(this);
	}

	private void refreshCards() {//加载用户持有的卡券
		loadCards();
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("我的卡券");
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		codeInput = (EditText) findViewById(R.id.code_input);
		exchangeButton = (Button) findViewById(R.id.exchange_button);
		exchangeButton.setOnClickListener(this);
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		inputLayout = (RelativeLayout) findViewById(R.id.exchange_code_layout);
		emptyLayout = (RelativeLayout) findViewById(R.id.card_empty_layout);
		contentLayout = (LinearLayout) findViewById(R.id.card_content_list);
		// Starting state: list panel visible with its content area shown and the empty state
		// invisible, entry panel hidden.
		emptyLayout.setVisibility(View.INVISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
		inputLayout.setVisibility(View.GONE);
		mainLayout.setVisibility(View.VISIBLE);
		emptyText = (TextView) findViewById(R.id.empty_text);
		addButton = (Button) findViewById(R.id.btn_card);
		addButton.setOnClickListener(this);
		clearIcon = (ImageView) findViewById(R.id.clear_code_icon);//清空输入框的按钮
		clearIcon.setOnClickListener(this);

		cardList = (RecyclerView) findViewById(R.id.card_list);
		cardList.setLayoutManager(new LinearLayoutManager(this));
		cardList.setItemAnimator(new DefaultItemAnimator());
		cardAdapter.setCards(cards);
		cardList.setAdapter(cardAdapter);
	}

	class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

		private List<CardItem> cards;

		public void setCards(List<CardItem> dataList) {
			this.cards = dataList;
		}

		@Override
		public int getItemCount() {
			// A null list counts as zero rows instead of throwing.
			return this.cards == null ? 0 : this.cards.size();
		}

		@Override
		public void onBindViewHolder(CardViewHolder holder, int position) {
			// Binds number, expiry and name from the getters; null values are passed on to setText
			// unchanged.
			CardItem item = this.cards.get(position);
			holder.cardNoText.setText(item.getCardNo());
			holder.validUntilText.setText(item.getValidUntil());
			holder.cardNameText.setText(item.getCardName());
		}

		@Override
		public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new CardViewHolder(LayoutInflater.from(CardActivationActivity.this).inflate(R.layout.item_card_activation, parent, false));
		}

		class CardViewHolder extends RecyclerView.ViewHolder {

			private final TextView cardNoText, validUntilText, cardNameText;

			public CardViewHolder(View itemView) {
				super(itemView);

				cardNoText = (TextView) itemView.findViewById(R.id.card_no_text);
				validUntilText = (TextView) itemView.findViewById(R.id.valid_until_text);
				cardNameText = (TextView) itemView.findViewById(R.id.card_name_text);
			}
		}

	}

	/**
	 * A non-static inner class holding one card's number, expiry and name, so each instance needs
	 * an enclosing activity instance.
	 */
	class

	CardItem {
		public String cardNo;
		public String validUntil;
		public String cardName;

		public String getCardName() {
			return cardName;
		}

		public String getCardNo() {
			return cardNo;
		}

		public String getValidUntil() {
			return validUntil;
		}

		public void setCardName(String cardName) {
			this.cardName = cardName;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public void setValidUntil(String validUntil) {
			this.validUntil = validUntil;
		}
	}

}
