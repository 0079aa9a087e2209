/*
 * Home screen that shows the user's score summary, daily journeys and six point cards that can be
 * collected. Creating the view or unhiding the fragment checks for a logged-in user, then either
 * opens the legend screen once or checks GPS, and sends three signed requests (summary, journeys
 * by day, points to receive) whose callback classes are handed this fragment. Tapping a point card
 * asks the server to receive the matching entry of pointsToReceive, flies the card onto the target
 * icon and starts a timer for it. Tapping the main card flips a hint card in; the next point tap
 * flips it out. JourneyAdapter renders journeyDays, and openJourneyDetail passes one journey's
 * fields to the detail activity.
 */
package com.zendatix.chehei.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.JourneyPath2thActivity;
import com.zendatix.chehei.activity.OpenGPSHintActivity;
import com.zendatix.chehei.activity.ShowLegendActivity;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PointToReceiveBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.ReceivePointRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.JourneyListByDayRequest;
import com.zendatix.chehei.request.PointToReceiveListRequest;
import com.zendatix.chehei.request.ReceivePoint;
import com.zendatix.chehei.request.SummaryInfoRequest;
import com.zendatix.chehei.ui_elements.ColorfulRingProgressView;
import com.zendatix.chehei.util.PreferenceHelper;
import com.evvirix.journey.http.bean.JourneyDailyModel;
import com.evvirix.journey.http.bean.JourneyDetailsModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;

/**
 * The single click listener for the six point cards, the main card and the rules link; onClick
 * dispatches on the view id.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.maincard:
                showHintCard();
                break;
            case R.id.rules_link:
                Intent it = new Intent(getActivity(), WebViewNoHeadActivity.class);
                // The "pjms/" segment is stripped from the base address before the integral-rules
                // page path is appended, and the result goes to the web view as "linkUrl".
                String url = "https://api.example/pjms/".replace("pjms/", "");
                it.putExtra("linkUrl", url + "pingjia_app/dist/index.html#/main/integralRules");
                startActivity(it);
                break;
            // Card n uses entry n-1 of pointsToReceive, so the list must hold at least n entries
            // when card n is tapped, or get throws IndexOutOfBoundsException.
            case R.id.pointcard1:
                hideHintCard();
                requestReceivePoints(pointsToReceive.get(0).getId() + "", pointsToReceive.get(0).getSource());
                // Each axis moves by the gap from the card to targetIcon, e.g. a card at y 400 and
                // an icon at y 100 travels -300, ending on the icon.
                ObjectAnimator moveIn3 = ObjectAnimator.ofFloat(pointCardFirst, "translationY", 0,
                        targetIcon.getY() - pointCardFirst.getY());
                ObjectAnimator moveIn8 = ObjectAnimator.ofFloat(pointCardFirst, "translationX", 0,
                        targetIcon.getX() - pointCardFirst.getX());
                // The five alpha keyframes are spread evenly over the run, so the card is at 0.5
                // opacity halfway through and fully transparent at the end.
                ObjectAnimator fadeOut2 = ObjectAnimator.ofFloat(pointCardFirst, "alpha", 1.0f, 0.8f, 0.5f, 0.1f, 0.0f);

                AnimatorSet animSetXY = new AnimatorSet();
                // All three animators start together and share the set's 1000 ms duration, which
                // overrides their own durations.
                animSetXY.playTogether(moveIn3, moveIn8, fadeOut2);
                animSetXY.setDuration(1000);
                animSetXY.start();
                // The timer runs 2000 ms with 1000 ms ticks, outlasting the 1000 ms flight, and is
                // given this card to act on.
                startHintCountdown(pointCardFirst);
                break;
            // Same sequence as the first card, using entry 1 and pointCardSecond.
            case R.id.pointcard2:
                hideHintCard();
                requestReceivePoints(pointsToReceive.get(1).getId() + "", pointsToReceive.get(1).getSource());
                ObjectAnimator moveIn00 = ObjectAnimator.ofFloat(pointCardSecond, "translationY", 0,
                        targetIcon.getY() - pointCardSecond.getY());
                ObjectAnimator moveIn01 = ObjectAnimator.ofFloat(pointCardSecond, "translationX", 0,
                        targetIcon.getX() - pointCardSecond.getX());
                ObjectAnimator fadeOut00 = ObjectAnimator.ofFloat(pointCardSecond, "alpha", 1.0f, 0.8f, 0.5f, 0.1f, 0.0f);
                AnimatorSet set2 = new AnimatorSet();
                set2.playTogether(moveIn00, moveIn01, fadeOut00);

                set2.setDuration(1000);
                set2.start();
                startHintCountdown(pointCardSecond);
                break;
            // Same sequence, using entry 2 and pointCardThird.
            case R.id.pointcard3:
                hideHintCard();
                requestReceivePoints(pointsToReceive.get(2).getId() + "", pointsToReceive.get(2).getSource());
                ObjectAnimator moveIn000 = ObjectAnimator.ofFloat(pointCardThird, "translationY", 0,
                        targetIcon.getY() - pointCardThird.getY());
                ObjectAnimator moveIn010 = ObjectAnimator.ofFloat(pointCardThird, "translationX", 0,
                        targetIcon.getX() - pointCardThird.getX());
                ObjectAnimator fadeOut000 = ObjectAnimator.ofFloat(pointCardThird, "alpha", 1.0f, 0.8f, 0.5f, 0.1f, 0.0f);
                AnimatorSet set3 = new AnimatorSet();
                set3.playTogether(moveIn000, moveIn010, fadeOut000);

                set3.setDuration(1000);
                set3.start();
                startHintCountdown(pointCardThird);
                break;
            // Same sequence, using entry 3 and pointCardFourth.
            case R.id.pointcard4:
                hideHintCard();
                requestReceivePoints(pointsToReceive.get(3).getId() + "", pointsToReceive.get(3).getSource());
                ObjectAnimator moveIn0000 = ObjectAnimator.ofFloat(pointCardFourth, "translationY", 0,
                        targetIcon.getY() - pointCardFourth.getY());
                ObjectAnimator moveIn0100 = ObjectAnimator.ofFloat(pointCardFourth, "translationX", 0,
                        targetIcon.getX() - pointCardFourth.getX());
                ObjectAnimator fadeOut0000 = ObjectAnimator.ofFloat(pointCardFourth, "alpha", 1.0f, 0.8f, 0.5f, 0.1f, 0.0f);
                AnimatorSet set4 = new AnimatorSet();
                set4.playTogether(moveIn0000, moveIn0100, fadeOut0000);
                set4.setDuration(1000);
                set4.start();
                startHintCountdown(pointCardFourth);
                break;
            // Same sequence, using entry 4 and pointCardFifth.
            case R.id.pointcard5:
                hideHintCard();
                requestReceivePoints(pointsToReceive.get(4).getId() + "", pointsToReceive.get(4).getSource());
                ObjectAnimator moveIn00000 = ObjectAnimator.ofFloat(pointCardFifth, "translationY", 0,
                        targetIcon.getY() - pointCardFifth.getY());
                ObjectAnimator moveIn0100000 = ObjectAnimator.ofFloat(pointCardFifth, "translationX", 0,
                        targetIcon.getX() - pointCardFifth.getX());
                ObjectAnimator fadeOut00000 = ObjectAnimator.ofFloat(pointCardFifth, "alpha", 1.0f, 0.8f, 0.5f, 0.1f, 0.0f);
                AnimatorSet set5 = new AnimatorSet();
                set5.playTogether(moveIn00000, moveIn0100000, fadeOut00000);
                set5.setDuration(1000);
                set5.start();
                startHintCountdown(pointCardFifth);
                break;
            // Same sequence, using entry 5 and pointCardSixth; its fade keyframes pass through 0.6
            // instead of 0.5.
            case R.id.pointcard6:
                hideHintCard();
                requestReceivePoints(pointsToReceive.get(5).getId() + "", pointsToReceive.get(5).getSource());
                ObjectAnimator moveIn000000 = ObjectAnimator.ofFloat(pointCardSixth, "translationY", 0,
                        targetIcon.getY() - pointCardSixth.getY());
                ObjectAnimator moveIn01000000 = ObjectAnimator.ofFloat(pointCardSixth, "translationX", 0,
                        targetIcon.getX() - pointCardSixth.getX());
                ObjectAnimator fadeOut000000 = ObjectAnimator.ofFloat(pointCardSixth, "alpha", 1.0f, 0.8f, 0.6f, 0.1f, 0.0f);
                AnimatorSet set6 = new AnimatorSet();
                set6.playTogether(moveIn000000, moveIn01000000, fadeOut000000);
                set6.setDuration(1000);
                set6.start();
                startHintCountdown(pointCardSixth);
                break;
            default:
                break;
        }
    }

    TextView plateView;
    RecyclerView journeyList;
    public static int drivingScore = 0;
    TextView progressView;
    TextView tripCountView;
    TextView distanceView;
    TextView durationView;
    TextView earningView;
    TextView speedView;
    TextView startAddressView;
    TextView endAddressView;
    TextView dateView;
    TextView ratingView;
    TextView scoreView;
    RelativeLayout pointCardFirst;
    RelativeLayout pointCardSecond;
    RelativeLayout pointCardThird;
    RelativeLayout pointCardFourth;
    RelativeLayout pointCardFifth;
    RelativeLayout pointCardSixth;
    RelativeLayout mainCard;
    RelativeLayout hintCard;
    /**
     * Created on the first hideHintCard and reused, so a flip-out still running blocks another
     * from starting.
     */
    private AnimatorSet hintAnimatorSet;
    private ImageView targetIcon;
    private TextView rulesLink;
    ColorfulRingProgressView scoreRingView;
    JourneyAdapter journeyAdapter;
    private View divider;
    TextView scoreSummaryView;
    private ImageOptions imageOptions;
    TextView emptyView;
    /**
     * Static, so every instance shares it; it shows the example label on each journey row and is
     * passed to the detail screen.
     */
    public static boolean isExample = false;

    /**
     * Backing data of JourneyAdapter, one entry per day; onDestroy sets it to null.
     */
    List<JourneyDailyModel> journeyDays = new ArrayList<>();
    /**
     * Point entries claimed by index: cards one to six read indexes 0 to 5.
     */
    List<PointToReceiveBean> pointsToReceive = new ArrayList<>();
    private SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses journey start times as year-month-day hour:minute:second; timeFormat and dateFormat
     * then render the time and the date separately.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat timeFormatShort = new SimpleDateFormat("MM/dd HH:mm");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");
    /**
     * True when the current refresh opened the legend screen; that refresh then skips the GPS
     * check and the journey loading dialog.
     */
    private boolean legendShown = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews ends with refreshUserState, so the login check and data loading begin as soon
        // as the view is built.
        View View = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(View);
        return View;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both lists are emptied and set to null, so nothing may read them afterwards; adapter
        // binding or a point tap would then hit null.
        if (journeyDays != null) {
            journeyDays.clear();
            journeyDays = null;
        }
        if (pointsToReceive != null) {
            pointsToReceive.clear();
            pointsToReceive = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a refresh, so returning to this fragment reloads data or
        // asks for login again.
        if (!hidden) {
            refreshUserState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends a signed receive request for one point entry, identified by its id as a string and its
     * source; BalanceRequestCallback is handed this fragment for the reply.
     */
    private void requestReceivePoints(String id, String source) {
        ReceivePointRequestModel requestModel = new ReceivePointRequestModel();
        requestModel.id = id;
        requestModel.source = source;
        ApiRequest request = new ReceivePoint(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new BalanceRequestCallback(this));
        request.send(SDApplication.appContext);

    }

    private void refreshUserState() {
        // A user id of zero or below counts as logged out and gets the login prompt instead of any
        // request.
        if (UserModel.getInstance().getUserId() <= 0) {
            showLoginDialog();
        } else {
            refreshHomeState();
        }
    }

    /**
     * Requests the list of points waiting to be received; PointsRequestCallback handles the reply.
     */
    private void loadCommonInfo() {
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new PointToReceiveListRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new PointsRequestCallback(this));
        request.send(SDApplication.appContext);
    }

    /**
     * Sends a SummaryInfoRequest with an empty common model; ScoreRequestCallback handles the
     * reply.
     */
    private void loadBannerList() {
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new SummaryInfoRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new ScoreRequestCallback(this));
        request.send(SDApplication.appContext);
    }

    private void checkGpsEnabled() {
        // Needs an attached activity; when the GPS provider is off, OpenGPSHintActivity is opened,
        // and otherwise nothing happens.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            Intent it = new Intent(getActivity(), OpenGPSHintActivity.class);
            startActivity(it);
        }
    }

    private void showLoginDialog() {
        // Empty title, a log-in-first prompt, and cancel and log-in buttons; both listeners are
        // handed this fragment.
        showConfirmDialog("", "请先登录",
                "取消", "登录", new LoginDialogClickListener(this), new DismissDialogClickListener(this));
    }

    private void hideHintCard() {
        // Does nothing unless the hint card is showing, so point taps while the main card is up
        // skip the flip-out.
        if (hintCard.getVisibility() == View.VISIBLE) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(hintCard, "alpha", 1.0f, 0.0f);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(hintCard, "rotationY", 0.0f, 90.0f);
            if (hintAnimatorSet == null) {
                hintAnimatorSet = new AnimatorSet();
            }
            // Further calls during a running flip-out are ignored, so rapid taps restart neither
            // the animation nor the countdown.
            if (!hintAnimatorSet.isRunning()) {
                // The quarter turn and the fade run together, leaving the card edge-on and
                // transparent after 2000 ms.
                hintAnimatorSet.play(rotate).with(fadeOut);
                hintAnimatorSet.setDuration(2000);
                hintAnimatorSet.start();
                // The shared 2000 ms countdown runs beside the 2000 ms flip, so both end together.
                hintCountdown.start();
            }
        }
    }

    /**
     * Built once per fragment with 2000 ms total and 1000 ms ticks, and restarted by each
     * hideHintCard that gets past the running check.
     */
    public CountDownTimer hintCountdown = new VerifyCodeTimer(this, 2000, 1000);

    private void showHintCard() {
        // The hint card is made visible before flipping in, because a GONE view draws nothing; the
        // main card is hidden at once.
        hintCard.setVisibility(View.VISIBLE);
        mainCard.setVisibility(View.GONE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(hintCard, "alpha", 0.0f, 1.0f);
        // Turning from 90 to 0 degrees about the vertical axis while fading in makes the card
        // swing to face the user over 2000 ms.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(hintCard, "rotationY", 90.0f, 0.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeIn).with(rotate);
        animatorSet.setDuration(2000);
        animatorSet.start();
    }

    public void loadJourneyPoints() {
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new JourneyListByDayRequest(requestModel);
        request.setNeedSignature(true);
        if (!legendShown) {
            showLoadingDialog();
        }
        // FragmentRequestCallback is handed this fragment and handles the journeys-by-day reply.
        request.setCallback(new FragmentRequestCallback(this));
        request.send(SDApplication.appContext);
    }

    protected void refreshHomeState() {

        scoreSummaryView.setText(UserModel.getInstance().getUsableIntegral());
        legendShown = false;
        // "showlegend" defaults to true and is saved false right away, so only the first refresh
        // opens the legend screen, and that refresh skips the GPS check.
        if (PreferenceHelper.getInstance(SDApplication.appContext).getBoolean("showlegend", true)) {
            legendShown = true;
            PreferenceHelper.getInstance(SDApplication.appContext).saveBoolean(false, "showlegend");

            Intent it = new Intent(getActivity(), ShowLegendActivity.class);
            startActivity(it);
        } else {
            checkGpsEnabled();
        }

        // All three requests go out on every refresh in this order, each with its own callback;
        // nothing here waits for one before sending the next.
        loadBannerList();

        loadJourneyPoints();
        loadCommonInfo();
    }


    private void startHintCountdown(RelativeLayout layout) {
        // Each tap gets its own new timer of 2000 ms with 1000 ms ticks, handed the tapped card.
        HideLayoutTimer countDownTimer = new HideLayoutTimer(this, 2000, 1000, layout);
        countDownTimer.start();
    }

    private void initViews(View examView) {
        emptyView = (TextView) examView.findViewById(R.id.empty_view);
        pointCardFirst = (RelativeLayout) examView.findViewById(R.id.pointcard1);
        pointCardSecond = (RelativeLayout) examView.findViewById(R.id.pointcard2);
        pointCardThird = (RelativeLayout) examView.findViewById(R.id.pointcard3);
        pointCardFourth = (RelativeLayout) examView.findViewById(R.id.pointcard4);
        pointCardFifth = (RelativeLayout) examView.findViewById(R.id.pointcard5);
        pointCardSixth = (RelativeLayout) examView.findViewById(R.id.pointcard6);
        tripCountView = (TextView) examView.findViewById(R.id.trip_count);
        ratingView = (TextView) examView.findViewById(R.id.rating);
        scoreView = (TextView) examView.findViewById(R.id.score);
        plateView = (TextView) examView.findViewById(R.id.plate);
        progressView = (TextView) examView.findViewById(R.id.progress);
        distanceView = (TextView) examView.findViewById(R.id.summary_distance);
        durationView = (TextView) examView.findViewById(R.id.duration);
        earningView = (TextView) examView.findViewById(R.id.earning);
        speedView = (TextView) examView.findViewById(R.id.speed);
        startAddressView = (TextView) examView.findViewById(R.id.start_address);
        endAddressView = (TextView) examView.findViewById(R.id.end_address);
        dateView = (TextView) examView.findViewById(R.id.summary_date);
        // This fragment's onClick handles all six point cards, and below also the rules link and
        // the main card.
        pointCardFirst.setOnClickListener(this);
        pointCardSecond.setOnClickListener(this);
        pointCardThird.setOnClickListener(this);
        pointCardFourth.setOnClickListener(this);
        pointCardFifth.setOnClickListener(this);
        pointCardSixth.setOnClickListener(this);
        mainCard = (RelativeLayout) examView.findViewById(R.id.maincard);
        scoreSummaryView = (TextView) examView.findViewById(R.id.score_summary);
        scoreRingView = (ColorfulRingProgressView) examView.findViewById(R.id.score_ring);
        targetIcon = (ImageView) examView.findViewById(R.id.target_icon);
        divider = examView.findViewById(R.id.divider);
        rulesLink = (TextView) examView.findViewById(R.id.rules_link);
        hintCard = (RelativeLayout) examView.findViewById(R.id.hintcard);
        rulesLink.setOnClickListener(this);
        mainCard.setOnClickListener(this);

        journeyList = (RecyclerView) examView.findViewById(R.id.journey_list);
        journeyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        journeyList.setItemAnimator(new DefaultItemAnimator());
        // Images built with these options are center-cropped, keep GIF animation, and fall back to
        // the car drawable when loading fails.
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setSquare(false)
                .setFailureDrawableId(R.mipmap.car)
                .build();
        // Runs last so every view field is bound before the login check or any request touches
        // them.
        refreshUserState();
    }

    /**
     * Renders journeyDays with one row per day; each row's container gets one inflated view per
     * journey of that day.
     */
    class JourneyAdapter extends RecyclerView.Adapter<JourneyAdapter.JourneyViewHolder> {
        final HomeFragment fragment = HomeFragment.this;

        @Override
        public JourneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(HomeFragment.this.getActivity());
            View journeyView = layoutInflater.inflate(R.layout.item_daily_journey, parent, false);
            return new JourneyViewHolder(journeyView);
        }

        @Override
        public void onBindViewHolder(JourneyViewHolder holder, final int position) {
            // The recycled row is emptied first, otherwise a reused holder would keep the journeys
            // of the day it showed before.
            holder.container.removeAllViewsInLayout();
            LayoutInflater layoutInflater = LayoutInflater.from(HomeFragment.this.getActivity());

            for (int i = 0;
                 i < journeyDays.get(position).journeyDetailsModelArrayList.size();
                 i++) {
                // Inflated without a parent and added to the container at the end of the loop.
                View v = layoutInflater.inflate(R.layout.item_journey, null);
                TextView intWeek = (TextView) v.findViewById(R.id.int_week);
                TextView moneyView = (TextView) v.findViewById(R.id.score_must_pay);
                TextView timeView = (TextView) v.findViewById(R.id.time);
                TextView distanceView = (TextView) v.findViewById(R.id.distance);
                TextView fromPlaceView = (TextView) v.findViewById(R.id.from_place);
                TextView toPlaceView = (TextView) v.findViewById(R.id.to_place);
                TextView durationView = (TextView) v.findViewById(R.id.duration_text);
                TextView exampleView = (TextView) v.findViewById(R.id.string_example);
                TextView journeyDate = (TextView) v.findViewById(R.id.date);
                if (isExample) {
                    exampleView.setVisibility(View.VISIBLE);
                } else {
                    exampleView.setVisibility(View.GONE);
                }
                int intWeekInt = journeyDays.get(position).journeyDetailsModelArrayList.get(i).riskScore;
                // A negative risk score shows "?", e.g. 78 shows "78" and -1 shows "?".
                if (intWeekInt >= 0) {
                    intWeek.setText("" + intWeekInt);
                } else {
                    intWeek.setText("?");
                }
                // The journey's points sit between an earnings label and a points word, e.g.
                // jnyPoint 5 shows 5 between them.
                moneyView.setText("收益：" + journeyDays.get(position).journeyDetailsModelArrayList.get(i).jnyPoint + "积分");
                durationView.setText(journeyDays.get(position).journeyDetailsModelArrayList.get(i).duration);
                // Distance and units are joined without a space, e.g. 12.5 and "km" give "12.5km".
                distanceView.setText(journeyDays.get(position).journeyDetailsModelArrayList.get(i).distanceTravelled + journeyDays.get(position).journeyDetailsModelArrayList.get(i).distanceUnits);
                fromPlaceView.setText(journeyDays.get(position).journeyDetailsModelArrayList.get(i).startAddress);
                toPlaceView.setText(journeyDays.get(position).journeyDetailsModelArrayList.get(i).endAddress);
                try {
                    // If startTime does not parse, neither the time nor the date view is set, both
                    // keep their layout text and the trace is printed.
                    timeView.setText(timeFormat.format(dateTimeFormat.parse(journeyDays.get(position).journeyDetailsModelArrayList.get(i).startTime).getTime()));
                    journeyDate.setText(dateFormat.format(dateTimeFormat.parse(journeyDays.get(position).journeyDetailsModelArrayList.get(i).startTime).getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The listener gets this adapter plus the day index and the journey index within
                // that day.
                v.setOnClickListener(new JourneyItemClickListener(this, position, i));
                holder.container.addView(v);
            }
        }

        @Override
        public int getItemCount() {
            return journeyDays.size();
        }

        class JourneyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;

            public JourneyViewHolder(View itemView) {
                super(itemView);
                // The row layout must contain a LinearLayout with id container, which receives the
                // journey views.
                container = (LinearLayout) itemView.findViewById(R.id.container);
            }
        }
    }

    /**
     * Returns silently for null; otherwise every field goes as a string, numbers via
     * concatenation, in a bundle under the "journey" extra, with jnyMoney under "giveMoney" and
     * the static isExample flag.
     */
    public void openJourneyDetail(JourneyDetailsModel journey) {
        if (journey == null) {
            return;
        }

        Intent it = new Intent(getActivity(), JourneyPath2thActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startTime", journey.startTime);
        bundle.putString("endTime", journey.endTime);
        bundle.putString("riskScore", journey.riskScore + "");
        bundle.putString("startAddress", journey.startAddress);
        bundle.putString("endAddress", journey.endAddress);
        bundle.putString("distanceTravelled", journey.distanceTravelled + "");
        bundle.putString("duration", journey.duration);
        bundle.putString("avgSpeed", journey.avgSpd);
        bundle.putString("maxSpeed", journey.maxSpd);
        bundle.putString("speedScore", journey.speedScore + "");
        bundle.putString("decelScore", journey.decelScore + "");
        bundle.putString("distanceScore", journey.distanceScore + "");
        bundle.putString("areaScore", journey.areaScore + "");
        bundle.putString("durationScore", journey.durationScore + "");
        bundle.putString("nightScore", journey.nightScore + "");
        bundle.putString("accelScore", journey.accelScore + "");
        bundle.putString("accelCount", journey.accelCount + "");
        bundle.putString("decelCount", journey.decelCount + "");
        bundle.putString("giveMoney", journey.jnyMoney);
        bundle.putBoolean("isExample", isExample);
        it.putExtra("journey", bundle);
        startActivity(it);
    }
}
