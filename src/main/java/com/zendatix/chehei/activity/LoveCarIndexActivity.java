/*
 * Lists the user's cars in a RecyclerView and links to adding and editing them. Each onResume
 * sends a signed CarListRequest, and the reply goes to LoadCarListCallback. The activity hands its
 * cars list to CarAdapter by reference, so both read the same list instance. The add controls open
 * LoveCarAddActivity with no "type" extra. onDestroy clears the shared CitySelection choice and
 * the car list.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CarListRequest;

import java.util.ArrayList;
import java.util.List;

public class LoveCarIndexActivity extends BaseActivity implements View.OnClickListener {

    private TextView backView;
    private TextView finishView;
    private TextView addTextView;

    private RecyclerView carList;
    /**
     * The placeholder and empty views are found here but not toggled anywhere in this class.
     */
    View placeholderView;
    View emptyView;
    View addButton;

    CarAdapter carAdapter;

    List<CarInfoBean> cars = new ArrayList<CarInfoBean>();


    public LoveCarIndexActivity() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back controls simply close the screen.
            case R.id.autualbackView:
            case R.id.titleBackView:
                finish();
                break;
            case R.id.add:
            case R.id.addTextView:
                // No "type" extra is put, so LoveCarAddActivity keeps its default mode.
                startActivity(new Intent(this, LoveCarAddActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_car_index);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list the adapter also holds, then drops the activity's reference to it.
        CitySelection.getInstance().selectedCity = null;
        cars.clear();
        cars = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a car added or edited on another screen shows up on return.
        refreshCars();
    }

    private void loadCars() {

        showTransparentLoadingDialog();
        CommonRequestModel model = new CommonRequestModel();

        ApiRequest request = new CarListRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new LoadCarListCallback(this));

        // Sent with the application context rather than this activity.
        request.send(SDApplication.appContext);
    }

    private void refreshCars() {
        loadCars();
    }


    private void initViews() {
        backView = (TextView) findViewById(R.id.titleBackView
        );
        backView.setOnClickListener(this);

        finishView = (TextView) findViewById(R.id.autualbackView
        );
        finishView.setOnClickListener(this);

        addButton = findViewById(R.id.add);
        // Starts hidden, and nothing in this class shows it again.
        addButton.setVisibility(View.GONE);
        addButton.setOnClickListener(this);

        emptyView = findViewById(R.id.empty);

        addTextView = (TextView) findViewById(R.id.addTextView);
        addTextView.setOnClickListener(this);

        placeholderView = findViewById(R.id.placeholder);

        carList = (RecyclerView) findViewById(R.id.carList);
        carList.setLayoutManager(new LinearLayoutManager(this));
        carList.setItemAnimator(new DefaultItemAnimator());
        carAdapter = new CarAdapter();
        // The adapter keeps the same list reference, not a copy.
        carAdapter.setCars(cars);
        carList.setAdapter(carAdapter);
    }


    /**
     * Binds CarInfoBean entries to item_love_car rows. It reads its cars list on every bind and
     * item count, so that list has to be set before the RecyclerView lays out.
     */
    class CarAdapter extends RecyclerView.Adapter<CarAdapter.CarViewHolder> {
        /**
         * Reference to the enclosing activity; the listeners below are given the adapter itself.
         */
        final LoveCarIndexActivity activity = LoveCarIndexActivity.this;

        private List<CarInfoBean> cars;

        @Override
        public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CarViewHolder(LayoutInflater.from(LoveCarIndexActivity.this).inflate(R.layout.item_love_car, parent, false));

        }

        @Override
        public void onBindViewHolder(CarViewHolder holder, int position) {
            final CarInfoBean car = cars.get(position);
            holder.carNoView.setText(car.carNo);
            // The picture cycles through three car images by row: position 4 gives 4 % 3 = 1, so
            // car2.
            int count = position % 3;
            if (count == 0) {
                holder.carImage.setImageResource(R.mipmap.car);
            } else if (count == 1) {
                holder.carImage.setImageResource(R.mipmap.car2);
            } else if (count == 2) {
                holder.carImage.setImageResource(R.mipmap.car3);
            }

            holder.carImage.setOnClickListener(new EditCarClickListener(this, car));
            // A non-zero count is shown in red and makes the line tappable. A zero count shows
            // grey text and disables the view, which also stops a listener left over from a
            // recycled row from firing.
            if (car.IllegalNum != 0) {
                holder.violationView.setText("您有" + car.IllegalNum + "条违章待处理    " + "点击查看>");
                holder.violationView.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.textcolormediumred));
                holder.violationView.setEnabled(true);
                holder.violationView.setOnClickListener(new EmptyClickListener(this));

            } else {
                holder.violationView.setText("暂无违章信息");
                holder.violationView.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.textcolormediumgray));
                holder.violationView.setEnabled(false);
            }
        }

        @Override
        public int getItemCount() {
            return cars.size();
        }

        public void setCars(List<CarInfoBean> cars) {
            this.cars = cars;
        }

        /**
         * Holds the three row views, found once per inflated row so binding does not search the
         * layout again.
         */
        class CarViewHolder extends RecyclerView.ViewHolder {

            ImageView carImage;
            TextView carNoView;
            TextView violationView;

            public CarViewHolder(View itemView) {
                super(itemView);
                carImage = (ImageView) itemView.findViewById(R.id.carImage);
                carNoView = (TextView) itemView.findViewById(R.id.carNoView);
                violationView = (TextView) itemView.findViewById(R.id.violationView);
            }
        }
    }
}
