/*
 * Lists the user's cars in a RecyclerView so one can be picked. initViews runs once from onCreate:
 * it builds the header and attaches a CarListAdapter that shares the activity's cars list. It then
 * shows a loading dialog and sends a signed car-list request, whose CarListCallback is handed this
 * activity. Each row shows the car number and one of three icons chosen by position, and a tap on
 * the icon hands that row's CarInfoBean to a CarItemClickListener.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CarListRequest;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarActivity extends BaseActivity implements View.OnClickListener {
    CarListAdapter adapter;
    private ImageButton backButton;
    private RecyclerView carList;
    /**
     * This is the same list object the adapter reads, so filling it and notifying the adapter is
     * what updates the screen.
     */
    List<CarInfoBean> cars = new ArrayList();
    private TextView titleView;

    class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder> {
        /**
         * Explicit reference to the enclosing activity, held beside the implicit one that every
         * inner class already has.
         */
        final ChooseCarActivity activity = ChooseCarActivity.this;
        private List<CarInfoBean> cars;

        class CarViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView carNoView;
            TextView tagView;

            public CarViewHolder(View itemView) {
                super(itemView);
                this.iconView = (ImageView) itemView.findViewById(R.id.car_icon);
                this.carNoView = (TextView) itemView.findViewById(R.id.car_no);
                this.tagView = (TextView) itemView.findViewById(R.id.car_tag);
            }
        }

        CarListAdapter() {
        }

        public void setCars(List<CarInfoBean> cars) {
            this.cars = cars;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the RecyclerView can lay out before any cars are
            // set.
            return this.cars == null ? 0 : this.cars.size();
        }

        @Override
        public void onBindViewHolder(CarViewHolder holder, int position) {
            CarInfoBean car = this.cars.get(position);
            // 8 is View.GONE, so the tag view is hidden on every bind, including on recycled
            // holders.
            holder.tagView.setVisibility(8);
            holder.carNoView.setText(car.carNo);
            // Cycle through three car icons
            int i = position % 3;
            // Worked example: position 4 gives 4 % 3 = 1, the second icon, and position 6 gives 0,
            // the first again. Positions are never negative, so exactly one branch runs.
            if (i == 0) {
                holder.iconView.setImageResource(R.drawable.car_icon_first);
            } else if (i == 1) {
                holder.iconView.setImageResource(R.drawable.car_icon_second);
            } else if (i == 2) {
                holder.iconView.setImageResource(R.drawable.car_icon_third);
            }
            // The listener sits on the icon, not on the whole row, so only an icon tap picks the
            // car. A new listener is built on each bind so that a recycled holder carries the car
            // for its current position.
            holder.iconView.setOnClickListener(new CarItemClickListener(this, car));
        }

        @Override
        public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with false gives the row its layout params from the RecyclerView
            // without attaching it, which the RecyclerView does itself.
            return new CarViewHolder(LayoutInflater.from(ChooseCarActivity.this).inflate(R.layout.item_choose_car, parent, false));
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

    private void initViews() {
        this.backButton = (ImageButton) findViewById(R.id.header_back);
        this.titleView = (TextView) findViewById(R.id.header_title);
        this.titleView.setText("选择车辆");
        this.backButton.setOnClickListener(this);
        this.carList = (RecyclerView) findViewById(R.id.car_list);
        // A LinearLayoutManager gives a single vertical column; it is set before the adapter is
        // attached.
        this.carList.setLayoutManager(new LinearLayoutManager(this));
        this.carList.setItemAnimator(new DefaultItemAnimator());
        this.adapter = new CarListAdapter();
        this.adapter.setCars(this.cars);
        this.carList.setAdapter(this.adapter);
        // Cars load once per creation, not on every resume as in the address and oil-card
        // choosers.
        loadCars();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadCars() {
        showTransparentLoadingDialog();
        ApiRequest getCarsRequest = new CarListRequest(new CommonRequestModel());
        getCarsRequest.setNeedSignature(true);
        getCarsRequest.setCallback(new CarListCallback(this));
        // Sent with the application context rather than this activity.
        getCarsRequest.send(SDApplication.appContext);
    }
}
