/*
 * Screen explaining the driving score. onCreate binds the views, then loadContent sends a signed
 * SummaryInfoRequest answered through PingJiaCodeExplainCallback, styles the radar chart and fills
 * the explanatory text. populateChart reads seven package-visible score fields, which default to
 * 0, so they must be set before it runs. The menu items open the oil and insurance consult screens
 * or show a not-yet-open toast.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.SummaryInfoRequest;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;

/**
 * 评分标准说明器
 */
public class PingJiaCodeExplainActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	TextView scoreLabelView;
	TextView summaryView;
	ImageView headerImageView;
	@Override
	public void onClick(View v) {
		// Back closes the screen, item_account and item_order each start a screen, and the
		// security and nav items only show a toast.
		switch (v.getId()) {
		case R.id.btn_back:// 返回
			finish();
			break;
			case R.id.item_account:
				Intent intent = new Intent(SDApplication.appContext, OilIndexActivity.class);
				startActivity(intent);
				break;
			case R.id.item_order:
				Intent intent1 = new Intent(SDApplication.appContext, InsuranceConsultActivity.class);
				startActivity(intent1);
				break;
			case R.id.item_security:
				showSafeToast("暂未开放，敬请期待。");
				break;
			case R.id.item_nav:
				showSafeToast("暂未开放，敬请期待。");
				break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pingjia_explain);
		bindViews();
		// Order matters: loadContent uses radarChart and descriptionView, which bindViews sets.
		loadContent();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private TextView descriptionView;
	
	private void loadContent() {
        // The request is sent before the chart is styled; initChart only sets appearance and adds
        // no data.
        requestScore();
        initChart();
		String content = "<font color=\"#f92f4b\">综合评驾指数每个自然月1日进行更新，单次行程结束后产生单次评分</font>。为了更负责的反映您的最真实的驾驶行为，首次评分将在获取您足够的行程数据后进行评估，这个过程大约需要一周时间。";
		// Html.fromHtml turns the font tag into a coloured span, so the first sentence shows in
		// that colour and the rest in the default text colour.
		descriptionView.setText(Html.fromHtml(content));

	}
	private void bindViews() {
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tx_title);

		descriptionView=(TextView) findViewById(R.id.desc);

		titleView.setText("指数解读");
		findViewById(R.id.item_account).setOnClickListener(this);
		findViewById(R.id.item_order).setOnClickListener(this);
		findViewById(R.id.item_security).setOnClickListener(this);
		findViewById(R.id.item_nav).setOnClickListener(this);
        radarChart= (RadarChart) findViewById(R.id.chart);
        scoreLabelView = (TextView) findViewById(R.id.score_label);
        summaryView = (TextView) findViewById(R.id.summary);
        headerImageView = (ImageView) findViewById(R.id.image_header);
	}

    private void requestScore(){
        CommonRequestModel model = new CommonRequestModel();
        ApiRequest request = new SummaryInfoRequest(model);
        // Marked for signing before send; the CommonRequestModel has no fields set here.
        request.setNeedSignature(true);
        showTransparentLoadingDialog();
        request.setCallback(new PingJiaCodeExplainCallback(this));
        request.send(SDApplication.appContext);
    }

    // 以下为雷达图数据界面话数据
    private RadarChart radarChart;
    /**
     * Scores the chart plots, each meant to fall within the 0 to 100 range fixed on the Y axis in
     * initChart.
     */
    int speedScore;
    int brakeScore;
    int mileageScore;
    int environmentScore;
    int fatigueScore;
    int timeScore;
    int accelerationScore;


    /**
     * Kept across calls: populateChart appends to both lists and does not clear them.
     */
    public ArrayList<RadarEntry> entries = new ArrayList<>();
    public ArrayList<IRadarDataSet> dataSets = new ArrayList<>();

    public RadarData radarData = null;
    /**
     * Sets appearance only: an empty description, no rotation, no legend, and one line colour for
     * web, axes and labels. The Y axis is fixed from 0 to 100 with its labels hidden.
     */
    public void initChart() {

        Description description = new Description();
        description.setText("");
        radarChart.setDescription(description);
        radarChart.setRotationEnabled(false);

        radarChart.setWebColor(ResourcesCompat.getColor(getResources(), R.color.line_color, null));
        radarChart.setWebColorInner(ResourcesCompat.getColor(getResources(), R.color.line_color, null));

        radarChart.getLegend().setEnabled(false);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.line_color, null));
        xAxis.setGridColor(ResourcesCompat.getColor(getResources(), R.color.line_color, null));
        xAxis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.line_color, null));

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setDrawLabels(false);
        yAxis.setAxisMaxValue(100f);
        yAxis.setAxisMinValue(0f);
        yAxis.setLabelCount(1, true);
        yAxis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.line_color, null));
        yAxis.setGridColor(ResourcesCompat.getColor(getResources(), R.color.line_color, null));
        yAxis.setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.line_color, null));






    }

    /**
     * Axis titles in chart order; their count, 7, sets how many points populateChart creates.
     */
    String[] labels =new String[]{"速度","减速","里程","环境","疲劳","时段","加速"};


    /**
     * Builds one radar entry per label and draws the chart. The switch maps index to field: 0
     * mileage, 1 brake, 2 environment, 3 acceleration, 4 fatigue, 5 time, 6 speed.
     */
    public void populateChart() {
        radarChart.getXAxis().setValueFormatter(new PingJiaCodeAxisFormatter(this));


        for (int i = 0; i < labels.length; i++) {
            float value = 0;
            switch (i) {
                case 0:
                    // Parsing the int's text gives the same value as a cast: 85 becomes 85.0f.
                    value = Float.parseFloat(mileageScore + "");
                    break;
                case 1:
                    value = Float.parseFloat(brakeScore + "");
                    break;
                case 2:
                    value = Float.parseFloat(environmentScore + "");
                    break;
                case 3:
                    value = Float.parseFloat(accelerationScore + "");
                    break;
                case 4:
                    value = Float.parseFloat(fatigueScore + "");
                    break;
                case 5:
                    value = Float.parseFloat(timeScore + "");
                    break;
                case 6:
                    value = Float.parseFloat(speedScore + "");
                    break;
            }
            // 低于 30 的分值按 30 显示
            if (value < 30f) {
                // For example, a score of 12 plots at 30 while 45 plots at 45; the score fields
                // themselves keep their values.
                value = 30f;
            }
            // The index is stored as the entry's data object.
            entries.add(new RadarEntry(value, Integer.valueOf(i)));
        }


        RadarDataSet dataSet = new RadarDataSet(entries, "雷达图");
        // A zero line width with fill alpha 200 of 255 draws a mostly opaque filled shape with no
        // outline and no printed values.
        dataSet.setLineWidth(0f);
        dataSet.setColor(ResourcesCompat.getColor(getResources(), R.color.line_color, null));
        dataSet.setFillColor(ResourcesCompat.getColor(getResources(), R.color.radar_fill, null));
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(200);

        dataSets.add(dataSet);

        radarData = new RadarData(dataSets); // 设置数据
        radarChart.setData(radarData);
        // The Y animation lasts 2000 ms; invalidate redraws the chart with the new data.
        radarChart.animateY(2000);
        radarChart.invalidate();


    }

}
