package com.zendatix.chehei.ui_elements.pullrefleshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a list: pulling the list down at its top shows the spinner and calls the
 * OnRefreshListener; the screen calls onComplete when the new data is in.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        // Only this package's listener type is accepted; it adds nothing to SwipeRefreshLayout's.
        super.setOnRefreshListener(listener);
    }

    /**
     * Ends the refresh; the time of this update becomes the layout's description.
     */
    public void onComplete(String updateTime) {
        setRefreshing(false);
        // This goes only into the content description; nothing visible shows it.
        setContentDescription("上次更新：" + updateTime);
    }

    /**
     * True while the list below is scrolled away from its top: the list keeps the touches and a
     * pull does not start a refresh.
     */
    public void setmInterceptor(boolean interceptor) {
        // A disabled SwipeRefreshLayout starts no pull, so the list keeps the gesture.
        setEnabled(!interceptor);
    }
}
