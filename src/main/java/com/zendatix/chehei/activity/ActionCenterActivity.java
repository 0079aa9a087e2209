/*
 * Lists activity banners in a vertical RecyclerView. onCreate inflates the layout, and initViews
 * hands the shared actions list to the adapter. setupImageOptions then builds the image options
 * and starts loadActions, which sends a signed banner request handled by ActionCenterLoadCallback.
 * Each row loads its image through xUtils with the shared options and passes taps, with the row
 * position, to ActionCenterItemClickListener.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ActivityBannerRequest;
import com.zendatix.chehei.request.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ActionCenterActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = ActionCenterActivity.class.getSimpleName();
    private ImageView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    ActionAdapter adapter;
    private ImageOptions imageOptions;
    /**
     * This same list instance is given to the adapter in initViews, so filling it and notifying
     * the adapter updates the screen without calling setItems again.
     */
    List<ActionItem> actions = new ArrayList<>();

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText("活动中心");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //设置item动画
        adapter = new ActionAdapter();
        adapter.setItems(actions);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back ids close the screen, but in this class only back_button is given this
            // listener.
            case R.id.btnBack:
            case R.id.back_button:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_action_center);

        initViews();

        setupImageOptions();
    }

    private void setupImageOptions() {

        // FIT_XY stretches each banner to its view bounds, GIF images are not ignored, and
        // default_small shows when a load fails. These options must exist before rows bind, since
        // onBindViewHolder passes them to every image load.
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setFailureDrawableId(R.drawable.default_small)
                .build();
        // Called only after the options are built, so rows created from the response never bind
        // with null options.
        loadActions();
    }

    /**
     * Shows a transparent loading dialog before sending. The request asks for a signature, is sent
     * with the application context, and its result goes to ActionCenterLoadCallback, which holds
     * this activity.
     */
    public void loadActions() {
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new ActivityBannerRequest(requestModel);
        request.setNeedSignature(true);
        showTransparentLoadingDialog();
        request.setCallback(new ActionCenterLoadCallback(this));
        request.send(SDApplication.appContext);
    }

    class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ActionViewHolder> {
        final ActionCenterActivity activity = ActionCenterActivity.this;

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView can lay out before any items are
            // set.
            if (items == null) {
                return 0;
            }

            return items.size();
        }

        List<ActionItem> items;

        public void setItems(List<ActionItem> items) {
            this.items = items;
        }

        @Override
        public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ActionCenterActivity.this).inflate(R.layout.layout_action_item, parent, false);
            ActionViewHolder viewHolder = new ActionViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ActionViewHolder holder, int position) {

            x.image().bind(holder.imageView, items.get(position).imageUrl, imageOptions);
            // The listener keeps the position from bind time, which stays correct only while the
            // list is not reordered without a rebind.
            holder.imageView.setOnClickListener(new ActionCenterItemClickListener(this, position));
        }

        class ActionViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ActionViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.ivActionContent);
            }
        }
    }


    /**
     * Plain holder for one banner; the adapter here reads only imageUrl.
     */
    class ActionItem {
        public String imageUrl;
        public String subtitle;
        public String title;
        public String linkUrl;
    }
}
