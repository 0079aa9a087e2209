/*
 * Fills the SecondBindingCar form from a car detail response. On status 0 it reads the bind info
 * and copies the owner fields (address, card number, name, phone) into the matching inputs. It
 * also copies the license fields (model, engine number, register date, plate, vin, seat count, use
 * character). Status 102 goes to CommonUtils.handleTokenExpired, and anything else toasts the
 * message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.CarDetailBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class SecondBindingCarDetailConsumer implements Consumer<CarDetailBean> {
    final SecondBindingCar secondBindingCar;

    SecondBindingCarDetailConsumer(SecondBindingCar secondBindingCar) {
        this.secondBindingCar = secondBindingCar;
    }

    @Override
    public void accept(CarDetailBean reponse) {
        int code = reponse.getStatus();
        if (code == 0) {
            CarDetailBean.DataBean.BindInfoBean bindInfo = reponse.getData().getBindInfo();
            CarDetailBean.DataBean.BindInfoBean.OwnerBean owner = bindInfo.getOwner();
            // A missing owner skips only the owner inputs; the license section is still filled.
            if (owner != null) {
                this.secondBindingCar.adress.editText.setText(owner.getAddress());
                this.secondBindingCar.cardNumber.editText.setText(owner.getCardNo());
                this.secondBindingCar.name.editText.setText(owner.getName());
                this.secondBindingCar.phone.editText.setText(owner.getOwnerPhone());
            }
            CarDetailBean.DataBean.BindInfoBean.LicenseBean license = bindInfo.getLicense();
            // When the license is absent, its inputs keep whatever they held before.
            if (license != null) {
                this.secondBindingCar.brand.editText.setText(license.getModel());
                this.secondBindingCar.engine.editText.setText(license.getEngineNo());
                // Register date and use character are set on the textView of their rows, unlike
                // the editText used for the other fields.
                this.secondBindingCar.firstDate.textView.setText(license.getRegisterDate());
                this.secondBindingCar.carNumber.editText.setText(license.getPlateNo());
                this.secondBindingCar.frame.editText.setText(license.getVin());
                this.secondBindingCar.numberSeats.editText.setText(license.getPersonNumber());
                this.secondBindingCar.vehicleNature.textView.setText(license.getUseCharacter());
            }
        } else if (code == 102) {
            CommonUtils.handleTokenExpired(this.secondBindingCar);
        } else {
            Toast.makeText(this.secondBindingCar.mContext, "" + reponse.getMsg(), 0).show();
        }
    }
}
