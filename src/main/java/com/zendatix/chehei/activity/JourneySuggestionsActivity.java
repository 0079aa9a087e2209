/*
 * Shows driving advice for one journey in four lists: overspeed stretches, hard acceleration, hard
 * deceleration and sharp turns. onCreate binds the views and builds the four adapters, then asks
 * JourneyManager for the advice keyed by the "startDate" intent extra, with a
 * JourneyAdviceResultHandler as listener, and shows a loading dialog. The summaries, counts and
 * points are package-private so they can be filled from outside the class; refreshViews hands the
 * item lists to the adapters and writes the four headline texts. Reverse geocoding runs as a chain
 * over points: each result stores an address in the matching item and requests the next point, and
 * the adapters are notified only after the last one.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;
import com.evvirix.journey.http.bean.advice.JourneyAdviceAccelDetailModel;
import com.evvirix.journey.http.bean.advice.JourneyAdviceDecelDetailModel;
import com.evvirix.journey.http.bean.advice.JourneyAdviceSpeedDetailModel;
import com.evvirix.journey.http.bean.advice.JourneyAdviceSwerveDetailModel;
import com.evvirix.journey.http.listener.JourneyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the back button and as the geocoder's result listener.
 */
public class JourneySuggestionsActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {
    private ImageView backButton;
    private RecyclerView summaryList;
    private TextView summaryText;
    private TextView accelText;
    private RecyclerView accelList;
    private RecyclerView decelList;
    private RecyclerView swerveList;
    private TextView decelText;
    private TextView swerveText;
    TextView headerText;
    TextView dateText;
    TextView routeText;
    TextView tipText;
    JourneySummary summaryData;
    AccelSummary accelData;
    DecelSummary decelData;
    SwerveSummary swerveData;
    private SpeedAdapter summaryAdapter;
    private AccelAdapter accelAdapter;
    private DecelAdapter decelAdapter;
    private SwerveAdapter swerveAdapter;

    /**
     * Created at the end of initLists, so it is null until onCreate has run; onDestroy releases
     * it.
     */
    GeoCoder geoCoder = null;
    /**
     * Position in points of the point whose reverse-geocode result is awaited.
     * onGetReverseGeoCodeResult advances it after every result, failed or not.
     */
    int geocodeIndex;
    /**
     * These four counts give the lengths of the consecutive sections of points, in the order
     * speed, accel, decel, swerve. Each must equal the size of its summary's item list, or
     * addresses land on the wrong item or the get throws.
     */
    int summaryCount;
    int accelCount;
    int decelCount;
    int swerveCount;
    /**
     * One option object is reused for every request; each request just sets its location on it.
     */
    ReverseGeoCodeOption reverseOption = new ReverseGeoCodeOption();
    /**
     * Event locations in the section order the counts describe. Its size decides when the
     * geocoding chain stops.
     */
    List<LatLng> points = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener, so every other id is ignored.
        int i = v.getId();
        if ( i == R.id.btn_left ) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.journey_suggestions_activity);

        bindViews();
        initLists();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initLists having created the geocoder during onCreate.
        geoCoder.destroy();
    }

    /**
     * Left empty because only reverse geocoding is requested from this geocoder.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A failed or missing result leaves that item's address unset; the chain still advances
        // to the next point.
        if ( reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Logs the resolved coordinates and address for each successful lookup.
            Log.i("JourneySuggestActivity", "latitude = " + reverseGeoCodeResult.getLocation().latitude+"  longitude = "+reverseGeoCodeResult.getLocation().longitude);
            Log.i("JourneySuggestActivity","address  = "  +reverseGeoCodeResult.getAddress());
            // Points are laid out as speed, accel, decel and swerve events in turn; each one is geocoded in sequence
            if( geocodeIndex < summaryCount ) {
                summaryData.items.get(geocodeIndex).address = reverseGeoCodeResult.getAddress();
            } else if ( geocodeIndex < summaryCount+accelCount && geocodeIndex >= summaryCount ) {
                // Worked example with summaryCount 2, accelCount 3, decelCount 1 and swerveCount
                // 1: indexes 0–1 go to speed items 0–1, indexes 2–4 go to accel items 0–2 (index 4
                // minus 2 gives item 2), index 5 goes to decel item 0, and index 6 goes to swerve
                // item 0. An index past the total of the counts matches no branch, and its address
                // is dropped.
                accelData.items.get(geocodeIndex - summaryCount).address = reverseGeoCodeResult.getAddress();
            } else if ( geocodeIndex < summaryCount+accelCount+decelCount && geocodeIndex >= summaryCount+accelCount ) {
                decelData.items.get(geocodeIndex - summaryCount - accelCount).address = reverseGeoCodeResult.getAddress();
            } else if ( geocodeIndex < summaryCount+accelCount+decelCount+swerveCount && geocodeIndex >= summaryCount+accelCount+decelCount ) {
                swerveData.items.get(geocodeIndex - summaryCount - accelCount - decelCount).address = reverseGeoCodeResult.getAddress();
            }
        }
        geocodeIndex++;
        // With 7 points, the result for index 5 requests point 6. After the result for point 6,
        // the index becomes 7, and the else branch ends the chain.
        if( geocodeIndex <= points.size()-1 ) {
            geoCoder.reverseGeoCode(reverseOption.location(points.get(geocodeIndex)));
        }
        else {
            // The adapters are refreshed once, at the end of the chain, so all addresses appear
            // together. They read the same item objects that were just given addresses.
            summaryAdapter.notifyDataSetChanged();
            accelAdapter.notifyDataSetChanged();
            decelAdapter.notifyDataSetChanged();
            swerveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * All four lists share one DefaultItemAnimator. The adapters are created here but attached
     * only in refreshViews, after their item lists are set.
     */
    private void initLists() {
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();

        summaryList.setLayoutManager( new LinearLayoutManager(this));
        summaryList.setItemAnimator(itemAnimator);
        summaryAdapter = new SpeedAdapter();

        accelList.setLayoutManager( new LinearLayoutManager(this));
        accelList.setItemAnimator(itemAnimator);
        accelAdapter = new AccelAdapter();

        decelList.setLayoutManager( new LinearLayoutManager(this));
        decelList.setItemAnimator(itemAnimator);
        decelAdapter = new DecelAdapter();

        swerveList.setLayoutManager( new LinearLayoutManager(this));
        swerveList.setItemAnimator(itemAnimator);
        swerveAdapter = new SwerveAdapter();
        Intent intent = getIntent();
        // The advice request is made before the geocoder exists, so any geocoding must start only
        // after this method has returned.
        loadAdvice(intent.getStringExtra("startDate"));

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Must run before initLists, which uses the list fields found here.
     */
    private void bindViews() {
        backButton = findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);
        summaryList = findViewById(R.id.summary_list);
        accelList = findViewById(R.id.accel_list);
        decelList = findViewById(R.id.decel_list);
        swerveList = findViewById(R.id.swerve_list);
        summaryText = findViewById(R.id.summary_text);
        accelText = findViewById(R.id.accel_text);
        decelText = findViewById(R.id.decel_text);
        swerveText = findViewById(R.id.swerve_text);
        headerText = findViewById(R.id.header_text);
        dateText = findViewById(R.id.date_text);
        routeText = findViewById(R.id.route_text);
        tipText = findViewById(R.id.tip_text);
    }

    /**
     * Needs all four summaries and their item lists to be non-null. setItems comes before
     * setAdapter so that getItemCount never sees a null list.
     */
    final void refreshViews() {
        summaryAdapter.setItems(summaryData.items);
        accelAdapter.setItems(accelData.items);
        decelAdapter.setItems(decelData.items);
        swerveAdapter.setItems(swerveData.items);
        summaryList.setAdapter(summaryAdapter);
        accelList.setAdapter(accelAdapter);
        decelList.setAdapter(decelAdapter);
        swerveList.setAdapter(swerveAdapter);
        // Html.fromHtml colours the numbers inside the sentence. For example, totalDistance
        // "12.5", overspeedDistance "1.2" and overspeedRatio "9.6" read as a 12.5 km trip with 1.2
        // km over the limit, a 9.6% share of the distance. The values are inserted as given, with
        // no formatting.
        summaryText.setText(Html.fromHtml("您的本段行程共<font color='#01bdcc'>"+summaryData.totalDistance+"</font>公里，超速<font color='#01bdcc'>"+summaryData.overspeedDistance+"</font>公里，里程占比<font color='#FFCD5E'>"+summaryData.overspeedRatio+"%</font>"));
        accelText.setText(Html.fromHtml("本次行程共急加速<font color='#01bdcc'>" + accelData.count + "</font>次，<font color='#f92f4b'>" + accelData.severeCount + "</font>次严重、<font color='#FFCD5E'>" + accelData.normalCount + "</font>次一般"));
        decelText.setText(Html.fromHtml("本次行程共急减速<font color='#01bdcc'>"+decelData.count+"</font>次，<font color='#f92f4b'>"+decelData.severeCount+ "</font>次严重、<font color='#FFCD5E'>" + decelData.normalCount + "</font>次一般"));
        swerveText.setText(Html.fromHtml("本次行程共急转弯<font color='#01bdcc'>"+swerveData.count+"</font>次"));
    }

    /**
     * Sets a new handler bound to this activity as JourneyManager's advice listener, starts the
     * request for the given start-date key, and then shows the transparent loading dialog.
     */
    public void loadAdvice(String startDateKey) {
        JourneyManager journeyManager = JourneyManager.getInstance();
        journeyManager.setJourneyAdviceListener( new JourneyAdviceResultHandler(this));
        journeyManager.getJourneyAdvice( startDateKey );
        showTransparentLoadingDialog();
    }

    /**
     * Each item pairs an event's detail model with the address that reverse geocoding fills in.
     * address stays null until its lookup succeeds, and the adapters then omit it.
     */
    class AccelItem {
        public String address;
        public JourneyAdviceAccelDetailModel detail;
    }

    class DecelItem {
        public String address;
        public JourneyAdviceDecelDetailModel detail;
    }

    class SwerveItem {
        public String address;
        public JourneyAdviceSwerveDetailModel detail;
    }

    class SpeedItem {
        public String address;
        public JourneyAdviceSpeedDetailModel detail;
    }

    /**
     * Renders a sharp-turn line as a time prefix, an optional location and a fixed label, all as
     * plain text.
     */
    class SwerveAdapter extends RecyclerView.Adapter<SwerveAdapter.SwerveHolder> {
        private List<SwerveItem> items;

        class SwerveHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public SwerveHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
            }
        }

        /**
         * Keeps the given list itself, not a copy. That is why addresses written into the items by
         * the geocoding chain show up after notifyDataSetChanged.
         */
        public void setItems( List<SwerveItem> newItems ) {
            items = newItems;
        }

        @Override
        public SwerveAdapter.SwerveHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(JourneySuggestionsActivity.this).inflate(R.layout.journey_advice_item, viewGroup, false);
            return (new SwerveAdapter.SwerveHolder(v));
        }

        @Override
        public int getItemCount() {
            // Throws if called before setItems. refreshViews sets the items before attaching the
            // adapter.
            return items.size();
        }

        @Override
        public void onBindViewHolder( SwerveAdapter.SwerveHolder holder, int position) {
            StringBuilder desText = new StringBuilder();
            try {
                // Keeps the text after the first space of evtTme: a value "A B" gives "·B". With
                // no space, the [1] throws ArrayIndexOutOfBoundsException, a subclass of the
                // caught type, and the line starts without a time.
                desText.append("·" + items.get(position).detail.evtTme.split(" ")[1]);
            } catch(IndexOutOfBoundsException e ) {
                e.printStackTrace();
            }
            // The "在" (at) phrase is added only when reverse geocoding gave this item a non-empty
            // address.
            if (!StringUtils.isEmpty(items.get(position).address))
                desText.append("在"+items.get(position).address);
            desText.append("急转弯");
            holder.textView.setText(desText.toString());
        }
    }

    class DecelAdapter extends RecyclerView.Adapter<DecelAdapter.DecelHolder> {
        private List<DecelItem> items;

        class DecelHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public DecelHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
            }
        }

        public void setItems( List<DecelItem> newItems ) {
            items = newItems;
        }

        @Override
        public DecelAdapter.DecelHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(JourneySuggestionsActivity.this).inflate(R.layout.journey_advice_item, viewGroup, false);
            return (new DecelAdapter.DecelHolder(v));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder( DecelAdapter.DecelHolder holder, int position) {
            StringBuilder desText = new StringBuilder();
            try {
                desText.append("·" + items.get(position).detail.evtTme.split(" ")[1]);
            } catch(IndexOutOfBoundsException e ) {
                e.printStackTrace();
            }
            if (!StringUtils.isEmpty(items.get(position).address))
                desText.append("在"+items.get(position).address);
            // Any evtTyp containing the character "1" is shown as severe in red; every other value
            // is shown as normal in yellow. When evtVal is present, it is appended as km/h of
            // slowdown per second.
            if( items.get(position).detail.evtTyp.contains("1")) {
                if(items.get(position).detail.evtVal == null)
                    holder.textView.setText(Html.fromHtml(desText.toString()+"<font color='#f92f4b'>（严重）</font>急减速"));
                else 
                    holder.textView.setText(Html.fromHtml(desText.toString()+"<font color='#f92f4b'>（严重）</font>急减速，每秒减速"+items.get(position).detail.evtVal+"km/h"));
            } else {
                if(items.get(position).detail.evtVal == null)
                    holder.textView.setText(Html.fromHtml(desText.toString()+"<font color='#FFCD5E'>（一般）</font>急减速"));
                else 
                    holder.textView.setText(Html.fromHtml(desText.toString()+"<font color='#FFCD5E'>（一般）</font>急减速，每秒减速"+items.get(position).detail.evtVal+"km/h"));
            }
        }
    }

    /**
     * Same layout and time handling as DecelAdapter, but for hard acceleration: severe or normal
     * is chosen by evtTyp, and evtVal is shown as km/h gained per second.
     */
    class AccelAdapter extends RecyclerView.Adapter<AccelAdapter.AccelHolder> {
        private List<AccelItem> items;

        class AccelHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public AccelHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
            }
        }

        public void setItems( List<AccelItem> newItems ) {
            items = newItems;
        }

        @Override
        public AccelAdapter.AccelHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(JourneySuggestionsActivity.this).inflate(R.layout.journey_advice_item, viewGroup, false);
            return (new AccelAdapter.AccelHolder(v));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(AccelAdapter.AccelHolder holder, int position) {
            StringBuilder desText = new StringBuilder();
            try {
                desText.append("·"+items.get(position).detail.evtTme.split(" ")[1] );
            } catch(IndexOutOfBoundsException e ) {
                e.printStackTrace();
            }
            if( !StringUtils.isEmpty(items.get(position).address) ) {
                desText.append("在");
                desText.append(items.get(position).address);
            }
            // As in DecelAdapter, a "1" anywhere in evtTyp marks the event as severe.
            if( items.get(position).detail.evtTyp.contains("1")) {
                if(items.get(position).detail.evtVal == null)
                    holder.textView.setText(Html.fromHtml(desText.toString()+"<font color='#f92f4b'>（严重）</font>急加速"));
                else
                    holder.textView.setText(Html.fromHtml(desText.toString()+"<font color='#f92f4b'>（严重）</font>急加速，每秒加速"+items.get(position).detail.evtVal+"km/h"));
            } else {
                if(items.get(position).detail.evtVal == null)
                    holder.textView.setText(Html.fromHtml(desText.toString()+"<font color='#FFCD5E'>（一般）</font>急加速"));
                else
                    holder.textView.setText(Html.fromHtml(desText.toString()+"<font color='#FFCD5E'>（一般）</font>急加速，每秒加速"+items.get(position).detail.evtVal+"km/h"));
            }
        }
    }

    /**
     * Renders an overspeed stretch as its time, optional location, distance over the limit and,
     * when known, the highest overshoot as a percentage.
     */
    class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.SpeedHolder> {
        private List<SpeedItem> items;

        class SpeedHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public SpeedHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
            }
        }

        public void setItems( List<SpeedItem> newItems ) {
            items = newItems;
        }

        @Override
        public SpeedAdapter.SpeedHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(JourneySuggestionsActivity.this).inflate(R.layout.journey_advice_item, viewGroup, false);
            return (new SpeedAdapter.SpeedHolder(v));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder( SpeedAdapter.SpeedHolder holder, int position) {
            StringBuilder desText = new StringBuilder();
            try {
                desText.append("·"+items.get(position).detail.evtTme.split(" ")[1]);
            } catch(IndexOutOfBoundsException e ) {
                e.printStackTrace();
            }
            if( !StringUtils.isEmpty(items.get(position).address) )
                desText.append("在"+items.get(position).address);
            // Without evtRat, only the overspeed distance is shown.
            if(StringUtils.isEmpty(items.get(position).detail.evtRat)) {
                desText.append("共超速"+items.get(position).detail.evtDst+"公里");
            } else {
                // The ratio is scaled by 100 and truncated, not rounded: evtRat "0.256" gives
                // 25.6, shown as 25%. A non-numeric evtRat throws NumberFormatException, which
                // this method does not catch.
                desText.append("共超速"+items.get(position).detail.evtDst+"公里，最高超出限速值"+(int)(Float.parseFloat(items.get(position).detail.evtRat)*100) +"%");
            }
            holder.textView.setText(desText.toString());
        }
    }

    /**
     * Header values are kept as strings and inserted into the summary sentence unchanged. items
     * feeds SpeedAdapter, and its order must match the speed section of points.
     */
    class JourneySummary {
        public boolean valid;
        public String totalDistance;
        public String overspeedDistance;
        public String overspeedRatio;
        public List<SpeedItem> items;
    }

    /**
     * count, severeCount and normalCount appear only in the headline; the list shows items.
     */
    class AccelSummary {
        public boolean valid;
        public String count;
        public String severeCount;
        public String normalCount;
        public List<AccelItem> items;
    }

    class DecelSummary {
        public boolean valid;
        public String count;
        public String severeCount;
        public String normalCount;
        public List<DecelItem> items;
    }

    /**
     * Has no severe or normal split, matching the swerve headline, which shows only a total.
     */
    class SwerveSummary {
        public boolean valid;
        public String count;
        public List<SwerveItem> items;
    }
    
}
