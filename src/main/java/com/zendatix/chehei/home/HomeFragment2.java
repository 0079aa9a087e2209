/*
 * Home screen fragment that connects tile clicks to other screens, reloads home data each time it
 * resumes or becomes visible again, and runs an image banner. onCreateView inflates the layout,
 * then bindViews finds the views and sets this fragment as their click listener, then initBanner
 * builds the pager adapter and starts a background scheduler. setBanners later fills that adapter
 * with one ImageView per BannerBean. onClick puts most tiles behind a login check, which shows a
 * confirm dialog instead of opening the screen. The banner scheduler is shared state: initBanner
 * replaces it and onDestroy stops it.
 */
package com.zendatix.chehei.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.AddCarPrimaryActivity;
import com.zendatix.chehei.activity.CarInsuranceCentreActivity;
import com.zendatix.chehei.activity.ClaimsProcessActivity;
import com.zendatix.chehei.activity.How2CarInsuranceActivity;
import com.zendatix.chehei.activity.KnowledgeOfClassroomActivity;
import com.zendatix.chehei.activity.MainActivity;
import com.zendatix.chehei.activity.Mains.OpenGiftActivity;
import com.zendatix.chehei.activity.PersonCenter.MyDiscountActivity;
import com.zendatix.chehei.activity.PersonCenter.SecondBindingCar;
import com.zendatix.chehei.activity.PersonCenter.ViolationQueryActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.BannerBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.HomeRequest;
import com.zendatix.chehei.ui_elements.ColorfulRingProgressView;
import com.zendatix.chehei.ui_elements.MyViewPager;
import com.zendatix.chehei.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Registered as its own pager listener in initBanner; the three ViewPager callbacks below do
 * nothing.
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    TextView balanceText;
    TextView pointsText;
    TextView couponText;
    ColorfulRingProgressView scoreRingView;

    RelativeLayout headerLayout;
    private LinearLayout oilRechargeLayout;
    private LinearLayout violationLayout;
    private LinearLayout comingSoonLayout;
    private RelativeLayout discountLayout;
    View addCarButton;
    View secondBindingButton;
    private RelativeLayout claimsLayout;
    private RelativeLayout howToLayout;
    private RelativeLayout phoneServiceLayout;
    private RelativeLayout bargainLayout;

    private ImageView insuranceCentreIcon;
    private ImageView classroomImage;
    private LinearLayout classroomLayout;
    MyViewPager bannerPager;
    private LinearLayout bannerIndicatorLayout;
    ArrayList<BannerBean> banners;
    /**
     * Banner pages, one ImageView per BannerBean. Null until initBanner or setBanners assigns it.
     * initBanner turns null into an empty array so the adapter count is 0 rather than failing.
     */
    ImageView[] bannerImages;
    /**
     * Started by initBanner, which shuts down any earlier one first. Also shut down in onDestroy.
     */
    private ScheduledExecutorService bannerScheduler;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView titleThree;
    private TextView titleFour;
    private ImageView serviceIconOne;
    private ImageView serviceIconTwo;
    private ImageView serviceIconThree;
    private ImageView serviceIconFour;
    private BannerPagerAdapter bannerAdapter;
    int currentPage;
    int bannerPosition;
    int currentIndex;
    /**
     * Built in initBanner and read by setBanners, so setBanners must not run before initBanner.
     */
    private ImageOptions centerCropOptions;
    private ImageOptions fitXyOptions;
    private final String logTag = "MainFragment";
    Handler bannerHandler;


    @Override
    public void onClick(View v) {
        // Dispatch is by view id. A click on a view whose id has no case here does nothing.
        switch (v.getId()) {
            case R.id.oil_recharge_layout:
                // A user id of 0 or below counts as logged out: the login prompt is shown and no
                // screen opens. The discount, add-car, insurance-centre and bargain cases use the
                // same guard.
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                    return;
                }
                // 跳转到加油充值界面
                Intent intent1 = new Intent(SDApplication.appContext, WebViewNoHeadActivity.class);
                // The trailing "pjms/" segment is removed before the hash route is appended. For
                // example, host/pjms/ becomes host/ and then
                // host/pingjia_app/dist/index.html#/oil/recharge. The bargain case builds its URL
                // the same way with a different route.
                String linkUrl = "https://portal.example/pjms/";
                linkUrl = linkUrl.replace("pjms/", "");
                linkUrl += "pingjia_app/dist/index.html#/oil/recharge";
                intent1.putExtra("linkUrl", linkUrl);
                startActivity(intent1);
                break;
            case R.id.violation_query_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                    return;
                }
                // 跳转到违章查询界面
                Intent intent2 = new Intent(getActivity(), ViolationQueryActivity.class);
                startActivity(intent2);
                break;
            case R.id.coming_soon_layout:
                showToast("敬请期待");
                break;
            case R.id.discount_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                    return;
                }
                // 跳转到折扣码界面
                Intent intent3 = new Intent(SDApplication.appContext, MyDiscountActivity.class);
                startActivity(intent3);
                break;
            case R.id.add_car_button:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                    return;
                }
                // 跳转到添加车辆界面
                Intent intent = new Intent(getActivity(), AddCarPrimaryActivity.class);
                startActivity(intent);
                break;
            // Unlike the add-car case, this one has no login check.
            case R.id.second_binding_car_button:
                // 跳转到二次绑定车辆界面
                Intent intent4 = new Intent(getActivity(), SecondBindingCar.class);
                startActivity(intent4);
                break;
            case R.id.insurance_centre_icon:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                    return;
                }
                // 跳转到车险中心
                Intent intent5 = new Intent(getActivity(), CarInsuranceCentreActivity.class);
                startActivity(intent5);
                break;
            case R.id.claims_process_layout:
                startActivity(new Intent(getActivity(), ClaimsProcessActivity.class));
                break;
            case R.id.how_to_car_accident_layout:
                startActivity(new Intent(getActivity(), How2CarInsuranceActivity.class));
                break;
            case R.id.call_phone_layout:
                // No login is needed. The number goes to the dialog as its KEY_MESSAGE argument
                // and the title as KEY_TITLE. DialPhoneListener receives the host activity, and
                // the dialog is shown with an empty tag.
                String phone = "4001234567";
                CallDialogFragment dialogFragment = new CallDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_MESSAGE", phone);
                bundle.putString("KEY_TITLE", "拨打人工客服电话");
                dialogFragment.setArguments(bundle);
                dialogFragment.setListener(new DialPhoneListener(getActivity()));
                dialogFragment.show(getFragmentManager(), "");
                break;
            case R.id.bargain_layout:
                if (UserModel.getInstance().getUserId() <= 0) {
                    showLoginDialog();
                    return;
                }
                Intent intent6 = new Intent(SDApplication.appContext, WebViewNoHeadActivity.class);
                String linkUrl1 = "https://portal.example/pjms/";
                linkUrl1 = linkUrl1.replace("pjms/", "");
                linkUrl1 += "pingjia_app/dist/index.html#/bargain/list";
                intent6.putExtra("linkUrl", linkUrl1);
                startActivity(intent6);
                break;
            // The image and its surrounding layout share one case, so tapping either opens the
            // classroom screen.
            case R.id.classroom_image:
            case R.id.classroom_layout:
                Intent intent7 = new Intent(getActivity(), KnowledgeOfClassroomActivity.class);
                startActivity(intent7);
                break;
        }
    }

    public HomeFragment2() {
        // Built once per fragment instance, before any view exists, and given this fragment.
        bannerHandler = new BannerHandler(HomeFragment2.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false) because the fragment manager adds the returned view
        // itself. bindViews must run before initBanner, which uses bannerPager.
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        bindViews(view);
        initBanner();
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the auto-scroll thread. shutdownNow also interrupts a run in progress. The null
        // check covers a fragment whose view was never created.
        if (bannerScheduler != null) {
            bannerScheduler.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide/show gets no onResume, so becoming visible again triggers
        // the same refresh as onResume.
        if (!hidden) {
            requestHomeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestHomeData();
    }

    /**
     * Each call builds a new HomeRequest from an empty CommonRequestModel, asks for a signed
     * request, and shows the loading dialog before sending. The result goes to a HomeDataCallback
     * holding this fragment.
     */
    private void requestHomeData() {
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new HomeRequest(requestModel);
        request.setNeedSignature(true);
        showLoadingDialog();
        request.setCallback(new HomeDataCallback(HomeFragment2.this));
        request.send(SDApplication.appContext);
    }

    private void showLoginDialog() {
        // Empty title, cancel label first and login label second. LoginDialogListener and
        // DismissDialogListener3 each receive this fragment.
        showConfirmDialog("", "请先登录",
                "取消", "登录", new LoginDialogListener(HomeFragment2.this), new DismissDialogListener3(HomeFragment2.this));
    }

    void initBanner() {
        ((MainActivity) getActivity()).requestPermissionsIfNeeded();
        // "showGift" defaults to true, so the first logged-in pass opens the gift screen. Writing
        // false before startActivity keeps it to one time. While logged out, the flag is left
        // unchanged, so the gift screen can still appear on a later pass after login.
        if (PreferenceHelper.getInstance(SDApplication.appContext).getBoolean("showGift", true) && UserModel.getInstance().getUserId() > 0) {
            PreferenceHelper.getInstance(SDApplication.appContext).saveBoolean(false, "showGift");
            Intent intent = new Intent(HomeFragment2.this.getActivity(), OpenGiftActivity.class);
            startActivity(intent);
        }
        // Banner images use center crop. Both option sets keep GIFs and use the memory cache.
        centerCropOptions = new ImageOptions.Builder().setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setSquare(false)
                .setUseMemCache(true)
                .build();
        fitXyOptions = new ImageOptions.Builder().setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setSquare(false)
                .setUseMemCache(true)
                .build();

        // If setBanners already ran for an earlier view, its array is reused here. Otherwise the
        // pager starts with zero pages.
        if (bannerImages == null) {
            bannerImages = new ImageView[0];
        }
        // A new adapter on each call, so a recreated view never holds an adapter from its old
        // pager. setImages comes before setAdapter because the pager asks getCount at once.
        bannerAdapter = new BannerPagerAdapter();
        bannerAdapter.setImages(bannerImages);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setOnPageChangeListener(this);
        // auto-scrolls the banner: first run after 2s, then every 4s
        if (bannerScheduler != null) {
            bannerScheduler.shutdownNow();
        }
        bannerScheduler = Executors.newSingleThreadScheduledExecutor();
        bannerScheduler.scheduleWithFixedDelay(new BannerAutoScrollTask(HomeFragment2.this), 2, 4, TimeUnit.SECONDS);
    }

    /**
     * Finds each view by id and sets this fragment as click listener on each tappable one. Every
     * clickable id must exist in fragment_home2, because the lookup result is used without a null
     * check.
     */
    void bindViews(View view) {
        balanceText = (TextView) view.findViewById(R.id.balance_text);
        pointsText = (TextView) view.findViewById(R.id.points_text);
        couponText = (TextView) view.findViewById(R.id.coupon_text);
        scoreRingView = (ColorfulRingProgressView) view.findViewById(R.id.score_ring);

        headerLayout = (RelativeLayout) view.findViewById(R.id.header_layout);
        oilRechargeLayout = (LinearLayout) view.findViewById(R.id.oil_recharge_layout);
        violationLayout = (LinearLayout) view.findViewById(R.id.violation_query_layout);
        comingSoonLayout = (LinearLayout) view.findViewById(R.id.coming_soon_layout);
        discountLayout = (RelativeLayout) view.findViewById(R.id.discount_layout);
        oilRechargeLayout.setOnClickListener(this);
        violationLayout.setOnClickListener(this);
        comingSoonLayout.setOnClickListener(this);
        discountLayout.setOnClickListener(this);

        addCarButton = view.findViewById(R.id.add_car_button);
        secondBindingButton = view.findViewById(R.id.second_binding_car_button);
        claimsLayout = (RelativeLayout) view.findViewById(R.id.claims_process_layout);
        howToLayout = (RelativeLayout) view.findViewById(R.id.how_to_car_accident_layout);
        phoneServiceLayout = (RelativeLayout) view.findViewById(R.id.call_phone_layout);
        insuranceCentreIcon = (ImageView) view.findViewById(R.id.insurance_centre_icon);
        bargainLayout = (RelativeLayout) view.findViewById(R.id.bargain_layout);
        addCarButton.setOnClickListener(this);
        secondBindingButton.setOnClickListener(this);
        claimsLayout.setOnClickListener(this);
        howToLayout.setOnClickListener(this);
        phoneServiceLayout.setOnClickListener(this);
        insuranceCentreIcon.setOnClickListener(this);
        bargainLayout.setOnClickListener(this);

        classroomImage = (ImageView) view.findViewById(R.id.classroom_image);
        classroomLayout = (LinearLayout) view.findViewById(R.id.classroom_layout);
        classroomImage.setOnClickListener(this);
        classroomLayout.setOnClickListener(this);

        bannerPager = (MyViewPager) view.findViewById(R.id.banner_pager);
        bannerIndicatorLayout = (LinearLayout) view.findViewById(R.id.banner_indicator_layout);

        titleOne = (TextView) view.findViewById(R.id.claims_process);
        titleTwo = (TextView) view.findViewById(R.id.how_to_car_accident);
        titleThree = (TextView) view.findViewById(R.id.call_phone);
        titleFour = (TextView) view.findViewById(R.id.bargain);
        serviceIconOne = (ImageView) view.findViewById(R.id.icon_one);
        serviceIconTwo = (ImageView) view.findViewById(R.id.icon_two);
        serviceIconThree = (ImageView) view.findViewById(R.id.icon_three);
        serviceIconFour = (ImageView) view.findViewById(R.id.icon_four);
        serviceIconOne.setOnClickListener(this);
        serviceIconTwo.setOnClickListener(this);
        serviceIconThree.setOnClickListener(this);
        serviceIconFour.setOnClickListener(this);

    }

    void setBanners(ArrayList<BannerBean> banners) {
        // Needs initBanner to have run, since it uses bannerAdapter and centerCropOptions. Pages
        // follow list order: three beans give pages 0, 1 and 2, each with a listener bound to its
        // own bean. An empty list gives zero pages.
        bannerImages = new ImageView[banners.size()];
        for (int i = 0; i < bannerImages.length; i++) {
            final BannerBean bannerBean = banners.get(i);
            ImageView imageView = new ImageView(HomeFragment2.this.getActivity());
            bannerImages[i] = imageView;
            bannerImages[i].setAdjustViewBounds(true);
            x.image().bind(imageView, bannerBean.getPictureUrl(), centerCropOptions);
            imageView.setOnClickListener(new BannerClickListener(HomeFragment2.this, bannerBean));
        }
        // Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager drop
        // every current page and instantiate them again from the new array.
        bannerAdapter.setImages(bannerImages);
        bannerAdapter.notifyDataSetChanged();
    }

    void openBanner(BannerBean bannerBean) {
        switch (bannerBean.getBannerUrlType()) {
            case 1:
            case 2:
                Intent intent1 = new Intent(HomeFragment2.this.getActivity(), WebViewHaveHeadActivity.class);
                // The banner's link goes under "linkUrl". Only types 1 and 2 open a screen; every
                // other type is ignored.
                intent1.putExtra("linkUrl", bannerBean.getBannerUrl());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Each page is the ImageView itself. instantiateItem adds images[position] to the container
     * and returns it, isViewFromObject compares by identity, and destroyItem removes that same
     * view. setImages must be called before the pager asks for getCount.
     */
    class BannerPagerAdapter extends PagerAdapter {
        private ImageView[] images;

        public void setImages(ImageView[] images) {
            this.images = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // If addView throws, for example when the view still has a parent, the exception is
            // dropped and the same image is still returned as the page key.
            try {
                container.addView(images[position]);
            } catch (Exception e) {

            }
            return images[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone on each data change, which forces a full rebuild instead
            // of keeping old pages.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
