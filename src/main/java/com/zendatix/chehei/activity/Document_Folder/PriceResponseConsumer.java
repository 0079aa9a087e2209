package com.zendatix.chehei.activity.Document_Folder;

import android.widget.Toast;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.Certificate.IsFristOrderBean;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;

import io.reactivex.functions.Consumer;

/**
 * Status 0: the folder's price and its certificate order are kept (the order screen shows the
 * price) and the button shows the price; 102 sends the user to log in again; anything else shows
 * the message.
 */
class PriceResponseConsumer implements Consumer<IsFristOrderBean> {
    final DocumentFolderActivity activity;

    PriceResponseConsumer(DocumentFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(IsFristOrderBean bean) {
        // Closed first, so every status, including 102, leaves no dialog open.
        activity.dismissTransparentLoadingDialog();
        int status = bean.getStatus();
        if (status == 0) {
            // Read without a check: status 0 is expected to carry data.
            IsFristOrderBean.DataBean data = bean.getData();
            activity.certificateId = data.getCertificateId();
            // The same amount is kept for the order screen and shown on the button; for example,
            // amount 30 shows ¥30 开通证件夹.
            PreferenceUtils.putPreference(activity.mContext, AppConfig.folderOrderPrice, data.getAmount());
            activity.btn_ok.setText("¥" + data.getAmount() + " 开通证件夹");
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // The "" + turns a null msg into the text "null" instead of throwing.
            Toast.makeText(activity.mContext, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
