/*
 * Runs the shop home screen: a one-row horizontal category strip fed by ClassAdapter over
 * classNames, and a goods grid fed by GoodsGridAdapter inside a pull-to-refresh layout. onCreate
 * calls initViews before initGoods, because initGoods uses the grid view and the category adapter
 * created there. initGoods wires the scroll, refresh, item and category listeners, each a separate
 * class given this activity. It then sends a signed category request handled by
 * ShopClassLoadCallback. Goods pages are requested through loadGoods or loadGoodsPage, which build
 * the same request and differ only in the callback that gets the result.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.ClassAdapter;
import com.zendatix.chehei.adapter.GoodsGridAdapter;
import com.zendatix.chehei.models.GoodsBean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.GetGoodsListRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.GoodsClassRequest;
import com.zendatix.chehei.request.GoodsListRequest;
import com.zendatix.chehei.ui_elements.pullrefleshview.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页
 */
public class ShopIndexActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 首页activity
     */
    public static ShopIndexActivity instance;
    PullRefreshLayout refreshLayout;
    ClassAdapter classAdapter;
    List<String> classNames;
    List<ClassItem> classes;
    List<GoodsBean> goods;
    GoodsGridAdapter goodsAdapter;
    boolean loading;
    AbsListView.OnScrollListener scrollListener;
    /**
     * Paging counters start at offset 0 and page 1; neither load method changes them.
     */
    int offset = 0;
    int pageNum = 1;
    private ImageButton backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private GridView gridView;


    /**
     * The goods list exists from construction, before onCreate, while classes and classNames are
     * created during onCreate.
     */
    public ShopIndexActivity() {
        goods = new ArrayList<>();
    }

    /**
     * 点击返回按钮
     */
    @Override
    public void onBackPressed() {
        // Cleared unconditionally here, whereas onDestroy clears it only when it still points at
        // this activity.
        instance = null;
        super.onBackPressed();
    }

    /**
     * 商城 首页 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_index_back_button:
                finish();//点击返回按钮结束当前界面
                break;
        }
    }

    /***
     * 加载相关布局
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_index);
        // Each new home screen replaces the static handle, whatever it held before.
        instance = this;
        initViews();
        initGoods();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer home screen's registration when an older one is destroyed later.
        if (instance == this) {
            instance = null;
        }
        // classes and classNames are both created during onCreate, so they are non-null here once
        // onCreate has completed. Each list is emptied before its reference is dropped.
        this.classes.clear();
        this.goods.clear();
        this.classNames.clear();
        this.classNames = null;
        this.classes = null;
        this. goods = null;
    }

    /**
     * 初始化商品相关数据
     */
    private void initGoods() {
        goodsAdapter = new GoodsGridAdapter(this);
        scrollListener = new ShopScrollListener(this);
        this.gridView.setOnScrollListener(scrollListener);
        this.gridView.setAdapter(goodsAdapter);
        this.gridView.setOnItemClickListener(new ShopGoodsItemClickListener(this));

        this.classes = new ArrayList<>();
        //加载类别
        loadClasses();
        classAdapter.setListener(new ShopIndexCategoryClickListener(this));
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.shop_index_back_button);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.shop_index_title_name);
        titleView.setText("评驾商城");

        this.recyclerView = (RecyclerView) findViewById(R.id.property_recycleview);
        // A span count of 1 with horizontal orientation lays the categories out as one scrolling
        // row.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());

        this.classAdapter = new ClassAdapter();
        this.classNames = new ArrayList<>();
        // The category adapter is given the classNames list at creation, while the list is still
        // empty.
        this.classAdapter.setTabs(this.classNames);
        this.recyclerView.setAdapter(classAdapter);
        this.gridView = (GridView) findViewById(R.id.property_index_gridview);

        refreshLayout = (PullRefreshLayout) findViewById(R.id.property_index_refresh);
        refreshLayout.setOnRefreshListener(new ShopRefreshListener(this));

    }

    /**
     * 加载类别
     */
    private void loadClasses() {
        // No request fields are set here; a fresh CommonRequestModel is sent as is.
        com.zendatix.chehei.models.requestModels.CommonRequestModel commonRequestModel = new CommonRequestModel();
        ApiRequest request = new GoodsClassRequest(commonRequestModel);
        showTransparentLoadingDialog();
        request.setNeedSignature(true);
        request.setCallback(new ShopClassLoadCallback(this));
        request.send(this);
    }

    /**
     * 加载商品列表
     * @param productClassId 商品类别id
     * @param pageNum 页码
     */
    public void loadGoods(int productClassId, Integer pageNum) {
        showTransparentLoadingDialog();
        GetGoodsListRequestModel model = new GetGoodsListRequestModel();
        // The pageNum parameter shadows the pageNum field, which this method leaves unchanged.
        // Each request asks for 10 goods of the given class.
        model.pageNum = pageNum;
        model.pageSize = 10;
        model.classId = productClassId;
        ApiRequest request = new GoodsListRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new ShopListCallback(this));
        request.send(this);
    }

    /**
     * 加载商品列表，结果交给带刷新标记的回调处理
     * @param productClassId 商品类别id
     * @param pageNum 页码
     * @param isRefresh 刷新标记
     */
    public void loadGoodsPage(int productClassId, Integer pageNum, boolean isRefresh) {
        showTransparentLoadingDialog();
        GetGoodsListRequestModel model = new GetGoodsListRequestModel();
        model.pageNum = pageNum;
        model.pageSize = 10;
        model.classId = productClassId;
        ApiRequest request = new GoodsListRequest(model);
        request.setNeedSignature(true);
        // Same request as loadGoods; the only difference is that isRefresh is passed into the
        // callback with the result.
        request.setCallback(new ShopIndexRequestCallback(this, isRefresh));
        request.send(this);
    }

    /***
     * 商品种类
     */
    class ClassItem {
        /**
         * The id and name of one category; the classes list holds these.
         */
        public int id;
        public String name;
    }

}
