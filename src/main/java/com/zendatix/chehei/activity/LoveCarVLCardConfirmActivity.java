/*
 * Reads a CarInfoBean and the photo bytes from its intent and writes four labelled values into
 * text views. It decodes the photo into the image view and gives each of the three buttons its own
 * click listener.
 */
package com.zendatix.chehei.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.CarInfoBean;

/**
 * Shows what the licence scanner read, beside the photo it read it from: plate, VIN, engine number
 * and registration date. The user confirms (close), goes back, or photographs the licence again.
 */
public class LoveCarVLCardConfirmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_car_vl_card_confirm);
        CarInfoBean carInfo = (CarInfoBean) getIntent().getSerializableExtra("carInfoBean");
        // Without a carInfoBean extra an empty bean is used, so the four labels still show, each
        // followed by whatever the new bean's fields hold.
        if (carInfo == null) {
            carInfo = new CarInfoBean();
        }
        ((TextView) findViewById(R.id.vl_confirm_car_no)).setText("号牌号码：" + carInfo.carNo);
        ((TextView) findViewById(R.id.vl_confirm_vin)).setText("车辆识别代号：" + carInfo.vinCode);
        ((TextView) findViewById(R.id.vl_confirm_engine)).setText("发动机号码：" + carInfo.eCode);
        ((TextView) findViewById(R.id.vl_confirm_register)).setText("注册日期：" + carInfo.drvingCardRegisterTime);
        // The photo is optional; without it the image view keeps its layout content. When present,
        // decodeByteArray reads the whole array from offset 0.
        byte[] photo = getIntent().getByteArrayExtra("imageData");
        if (photo != null) {
            ((ImageView) findViewById(R.id.vl_confirm_image)).setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
        }
        // Back, confirm and retake each get a separate listener class that holds this activity.
        findViewById(R.id.vl_confirm_back).setOnClickListener(new CardConfirmBackClickListener(this));
        findViewById(R.id.vl_confirm_ok).setOnClickListener(new CardConfirmCloseClickListener(this));
        findViewById(R.id.vl_confirm_retake).setOnClickListener(new CardConfirmOpenClickListener(this));
    }
}
