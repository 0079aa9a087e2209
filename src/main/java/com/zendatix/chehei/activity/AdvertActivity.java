/*
 * Shows a full-window list of promotional adverts and sends the user to a target screen when they
 * press the go button. onCreate drops the title bar and builds the list and adapter. It then
 * fetches adverts with a signed ActiveAppQueryRequest, or closes at once when no network is
 * available. The go button reads the activity's type and link fields: openAdvertTarget maps type
 * to an action, and for the feature action openAdvertType treats link as a feature code. Both
 * buttons finish the screen, and onDestroy empties the shared list.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ActiveAppQueryRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;

/**
 * 活动广告
 */
public class AdvertActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "AdvertActivity";

    /**
     * Assigned in initViews and given the same list object as adverts.
     */
    AdvertAdapter adapter;

    private ImageOptions imageOptions;

    List<AdvertItem> adverts;

    private ImageView closeButton;
    private Button actionButton;
    private RecyclerView advertList;

    View placeholderView;

    /**
     * Read only when the go button is pressed. type picks the kind of target, and link carries a
     * URL, a product id or a feature code depending on that kind.
     */
    String type;
    String link;

    private void initViews() {

        placeholderView = findViewById(R.id.zPlaceholderView);
        // Hidden from the start, which leaves the list as the visible content.
        placeholderView.setVisibility(View.GONE);
        closeButton = (ImageView) findViewById(R.id.advert_close_icon);
        closeButton.setOnClickListener(this);
        actionButton = (Button) findViewById(R.id.advert_go_btn);
        actionButton.setOnClickListener(this);

        advertList = (RecyclerView) findViewById(R.id.advert_list);
        advertList.setLayoutManager(new LinearLayoutManager(this));
        advertList.setItemAnimator(new DefaultItemAnimator());

        adapter = new AdvertAdapter();
        adverts = new ArrayList<>();

        adapter.setItems(adverts);
        advertList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.advert_close_icon:
                finish();
                break;

            case R.id.advert_go_btn:
                // The target screen is started before finish closes this one, so the new screen
                // takes this one's place on the back stack.
                openAdvertTarget(type);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects a window feature requested after
        // the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_advert);
        // Views come first so that adverts and adapter already exist when loadAdverts sends its
        // request.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the list is set only in initViews. Clearing it also
        // empties the adapter, which holds the same object.
        if (adverts != null) {
            adverts.clear();
            adverts = null;
        }
    }

    private void initData() {

        // Rounded corners of radius 15, GIFs not ignored, and images scaled to fit centered
        // without being forced square.
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setSquare(false)
                .setRadius(15)
                .build();

        // With no connection no request is made and the screen closes straight away, so no empty
        // advert is shown.
        if (StringUtils.isNetworkAvailable(SDApplication.appContext)) {
            loadAdverts();
        } else {
            //网络无连接
            Log.d(TAG, "没有网络，不加载活动信息");
            finish();
        }

    }

    /**
     * Codes "1", "3", "5" and "8" open their screen only when the user id is above 0. "2" and "3"
     * both open OilIndexActivity and differ only in the where extra, 0 or 1. Any code that is not
     * listed does nothing.
     */
    void openAdvertType(String typeId) {
        switch (typeId) {

            case "1":
                if(UserModel.getInstance().getUserId() > 0) {
                    startActivity(new Intent(this, MotorViolationActivity.class));
                }
                break;

            case "2": {
                Intent intent = new Intent(this, OilIndexActivity.class);
                intent.putExtra("where",0);
                startActivity(intent);
                break;
            }

            case "3":
                if(UserModel.getInstance().getUserId() > 0) {
                    Intent intent = new Intent(this, OilIndexActivity.class);
                    intent.putExtra("where",1);
                    startActivity(intent);
                }
                break;

            case "4": {
                startActivity(new Intent(this, ActionCenterActivity.class));
                break;
            }

            case "5":
                if(UserModel.getInstance().getUserId() > 0) {
                    startActivity(new Intent(this, BindDeviceActivity.class));
                }
                break;

            case "6":
                startActivity(new Intent(this, ShopIndexActivity.class));
                break;

            case "7":
                startActivity(new Intent(this, PingJiaCodeExplainActivity.class));
                break;

            case "8":
                if(UserModel.getInstance().getUserId() > 0) {
                    startActivity(new Intent(this, PointDetailActivity.class));
                }
                break;
        }
    }

    /**
     * 打开活动广告指向
     */
    private void openAdvertTarget(String type) {

        // -1 is the fallback: a type outside "1" to "4" matches no case in the second switch, so
        // nothing opens.
        int actionType = -1;

        // Works in two steps: the string type becomes a numeric action, so type "4" becomes 3,
        // which opens ShopDetailActivity with link as productId.
        switch (type) {
            case "1":
                actionType = 0;
                break;

            case "2":
                actionType = 1;
                break;

            case "3":
                actionType = 2;
                break;

            case "4":
                actionType = 3;
                break;
        }

        // For example, type "3" with link "2" reaches case 2 and calls openAdvertType("2"), which
        // opens OilIndexActivity with where 0.
        switch (actionType) {

            // Type "1" lands here and opens nothing; the click handler still finishes the screen.
            case 0: {
                break;
            }

            case 1: {

                Intent intent = new Intent(this, WebViewHaveHeadActivity.class);
                intent.putExtra("linkUrl", link);
                startActivity(intent);

                break;
            }

            case 2: {
                //进入具体功能
                openAdvertType(link);
                break;
            }

            case 3: {
                //商品详情
                Intent intent = new Intent(this, ShopDetailActivity.class);
                // The link string is passed unchanged as the product id.
                intent.putExtra("productId", link);
                startActivity(intent);

                break;
            }
        }
    }

    public void loadAdverts() {

        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new ActiveAppQueryRequest(requestModel);

        request.setNeedSignature(true);
        // The callback is built with this activity; loadAdverts itself shows no loading dialog.
        request.setCallback(new AdvertListCallback(this));
        request.send(AdvertActivity.this);
    }

    /**
     * One advert row; a type of 0 selects the two-button layout in the adapter.
     */
    class AdvertItem {
        public String title;
        public String subtitle;
        public String description;
        public String buttonText;
        public int id;
        public int type;
    }

    class AdvertAdapter extends RecyclerView.Adapter<AdvertAdapter.AdvertViewHolder> {

        private List<AdvertItem> items;

        public void setItems(List<AdvertItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(AdvertViewHolder holder, int position) {

            AdvertItem item = items.get(position);

            // Type 0 shows both side texts, subtitle on the left and buttonText on the right. Any
            // other type hides them with GONE, which collapses their space, and clears their text
            // so that a recycled holder shows nothing left over.
            if (item.type == 0) {
                holder.leftButton.setVisibility(View.VISIBLE);
                holder.leftButton.setText(item.subtitle);
                holder.rightButton.setVisibility(View.VISIBLE);
                holder.rightButton.setText(item.buttonText);
            } else {
                holder.leftButton.setVisibility(View.GONE);
                holder.leftButton.setText("");
                holder.rightButton.setVisibility(View.GONE);
                holder.rightButton.setText("");
            }

            // Title and description are set for every type, after the buttons are handled.
            holder.titleView.setText(item.title);
            holder.descView.setText(item.description);
        }

        @Override
        public AdvertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated against the parent without attaching it, since the RecyclerView attaches
            // rows itself.
            View view = LayoutInflater.from(AdvertActivity.this).inflate(R.layout.advert_item, parent, false);
            return new AdvertViewHolder(view);
        }

        /**
         * Holds the four text views, looked up once per inflated row.
         */
        class AdvertViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            TextView leftButton;
            TextView rightButton;
            TextView descView;

            public AdvertViewHolder(View view) {
                super(view);

                titleView = (TextView) view.findViewById(R.id.advert_item_name_text);
                leftButton = (TextView) view.findViewById(R.id.advert_left_button_text);
                descView = (TextView) view.findViewById(R.id.advert_item_desc_text);
                rightButton = (TextView) view.findViewById(R.id.advert_right_button_text);
            }

        }
    }
}
