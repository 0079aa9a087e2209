/*
 * Sets up the activity_integer_details screen with a drop-down filter popup. onCreate sets the
 * layout, binds the annotated views with ButterKnife and then builds the popup, so the popup
 * exists before any click can arrive. A tap on ll_choose shows the popup below tvPointType, and a
 * tap on ib_left finishes the activity.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

public class IntgerDetailsActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.imgbtnText)
    ImageButton imgbtnText;
    @BindView(R.id.present_textview_money)
    TextView presentTextviewMoney;
    @BindView(R.id.rl_point_detail)
    RelativeLayout rlPointDetail;

    @BindView(R.id.iv_piont)
    ImageView ivPoint;
    @BindView(R.id.tv_points_explain)
    TextView tvPointsExplain;
    @BindView(R.id.r0)
    RelativeLayout r0;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_point_type)
    TextView tvPointType;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;

    /**
     * Created once in onCreate and reused for every ll_choose tap; onViewClicked needs it to be
     * non-null.
     */
    PopupWindow popupWindow;
    @BindView(R.id.ib_left)
    ImageButton ibLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integer_details);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        initPopupWindow();


    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the popup's own WRAP_CONTENT width and height set above
        // decide its size.
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        popupWindow.setContentView(layout);
        // A fully transparent color drawable, so only the inflated layout shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        // Focusable, so the popup takes focus while shown.
        popupWindow.setFocusable(true);

        TextView all = (TextView) layout.findViewById(R.id.all);
        TextView get = (TextView) layout.findViewById(R.id.get);
        TextView use = (TextView) layout.findViewById(R.id.use);

        // Each filter entry gets a separate listener instance built with this activity.
        all.setOnClickListener(new IntgerDetailsAllFilterListener(this));//全部
        get.setOnClickListener(new IntgerDetailsGetFilterListener(this));//获取
        use.setOnClickListener(new ConsumeTypeClickListener(this));//消耗

    }

    private void initData() {

    }

    @OnClick({R.id.ib_left,  R.id.ll_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;

            case R.id.ll_choose:
                // Anchored to tvPointType, so the popup appears just below that label rather than
                // below the tapped ll_choose.
                popupWindow.showAsDropDown(tvPointType);

                break;
        }
    }
}
