/*
 * Watches the classroom list. When scrolling stops at the end of the list, it shows a "reached the
 * bottom" toast once. On every scroll it sets the refresh layout's interceptor flag from the first
 * attached child's top edge.
 */
package com.zendatix.chehei.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class KnowledgeScrollListener extends RecyclerView.OnScrollListener{

    final KnowledgeOfClassroomActivity activity;

    KnowledgeScrollListener(KnowledgeOfClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // canScrollVertically(1) false means nothing is left below. The activity's
            // bottomToastShown flag limits this to one toast while it stays true.
            if(!recyclerView.canScrollVertically(1)){
                if(!activity.bottomToastShown){
                    activity.showSafeToast("别拽了，到底了～");
                    activity.bottomToastShown = true;
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // An empty list keeps top at 0, taking the same branch as a list whose first child sits at
        // the top. A partly scrolled-off first child has a negative top.
        int top = 0;
        if (recyclerView != null && recyclerView.getChildCount() != 0) {
            View c = recyclerView.getChildAt(0);
            top = c.getTop();
        }
        // only let the surrounding layout intercept touches while the list is scrolled to the very top
        if (top >= 0){
            activity.refreshLayout.setmInterceptor(false);
        }else{
            activity.refreshLayout.setmInterceptor(true);
        }
    }
}
