/*
 * Shows a letter-indexed list of car brands loaded from the server through a signed
 * ObtainAllBrandRequest. onCreate finds the views, then setupList starts the request and binds a
 * BrandAdapter over the brands list. Replies go to BrandListCallback and letter-bar touches go to
 * BrandLetterListener, each given this activity.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.BrandAdapter;
import com.zendatix.chehei.models.CarBrandBean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ObtainAllBrandRequest;
import com.zendatix.chehei.ui_elements.SlideBar;

import java.util.ArrayList;

public class LoveCarChooseBrandActivity extends BaseActivity {

    private SlideBar letterBar;
    private TextView backView;
    ListView brandList;
    TextView tipView;

    /**
     * Backing list of the adapter; the adapter is built over this same list instance.
     */
    ArrayList<CarBrandBean> brands = new ArrayList<CarBrandBean>();
    ArrayList<String> brandNames = new ArrayList<String>();

    BrandAdapter brandAdapter;

    public LoveCarChooseBrandActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand_select);
        initViews();

        setupList();
    }

    private void loadBrands() {
        showTransparentLoadingDialog();
        CommonRequestModel model = new CommonRequestModel();


        ApiRequest request = new ObtainAllBrandRequest(model);

        request.setNeedSignature(true);
        request.setCallback(new BrandListCallback(this));

        request.send(this);
    }

    private void setupList() {
        // loadBrands sends the request before the adapter is created and bound.
        loadBrands();
        brandAdapter = new BrandAdapter(this, brands);
        brandList.setAdapter(brandAdapter);
        letterBar.setOnTouchLetterChangeListenner(new BrandLetterListener(this));
    }

    private void initViews() {
        letterBar = (SlideBar) findViewById(R.id.letterBar);
        brandList = (ListView) findViewById(R.id.provinceList);
        tipView = (TextView) findViewById(R.id.letterTip);
        backView = (TextView) findViewById(R.id.backView
        );
        // Back handling lives in LoveCarBrandBackListener; this class has no onClick of its own.
        backView.setOnClickListener(new LoveCarBrandBackListener(this));
    }

}
