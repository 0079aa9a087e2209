/*
 * Shows one recorded journey: summary figures and a seven-axis score radar chart taken from the
 * "journey" bundle in the starting intent, plus the route drawn on a Baidu map. onCreate binds the
 * views, then loadJourneyData fills the text and radar from the bundle and registers a map-loaded
 * callback. That callback calls requestJourneyDetail, which sends a signed query keyed by the
 * journey's start time in epoch seconds and hands the reply to JourneyRequestCallback.
 * drawJourneyEvents turns an event list into coloured two-point segments, typed markers and a
 * padded camera bounds. The feedback tabs store a category code in transMode, which submitFeedback
 * sends with the typed text.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.requestModels.GetJourneyDetailRequestModel;
import com.zendatix.chehei.models.requestModels.ScoreFeedBackModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QueryJourneyRequest;
import com.zendatix.chehei.request.ScoreFeedbackRequest;
import com.zendatix.chehei.util.StringUtils;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.evvirix.journey.http.bean.JourneyDetailsModel;
import com.evvirix.journey.http.bean.JourneyEventModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for every button and tab, and as the geocoder listener for the
 * GeoCoder created in loadJourneyData.
 */
public class JourneyPath2thActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {

    private ImageView backButton;
    private ImageView clearButton;
    private ImageView locateButton;
    private ImageView suggestionsButton;
    private MapView mapView;
    private LinearLayout infoPanel;
    ImageView showSummaryButton;

    private TextView speedTab;
    private TextView decelTab;
    private TextView distanceTab;
    private TextView areaTab;
    private TextView durationTab;
    private TextView nightTab;

    private EditText feedbackInput;
    private Button submitButton;
    private View summaryToggle;

    private RadarChart radarChart;
    private ImageView panelToggleButton;
    private TextView distanceText;
    private TextView durationText;
    private TextView avgSpeedText;
    private TextView maxSpeedText;
    TextView titleText;
    TextView eventText;
    TextView eventCountText;
    TextView scoreText;
    TextView speedLimitText;
    TextView warningText;
    TextView tipText;

    BaiduMap baiduMap;
    View summaryPanel;
    View detailPanel;
    private LatLngBounds journeyBounds;
    /**
     * Event markers (swerve, speeding, acceleration, deceleration) added by drawJourneyEvents; the
     * start and end markers are not put in this list.
     */
    private List<Marker> markers = new ArrayList<>();
    private GeoCoder geoCoder = null;

    /**
     * radarEntries, radarDataSets and radarData are filled once, by setupRadarData, and hold the
     * chart's single data set.
     */
    public ArrayList<RadarEntry> radarEntries = new ArrayList<>();
    public ArrayList<IRadarDataSet> radarDataSets = new ArrayList<>();
    public RadarData radarData = null;
    /**
     * Seven axis labels, in the same order as the score keys read in setupRadarData.
     */
    String[] radarLabels = {"速度", "减速", "里程", "环境", "疲劳", "时段", "加速"};

    String journeyId;
    private Bundle journeyBundle;
    /**
     * Feedback category chosen on the tabs, "1" to "6"; "0" means no tab has been picked yet,
     * which the submit check relies on.
     */
    private String transMode = "0";
    /**
     * Cleared and refilled with one two-point segment per consecutive event pair on each
     * drawJourneyEvents call.
     */
    List<PolylineOptions> polylines = new ArrayList<>();
    int markerCount = 0;
    View headerView;

    TextView statusText;
    TextView locationText;
    TextView addressText;
    /**
     * True between onResume and onPause, set alongside the MapView lifecycle forwarding.
     */
    boolean resumed = false;

    int pendingIndex;
    JourneyDetailsModel journeyDetails;
    InfoWindow infoWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindViews must run before loadJourneyData, because loadJourneyData writes to the stat
        // TextViews and the radar chart that bindViews looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey_path);
        bindViews();
        loadJourneyData();
        // Styling is applied after the data has been set; both act on the same radarChart axes, so
        // the fixed 0–100 Y range set here also covers the entries already added.
        setupRadarStyle();
    }

    private void drawEarthOverlay() {
        // Draws one large circle overlay from fixed values; clearButton redraws it because
        // BaiduMap.clear() removes every overlay, this circle included.
        LatLng center = new LatLng(31.23348, 121.472475);
        CircleOptions circleOptions = new CircleOptions()
                .center(center)
                .radius(63710000)
                .fillColor(0x80000000);
        baiduMap.addOverlay(circleOptions);
    }

    private void loadJourneyData() {
        journeyBundle = getIntent().getBundleExtra("journey");
        // Without the journey bundle, the map callback and geoCoder are never set up, so
        // onDestroy destroys geoCoder only when it exists.
        if (journeyBundle == null) return;
        // setupRadarData parses every score key with Float.parseFloat, so each of the seven score
        // strings must be present and numeric when a bundle is supplied.
        setupRadarData();
        distanceText.setText(journeyBundle.getString("distanceTravelled") + "km");
        durationText.setText(journeyBundle.getString("duration"));
        avgSpeedText.setText(journeyBundle.getString("avgSpeed") + "km/h");
        maxSpeedText.setText(journeyBundle.getString("maxSpeed") + "km/h");

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        // The detail request is deferred until the map has loaded, so the route, markers and
        // bounds animation are applied to a ready map.
        baiduMap.setOnMapLoadedCallback(() -> requestJourneyDetail());
        drawEarthOverlay();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed reverse-geocode result is dropped and addressText keeps its previous
        // text.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) return;
        addressText.setText(result.getAddress());
    }

    private void bindViews() {
        headerView = findViewById(R.id.headerLayout);
        mapView = findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        mapView.removeViewAt(2);

        // 统计数据
        distanceText = findViewById(R.id.distanceText);
        durationText = findViewById(R.id.durationText);
        avgSpeedText = findViewById(R.id.avgSpeedText);
        maxSpeedText = findViewById(R.id.maxSpeedText);
        titleText = findViewById(R.id.titleText);
        eventText = findViewById(R.id.eventText);
        eventCountText = findViewById(R.id.eventCountText);

        scoreText = findViewById(R.id.scoreText);
        speedLimitText = findViewById(R.id.speedLimitText);
        warningText = findViewById(R.id.warningText);

        tipText = findViewById(R.id.tipText);

        infoPanel = findViewById(R.id.infoPanel);
        summaryPanel = findViewById(R.id.summaryPanel);
        detailPanel = findViewById(R.id.detailPanel);

        // 标签页
        speedTab = findViewById(R.id.speedTab);
        decelTab = findViewById(R.id.decelTab);
        distanceTab = findViewById(R.id.distanceTab);
        areaTab = findViewById(R.id.areaTab);
        durationTab = findViewById(R.id.durationTab);

        // 评价输入
        feedbackInput = findViewById(R.id.feedbackInput);
        submitButton = findViewById(R.id.submitButton);

        // 切换按钮
        summaryToggle = findViewById(R.id.summaryToggle);
        summaryToggle.setOnClickListener(this);

        // 注册标签点击
        speedTab.setOnClickListener(this);
        decelTab.setOnClickListener(this);
        distanceTab.setOnClickListener(this);
        areaTab.setOnClickListener(this);
        durationTab.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 常规按钮
        backButton = findViewById(R.id.backButton);
        clearButton = findViewById(R.id.clearButton);
        locateButton = findViewById(R.id.locateButton);
        suggestionsButton = findViewById(R.id.suggestionsButton);
        showSummaryButton = findViewById(R.id.showSummaryButton);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        suggestionsButton.setOnClickListener(this);
        showSummaryButton.setOnClickListener(this);

        statusText = findViewById(R.id.statusText);

        radarChart = findViewById(R.id.radarChart);
        panelToggleButton = findViewById(R.id.panelToggleButton);
        panelToggleButton.setOnClickListener(this);
        nightTab = findViewById(R.id.nightTab);
        nightTab.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Baidu's MapView needs the activity lifecycle forwarded by hand; onPause and onResume
        // below do the same.
        mapView.onDestroy();
        if (geoCoder != null) geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        resumed = true;
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;

            case R.id.clearButton:
                // clear() wipes the whole map, so the circle overlay is redrawn and the journey
                // detail is fetched again to redraw the route and markers.
                baiduMap.clear();
                drawEarthOverlay();
                requestJourneyDetail();
                break;

            case R.id.panelToggleButton:
                // isShown() also needs every ancestor to be visible; when it is false the panel is
                // made visible and the toggle icon switches to the hide image.
                if (infoPanel.isShown()) {
                    infoPanel.setVisibility(View.GONE);
                    panelToggleButton.setImageResource(R.drawable.ic_show_panel);
                } else {
                    infoPanel.setVisibility(View.VISIBLE);
                    panelToggleButton.setImageResource(R.drawable.ic_hide_panel);
                }
                break;

            case R.id.suggestionsButton:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
                // parse gives milliseconds and /1000 turns them into epoch seconds, e.g.
                // 1500000123456 ms becomes "1500000123"; an exception, whether a bad format or a
                // missing bundle, leaves startDate null before the emptiness check.
                String startDate = null;
                try {
                    startDate = String.valueOf(
                        simpleDateFormat.parse(journeyBundle.getString("startTime")).getTime() / 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(startDate)) return;
                Intent suggestionsIntent = new Intent(this, JourneySuggestionsActivity.class);
                suggestionsIntent.putExtra("startDate", startDate);
                startActivity(suggestionsIntent);
                break;

            case R.id.showSummaryButton:
                detailPanel.setVisibility(View.VISIBLE);
                summaryPanel.setVisibility(View.GONE);
                break;

            case R.id.summaryToggle:
                detailPanel.setVisibility(View.GONE);
                summaryPanel.setVisibility(View.VISIBLE);
                break;

            case R.id.speedTab:
                // Each tab follows the same steps: store its code in transMode, reset all six
                // icons to unselected, then give only the clicked tab its selected icon.
                transMode = "1";
                updateTabDrawables();
                Drawable speedDrawable = getResources().getDrawable(R.drawable.ic_speed_select);
                // setCompoundDrawables uses the drawable's current bounds, so without setBounds
                // the icon would be drawn with empty bounds and not appear.
                speedDrawable.setBounds(0, 0,
                    speedDrawable.getMinimumWidth(), speedDrawable.getMinimumHeight());
                speedTab.setCompoundDrawables(null, speedDrawable, null, null);
                break;

            case R.id.decelTab:
                transMode = "2";
                updateTabDrawables();
                Drawable decelDrawable = getResources().getDrawable(R.drawable.ic_deceleration_select);
                decelDrawable.setBounds(0, 0,
                    decelDrawable.getMinimumWidth(), decelDrawable.getMinimumHeight());
                decelTab.setCompoundDrawables(null, decelDrawable, null, null);
                break;

            case R.id.distanceTab:
                transMode = "3";
                updateTabDrawables();
                Drawable distanceDrawable = getResources().getDrawable(R.drawable.ic_distance_select);
                distanceDrawable.setBounds(0, 0,
                    distanceDrawable.getMinimumWidth(), distanceDrawable.getMinimumHeight());
                distanceTab.setCompoundDrawables(null, distanceDrawable, null, null);
                break;

            case R.id.areaTab:
                transMode = "4";
                updateTabDrawables();
                Drawable areaDrawable = getResources().getDrawable(R.drawable.ic_area_select);
                areaDrawable.setBounds(0, 0,
                    areaDrawable.getMinimumWidth(), areaDrawable.getMinimumHeight());
                areaTab.setCompoundDrawables(null, areaDrawable, null, null);
                break;

            case R.id.durationTab:
                transMode = "5";
                updateTabDrawables();
                Drawable durationDrawable = getResources().getDrawable(R.drawable.ic_duration_select);
                durationDrawable.setBounds(0, 0,
                    durationDrawable.getMinimumWidth(), durationDrawable.getMinimumHeight());
                durationTab.setCompoundDrawables(null, durationDrawable, null, null);
                break;

            case R.id.nightTab:
                transMode = "6";
                updateTabDrawables();
                Drawable nightDrawable = getResources().getDrawable(R.drawable.ic_night_select);
                nightDrawable.setBounds(0, 0,
                    nightDrawable.getMinimumWidth(), nightDrawable.getMinimumHeight());
                nightTab.setCompoundDrawables(null, nightDrawable, null, null);
                break;

            case R.id.submitButton:
                // Submission is blocked only when both the trimmed text is empty and no tab is
                // chosen; either one alone is enough to send.
                if (feedbackInput.getText().toString().trim().length() == 0
                    && transMode.equals("0")) {
                    showSafeToast("您还没有选择哦");
                    return;
                }
                submitFeedback();
                break;
        }
    }

    /**
     * Resets all six tabs to their unselected icons, giving each drawable explicit bounds for the
     * same reason as in onClick; callers then overwrite the one selected tab.
     */
    private void updateTabDrawables() {
        Drawable speedDrawable = getResources().getDrawable(R.drawable.ic_speed);
        Drawable decelDrawable = getResources().getDrawable(R.drawable.ic_deceleration);
        Drawable distanceDrawable = getResources().getDrawable(R.drawable.ic_distance);
        Drawable areaDrawable = getResources().getDrawable(R.drawable.ic_area);
        Drawable durationDrawable = getResources().getDrawable(R.drawable.ic_duration);
        Drawable nightDrawable = getResources().getDrawable(R.drawable.ic_night);
        speedDrawable.setBounds(0, 0,
            speedDrawable.getMinimumWidth(), speedDrawable.getMinimumHeight());
        decelDrawable.setBounds(0, 0,
            decelDrawable.getMinimumWidth(), decelDrawable.getMinimumHeight());
        distanceDrawable.setBounds(0, 0,
            distanceDrawable.getMinimumWidth(), distanceDrawable.getMinimumHeight());
        areaDrawable.setBounds(0, 0,
            areaDrawable.getMinimumWidth(), areaDrawable.getMinimumHeight());
        durationDrawable.setBounds(0, 0,
            durationDrawable.getMinimumWidth(), durationDrawable.getMinimumHeight());
        nightDrawable.setBounds(0, 0,
            nightDrawable.getMinimumWidth(), nightDrawable.getMinimumHeight());
        speedTab.setCompoundDrawables(null, speedDrawable, null, null);
        decelTab.setCompoundDrawables(null, decelDrawable, null, null);
        distanceTab.setCompoundDrawables(null, distanceDrawable, null, null);
        areaTab.setCompoundDrawables(null, areaDrawable, null, null);
        durationTab.setCompoundDrawables(null, durationDrawable, null, null);
        nightTab.setCompoundDrawables(null, nightDrawable, null, null);
    }

    private void submitFeedback() {
        ScoreFeedBackModel feedbackModel = new ScoreFeedBackModel();
        // Sends the journeyId field, the chosen tab code (still "0" if only text was entered) and
        // the raw, untrimmed feedback text.
        feedbackModel.jnyId = journeyId;
        feedbackModel.transMode = transMode;
        feedbackModel.content = feedbackInput.getText().toString();
        ApiRequest request = new ScoreFeedbackRequest(feedbackModel);
        // The request is signed, and the outcome is handled by JourneyScoreCallback, which gets
        // this activity.
        request.setNeedSignature(true);
        request.setCallback(new JourneyScoreCallback(this));
        request.send(SDApplication.appContext);
    }

    // 设置雷达图数据
    public void setupRadarData() {
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setValueFormatter(new JourneyAxisFormatter(this));

        // Index i picks the score key for axis i: 0 speed, 1 deceleration, 2 distance, 3 area, 4
        // duration, 5 night, 6 acceleration.
        for (int i = 0; i < 7; i++) {
            float value = 0;
            switch (i) {
                case 0:
                    value = Float.parseFloat(journeyBundle.getString("speedScore"));
                    break;
                case 1:
                    value = Float.parseFloat(journeyBundle.getString("decelScore"));
                    break;
                case 2:
                    value = Float.parseFloat(journeyBundle.getString("distanceScore"));
                    break;
                case 3:
                    value = Float.parseFloat(journeyBundle.getString("areaScore"));
                    break;
                case 4:
                    value = Float.parseFloat(journeyBundle.getString("durationScore"));
                    break;
                case 5:
                    value = Float.parseFloat(journeyBundle.getString("nightScore"));
                    break;
                case 6:
                    value = Float.parseFloat(journeyBundle.getString("accelScore"));
                    break;
            }
            // Scores below 30 are raised to 30 so each point sits at least 30% out on the 0–100 Y
            // axis; e.g. 12 is plotted as 30, while 85 stays 85.
            float finalValue = value < 30 ? 30 : value;
            radarEntries.add(new RadarEntry(finalValue, i));
        }

        // Zero line width and no value labels leave only the filled polygon, drawn at fill alpha
        // 200 of 255.
        RadarDataSet dataSet = new RadarDataSet(radarEntries, "雷达图");
        dataSet.setLineWidth(0f);
        dataSet.setColor(ResourcesCompat.getColor(getResources(), R.color.gray, null));
        dataSet.setFillColor(ResourcesCompat.getColor(getResources(), R.color.red_tab_icon_fill, null));
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(200);
        radarDataSets.add(dataSet);

        radarData = new RadarData(radarDataSets);
        radarChart.setData(radarData);

        // The Y animation grows the polygon outward over 2000 ms; invalidate forces a redraw with
        // the new data.
        radarChart.animateY(2000);
        radarChart.invalidate();
    }

    public void setupRadarStyle() {
        // An empty description text hides the chart's default description label; rotation is
        // turned off so the axes stay fixed.
        Description description = new Description();
        description.setText("");
        radarChart.setDescription(description);
        radarChart.setRotationEnabled(false);

        radarChart.setWebColor(
            ResourcesCompat.getColor(getResources(), R.color.gray, null));
        radarChart.setWebColorInner(
            ResourcesCompat.getColor(getResources(), R.color.gray, null));

        Legend legend = radarChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(
            ResourcesCompat.getColor(getResources(), R.color.gray, null));
        xAxis.setGridColor(
            ResourcesCompat.getColor(getResources(), R.color.gray, null));
        xAxis.setTextColor(
            ResourcesCompat.getColor(getResources(), R.color.gray, null));

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setDrawLabels(false);
        // The fixed range 0–100 makes the radius comparable across journeys and gives the 30 floor
        // in setupRadarData its meaning; Y labels are hidden, so only the web lines show.
        yAxis.setAxisMaxValue(100f);
        yAxis.setAxisMinValue(0f);
        yAxis.setLabelCount(1, true);
        yAxis.setTextColor(
            ResourcesCompat.getColor(getResources(), R.color.gray, null));
        yAxis.setGridColor(
            ResourcesCompat.getColor(getResources(), R.color.gray, null));
        yAxis.setAxisLineColor(
            ResourcesCompat.getColor(getResources(), R.color.gray, null));
    }

    final void requestJourneyDetail() {
        // The "startTime" and "endTime" strings must match this pattern; only the start time goes
        // into the request.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date startTime = null, endTime = null;
        try {
            startTime = dateFormat.parse(journeyBundle.getString("startTime"));
            endTime = dateFormat.parse(journeyBundle.getString("endTime"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GetJourneyDetailRequestModel requestModel = new GetJourneyDetailRequestModel();
        ApiRequest request = new QueryJourneyRequest(requestModel);
        // startDate is sent as epoch seconds in string form, by the same millisecond-to-second
        // division used for the suggestions screen.
        requestModel.startDate = startTime.getTime() / 1000 + "";
        request.setNeedSignature(true);
        // The reply is handled by JourneyRequestCallback; the transparent loading dialog is shown
        // right after sending.
        request.setCallback(new JourneyRequestCallback(this));
        request.send(this);
        showTransparentLoadingDialog();
    }

    /**
     * Walks the events once, in list order, building route segments, tracking the bounding box and
     * adding markers by event type, then fits the camera to the route.
     */
    final void drawJourneyEvents(List<JourneyEventModel> events) {
        polylines.clear();
        // eventBuffer holds at most two events: once a segment is emitted, the current event stays
        // as the first point of the next one, so consecutive segments share endpoints.
        List<JourneyEventModel> eventBuffer = new ArrayList<>();
        List<Double> speedList = new ArrayList<>();
        // 999 and -999 act as sentinels that the first event's coordinates replace through min and
        // max.
        double minLat = 999, minLon = 999, maxLat = -999, maxLon = -999;
        int index = 0;

        for (JourneyEventModel event : events) {
            speedList.add(event.eventSpeed);
            eventBuffer.add(event);

            if (eventBuffer.size() >= 2) {
                int color;
                // The colour uses both endpoint speeds: both at most 5 gives dark_blue; both above
                // 5 and at most 20 gives sky_blue; anything mixed or faster gives light_blue, e.g.
                // speeds 4 and 6 give light_blue.
                if (eventBuffer.get(0).eventSpeed <= 5 && eventBuffer.get(1).eventSpeed <= 5) {
                    color = getResources().getColor(R.color.dark_blue);
                } else if (eventBuffer.get(0).eventSpeed > 5 && eventBuffer.get(0).eventSpeed <= 20
                    && eventBuffer.get(1).eventSpeed > 5 && eventBuffer.get(1).eventSpeed <= 20) {
                    color = getResources().getColor(R.color.sky_blue);
                } else {
                    color = getResources().getColor(R.color.light_blue);
                }

                List<LatLng> points = new ArrayList<>();
                points.add(new LatLng(eventBuffer.get(0).latitude, eventBuffer.get(0).longitude));
                points.add(new LatLng(eventBuffer.get(1).latitude, eventBuffer.get(1).longitude));
                PolylineOptions polylineOptions = new PolylineOptions()
                    .points(points)
                    .width(10)
                    .color(color);
                polylines.add(polylineOptions);
                eventBuffer.clear();
                eventBuffer.add(event);
            }

            minLat = Math.min(minLat, event.latitude);
            minLon = Math.min(minLon, event.longitude);
            maxLat = Math.max(maxLat, event.latitude);
            maxLon = Math.max(maxLon, event.longitude);

            // Types 1 and 3 mark the start only at index 0, and type 4 marks the end only at the
            // last index; the same types elsewhere get no marker.
            switch (event.eventType) {
                case 1:
                    if (index == 0)
                        setMarkerTitle(addEventMarker(event, R.drawable.ic_event_start2, false), "开始");
                    break;

                case 4:
                    if (index == events.size() - 1)
                        setMarkerTitle(addEventMarker(event, R.drawable.ic_event_end2, false), "结束");
                    break;

                case 53:
                    Marker swerveMarker = addEventMarker(event, R.drawable.ic_event_swerve, false);
                    if (swerveMarker == null) break;
                    swerveMarker.setTitle("急转弯");
                    markers.add(swerveMarker);
                    break;

                // A speeding event (13) that comes first in the list is shown as the start marker
                // instead of a speeding marker.
                case 13:
                    if (index == 0) {
                        setMarkerTitle(addEventMarker(event, R.drawable.ic_event_start2, false), "开始");
                        break;
                    }
                    Marker speedingMarker = addEventMarker(event, R.drawable.ic_event_speeding, false);
                    if (speedingMarker == null) break;
                    speedingMarker.setTitle("超速");
                    markers.add(speedingMarker);
                    break;

                // Types 151 and 152 share the icons and titles of 51 and 52, but addEventMarker
                // adds detail text only for 51 and 52.
                case 51:
                case 151:
                    Marker accelMarker = addEventMarker(event, R.drawable.ic_event_accel, false);
                    if (accelMarker == null) break;
                    accelMarker.setTitle("急加速");
                    markers.add(accelMarker);
                    break;

                case 52:
                case 152:
                    Marker decelMarker = addEventMarker(event, R.drawable.ic_event_decel, false);
                    if (decelMarker == null) break;
                    decelMarker.setTitle("急减速");
                    markers.add(decelMarker);
                    break;

                case 3:
                    if (index == 0)
                        setMarkerTitle(addEventMarker(event, R.drawable.ic_event_start2, false), "开始");
                    break;
            }

            // index counts every event, not just those that got markers, so it lines up with
            // events.size() - 1 for the end check.
            index++;
        }

        // Pads the box by 0.001 degrees on each side so that edge markers are not drawn flush with
        // the screen edge.
        LatLng southWest = new LatLng(minLat - 0.001, minLon - 0.001);
        LatLng northEast = new LatLng(maxLat + 0.001, maxLon + 0.001);
        journeyBounds = new LatLngBounds.Builder().include(southWest).include(northEast).build();
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.newLatLngBounds(journeyBounds));

        // The listener is set again on each call, replacing the previous one.
        baiduMap.setOnMarkerClickListener(new JourneyMarkerClickListener(this));
    }

    /**
     * Adds a flat marker at the event's position and, for types 53, 51, 52 and 13, attaches a
     * Bundle whose keys "1" and "2" hold two display lines; returns the marker, or null for a zero
     * coordinate.
     */
    private Marker addEventMarker(JourneyEventModel event, int iconRes, boolean fixRotation) {
        LatLng eventLatLng = new LatLng(event.latitude, event.longitude);

        // Any point with a zero latitude or longitude gets no marker and null is returned. The
        // callers skip setting a title when no marker is returned.
        if (eventLatLng.longitude == 0 || eventLatLng.latitude == 0) {
            return null;
        }

        // flat(true) lays the icon on the map plane, so its rotation below is relative to the map.
        MarkerOptions markerOptions = new MarkerOptions()
            .position(eventLatLng)
            .flat(true)
            .icon(BitmapDescriptorFactory.fromResource(iconRes));

        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
        marker.setPosition(eventLatLng);

        // With fixRotation the icon is turned by the negated event bearing; every call shown
        // passes false, which keeps rotation at 0.
        if (fixRotation) {
            marker.setRotate((float) -event.bearing);
        } else {
            marker.setRotate(0);
        }

        Bundle extraInfo = null;
        switch (event.eventType) {
            case 53:
                // Each branch reads the sub-model for its event type and builds the bundle only
                // when the sub-model's first value is non-null; otherwise the marker gets no extra
                // info.
                if (event.journeyEventSwerveModel.pal != null) {
                    extraInfo = new Bundle();
                    extraInfo.putString("1", "每秒偏转：" + event.journeyEventSwerveModel.pal + "°/s");
                    extraInfo.putString("2", "转弯速度：" + event.journeyEventSwerveModel.tunSpd + "km/h");
                }
                break;

            case 51:
                if (event.journeyEventAccelModel.aftAelSpd != null) {
                    extraInfo = new Bundle();
                    extraInfo.putString("1", "加速后速度：" + event.journeyEventAccelModel.aftAelSpd + "km/h");
                    extraInfo.putString("2", "每秒加速：" + event.journeyEventAccelModel.aelVal + "km/h");
                }
                break;

            case 52:
                if (event.journeyEventDecelModel.aftDelSpd != null) {
                    extraInfo = new Bundle();
                    extraInfo.putString("1", "减速后速度：" + event.journeyEventDecelModel.aftDelSpd + "km/h");
                    extraInfo.putString("2", "每秒减速：" + event.journeyEventDecelModel.delVal + "km/h");
                }
                break;

            case 13:
                if (event.journeyEventOverSpeedModel.rat != null) {
                    extraInfo = new Bundle();
                    extraInfo.putString("1", "道路限速：" + event.speedLimit + "km/h");
                    // rat is a fraction given as a string; times 100 and truncated to int it
                    // becomes a whole percent, e.g. "0.256" gives 25.6 and then "25%".
                    float overRate = Float.parseFloat(event.journeyEventOverSpeedModel.rat) * 100;
                    extraInfo.putString("2", "超出限速：" + (int) overRate + "%");
                }
                break;

            default:
                break;
        }

        if (extraInfo != null) {
            marker.setExtraInfo(extraInfo);
        }
        return marker;
    }

    /**
     * Null-tolerant, so callers can pass the result of addEventMarker, which is null for
     * zero-coordinate events.
     */
    private static void setMarkerTitle(Marker marker, String title) {
        if (marker != null) {
            marker.setTitle(title);
        }
    }
}
