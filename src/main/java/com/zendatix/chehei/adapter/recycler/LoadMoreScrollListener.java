/*
 * Watches a RecyclerView's scrolling to drive HeaderFooterAdapter's load-more row. When the last
 * visible position reaches the final row, autoLoad mode triggers loading at once. Otherwise it
 * shows the load-more view and sets loadingMore, and a later idle state at the end triggers the
 * load. Lists with a header or footer, or with extra views but no items, are skipped.
 */
package com.zendatix.chehei.adapter.recycler;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        final HeaderFooterAdapter adapter;

        final RecyclerView.LayoutManager layoutManager;

        LoadMoreScrollListener(HeaderFooterAdapter adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                         int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.loadingMore) {
                // Stopping at the end with loadingMore set calls triggerLoadMore. Its own flags
                // limit onLoadMore to one call.
                if (adapter.findLastVisiblePosition(layoutManager) + 1 == adapter.getItemCount()) {
                    adapter.triggerLoadMore();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (adapter.findLastVisiblePosition(layoutManager) + 1 == adapter.getItemCount()) {
                //no header, footer and empty
                if (adapter.headerView != null || adapter.footerView != null || adapter.extraViews.size() > 0 &&
                        adapter.extraViewsEnabled && adapter.items.isEmpty()) {
                    return;
                }
                //auto load
                if (adapter.autoLoad && !adapter.loadingMore) {
                    adapter.triggerLoadMore();
                } else if (!adapter.loadingMore) {
                    adapter.showLoadMoreView();
                    adapter.loadingMore = true;
                }
            } else {
                // Scrolling that stops short of the last row also sets loadingMore, so a later
                // idle state at the end can trigger the load.
                adapter.loadingMore = true;
            }
        }
    }
