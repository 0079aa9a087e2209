/*
 * Lists the user's discount coupons for a city in a RecyclerView. onCreate sets the layout, builds
 * the views and an adapter over a shared list, then sends a coupon request for the city code taken
 * from the launching intent. The reply is handled by ShowMyDiscountRequestCallback. Each coupon is
 * drawn as a green card showing its amount, name, spending threshold and validity period.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.CouponCardBean;
import com.zendatix.chehei.models.requestModels.GetCouponCombineDataRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CouponCombineRequest;

import java.util.ArrayList;
import java.util.List;

public class ShowMyDiscountActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Read from the "cityCode" intent extra; getStringExtra gives null when the extra is absent,
     * and that null is passed on unchanged.
     */
    private String cityCode;

    CouponCardAdapter adapter;

    /**
     * The adapter stores this same list reference, so items put into coupons are what the adapter
     * shows once it is notified.
     */
    List<CouponCardBean> coupons;

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     */
    private void initViews() {
        backButton = (ImageView)findViewById(R.id.backtoPre);
        backButton.setOnClickListener(this);

        titleView = (TextView)findViewById(R.id.tv_title);

        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CouponCardAdapter();
        coupons = new ArrayList<>();
        adapter.setCoupons(coupons);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.backtoPre) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView; Android throws if window
        // features are requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.coupon_list);
        initViews();
        // Views, list and adapter are created before the request is sent, so they exist by the
        // time a reply can arrive.
        readIntentAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter still holds the same list object, which is now cleared, so its count drops
        // to 0; the activity's own reference becomes null.
        if (coupons!=null) {
            coupons.clear();
            coupons = null;
        }
    }

    private void readIntentAndLoad() {
        cityCode = getIntent().getStringExtra("cityCode");
        loadCoupons();
    }

    public void loadCoupons() {
        GetCouponCombineDataRequestModel model = new GetCouponCombineDataRequestModel();
        model.setCityCode(cityCode);
        ApiRequest request = new CouponCombineRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new ShowMyDiscountRequestCallback(this));
        request.send(this);
    }

    class CouponCardAdapter extends RecyclerView.Adapter<CouponCardAdapter.CouponViewHolder> {

        private List<CouponCardBean> coupons;

        public void setCoupons(List<CouponCardBean> list) {
            coupons = list;
        }

        @Override
        public int getItemCount() {
            // Returns 0 while no list has been set.
            return coupons==null ? 0 : coupons.size();
        }

        @Override
        public void onBindViewHolder(CouponViewHolder holder, int position) {
            CouponCardBean couponCardBean = coupons.get(position);

            // Every card gets the same green background, whatever the coupon data.
            holder.container.setBackground(getResources().getDrawable(R.drawable.coupon_background_green));
            // Example: an amount of 10 with a condition of 100 shows "10元" and "满100元可用", and the
            // validity line reads "限<start>至<end>使用".
            holder.amountText.setText(couponCardBean.getOfferAmount() + "元");
            holder.nameText.setText(couponCardBean.getCouponName());
            holder.conditionText.setText("满" + couponCardBean.getOfferCondition() + "元可用");
            holder.validityText.setText("限"+couponCardBean.getStartTime()+"至"+ couponCardBean.getEndTime() + "使用");

        }

        @Override
        public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the item the parent's layout
            // params and leaves attaching to RecyclerView.
            return new CouponViewHolder(LayoutInflater.from(ShowMyDiscountActivity.this).inflate(R.layout.layout_coupon_item, parent, false));
        }

        /**
         * Caches the five view lookups once per item view so rebinding does not search the tree
         * again.
         */
        class CouponViewHolder extends RecyclerView.ViewHolder {

            TextView amountText;
            TextView nameText;
            TextView conditionText;
            TextView validityText;
            RelativeLayout container;

            public CouponViewHolder(View itemView) {
                super(itemView);
                amountText = (TextView)itemView.findViewById(R.id.textamount);
                nameText = (TextView)itemView.findViewById(R.id.name);
                conditionText = (TextView)itemView.findViewById(R.id.condition);
                validityText = (TextView)itemView.findViewById(R.id.validity);
                container = (RelativeLayout)itemView.findViewById(R.id.container);
            }
        }
    }
}
