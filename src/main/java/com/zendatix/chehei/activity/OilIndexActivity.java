/*
 * Hosts two tabs, a recharge page and a card page, in one frame and switches between them with
 * fragment transactions. Every tab change, including the first, runs through performClick, onClick
 * and then handleClick, which restyles both tab buttons and calls switchFragment. The card tab
 * needs a logged-in user; without one a login prompt appears and no switch happens. Once added,
 * both fragments are kept and shown or hidden rather than replaced.
 */
package com.zendatix.chehei.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.home.OilRechargeFragment;
import com.zendatix.chehei.home.OilRechargeFragment2;
import com.zendatix.chehei.models.UserModel;

public class OilIndexActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "OilIndexActivity";
    private Button rechargeTab;
    private Button oilCardTab;
    private ImageView backButton;
    private ImageView serviceButton;
    private OilRechargeFragment rechargeFragment;
    private OilRechargeFragment2 oilCardFragment;
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;

    private void selectInitialTab() {
        // A "where" extra of 1 opens the card tab, and any other value or no extra opens recharge.
        // When the user is logged out, the card tab shows only the login prompt, and nothing is
        // added to the frame yet.
        int where = getIntent().getIntExtra("where", 0);
        if (where == 1) {
            selectOilCardTab();
        } else {
            selectRechargeTab();
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.indexBackButton);
        serviceButton = (ImageView) findViewById(R.id.serviceButton);
        backButton.setOnClickListener(OilIndexActivity.this);
        serviceButton.setOnClickListener(OilIndexActivity.this);
        rechargeTab = (Button) findViewById(R.id.rechargeTab);
        oilCardTab = (Button) findViewById(R.id.oilCardTab);
        backButton = (ImageView) findViewById(R.id.indexBackButton);
        rechargeTab.setOnClickListener(this);
        oilCardTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * The click listener and, through performClick, both select methods share this method, so a
     * tap and a programmatic selection style the tabs the same way.
     */
    void handleClick(int id) {
        switch (id) {
            case R.id.rechargeTab: {
                rechargeTab.setBackgroundResource(R.drawable.tab_left_bg_selected);
                oilCardTab.setBackgroundResource(R.drawable.tab_right_bg);

                rechargeTab.setTextColor(getResources().getColor(R.color.selectedTextColor));
                oilCardTab.setTextColor(getResources().getColor(R.color.ubi_gray));
                // Each fragment is created once and then reused, so a tab's fragment survives
                // later switches.
                if (rechargeFragment == null) {
                    rechargeFragment = new OilRechargeFragment();
                }
                switchFragment(rechargeFragment, false);
                break;
            }
            case R.id.oilCardTab: {
                // A user id of 0 or below counts as logged out. In that case both tab buttons keep
                // their current look.
                if (UserModel.getInstance().getUserId() <= 0) {
                    confirmAlert("", "请先登录", "取消", "登录", new LoginRedirectListener(this), new DismissClickListener2(this));
                } else {
                    rechargeTab.setBackgroundResource(R.drawable.tab_left_bg);
                    oilCardTab.setBackgroundResource(R.drawable.tab_right_bg_selected);

                    rechargeTab.setTextColor(getResources().getColor(R.color.ubi_gray));
                    oilCardTab.setTextColor(getResources().getColor(R.color.selectedTextColor));
                    if (oilCardFragment == null) {
                        oilCardFragment = new OilRechargeFragment2();
                    }
                    switchFragment(oilCardFragment, false);
                }

                break;
            }
            case R.id.indexBackButton: {
                finish();
                break;
            }
            case R.id.serviceButton: {
                Intent intent = new Intent(OilIndexActivity.this, WebViewHaveHeadActivity.class);
                // the service page sits under the site root, not under pjms/
                String url = "https://portal.example/pjms/".replace("pjms/", "") + "pingjia/modules/singlepage/contactService.html";
                intent.putExtra("linkUrl", url);
                startActivity(intent);
            }
        }
    }

    public void selectRechargeTab() {
        rechargeTab.performClick();
    }

    public void selectOilCardTab() {
        oilCardTab.performClick();
    }

    @Override
    public void onClick(View v) {
        this.handleClick(v.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_index);

        initViews();
        selectInitialTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * With addMode false, every back-stack entry named "backstack" is popped first, inclusive. All
     * callers here pass false, so no tab switch is ever recorded on the back stack.
     */
    public void switchFragment(Fragment targetFragment, boolean addMode) {
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        if (!addMode) {
            fragmentManager.popBackStack("backstack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Both fields are filled here, so other below is never null.
        if (rechargeFragment == null) {
            rechargeFragment = new OilRechargeFragment();
        }
        if (oilCardFragment == null) {
            oilCardFragment = new OilRechargeFragment2();
        }
        // On first show the target is added and the other tab, if already added, is hidden, so
        // the two are never drawn over each other.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.frame, targetFragment);
            Fragment other = targetFragment == rechargeFragment ? oilCardFragment : rechargeFragment;
            if (other.isAdded()) {
                transaction.hide(other);
            }
        } else {
            // Once the target is already added, both fragments are hidden and the later show
            // brings back only the target, because show comes after hide in the same transaction.
            transaction.hide(oilCardFragment).hide(rechargeFragment);
        }
        transaction.show(targetFragment);
        if (addMode) {
            transaction = transaction.addToBackStack("backstack");
        }
        transaction.commit();
    }
}
