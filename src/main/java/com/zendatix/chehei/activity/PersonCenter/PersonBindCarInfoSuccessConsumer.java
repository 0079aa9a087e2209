/*
 * Applies a bound-car response to PersonBindCarInfoActivity by its status code. Status 0 stores
 * the car id in the activity and fills the plate, owner name, insurance expiry and city rows.
 * Status 102 goes to the shared expired-token handler, and any other code is shown as a short
 * toast with the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.DefaltBindCarInfo;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class PersonBindCarInfoSuccessConsumer implements Consumer<DefaltBindCarInfo>
{
    final PersonBindCarInfoActivity activity;

    PersonBindCarInfoSuccessConsumer(PersonBindCarInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void accept(final DefaltBindCarInfo info)
    {
        final int status = info.getStatus();
        if (status == 0)
        {
            // On status 0 the response's data object is dereferenced directly, so a success
            // response must carry it.
            final DefaltBindCarInfo.DataBean data = info.getData();
            this.activity.carId = data.getCarId();
            this.activity.owercarNumber.setExplain(data.getPlate());
            this.activity.owercarName.setExplain(data.getOwnerName());
            this.activity.time.setExplain(data.getInsureExpireTime());
            this.activity.adress.setExplain(data.getCityName());
        }
        else if (status == 102)
        {
            CommonUtils.handleTokenExpired(activity);
        }
        else
        {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            Toast.makeText(this.activity.mContext, String.valueOf(info.getMsg()), Toast.LENGTH_SHORT).show();
        }
    }
}
