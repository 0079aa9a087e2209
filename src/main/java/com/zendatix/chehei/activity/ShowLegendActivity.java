/*
 * Shows a legend as three stacked image pages. onCreate drops the title bar, binds the pages and
 * shows only the first. Each tap on the visible page reveals the next one, and a tap on the third
 * closes the screen.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.BitmapUtils;

/**
 * 分三页显示图例，点击逐页切换
 */
public class ShowLegendActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "ShowLegendActivity";
    private ImageView page1;
    private ImageView page2;
    private ImageView page3;

    @Override
    public void onClick(View v) {
        //点击切换下页，最后一页点击后关闭
        switch(v.getId()) {
            case R.id.legend_page1:
                // INVISIBLE keeps each page's layout space, and a hidden view takes no taps, so
                // each tap reaches only the page on show.
                page1.setVisibility(View.INVISIBLE);
                page2.setVisibility(View.VISIBLE);
                page3.setVisibility(View.INVISIBLE);
                break;
            case R.id.legend_page2:
                page1.setVisibility(View.INVISIBLE);
                page2.setVisibility(View.INVISIBLE);
                page3.setVisibility(View.VISIBLE);
                break;
            case R.id.legend_page3:
                // Tapping the last page hides it and finishes the activity, ending the sequence.
                page3.setVisibility(View.INVISIBLE);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects it once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_legend);
        initViews();
        showFirstPage();
    }
    /**销毁时清除图片*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapUtils.recycle(this.page1);
        BitmapUtils.recycle(this.page2);
    }
    /**展示第一页*/
    private void showFirstPage() {
        this.page1.setVisibility(View.VISIBLE);
        this.page2.setVisibility(View.INVISIBLE);
        this.page3.setVisibility(View.INVISIBLE);
    }
    /**初始化控件*/
    private void initViews() {
        page1 = (ImageView) findViewById(R.id.legend_page1);
        page2 = (ImageView) findViewById(R.id.legend_page2);
        page3 = (ImageView) findViewById(R.id.legend_page3);
        // All three pages share this one listener, and onClick tells them apart by view id.
        page1.setOnClickListener(this);
        page2.setOnClickListener(this);
        page3.setOnClickListener(this);
    }
}
