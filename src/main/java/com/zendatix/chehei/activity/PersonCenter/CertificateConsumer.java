/*
 * Turns the certificate list response into MyDiscountActivity's four document cards and its two
 * added flags. Each entry's type picks the card: 1 the card row, 2 the driving row, 3 the driver
 * row, 4 the passport row; any other type is skipped. Nothing here clears a card, so a card with
 * no entry keeps whatever it showed before.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;
import android.widget.Toast;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.Certificate.CertificateListBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

/**
 * Status 0: each stored document fills its card (number and holder, the "add" button hidden) and
 * the ID card and driving licence cards open their details from then on; 102 sends the user to log
 * in again; anything else shows the message.
 */
class CertificateConsumer implements Consumer<CertificateListBean> {
    final MyDiscountActivity activity;

    CertificateConsumer(MyDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CertificateListBean bean) {
        // Closed first, so every status path, including the early return on empty data, leaves no
        // loading dialog open.
        activity.dismissTransparentLoadingDialog();
        int status = bean.getStatus();
        if (status == 0) {
            // With no data the cards keep their texts and cardAdded and drivingAdded stay as they
            // were.
            if (bean.getData() == null) {
                return;
            }
            // Entries are applied in list order; a second entry of the same type overwrites the
            // texts the first one set.
            for (CertificateListBean.DataBean certificate : bean.getData()) {
                switch (certificate.getType()) {
                    case 1:
                        activity.cardAdded = true;
                        // The detail screens are opened with this holder's name.
                        AppConfig.extraName = certificate.getName();
                        activity.tvCardnumber.setText(certificate.getCardNo());
                        activity.tvCardOwerName.setText(certificate.getName());
                        activity.btnCardUnadd.setVisibility(View.GONE);
                        break;
                    case 2:
                        activity.drivingAdded = true;
                        activity.tvDrivingcardnumber.setText(certificate.getCardNo());
                        activity.tvDrivingOwerName.setText(certificate.getName());
                        activity.btnDrivingUnadd.setVisibility(View.GONE);
                        break;
                    // Types 3 and 4 fill their cards and hide the add button but set no flag.
                    case 3:
                        activity.tvDrivercardnumber.setText(certificate.getCardNo());
                        activity.tvDriverOwerName.setText(certificate.getName());
                        activity.btnDriverUnadd.setVisibility(View.GONE);
                        break;
                    case 4:
                        activity.tvPassportnumber.setText(certificate.getCardNo());
                        activity.tvPossportOwerName.setText(certificate.getName());
                        activity.btnPasaportUnadd.setVisibility(View.GONE);
                        break;
                }
            }
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // Concatenating with an empty string makes the message a String, so a null message
            // shows as the text null.
            Toast.makeText(activity.mContext, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
