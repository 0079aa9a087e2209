/*
 * Shows the user's points history as a paged list. onCreate binds views and listeners, then
 * initList attaches PointAdapter to the items list, requests page pageNum of type pointType
 * through GetUserPointRecordRequest and builds the filter popup. Replies go to PointLoadCallback,
 * and the filter, refresh and header listeners are each given this activity. Through it they reach
 * the package-visible pageNum, pointType, loading and items. Each row shows a name, signed points
 * and a date.
 */
package com.zendatix.chehei.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.GetUserPointRecordRequest;
import com.zendatix.chehei.models.requestModels.PresentPointRequestModel;
import com.zendatix.chehei.ui_elements.pullrefleshview.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PointDetailActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "PointDetailActivity";

    private TextView titleView;
    TextView filterButton;
    ListView listView;
    PullRefreshLayout refreshLayout;

    View headerView;
    PopupWindow filterPopup;

    /**
     * Adapter over a list it holds by reference, not a copy; after setItems or any change to the
     * list, notifyDataSetChanged must be called for the ListView to redraw.
     */
    public class PointAdapter extends BaseAdapter {
        private Context context;

        public final class ViewHolder {
            public TextView nameView;
            public TextView pointsView;
            public TextView dateView;

        }

        private List<PointItem> items;
        private LayoutInflater inflater;

        public PointAdapter(Context context, List<PointItem> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        public void setItems(List<PointItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled convertView brings its ViewHolder in the tag, so findViewById runs only for
         * new rows. Type 0 shows +points in the gain colour and any other type shows -points in
         * the subtract colour: type 1 with 50 points shows -50.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            int points = 0;

            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the row root's layout params from XML are not
                // applied.
                convertView = inflater.inflate(R.layout.cell_point_layout, null);
                holder.pointsView = (TextView) convertView.findViewById(R.id.txt_point_item);
                holder.nameView = (TextView) convertView.findViewById(R.id.txt_point_item_name);
                holder.dateView = (TextView) convertView.findViewById(R.id.txt_point_item_date);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            points = items.get(i).getPoints();
            holder.nameView.setText(items.get(i).getName());
            if (items.get(i).getType() == 0) {
                holder.pointsView.setText("+" + points);
                holder.pointsView.setTextColor(getResources().getColor(R.color.shop_get_text_color));
            } else {
                holder.pointsView.setText("-" + points);
                holder.pointsView.setTextColor(getResources().getColor(R.color.shop_subtract_text_color));
            }
            holder.dateView.setText(items.get(i).getDate());
            return convertView;
        }

    }

    /**
     * Record for one history row; only type 0 counts as a gain when shown.
     */
    class PointItem {
        String name;
        int points;

        public String getDate() {
            return date;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        String date;
        int type;//收入 和 支出

        public String getName() {
            return name;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getPoints() {
            return points;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
        bindViews();
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Built once from initList and shown from onClick. Each of its three filter entries gets a
     * listener that holds this activity.
     */
    private void initPopup() {
        filterPopup = new PopupWindow(this);
        filterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_points, null);
        filterPopup.setContentView(contentView);
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterPopup.setOutsideTouchable(false);
        filterPopup.setFocusable(true);
        TextView allFilter = (TextView) contentView.findViewById(R.id.txt_point_filter_all);
        TextView getFilter = (TextView) contentView.findViewById(R.id.txt_point_filter_get);
        TextView subtractFilter = (TextView) contentView.findViewById(R.id.txt_point_filter_subtract);
        allFilter.setOnClickListener(new PointDetailAllFilterListener(this));
        getFilter.setOnClickListener(new PointDetailGetFilterListener(this));
        subtractFilter.setOnClickListener(new FilterSubtractListener(this));

    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tx_title);
        filterButton = (TextView) findViewById(R.id.btn_top_other);
        filterButton.setOnClickListener(this);
        titleView.setText("积分详情");

        listView = (ListView) findViewById(R.id.lv_point_item);
        findViewById(R.id.btn_back).setOnClickListener(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.cell_refresh_header, null);
        // Both the header's listener and the refresh listener hold this activity.
        headerView.setOnClickListener(new PointDetailNextPageListener(this));
        refreshLayout = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new PointDetailRefreshListener(this));
    }

    PointAdapter adapter = null;


    List<PointItem> items = new ArrayList<>();

    private void initList() {

        // The adapter holds this same items list, so changes made to items appear after
        // notifyDataSetChanged.
        adapter = new PointAdapter(this, items);
        listView.setAdapter(adapter);

        // The first request always asks for type 0, starting from pageNum's initial value of 1.
        pointType = 0;
        loadPoints(false);
        // Built after the request is sent; the popup is only needed once the filter button is
        // pressed.
        initPopup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:// 返回
                finish();
                break;
            case R.id.btn_top_other:
                // Shows the popup anchored below the filter button.
                filterPopup.showAsDropDown(filterButton);

                break;

            default:
                break;
        }
    }

    /**
     * Rows requested per request; pages are numbered from 1.
     */
    private int pageSize = 20;

    int pageNum = 1;

    /**
     * Filter type sent with each request.
     */
    int pointType = 0;

    boolean loading = false;

    /**
     * Sends one signed request for the current pageNum, pointType and pageSize without changing
     * them, so callers must set pageNum and pointType first. The loading dialog is shown before
     * each send, and isPullUp is only passed on to PointLoadCallback.
     */
    public void loadPoints(final boolean isPullUp) {
        showTransparentLoadingDialog();
        PresentPointRequestModel requestModel = new PresentPointRequestModel();
        requestModel.setPageNum(pageNum);
        requestModel.setType(pointType);
        requestModel.setPageSize(pageSize);
        ApiRequest request = new GetUserPointRecordRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new PointLoadCallback(this, isPullUp));
        request.send(this);
    }
}
