/*
 * Lists knowledge articles of one of two types in a pull-to-refresh RecyclerView; a pair of toggle
 * buttons picks the type. onCreate wires the views, and each onResume builds the image options and
 * calls requestKnowledgeList. That method sends a signed request for page 1 of selectedType and
 * hands the reply to KnowledgeCallback. KnowledgeAdapter binds rows from the same list object the
 * activity holds in knowledgeList. Tapping a type button restyles both buttons and reloads.
 */
package com.zendatix.chehei.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.KnowledgeBean;
import com.zendatix.chehei.models.requestModels.GetKnowledgeClassroomModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.KnowledgeClassroomRequest;
import com.zendatix.chehei.ui_elements.pullrefleshview.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class KnowledgeOfClassroomActivity extends BaseActivity implements View.OnClickListener {


    private ImageButton backButton;

    private Button firstTypeButton;
    private Button secondTypeButton;

    private RecyclerView recyclerView;
    private ImageOptions imageOptions;
    KnowledgeAdapter adapter;
    PullRefreshLayout refreshLayout;
    List<KnowledgeBean> knowledgeList = new ArrayList<>();
    // Set once the bottom-of-list toast has shown (KnowledgeScrollListener).
    boolean bottomToastShown = false;
    /**
     * Starts at 2 to match the first button, which the tap handler also maps to 2; the second
     * button maps to 1.
     */
    private int selectedType = 2;


    /**
     * The two-argument getColor and getDrawable overloads take a Theme and come from newer API
     * levels; the annotation silences lint's API-level check for them.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_first_type:
                // Each case restyles both buttons, the tapped one selected, stores the new type and
                // reloads page 1 of that type.
                firstTypeButton.setTextColor(getResources().getColor(R.color.color_2b9bf7, null));
                firstTypeButton.setBackground(getResources().getDrawable(R.mipmap.btn_bg_knowledge_left, null));
                secondTypeButton.setTextColor(getResources().getColor(R.color.color_999999, null));
                secondTypeButton.setBackground(getResources().getDrawable(R.mipmap.btn_bg_knowledge_right, null));
                selectedType = 2;
                requestKnowledgeList(false);
                break;
            case R.id.btn_second_type:
                firstTypeButton.setTextColor(getResources().getColor(R.color.color_999999, null));
                firstTypeButton.setBackground(getResources().getDrawable(R.mipmap.btn_bg_knowledge_left_gray, null));
                secondTypeButton.setTextColor(getResources().getColor(R.color.color_2b9bf7, null));
                secondTypeButton.setBackground(getResources().getDrawable(R.mipmap.btn_bg_knowledge_right_selected, null));
                selectedType = 1;
                requestKnowledgeList(false);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_knowledge);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter keeps its own reference to this list, so clearing it also makes getItemCount
        // report 0; nulling the field only drops the activity's reference.
        if (knowledgeList != null) {
            knowledgeList.clear();
            knowledgeList = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the list for the current type
        // is requested again each time the activity resumes.
        refreshData();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        firstTypeButton = (Button) findViewById(R.id.btn_first_type);
        secondTypeButton = (Button) findViewById(R.id.btn_second_type);
        firstTypeButton.setOnClickListener(this);
        secondTypeButton.setOnClickListener(this);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new KnowledgeAdapter();
        // setBeans stores the reference, not a copy, so rows appear only if that same list object
        // is filled; assigning a new list to knowledgeList would not reach the adapter.
        adapter.setBeans(knowledgeList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout = (PullRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new KnowledgeRefreshListener(this));

    }

    /**
     * Field initializers run during construction, so this listener already exists when onCreate
     * calls initViews and adds it to the RecyclerView.
     */
    RecyclerView.OnScrollListener scrollListener = new KnowledgeScrollListener(this);

    private void refreshData() {
        // Built before the first request, and the list stays empty until a reply arrives, so
        // imageOptions is set by the time onBindViewHolder reads it.
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        requestKnowledgeList(false);
    }

    /**
     * isLoadMore is only passed on to KnowledgeCallback; the request itself asks for pageNum 1 of
     * the current selectedType, and the loading dialog is shown before sending.
     */
    final void requestKnowledgeList(boolean isLoadMore) {
        GetKnowledgeClassroomModel getKnowledgeClassroomModel = new GetKnowledgeClassroomModel();
        getKnowledgeClassroomModel.pageNum = 1;
        getKnowledgeClassroomModel.type = selectedType;
        ApiRequest knowledgeRequest = new KnowledgeClassroomRequest(getKnowledgeClassroomModel);
        knowledgeRequest.setNeedSignature(true);
        showTransparentLoadingDialog();
        knowledgeRequest.setCallback(new KnowledgeCallback(this, isLoadMore));
        knowledgeRequest.send(SDApplication.appContext);
    }

    class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.ItemViewHolder> {
        final KnowledgeOfClassroomActivity activity = KnowledgeOfClassroomActivity.this;
        private List<KnowledgeBean> beans;

        public void setBeans(List<KnowledgeBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            KnowledgeBean bean = beans.get(position);
            // xUtils loads bean.image into the row with the activity's shared options: fit-centre
            // scaling, with GIFs kept.
            x.image().bind(holder.imageView, bean.image,
                    imageOptions);
            holder.titleView.setText(bean.text);
            holder.timeView.setText(bean.time);
            // A new listener on each bind ties the click to the bean now at this position, because
            // recycled holders are rebound to other beans.
            holder.container.setOnClickListener(new KnowledgeLinkClickListener(this, bean));
        }


        @Override
        public KnowledgeAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot false lets the RecyclerView add the row itself, while parent still
            // supplies the layout params.
            return new ItemViewHolder(LayoutInflater.from(KnowledgeOfClassroomActivity.this).inflate(R.layout.layout_item_knowledge, parent, false));
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private final RelativeLayout container;
            TextView titleView;
            TextView timeView;
            private final ImageView imageView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                container = (RelativeLayout) itemView.findViewById(R.id.layout_container);
                titleView = (TextView) itemView.findViewById(R.id.tv_description);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                imageView = (ImageView) itemView.findViewById(R.id.imgv_display_item);
            }
        }
    }


}
