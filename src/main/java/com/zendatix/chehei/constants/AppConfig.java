package com.zendatix.chehei.constants;

import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.models.CityChooseBean;
import com.evvirix.journey.model.JourneyConfigData;

public class AppConfig {
    /**
     * Mutable static fields; every screen shares and can change them.
     */
    public static String channelId = "pj_9999";
    public static String channelType = "pingjia";
    /**
     * Built once at class load from the starting channelId; changing channelId later does not
     * change this URL.
     */
    public static final String privacyUrl = "https://api.example/privacy_agreement/dist/index.html?channelId=" + channelId + "&type=";
    /**
     * Empty until login sets it, and the value is lost when the process dies.
     */
    public static String accessToken = "";
    public static CarInfoBean carInfo = new CarInfoBean();
    public static CityChooseBean cityChoose = new CityChooseBean();
    public static JourneyConfigData journeyConfig = new JourneyConfigData();
    public static String cityName = "";
    public static String cityCode = "";
    public static int bindStatus = 0;
    public static String vinCode = "";
    public static String engineNo = "";
    public static String plateNumber = "";
    public static String licenseNo = "";
    public static int journeyStatus = 0;
    public static int pageSize = 0;
    public static double scoreFactor = 1;
    public static int mileage = 0;
    public static int sessionCount = 0;
    /**
     * These strings are lookup keys, not values; renaming one breaks every reader of the old key.
     */
    public static String modelNameKey = "modelNameKey";
    public static String secondBindingCarKey = "SecondBindingCarKey";
    public static String integralKey = "IntegralKey";
    public static String releaseBindKey = "ReleaseBindKey";
    public static String drivingKey = "DrivingKey";
    public static String headKey = "HeadKey";
    public static String withDrawKey = "WithDrawKey";
    public static String goJourney = "GoJourney";
    public static String detailKey = "DetailKey";
    /**
     * Untyped shared slot; the reader must cast it to whatever the writer stored.
     */
    public static Object cacheObject;
    public static int retryCount = 0;
    public static String isBindFolder = "isBindFolder";
    public static String folderOrderPrice = "folderorderprice";

    /**
     * The logged-in user as the login reply and the "me" tab last gave it.
     */
    public static String nickName = "";
    public static String portrait = "";
    public static int usablePoint = 0;
    /** Points after an exchange, shown when pointChangedEvent arrives. */
    public static int totalPoint = 0;
    /** The wallet balance: shown as the withdrawal limit and checked against the amount asked. */
    public static int usableAmount = 0;
    public static int availableAmount = 0;

    /**
     * The car model picked on the model list, for the insurance and car-binding forms.
     */
    public static String modelName = "";
    public static String modelCode = "";
    public static String brandName = "";
    public static String carModel = "";
    public static double purchasePrice = 0;
    public static int seats = 0;
    public static int carSeats = 0;

    /**
     * EventBus messages (Strings). A sender and the screen that listens share one value: going
     * driving switches the main screen, a withdrawal refreshes the wallet, an exchange the points,
     * a bound or deleted car the "me" tab, an added document the folder and the coupon list.
     */
    public static final String EVENT_GO_DRIVING = "goDriving";
    public static final String refreshAction = EVENT_GO_DRIVING;
    public static final String WITHDRAW_SUCCESS = "withdrawSuccess";
    public static final String EVENT_REFRESH_WALLET = WITHDRAW_SUCCESS;
    public static final String pointsRefreshEvent = "pointsChanged";
    public static final String pointChangedEvent = pointsRefreshEvent;
    public static final String SECOND_BIND_SUCCESS = "carBound";
    public static final String userInfoRefreshEvent = SECOND_BIND_SUCCESS;
    public static final String DELETE_BIND_CAR_EVENT = "carDeleted";
    public static final String userInfoReloadEvent = DELETE_BIND_CAR_EVENT;
    public static final String certificateAdded = "certificateAdded";
    public static final String REFRESH_EVENT = certificateAdded;
    public static final String refreshTag = certificateAdded;
    public static final String finishTag = "finishMyDiscount";
    public static final String carModelEvent = "carModelChosen";

    /**
     * Intent extras and preference keys.
     */
    public static final String CERTIFICATE_ID = "certificateId";
    public static final String extraMoney = "money";
    public static final String PAY_STATUS = "payStatus";
    /** The "name" the coupon screen passes to the document detail screens. */
    public static String extraName = "";

}
