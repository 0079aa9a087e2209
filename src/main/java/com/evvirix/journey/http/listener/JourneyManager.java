/*
 * Serves as a single facade for journey data: each public query builds a payload section, wraps it
 * in a signed request, attaches a callback and sends it with the stored Context. The callback
 * always ends in one of three ways: parsed models go to the matching listener on status 0, a
 * non-zero server status is turned into a message through the shared status-code map, and parse or
 * transport failures are reported with the client codes 1001 or 1002. A Context must be supplied
 * through setContext or setConfigData before any query, service start or broadcast, and each
 * listener must be set before its response arrives. Week, month, year and day queries all run
 * through one private helper and report to the same date listener.
 */
package com.evvirix.journey.http.listener;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.evvirix.journey.HandleJourneyService;
import com.evvirix.journey.http.bean.JourneyDailyModel;
import com.evvirix.journey.http.bean.JourneyDateModel;
import com.evvirix.journey.http.bean.JourneyDetailsModel;
import com.evvirix.journey.http.bean.JourneySumModel;
import com.evvirix.journey.http.bean.advice.JourneyAdviceModel;
import com.evvirix.journey.http.listener.journeyListener.DailyJourneyListener;
import com.evvirix.journey.http.listener.journeyListener.DateJourneyListener;
import com.evvirix.journey.http.listener.journeyListener.JourneyAdviceListener;
import com.evvirix.journey.http.listener.journeyListener.JourneyDetailsListener;
import com.evvirix.journey.http.listener.journeyListener.JourneyListByPageListener;
import com.evvirix.journey.http.listener.journeyListener.JourneyListByTimeListener;
import com.evvirix.journey.http.listener.journeyListener.LatestJourneyListener;
import com.evvirix.journey.http.listener.journeyListener.SumJourneyListener;
import com.evvirix.journey.model.JourneyConfigData;
import com.evvirix.journey.request.JourneyAdviceRequest;
import com.evvirix.journey.request.JourneyDetailRequest;
import com.evvirix.journey.request.JourneyListByDayRequest;
import com.evvirix.journey.request.JourneyListRequest;
import com.evvirix.journey.request.LatestJourneyRequest;
import com.evvirix.journey.request.PagingJourneyListRequest;
import com.evvirix.journey.request.PeriodSummaryRequest;
import com.evvirix.journey.request.SignedJourneyRequest;
import com.evvirix.journey.request.SummaryRequest;
import com.evvirix.journey.payload.EmptySectionOne;
import com.evvirix.journey.payload.EmptySectionThree;
import com.evvirix.journey.payload.EmptySectionTwo;
import com.evvirix.journey.payload.LoadTrackSection;
import com.evvirix.journey.payload.PagingSection;
import com.evvirix.journey.payload.StartTimeAltSection;
import com.evvirix.journey.payload.StartTimeSection;
import com.evvirix.journey.payload.TimeRangeSection;
import com.evvirix.journey.util.ApiUtil;
import com.evvirix.journey.util.ObjectFileStore;
import com.evvirix.journey.utils.JourneyConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行程管理类
 */

public class JourneyManager {
    /**
     * Used by every request's send call, by initCoreService and by the start and stop broadcasts;
     * it is null until setContext or setConfigData assigns it.
     */
    private Context context;

    /**
     * File name under which setConfigData saves the config object through ObjectFileStore.
     */
    public final static String JOURNEY_CONFIG_PERSISTENCE = "JourneyConfigPersistence.sdf";

    private static final String TAG = "JourneyManager";
    /**
     * Static map shared by every callback to turn a numeric status into the message handed to a
     * failure listener. It is filled by initStatusCode and holds the listed server codes plus the
     * client-side codes 1001 and 1002.
     */
    public static ArrayMap<Integer, String> JourneyStatusCodeMap = new ArrayMap<>();

    /**
     * Created lazily by getInstance; every caller shares this one instance, and with it the
     * context and all listener fields.
     */
    private static JourneyManager journeyManager;
    /**
     * There is one listener field per query type. Each callback reads its field when the response
     * arrives, not when the request is sent, so replacing a listener before then sends that
     * pending result to the new listener.
     */
    private JourneyListByPageListener journeyListByPageListener;
    private JourneyListByTimeListener journeyListByTimeListener;
    private JourneyAdviceListener journeyAdviceListener;
    private JourneyDetailsListener journeyDetailsListener;
    private LatestJourneyListener latestJourneyListener;
    private SumJourneyListener sumJourneyListener;
    private DailyJourneyListener dailyJourneyListener;
    private DateJourneyListener dateJourneyListener;

    /**
     * Private so that instances come only from getInstance, which also makes sure the status map
     * is filled.
     */
    private JourneyManager() {

    }

    /**
     * Shared helper behind getWeekJourney (0), getMonthJourney (1), getYearJourney (2) and
     * getDayJourney (3). The int goes straight to PeriodSummaryRequest, and every result is
     * delivered to dateJourneyListener as a list of JourneyDateModel.
     */
    private void getDateJourney(int dateRequest) {
        EmptySectionTwo secion = new EmptySectionTwo();
        SignedJourneyRequest request = new PeriodSummaryRequest(secion, dateRequest);
        // The same three-way callback pattern is repeated in every query below. Failed transport
        // gives code 1002, status 0 gives the parsed result, any other status gives that status's
        // message, and any exception during parsing gives code 1001.
        request.setListener(new SignedJourneyRequest.Listener() {
            @Override
            public void requestFinished(SignedJourneyRequest request)
            {
                // ApiUtil.isSuccess decides whether a usable response came back; when it is false
                // the JSON is never read and the failure is reported with code 1002.
                if(ApiUtil.isSuccess(request)){
                    try {
                        // With org.json, getInt throws if "status" is missing or not numeric, so
                        // that case falls to the catch block and is reported as 1001.
                        int status = request.getJson().getInt("status");
                        if (status == 0) {
                            // An empty "journeys" array yields an empty list that is still
                            // delivered as success. A missing key makes getJSONArray throw and
                            // ends in 1001.
                            JSONArray jsonArray = request.getJson().getJSONArray("journeys");
                            List<JourneyDateModel> journeyDateList = new ArrayList<>();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JourneyDateModel journeyDateModel = new JourneyDateModel();
                                    journeyDateModel.populateFromJSON(jsonArray.getJSONObject(i));
                                    journeyDateList.add(journeyDateModel);
                                }
                            }

                            // Models are added in array order, so the listener receives them in
                            // the same order the server sent them.
                            dateJourneyListener.onGetDateJourneySuccess(journeyDateList);
                        } else {
                            // ArrayMap.get returns null for an unlisted key. For example, status
                            // 13 yields its mapped message, but status 5 hands the listener null.
                            dateJourneyListener.onGetDateJourneyFailed(JourneyStatusCodeMap.get(status));
                        }
                    } catch (Exception e) {
                        // The try block also wraps the success callback, so an exception thrown
                        // inside the listener's own success handler is reported back to it as a
                        // 1001 failure.
                        dateJourneyListener.onGetDateJourneyFailed(JourneyStatusCodeMap.get(1001));
                        e.printStackTrace();
                    }
                }else {
                    dateJourneyListener.onGetDateJourneyFailed(JourneyStatusCodeMap.get(1002));
                }
            }
        });

        request.send(context);
    }

    /**
     * 单例，首次创建时初始化状态码
     */
    public static JourneyManager getInstance() {
        // The first call creates the instance and fills the status map; later calls return the
        // same object without refilling the map.
        if (journeyManager == null) {
            journeyManager = new JourneyManager();
            // The map is filled here on first creation, so any callback that runs after
            // getInstance finds the codes in place.
            initStatusCode();
        }

        return journeyManager;
    }

    /**
     * 状态码
     */
    public static void initStatusCode() {
        // Clearing first means the map holds exactly the entries below after each call, even if a
        // caller added or changed entries in the public static map.
        JourneyStatusCodeMap.clear();
        JourneyStatusCodeMap.put(1, "数据签名错误");
        JourneyStatusCodeMap.put(9, "用户已激活");
        JourneyStatusCodeMap.put(11, "sysId无效");
        JourneyStatusCodeMap.put(12, "userId无效");
        JourneyStatusCodeMap.put(13, "行程小于3分钟");
        JourneyStatusCodeMap.put(21, "json格式非法");
        JourneyStatusCodeMap.put(22, "页数非法");
        JourneyStatusCodeMap.put(23, "页条数非法");
        JourneyStatusCodeMap.put(24, "页条数超出范围");
        JourneyStatusCodeMap.put(32, "startTime非法");
        JourneyStatusCodeMap.put(33, "endTime非法");
        JourneyStatusCodeMap.put(34, "检索时间范围非法");
        JourneyStatusCodeMap.put(42, "loadTrack非法");
        JourneyStatusCodeMap.put(71, "事件类型非法");
        JourneyStatusCodeMap.put(72, "经纬度非法");
        JourneyStatusCodeMap.put(73, "速度非法");
        JourneyStatusCodeMap.put(74, "方向非法");
        JourneyStatusCodeMap.put(75, "时间非法");
        JourneyStatusCodeMap.put(76, "加减速非法");
        JourneyStatusCodeMap.put(77, "卫星数非法");
        JourneyStatusCodeMap.put(78, "行程距离为0");
        JourneyStatusCodeMap.put(99, "访问次数超上限");
        JourneyStatusCodeMap.put(100, "内部错误");

        // 客户端自定义状态码
        JourneyStatusCodeMap.put(1001, "数据解析异常");
        JourneyStatusCodeMap.put(1002, "网络异常");

    }

    /**
     * 每日行程
     */
    public void getDailyJourney() {
        // No fields are set on this section before sending; the request is built from the empty
        // section alone.
        EmptySectionOne section = new EmptySectionOne();
        SignedJourneyRequest request = new JourneyListByDayRequest(section);
        request.setListener(new SignedJourneyRequest.Listener() {
            @Override
            public void requestFinished(SignedJourneyRequest request)
            {

                if(ApiUtil.isSuccess(request)){
                    try {
                        int status = request.getJson().getInt("status");
                        if (status == 0) {
                            // Each element of "journeys" becomes a JourneyDailyModel and is
                            // delivered to dailyJourneyListener, following the same empty-array
                            // and missing-key rules as the date query.
                            JSONArray jsonArray = request.getJson().getJSONArray("journeys");
                            List<JourneyDailyModel> journeyDailyList = new ArrayList<>();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JourneyDailyModel journeyDailyModel = new JourneyDailyModel();
                                    journeyDailyModel.populateFromJSON(jsonArray.getJSONObject(i));
                                    journeyDailyList.add(journeyDailyModel);
                                }
                            }

                            dailyJourneyListener.onGetDailyJourneySuccess(journeyDailyList);
                        } else {
                            dailyJourneyListener.onGetDailyJourneyFailed(JourneyStatusCodeMap.get(status));
                        }
                    } catch (Exception e) {
                        dailyJourneyListener.onGetDailyJourneyFailed(JourneyStatusCodeMap.get(1001));
                        e.printStackTrace();
                    }
                }else {
                    dailyJourneyListener.onGetDailyJourneyFailed(JourneyStatusCodeMap.get(1002));
                }
            }
        });

        request.send(context);
    }

    /**
     * 日行程
     */
    public void getDayJourney() {
        // Delegates with 3, so its result arrives at dateJourneyListener together with the week,
        // month and year queries.
        getDateJourney(3);
    }

    /**
     * 行程建议
     */
    public void getJourneyAdvice(String loadTime) {
        // The caller's loadTime string is copied unchanged into startTime before the request is
        // constructed.
        StartTimeSection section = new StartTimeSection();
        section.startTime = loadTime;
        SignedJourneyRequest request = new JourneyAdviceRequest(section);
        request.setListener(new SignedJourneyRequest.Listener() {
            @Override
            public void requestFinished(SignedJourneyRequest request)
            {
                if(ApiUtil.isSuccess(request)){
                    try {
                        int status = request.getJson().getInt("status");
                        if (status == 0) {
                            JourneyAdviceModel journeyAdviceModel = new JourneyAdviceModel();
                            // Unlike the detail and latest queries, this populates the model from
                            // the whole top-level response object rather than from a nested key.
                            journeyAdviceModel.populateFromJSON(request.getJson());
                            journeyAdviceListener.onGetJourneyAdviceSuccess(journeyAdviceModel);
                        } else {
                            journeyAdviceListener.onGetJourneyAdviceFailed(JourneyStatusCodeMap.get(status));
                        }
                    } catch (Exception e) {
                        journeyAdviceListener.onGetJourneyAdviceFailed(JourneyStatusCodeMap.get(1001));
                        e.printStackTrace();
                    }
                }else {
                    journeyAdviceListener.onGetJourneyAdviceFailed(JourneyStatusCodeMap.get(1002));
                }
            }
        });

        request.send(context);
    }

    /**
     * 获取行程详情
     */
    public void getJourneyDetail(String loadDetails) {
        // Here the section's startTime is assigned after the request is constructed but still
        // before send is called.
        StartTimeAltSection section = new StartTimeAltSection();
        SignedJourneyRequest request = new JourneyDetailRequest(section);
        section.startTime = loadDetails;

        request.setListener(new SignedJourneyRequest.Listener() {
            @Override
            public void requestFinished(SignedJourneyRequest request)
            {
                if(ApiUtil.isSuccess(request)){
                    try {
                        int status = request.getJson().getInt("status");
                        if (status == 0) {
                            // The result sits under a nested "journey" object. If it is missing,
                            // getJSONObject throws and the listener receives the 1001 message.
                            JSONObject jsonObject = request.getJson().getJSONObject("journey");
                            JourneyDetailsModel journeyDetailsModel = new JourneyDetailsModel();
                            journeyDetailsModel.populateFromJSON(jsonObject);
                            journeyDetailsListener.onGetJourneyDetailSuccess(journeyDetailsModel);
                        } else {
                            journeyDetailsListener.onGetJourneyDetailFailed(JourneyStatusCodeMap.get(status));
                        }
                    } catch (Exception e) {
                        journeyDetailsListener.onGetJourneyDetailFailed(JourneyStatusCodeMap.get(1001));
                        e.printStackTrace();
                    }
                }else {
                    journeyDetailsListener.onGetJourneyDetailFailed(JourneyStatusCodeMap.get(1002));
                }
            }

        });

        request.send(context);
    }

    /**
     * 分页查询
     *
     * @param pageNo   页码
     * @param pageSize 每页条数
     */
    public void getJourneyListByPage(String pageNo, String pageSize) {
        // Page number and page size are passed through as strings with no local checks. The map
        // holds messages for statuses 22 to 24, which a failure callback receives if the server
        // returns those codes.
        PagingSection section = new PagingSection();
        SignedJourneyRequest request = new PagingJourneyListRequest(section);
        section.pageNo = pageNo;
        section.pageSize = pageSize;

        request.setListener(new SignedJourneyRequest.Listener() {
            @Override
            public void requestFinished(SignedJourneyRequest request)
            {
                if(ApiUtil.isSuccess(request)){
                    try {
                        int status = request.getJson().getInt("status");
                        if (status == 0) {
                            JSONArray jsonArray = request.getJson().getJSONArray("journeys");
                            // Page results are parsed into JourneyDetailsModel, the same model the
                            // detail and latest queries use, one per element of "journeys".
                            List<JourneyDetailsModel> journeyDetailsList = new ArrayList<>();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JourneyDetailsModel journeyDetailsModel = new JourneyDetailsModel();
                                    journeyDetailsModel.populateFromJSON(jsonArray.getJSONObject(i));
                                    journeyDetailsList.add(journeyDetailsModel);
                                }
                            }

                            journeyListByPageListener.onGetJourneyListByPageSuccess(journeyDetailsList);

                        } else {
                            journeyListByPageListener.onGetJourneyListByPageFailed(JourneyStatusCodeMap.get(status));
                        }
                    } catch (Exception e) {
                        journeyListByPageListener.onGetJourneyListByPageFailed(JourneyStatusCodeMap.get(1001));
                        e.printStackTrace();
                    }
                }else {
                    journeyListByPageListener.onGetJourneyListByPageFailed(JourneyStatusCodeMap.get(1002));
                }
            }
        });

        request.send(context);

    }

    /**
     * 根据时间范围查询行程
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void getJourneyListByTime(String startTime, String endTime) {
        // Start and end times are passed through as strings without local validation. Statuses 32
        // to 34 in the map supply the messages if the server rejects them.
        TimeRangeSection section = new TimeRangeSection();
        SignedJourneyRequest request = new JourneyListRequest(section);
        section.startTime = startTime;
        section.endTime = endTime;

        request.setListener(new SignedJourneyRequest.Listener() {
            @Override
            public void requestFinished(SignedJourneyRequest request)
            {

                if(ApiUtil.isSuccess(request)){
                    try {
                        int status = request.getJson().getInt("status");
                        if (status == 0) {
                            JSONArray jsonArray = request.getJson().getJSONArray("journeys");
                            List<JourneyDetailsModel> journeyDetailsList = new ArrayList<>();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JourneyDetailsModel journeyDetailsModel = new JourneyDetailsModel();
                                    journeyDetailsModel.populateFromJSON(jsonArray.getJSONObject(i));
                                    journeyDetailsList.add(journeyDetailsModel);
                                }
                            }

                            // This delivers a list of JourneyDetailsModel, parsed exactly as in
                            // the paged query but sent to the time-range listener.
                            journeyListByTimeListener.onGetJourneyListByTimeSuccess(journeyDetailsList);
                        } else {
                            journeyListByTimeListener.onGetJourneyListByTimeFailed(JourneyStatusCodeMap.get(status));
                        }
                    } catch (Exception e) {
                        journeyListByTimeListener.onGetJourneyListByTimeFailed(JourneyStatusCodeMap.get(1001));
                        e.printStackTrace();
                    }
                }else {
                    journeyListByTimeListener.onGetJourneyListByTimeFailed(JourneyStatusCodeMap.get(1002));
                }
            }
        });

        request.send(context);
    }

    /**
     * 获取最近行程
     */
    public void getLatestJourney() {
        // The section is sent with no fields set; the response is read from its nested "journey"
        // object.
        LoadTrackSection section = new LoadTrackSection();
        SignedJourneyRequest request = new LatestJourneyRequest(section);
        request.setListener(new SignedJourneyRequest.Listener() {
            @Override
            public void requestFinished(SignedJourneyRequest request)
            {

                if(ApiUtil.isSuccess(request)){
                    try {
                        int status = request.getJson().getInt("status");
                        if (status == 0) {
                            JSONObject jsonObject = request.getJson().getJSONObject("journey");
                            JourneyDetailsModel journeyDetailsModel = new JourneyDetailsModel();
                            journeyDetailsModel.populateFromJSON(jsonObject);

                            // The single parsed model goes to latestJourneyListener; a missing
                            // "journey" object ends in the 1001 path instead.
                            latestJourneyListener.onGetLatestJourneySuccess(journeyDetailsModel);
                        } else {
                            latestJourneyListener.onGetLatestJourneyFailed(JourneyStatusCodeMap.get(status));
                        }
                    } catch (Exception e) {
                        latestJourneyListener.onGetLatestJourneyFailed(JourneyStatusCodeMap.get(1001));
                        e.printStackTrace();
                    }
                }else {
                    latestJourneyListener.onGetLatestJourneyFailed(JourneyStatusCodeMap.get(1002));
                }
            }
        });

        request.send(context);
    }

    /**
     * 月行程
     */
    public void getMonthJourney() {
        // Delegates with 1 to the shared date helper.
        getDateJourney(1);
    }

    /**
     * 获取行程总汇
     */
    public void getSumJourney() {
        // Sent with no section fields set; the summary model is filled from the whole top-level
        // response.
        EmptySectionThree section = new EmptySectionThree();
        SignedJourneyRequest request = new SummaryRequest(section);
        request.setListener(new SignedJourneyRequest.Listener() {
            @Override
            public void requestFinished(SignedJourneyRequest request)
            {
                if(ApiUtil.isSuccess(request)){
                    try {
                        int status = request.getJson().getInt("status");
                        if (status == 0) {
                            JourneySumModel journeySumModel = new JourneySumModel();
                            // As with advice, the entire response object, including its "status"
                            // field, is handed to the model's populateFromJSON.
                            journeySumModel.populateFromJSON(request.getJson());
                            sumJourneyListener.onGetSumJourneySuccess(journeySumModel);
                        } else {
                            sumJourneyListener.onGetSumJourneyFailed(JourneyStatusCodeMap.get(status));
                        }
                    } catch (Exception e) {
                        sumJourneyListener.onGetSumJourneyFailed(JourneyStatusCodeMap.get(1001));
                        e.printStackTrace();
                    }
                }else {
                    sumJourneyListener.onGetSumJourneyFailed(JourneyStatusCodeMap.get(1002));
                }
            }
        });

        request.send(context);
    }

    /**
     * 周行程
     */
    public void getWeekJourney() {
        // Delegates with 0 to the shared date helper.
        getDateJourney(0);
    }

    /**
     * 年行程
     */
    public void getYearJourney() {
        // Delegates with 2 to the shared date helper.
        getDateJourney(2);
    }

    /**
     * 唤起Service
     */
    public void initCoreService() {
        // Uses the stored context directly to start HandleJourneyService, so setContext or
        // setConfigData must have run first.
        Intent intent = new Intent(context, HandleJourneyService.class);
        context.startService(intent);
    }

    /**
     * 设置config配置信息
     * 同时需要持久化存储
     */
    public void setConfigData(JourneyConfigData journeyConfigData, Context context) {
        // Assigning the context here lets setConfigData alone prepare the manager for queries,
        // broadcasts and the service start.
        this.context = context;
        // The config is stored in the static JourneyConfig field for use elsewhere in-process,
        // then saved to JOURNEY_CONFIG_PERSISTENCE with the same context.
        JourneyConfig.journeyConfigData = journeyConfigData;

        // 持久化存储
        ObjectFileStore.save(journeyConfigData, JOURNEY_CONFIG_PERSISTENCE, context);
    }

    /**
     * This is the other way to supply the context, used when config data is not being replaced; it
     * overwrites any earlier context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Must be set before getDailyJourney's response arrives, because the callback reads this field
     * at that moment.
     */
    public void setDailyJourneyListener(DailyJourneyListener dailyJourneyListener) {
        this.dailyJourneyListener = dailyJourneyListener;
    }

    /**
     * This one listener receives results from all four period queries: week, month, year and day.
     */
    public void setDateJourneyListener(DateJourneyListener dateJourneyListener) {
        this.dateJourneyListener = dateJourneyListener;
    }

    public void setJourneyAdviceListener(JourneyAdviceListener journeyAdviceListener) {
        this.journeyAdviceListener = journeyAdviceListener;
    }

    /**
     * Serves getJourneyDetail only; getLatestJourney and the list queries report to their own
     * listeners.
     */
    public void setJourneyDetailsListenerr(JourneyDetailsListener journeyDetailsListener) {
        this.journeyDetailsListener = journeyDetailsListener;
    }

    /**
     * Receives the list of JourneyDetailsModel produced by getJourneyListByPage.
     */
    public void setJourneyListByPageListener(JourneyListByPageListener journeyListByPageListener) {
        this.journeyListByPageListener = journeyListByPageListener;
    }

    /**
     * Receives the list of JourneyDetailsModel produced by getJourneyListByTime.
     */
    public void setJourneyListByTimeListener(JourneyListByTimeListener journeyListByTimeListener) {
        this.journeyListByTimeListener = journeyListByTimeListener;
    }

    /**
     * Receives the single JourneyDetailsModel or failure message from getLatestJourney.
     */
    public void setLatestJourneyListener(LatestJourneyListener latestJourneyListener) {
        this.latestJourneyListener = latestJourneyListener;
    }

    /**
     * Receives the JourneySumModel or failure message from getSumJourney.
     */
    public void setSumJourneyListener(SumJourneyListener sumJourneyListener) {
        this.sumJourneyListener = sumJourneyListener;
    }

    /**
     * 手动采集上报
     */
    public void startJourney()
    {
        // If no context has been set yet, the call does nothing and gives no signal to the caller.
        if (null != context)
        {
            // Sends a broadcast with this action string; it reaches whichever receiver is
            // registered for that action.
            Intent startIntent = new Intent("com.evvirix.journey.Manual_Start_Journey_Action");
            context.sendBroadcast(startIntent);
        }
    }

    /**
     * 结束采集上报
     */
    public void stopJourney()
    {
        // Like startJourney, this silently does nothing while the context is still null.
        if (null != context)
        {
            // The stop action string pairs with the start action used in startJourney.
            Intent stopIntent = new Intent("com.evvirix.journey.Manual_Stop_Journey_Action");
            context.sendBroadcast(stopIntent);
        }
    }

}
