/*
 * Applies an IDCardBean reply to one of three person sections of InsuredInfoActivity. The loading
 * dialog and sample popup close first. On success, name, card number and address go to the section
 * chosen by targetType. Unlike the numeric replies in this package, the status here is a string
 * compared with "0" and "102".
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.IDCardBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class InsuredIdCardConsumer implements Consumer<IDCardBean> {
    final InsuredInfoActivity activity;
    /**
     * Section selector fixed at construction: 3 is the owner fields, 4 the insured fields and 5
     * the be-insured fields. Any other value makes a successful reply write nothing.
     */
    final int targetType;

    InsuredIdCardConsumer(InsuredInfoActivity insuredInfoActivity, int targetType) {
        this.activity = insuredInfoActivity;
        this.targetType = targetType;
    }

    @Override
    public void accept(IDCardBean idCardBean) throws Exception {
        this.activity.dismissTransparentLoadingDialog();
        this.activity.samplePopup.dismiss();
        Log.e("info", idCardBean.toString());
        String status = idCardBean.getStatus();
        if (status.equals("0")) {
            String address = idCardBean.getData().getAddress();
            String cardNo = idCardBean.getData().getCardNo();
            String name = idCardBean.getData().getName();
            // Example: status "0" with targetType 4 writes name, card number and address into
            // insuredName, insuredCardNumber and insuredAdress, then returns.
            if (this.targetType == 3) {
                this.activity.ownerName.editText.setText(name);
                this.activity.ownerCardNumber.editText.setText(cardNo);
                this.activity.ownerAdress.editText.setText(address);
                return;
            } else if (this.targetType == 4) {
                this.activity.insuredName.editText.setText(name);
                this.activity.insuredCardNumber.editText.setText(cardNo);
                this.activity.insuredAdress.editText.setText(address);
                return;
            } else if (this.targetType == 5) {
                this.activity.beInsuredName.editText.setText(name);
                this.activity.beInsuredCardNumber.editText.setText(cardNo);
                this.activity.beInsuredAdress.editText.setText(address);
                return;
            } else {
                return;
            }
        }
        // Reached only when the status is not "0", because every success branch returns.
        if ("102".equals(status)) {
            CommonUtils.handleTokenExpired(this.activity);
        } else {
            Toast.makeText(this.activity.mContext, "" + idCardBean.getMsg(), 0).show();
        }
    }
}
