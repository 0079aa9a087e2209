/*
 * Handles the server response with saved insurance details. It first closes the loading dialog,
 * then on status 0 fills the insured-info screen's owner, policyholder, insured-person and vehicle
 * fields from the response data. Status 102 goes to the shared token-expiry handler, and any other
 * status shows the server's message in a short toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.GetInsuredInfoBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class InsuredInfoFetchConsumer implements Consumer<GetInsuredInfoBean> {
  final InsuredInfoActivity activity;

  InsuredInfoFetchConsumer(InsuredInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(GetInsuredInfoBean getInsuredInfoBean) {
    // The dialog is dismissed before the status switch, so it closes whatever the outcome.
    activity.dismissTransparentLoadingDialog();
    switch (getInsuredInfoBean.getStatus()) {
      case 0:
        GetInsuredInfoBean.DataBean data = getInsuredInfoBean.getData();
        //设置车主信息
        activity.ownerName.editText.setText(data.getCarOwnerName());
        activity.ownerCardNumber.editText.setText(data.getCarOwnerCardNo());
        activity.ownerPhone.editText.setText(data.getCarOwnerTel());
        activity.ownerAdress.editText.setText(data.getCarOwnerAddress());
        activity.ownerNnation.editText.setText(data.getCarOwnerNation());
        activity.ownerCardSource.editText.setText(data.getCarOwnerIssuer());
        // A certificate type of 0 shows 短期, and any other value shows 长期; for the latter the
        // end-date row is hidden just below, so an end date appears only for type 0.
        activity.ownerCardDeadLine.setContent(data.getCarOwnerCertiType() == 0 ?"短期":"长期");
        activity.ownerCardStatr.setContent(data.getCarOwnerCertiStartDate());
        activity.ownerCardEnd.setContent(data.getCarOwnerCertiEndDate());
        if(data.getCarOwnerCertiType() != 0){
          activity.ownerCardEnd.setVisibility(View.GONE);
        }
        //设置投保人信息
        activity.insuredName.editText.setText(data.getProposerName());
        activity.insuredCardNumber.editText.setText(data.getProposerCardNo());
        activity.insuredPhone.editText.setText(data.getProposerTel());
        activity.insuredAdress.editText.setText(data.getProposerAddress());
        activity.insuredNnation.editText.setText(data.getProposerNation());
        activity.insuredCardSource.editText.setText(data.getProposerIssuer());
        activity.insuredCardDeadLine.setContent(data.getProposerCertiType() == 0 ?"短期":"长期");
        activity.insuredCardStatr.setContent(data.getProposerCertiStartDate());
        activity.insuredCardEnd.setContent(data.getProposerCertiEndDate());
        if(data.getProposerCertiType() != 0){
          activity.insuredCardEnd.setVisibility(View.GONE);
        }
        //设置被保人信息
        activity.beInsuredName.editText.setText(data.getInsuranceOwnerName());
        activity.beInsuredCardNumber.editText.setText(data.getInsuranceOwnerCardNo());
        activity.beInsuredPhone.editText.setText(data.getInsuranceOwnerTel());
        activity.beInsuredAdress.editText.setText(data.getInsuranceOwnerAddress());
        activity.rBeInsuredNnation.editText.setText(data.getInsuranceOwnerNation());
        activity.rBeInsuredCardSource.editText.setText(data.getInsuranceOwnerIssuer());
        // This is the same mapping as the two blocks above with the test inverted: a nonzero type
        // gives 长期 and zero gives 短期.
        activity.rBeInsuredCardDeadLine.setContent(data.getInsuranceOwnerCertiType() != 0 ?"长期":"短期");
        activity.rBeInsuredCardStatr.setContent(data.getInsuranceOwnerCertiStartDate());
        activity.rBeInsuredCardEnd.setContent(data.getInsuranceOwnerCertiEndDate());
        if(data.getInsuranceOwnerCertiType() != 0){
          activity.rBeInsuredCardEnd.setVisibility(View.GONE);
        }
        //设置车辆信息
        activity.carNumber.editText.setText(data.getCarPlateNo());
        activity.frame.editText.setText(data.getVin());
        activity.engine.editText.setText(data.getEngineNo());
        activity.firstDate.setContent(data.getPurchaseDate());
        // The one car model string fills both the brand-query row and the brand text field.
        activity.brandQuery.setContent(data.getCarModel());
        activity.brandCar.editText.setText(data.getCarModel());
        activity.numberSeats.editText.setText(data.getCarSeats());

        break;
      // 102 is treated as an expired login token, and the activity is handed to
      // CommonUtils.handleTokenExpired.
      case 102:
        CommonUtils.handleTokenExpired(activity);
        break;
      default:
        // Concatenating with an empty string turns a null message into the text null, so the toast
        // never gets a null argument.
        Toast.makeText(activity.mContext,""+getInsuredInfoBean.getMsg(),Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
