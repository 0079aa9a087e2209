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

}
