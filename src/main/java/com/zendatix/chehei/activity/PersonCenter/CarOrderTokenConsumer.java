/*
 * Receives a token response for CarOrderActivity and branches on its status. Status 0 passes the
 * returned access token, together with the secret captured at construction, to
 * queryOrdersByStatus. Status 102 goes to CommonUtils.handleTokenExpired, and any other status
 * shows the server message in a short toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.TokenBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class CarOrderTokenConsumer implements Consumer<TokenBean> {
    final CarOrderActivity activity;
    /**
     * Fixed when the consumer is built and forwarded unchanged as the second argument of
     * queryOrdersByStatus.
     */
    final String tokenSecret;

    CarOrderTokenConsumer(CarOrderActivity carOrderActivity, String str) {
        activity = carOrderActivity;
        tokenSecret = str;
    }

    @Override
    public void accept(TokenBean tokenBean) {
        Log.e("TokenBeaninfo===", tokenBean.toString());
        int code = tokenBean.getStatus();
        if (code == 0) {
            String accessToken = tokenBean.getData().getAccessToken();
            activity.queryOrdersByStatus(accessToken, tokenSecret);
        } else if (code == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // Prefixing with an empty string turns a null message into the text null rather than
            // throwing.
            Toast.makeText(activity.mContext, "" + tokenBean.getMsg(), 0).show();
        }
    }
}
