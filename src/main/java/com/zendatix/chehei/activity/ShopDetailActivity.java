/*
 * Shows one shop item. onCreate binds the views, reads the product id from the launching intent,
 * sends a signed goods-detail request handled by ShopDetailCallback, and builds the image options
 * for the banner and the detail list. initBanner and initDetailImages turn the bannerUrls and
 * detailUrls arrays into a paged banner with indicator dots and a vertical stack of full-width
 * images. onClick uses the price fields to hand the item to OrderConfirmationActivity. Those
 * arrays and fields must be filled before these methods run, and the pager adapter and
 * onPageSelected read the arrays that initBanner builds.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.GetGoodsDetailRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.GoodsDetailRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 商城项目信息详情
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Static handle to the current detail screen. onCreate sets it only while it is null and
     * onBackPressed clears it, so a second screen opened while one is registered does not replace
     * it.
     */
    public static ShopDetailActivity instance;
    Button buyButton;
    TextView nameView;
    TextView integralView;
    TextView moneyView;
    TextView marketPriceView;
    String[] bannerUrls;
    String[] detailUrls;
    private final String TAG = "ShopDetailActivity";
    private ViewPager imagePager;
    private LinearLayout dotContainer;
    private ImageView[] pagerImages;
    private ImageView[] dotImages;
    private ImageOptions bannerOptions;
    private String productId;
    private ImageButton backButton;
    private LinearLayout detailContainer;
    private ScrollView scrollView;
    private ImageOptions detailOptions;

    /**
     * Points the user holds, compared with integral on a buy click. The strings below describe the
     * item and are forwarded unchanged to the order confirmation screen.
     */
    int userIntegral;
    String productName;
    JSONArray specs;
    String payType;
    String money;
    String integral;
    String marketPrice;
    String status;

    /**
     * 点击返回
     */
    @Override
    public void onBackPressed() {
        instance = null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.property_detail_buy_layout:
                //点击购买
                if (UserModel.getInstance().getUserId() > 0) {
                    //判断积分是否够
                    if (!StringUtils.isEmpty(integral) && userIntegral >= Integer.parseInt(integral)) {
                        // Reached only when integral is a non-empty integer string no larger than
                        // userIntegral. With userIntegral 500, an integral of "300" opens the
                        // confirmation and "800" does nothing, with no message shown.
                        // Integer.parseInt throws on text such as "30.5".
                        Intent intent = new Intent(this, OrderConfirmationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", productId);
                        bundle.putString("integral", integral);
                        bundle.putString("name", productName);
                        bundle.putString("payType", payType);
                        bundle.putString("money", money);
                        bundle.putString("marketPrice", marketPrice);
                        // bannerUrls must be non-null here. The image key is added only when at
                        // least one banner exists, and it carries the first banner URL.
                        if (bannerUrls.length >= 1) {
                            bundle.putString("image", String.valueOf(bannerUrls[0]));
                        }
                        // All values travel in one Bundle under the "shop" extra rather than as
                        // separate extras.
                        intent.putExtra("shop", bundle);
                        startActivity(intent);
                    }
                } else {
                    confirmAlert("", "请先登录", "取消", "登录", new ShopDetailLoginClickListener(this), new DismissDialogClickListener(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_detail);
        if (instance == null) {
            instance = this;
        }
        // Views are looked up before loading starts, so the containers exist by the time the
        // banner and detail images are built.
        initViews();
        loadExtras();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the arrays releases the references to the banner and dot ImageViews.
        this.pagerImages = null;
        this.dotImages = null;
    }

    /**
     * 选中某一页时更新指示点
     */
    @Override
    public void onPageSelected(int i) {
        //设置当前条目
        for (int j = 0; j < dotImages.length; j++) {
            // Only the dot whose index equals the selected page gets the focused drawable: page 2
            // of 4 marks dot 2 and resets dots 0, 1 and 3.
            if (i == j) {
                dotImages[j].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                dotImages[j].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    private void initViews() {
        nameView = (TextView) findViewById(R.id.property_detail_name);
        integralView = (TextView) findViewById(R.id.property_detail_integral);
        moneyView = (TextView) findViewById(R.id.property_detail_money);
        marketPriceView = (TextView) findViewById(R.id.property_detail_marketprice);
        backButton = (ImageButton) findViewById(R.id.title_back_button);
        // The back button and the buy button go to different listeners, and only buy clicks reach
        // onClick.
        backButton.setOnClickListener(new ShopDetailCloseListener(this));
        dotContainer = (LinearLayout) findViewById(R.id.property_details_dotcontainer);
        imagePager = (ViewPager) findViewById(R.id.properties_detail_imagepage);
        buyButton = (Button) findViewById(R.id.property_detail_buy_layout);
        buyButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.property_detail_scroll);
        detailContainer = (LinearLayout) findViewById(R.id.property_detail_images);
    }

    /**
     * 设置横幅
     */
    final void initBanner() {
        // One dot slot per banner URL.
        dotImages = new ImageView[bannerUrls.length];
        //创建动态点
        if (bannerUrls.length != 1) {
            for (int j = 0; j < dotImages.length; j++) {
                ImageView imageView = new ImageView(this);
                // These 10x10 pixel params are replaced when addView below applies its own
                // wrap-content params with 5 px side margins.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));//设置小灰点图片的宽、高
                dotImages[j] = imageView;
                // The first dot starts focused to match the pager's initial page 0.
                if (j == 0) {
                    dotImages[j].setBackgroundResource(R.drawable.page_indicator_focused);
                } else {
                    dotImages[j].setBackgroundResource(R.drawable.page_indicator_unfocused);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;
                dotContainer.addView(imageView, layoutParams);
            }
        }

        //加载图片
        this.pagerImages = new ImageView[bannerUrls.length];
        // Each URL gets an ImageView that is bound to its image up front; the adapter later only
        // attaches these ready-made views.
        for (int j = 0; j < pagerImages.length; ++j) {
            ImageView pagerImage = new ImageView(this);
            this.pagerImages[j] = pagerImage;
            x.image().bind(pagerImage, bannerUrls[j], bannerOptions);
        }
        // The adapter is set after pagerImages is filled, since instantiateItem indexes that
        // array.
        this.imagePager.setAdapter(new ImagePagerAdapter());
        this.imagePager.setOnPageChangeListener(this);
    }

    /**
     * 设置图片
     */
    final void initDetailImages() {
        // Clearing first means a repeated call shows only the current detailUrls, not the old
        // images followed by the new ones.
        detailContainer.removeAllViews();
        // detailUrls must be non-null; an empty array leaves the container empty.
        if (detailUrls.length > 0) {
            for (int i = 0; i < detailUrls.length; ++i) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                // Full width plus adjustViewBounds lets each image's height follow its aspect
                // ratio.
                imageView.setAdjustViewBounds(true);
                x.image().bind(imageView, detailUrls[i], this.detailOptions);
                detailContainer.addView(imageView);
            }
        }
    }

    /**
     * 加载
     */
    private void loadExtras() {
        // The id arrives as a string extra named productId. It is sent in the request and also
        // kept for the buy intent.
        productId = getIntent().getStringExtra("productId");
        loadProduct(productId);
        // Banner images scale to fit inside the page, while detail images below are stretched with
        // FIT_XY to their view bounds. Both use the same default drawable while loading and on
        // failure.
        bannerOptions = new ImageOptions.Builder().setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLoadingDrawableId(R.drawable.house_img_default).setFailureDrawableId(R.drawable.house_img_default).build();
        detailOptions = new ImageOptions.Builder().setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY).setLoadingDrawableId(R.drawable.house_img_default)
                .setFailureDrawableId(R.drawable.house_img_default).build();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 加载商品
     */
    public void loadProduct(String productId) {
        // The transparent loading dialog is shown before sending. The method is public, so it can
        // be called again with another id.
        showTransparentLoadingDialog();
        GetGoodsDetailRequestModel model = new GetGoodsDetailRequestModel();
        model.productId = productId;
        ApiRequest request = new GoodsDetailRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new ShopDetailCallback(this));
        request.send(this);
    }

    /**
     * 图片加载适配器
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows bannerUrls, which must have the same length as the
            // pagerImages array built in initBanner.
            return bannerUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its ImageView itself.
            return view == o;
        }

        /**
         * Pages are never removed from the container, so a page visited before is still attached
         * when it is instantiated again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // addView throws IllegalStateException when the view already has a parent, which
            // happens for a page left attached by destroyItem. The exception is ignored and the
            // same view is returned.
            try {
                container.addView(pagerImages[position]);
            } catch (Exception e) {
            }
            return pagerImages[position];
        }
    }
}
