/*
 * Applies an IDCardBean reply to SecondBindingCar. The loading dialog and photo popup close first,
 * then the string status decides between filling the person fields, the expired-token handler, or
 * showing the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.IDCardBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class SecondBindingCarIdCardConsumer implements Consumer<IDCardBean> {
    final SecondBindingCar car;

    SecondBindingCarIdCardConsumer(SecondBindingCar secondBindingCar) {
        this.car = secondBindingCar;
    }

    @Override
    public void accept(IDCardBean iDCardBean) throws Exception {
        this.car.dismissTransparentLoadingDialog();
        this.car.photoPopup.dismiss();
        Log.e("info", iDCardBean.toString());
        String status = iDCardBean.getStatus();
        // On "0", name, card number and address go into name, cardNumber and adress. Any other
        // status leaves those fields unchanged.
        if (status.equals("0")) {
            String address = iDCardBean.getData().getAddress();
            String cardNo = iDCardBean.getData().getCardNo();
            String name = iDCardBean.getData().getName();
            this.car.name.editText.setText(name);
            this.car.cardNumber.editText.setText(cardNo);
            this.car.adress.editText.setText(address);
        } else if ("102".equals(status)) {
            CommonUtils.handleTokenExpired(this.car);
        } else {
            Toast.makeText(this.car.mContext, "" + iDCardBean.getMsg(), 0).show();
        }
    }
}
