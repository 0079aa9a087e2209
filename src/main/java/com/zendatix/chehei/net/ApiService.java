/*
 * Declares the app's HTTP endpoints for Retrofit. RetrofitFactory.createService turns this
 * interface into an implementation, and each method call becomes one POST under the user, insure,
 * operation or third path groups. Most methods take a JSON RequestBody the caller has already
 * built. getCityList sends form fields instead, and four methods send multipart uploads made of an
 * image part plus named text parts. The converters registered by RetrofitFactory parse each reply
 * into the bean named in the Observable's type, so the return type, not the path, decides how a
 * reply is read. With the RxJava 2 adapter nothing is sent until something subscribes, and each
 * new subscriber sends the request again.
 */
package com.zendatix.chehei.net;

import com.zendatix.chehei.models.Certificate.CardDetailBean;
import com.zendatix.chehei.models.Certificate.CardObjectBean;
import com.zendatix.chehei.models.Certificate.CertificateListBean;
import com.zendatix.chehei.models.Certificate.CommonBean;
import com.zendatix.chehei.models.Certificate.DrivingDetailBean;
import com.zendatix.chehei.models.Certificate.IsFristOrderBean;
import com.zendatix.chehei.models.Certificate.commitOrderBean;
import com.zendatix.chehei.models.PerSon.AddCarBean;
import com.zendatix.chehei.models.PerSon.AddInsureInfoBean;
import com.zendatix.chehei.models.PerSon.CarDetailBean;
import com.zendatix.chehei.models.PerSon.CarInSureOrderBean;
import com.zendatix.chehei.models.PerSon.CarModelListBean;
import com.zendatix.chehei.models.PerSon.CityListBean;
import com.zendatix.chehei.models.PerSon.ConfirmCarModel;
import com.zendatix.chehei.models.PerSon.DefaltBindCarInfo;
import com.zendatix.chehei.models.PerSon.DeleteBindCarBean;
import com.zendatix.chehei.models.PerSon.DiscountBean;
import com.zendatix.chehei.models.PerSon.DriveCardBean;
import com.zendatix.chehei.models.PerSon.ExchangeBean;
import com.zendatix.chehei.models.PerSon.GetInsuredInfoBean;
import com.zendatix.chehei.models.PerSon.GetUserBonusBeanReord;
import com.zendatix.chehei.models.PerSon.HeadImageBean;
import com.zendatix.chehei.models.PerSon.IDCardBean;
import com.zendatix.chehei.models.PerSon.Image_Head_Bean;
import com.zendatix.chehei.models.PerSon.SecondBindBean;
import com.zendatix.chehei.models.PerSon.ServiceOrderBean;
import com.zendatix.chehei.models.PerSon.TokenBean;
import com.zendatix.chehei.models.PerSon.UserBonusBean;
import com.zendatix.chehei.models.PerSon.UserInfoBean;
import com.zendatix.chehei.models.PerSon.UserIntagerBean;
import com.zendatix.chehei.models.PerSon.ViolationBean;
import com.zendatix.chehei.models.PerSon.WithDrawBean;
import com.zendatix.chehei.models.PerSon.WithDrawRecondBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoint declarations. Paths are relative, so each one resolves against the base URL
 * given to RetrofitFactory.createService. Every call returns an Observable typed with its response bean.
 */
public interface ApiService {
    /**
     * The only form-encoded method: each map entry becomes one URL-encoded field of the body.
     * Retrofit throws before sending if the map holds a null key or value, so callers must leave
     * out unset parameters rather than put null in them.
     */
    @POST("user/drive_scope/v4_0/all")
    @FormUrlEncoded
    Observable<CityListBean> getCityList(@FieldMap Map<String,String> params);

    /**
     * Every JSON method below sends the given RequestBody as is, and these headers mark the
     * request as JSON and ask for JSON back. Gson then fills the response bean by field name.
     * Fields missing from the reply keep their Java defaults (null, 0, false) instead of causing
     * an error.
     */
    @POST("user/my_car/v4_0/addCar")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<AddCarBean> addCar(@Body RequestBody body);

    @POST("insure/car_model/v4_0/getCarModelList")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<CarModelListBean> getCarModelList(@Body RequestBody body);

    @POST("insure/car_model/v4_0/twiceConfirm")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<ConfirmCarModel> confirmCarModel(@Body RequestBody body);

    @POST("insure/insure/v4_0/getOrderList")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<CarInSureOrderBean> getInsureOrders(@Body RequestBody body);

    @POST("user/my_car/v4_0/getUserCarInfo")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<CarDetailBean> getCarDetail(@Body RequestBody body);

    @POST("insure/insure_info/v4_0/addOrEditUserInsureInfo")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<AddInsureInfoBean> saveInsureInfo(@Body RequestBody body);

    @POST("operation/certificate/order/certificateList")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<CertificateListBean> getCertificateList(@Body RequestBody body);

    @POST("user/user/v4_0/getMyData")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<UserInfoBean> getUserInfo(@Body RequestBody body);

    @POST("user/v3_0/personalCenter/updateUserPortrait")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<Image_Head_Bean> updatePortrait(@Body RequestBody body);

    @POST("operation/bargainOrder/orderRecordList")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<ServiceOrderBean> getServiceOrders(@Body RequestBody body);

    @POST("user/user_point/v4_0/getUserPointDetail")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<UserIntagerBean> getPointDetail(@Body RequestBody body);

    @POST("operation/user_coupon/v4_0/getUserCouponList")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<DiscountBean> getCouponList(@Body RequestBody body);

    @POST("user/user_point/v4_0/exchangeGood")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<ExchangeBean> exchangeGoods(@Body RequestBody body);

    @POST("operation/certificate/drivingLicense/getDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<DrivingDetailBean> getDrivingDetail(@Body RequestBody body);

    @POST("operation/certificate/drivingLicense/saveDrivingLicense")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> saveDrivingLicense(@Body RequestBody body);

    @POST("operation/certificate/idCard/getDetail")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<CardDetailBean> getIdCardDetail(@Body RequestBody body);

    @Multipart
    @POST("third/ocr/v4_0/getImgInfo")
    Observable<IDCardBean>recognizeIdCard(@Part MultipartBody.Part image,
                                  @Part("userId") RequestBody userId,
                                  @Part("channelId") RequestBody channelId,
                                  @Part("signature") RequestBody signature,
                                  @Part("imgType")RequestBody imgType,
                                  @Part("images")RequestBody images);

    @POST("operation/certificate/idCard/save")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<CommonBean> saveIdCard(@Body RequestBody body);

    @POST("operation/certificate/order/commitOrder")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<commitOrderBean> commitOrder(@Body RequestBody body);

    /**
     * Same part layout as the OCR calls, without imgType and images. Unlike updatePortrait, which
     * sends a JSON body, this method sends the picture itself as a file part.
     */
    @Multipart
    @POST("third/image/upload")
    Observable<HeadImageBean>uploadHeadImage(@Part MultipartBody.Part image,
                                    @Part("userId") RequestBody userId,
                                    @Part("channelId") RequestBody channelId,
                                    @Part("signature") RequestBody signature);

    @POST("user/my_car/v4_0/getUserDefaultCarInfo")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<DefaltBindCarInfo> getDefaultCarInfo(@Body RequestBody body);

    @POST("insure/access/v4_0/accessInsuranceModule")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<TokenBean> accessInsurance(@Body RequestBody body);

    @POST("insure/insure_info/v4_0/getUserInsureInfo")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<GetInsuredInfoBean> getInsuredInfo(@Body RequestBody body);

    /**
     * Sends the same request as recognizeIdCard, but the reply is read as DriveCardBean.
     */
    @Multipart
    @POST("third/ocr/v4_0/getImgInfo")
    Observable<DriveCardBean>recognizeDriveCard(@Part MultipartBody.Part image,
                                    @Part("userId") RequestBody userId,
                                    @Part("channelId") RequestBody channelId,
                                    @Part("signature") RequestBody signature,
                                    @Part("imgType")RequestBody imgType,
                                    @Part("images")RequestBody images);

    /**
     * Sends the same request as recognizeIdCard, but the reply is read as CardObjectBean.
     */
    @Multipart
    @POST("third/ocr/v4_0/getImgInfo")
    Observable<CardObjectBean>recognizeCardObject(@Part MultipartBody.Part image,
                                    @Part("userId") RequestBody userId,
                                    @Part("channelId") RequestBody channelId,
                                    @Part("signature") RequestBody signature,
                                    @Part("imgType")RequestBody imgType,
                                    @Part("images")RequestBody images);


    @POST("user/my_car/v4_0/delCar")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<DeleteBindCarBean>deleteCar(@Body RequestBody body);

    @POST("user/my_car/v4_0/userCarBind/bindAll")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<SecondBindBean>bindAllCars(@Body RequestBody body);

/**
 * The bonus and withdrawal methods follow the same JSON pattern. Their indentation differs, but as
 * interface members they are public and abstract like the rest.
 */
@POST("user/bonus/v4_0/getUserBonus")
@Headers({ "Content-Type: application/json","Accept: application/json"})
Observable<UserBonusBean>getBonus(@Body RequestBody body);

@POST("user/bonus/v4_0/getUserBonusRecord")
@Headers({ "Content-Type: application/json","Accept: application/json"})
Observable<GetUserBonusBeanReord>getBonusRecord(@Body RequestBody body);

    @POST("user/bonus/v4_0/withdraw")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<WithDrawBean>withdraw(@Body RequestBody body);

    @POST("user/bonus/v4_0/getUserWithdrawRecord")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<WithDrawRecondBean>getWithdrawRecords(@Body RequestBody body);

    /**
     * The calcPrice reply is mapped onto IsFristOrderBean, so renaming that bean's fields changes
     * what this call can read.
     */
    @POST("operation/certificate/order/calcPrice")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<IsFristOrderBean>calcFirstOrderPrice(@Body RequestBody body);

    /**
     * Reaches the third path group through the same base URL as every other method here, because
     * the interface has no routing per host.
     */
    @POST("third/v4_0/juhe/getIllegalInfo")
    @Headers({ "Content-Type: application/json","Accept: application/json"})
    Observable<ViolationBean>getViolationInfo(@Body RequestBody body);

}
