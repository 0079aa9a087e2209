/*
 * Shows a form with contact name, phone, region and detailed-address rows plus a default-address
 * switch, and fills each row's title and hint once the views are bound. Of the three clickable
 * ids, only the back arrow acts: it closes the screen.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.Common.layout.ItemTextSwitchCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

public class AddAdressOrEditActivity extends BaseActivity {
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.contact)
    ItemEditImagCommon contact;
    @BindView(R.id.phone)
    ItemEditImagCommon phone;
    @BindView(R.id.zone)
    ItemEditImagCommon zone;
    @BindView(R.id.detail_address)
    ItemEditImagCommon detailAddress;
    @BindView(R.id.isaddress)
    ItemTextSwitchCommon isaddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_or_edit);
        // Binding must come after setContentView and before initViews, because initViews uses the
        // bound row fields and would throw on nulls otherwise.
        ButterKnife.bind(this);
        initViews();
        onPostBind();
    }

    @OnClick({R.id.toolbar_ic_back, R.id.zone, R.id.isaddress})
    public void onViewClicked(View view) {
        // Taps on the zone row and the switch row also arrive here but match no case.
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
        }
    }


    private void onPostBind() {
    }

    private void initViews() {
        contact.editText.setHint("请填写联系人姓名");
        contact.titleView.setText("联系人");
        phone.editText.setHint("请输入联系电话");
        phone.titleView.setText("联系电话");
        // The region row is set up through one call that takes its title, hint and a flag, not
        // through its editText and titleView.
        zone.setTitleContentAndIcon("所在地区", "请选择您所在的地区", true);
        detailAddress.editText.setHint("请输入您的详细地址（街道／门牌号等）");
        detailAddress.titleView.setText("详细地址");
        isaddress.switchView.isChecked();
        isaddress.titleView.setText("设为默认地址");

    }
}
