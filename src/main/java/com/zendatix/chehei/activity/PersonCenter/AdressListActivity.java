/*
 * Screen with a refreshable list, an empty-state layout and an add button. The add button opens
 * the address form, the back arrow closes the screen, and a subtitle tap has no action.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

public class AdressListActivity extends BaseActivity {
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.layout_no_address)
    LinearLayout layoutNoAddress;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_list);
        // Fields are bound before the two setup hooks run, so those hooks can use them.
        ButterKnife.bind(this);
        onPreBind();
        onPostBind();
    }

    @OnClick({R.id.toolbar_subtitle, R.id.toolbar_ic_back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.toolbar_subtitle:
                break;
            case R.id.btn_add:
                // The Intent carries no extras, so the form opens the same way each time.
                startActivity(new Intent(AdressListActivity.this, AddAdressOrEditActivity.class));
                break;
            case R.id.toolbar_ic_back:
                finish();
                break;
        }
    }


    private void onPreBind() {
    }

    private void onPostBind() {
    }
}
