/*
 * Base RecyclerView adapter that places optional extra views before the items and a load-more row
 * after them. When the item list is empty, it shows a single header, footer or empty row instead.
 * Positions below extraViewCount are extra views, each with its own view type; while hasLoadMore
 * is set, the last position is load-more; the rest map to items after subtracting the extra count.
 * On attach, it makes extra and load-more rows full width on grid and staggered layouts. If a
 * load-more listener exists, it also installs LoadMoreScrollListener, which uses the loadingMore
 * and autoLoad flags to drive showLoadMoreView and triggerLoadMore.
 */
package com.zendatix.chehei.adapter.recycler;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 带加载更多、头部、尾部和附加视图的列表适配器
 *
 * @param <T>
 */
public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    protected Context context;

    /**
     * Keys are the view types of the extra views. SparseArrayCompat keeps keys in ascending order,
     * and getItemViewType uses keyAt(position), so smaller keys appear higher in the list.
     */
    SparseArrayCompat<View> extraViews = new SparseArrayCompat<>();
    /**
     * items 列表
     */
    List<T> items;

    private boolean hasLoadMore;

    private RelativeLayout loadMoreContainer;

    View headerView;
    View footerView;

    private LoadMoreListener loadMoreListener;

    boolean loadingMore;

    boolean autoLoad;

    /**
     * loadMoreView
     */
    private View loadMoreView;

    /**
     * loadingView
     */
    private View loadingView;

    boolean extraViewsEnabled = true;

    public HeaderFooterAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list is replaced by an empty one, so size and isEmpty calls need no null checks.
        this.items = items == null ? new ArrayList<T>() : items;
        // Load-more is on by default, so with any items present the last position is the load-more
        // row.
        this.hasLoadMore = true;
    }

    @Override
    public int getItemCount() {
        // With no items and a header or footer, the list shows exactly one row. Otherwise the
        // count is items plus one load-more row plus the extra views; for example, 5 items and 2
        // extra views with load-more give 8.
        return items.isEmpty() && (headerView != null || footerView != null) ? 1
                : items.size() + loadMoreCount() + extraViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list with a header reports the header type for its single row, even if a footer
        // is also set.
        if (items.isEmpty()) {
            if (headerView != null) {
                return 100003; // 头部
            }

            if (footerView != null) {
                return 100005; // 尾部
            }

            if (extraViewsEnabled && isExtraPosition(position)) {
                return extraViews.keyAt(position);
            }

            return 100004; // 空

        } else if (extraViewsEnabled && isExtraPosition(position)) {
            return extraViews.keyAt(position);
        } else if (isLoadMorePosition(position)) {
            return 100002; // 加载更多
        } else {
            // Data positions are shifted past the extra views before reaching items and
            // getItemType. For example, with 2 extra views, position 4 is item 2.
            return getItemType(position - extraViewCount(),
                    items.get(position - extraViewCount()));
        }
    }

    protected abstract int getItemType(int position, T t);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Without this lookup, extra and load-more rows would take a single grid cell.
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this,
                    gridLayoutManager));
        }
        // The scroll listener is added only if a load-more listener is already set when the
        // adapter attaches.
        addScrollListener(recyclerView, layoutManager);
    }

    /**
     * 创建ViewHolder
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        // Extra view types are checked first, so an extra key equal to one of the fixed types
        // below is served as the extra view.
        if (extraViewsEnabled && extraViews.get(viewType) != null) {
            return ViewHolder.wrapView(extraViews.get(viewType));
        }

        switch (viewType) {
            case 100002: // 加载更多
                // One container is created on first use and reused, so the load-more row and
                // attachLoadMoreView share the same view.
                if (loadMoreContainer == null) {
                    loadMoreContainer = new RelativeLayout(context);
                }
                viewHolder = ViewHolder.wrapView(loadMoreContainer);
                break;
            case 100003: // 头部
                viewHolder = ViewHolder.wrapView(headerView);
                break;
            case 100005: // 尾部
                viewHolder = ViewHolder.wrapView(footerView);
                break;
            case 100004: // 空
                viewHolder = ViewHolder.wrapView(new View(context));
                break;
            // Unknown types return null. BaseListAdapter handles data types before delegating
            // here.
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // On staggered grids, extra and load-more rows are made full span. Other layout params are
        // left unchanged.
        if (isLoadMorePosition(position) || isExtraPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    final boolean isExtraPosition(int position) {
        // Extra views occupy positions 0 through extraViewCount - 1.
        return position < extraViewCount();
    }

    private void clearLoadMoreView() {
        loadMoreContainer.removeAllViews();
    }

    /**
     * loadMoreTriggered stops repeated onLoadMore calls, and loadMoreFinished stops all further
     * ones.
     */
    private boolean loadMoreTriggered;
    private boolean loadMoreFinished;

    final void triggerLoadMore() {
        if (loadMoreFinished) {
            return;
        }
        // Fires only when loadingView is the container's first child and no load has been
        // triggered yet. The container must already exist.
        if (loadMoreContainer.getChildAt(0) == loadingView && !loadMoreTriggered) {
            if (loadMoreListener != null) {
                loadMoreTriggered = true;
                // Passing false asks the listener to append data rather than clear and reload.
                loadMoreListener.onLoadMore(false);
            }
        }
    }

    public void showLoadMoreView() {
        if (loadMoreView != null) {
            attachLoadMoreView(loadMoreView);
        } else {
            // With no custom loadMoreView, a blank View fills the load-more row.
            attachLoadMoreView(new View(context));
        }
    }


    final boolean isLoadMorePosition(int position) {
        // Matches the last position, count - 1. An empty list with a header also matches, because
        // a count of 1 makes position 0 qualify.
        return hasLoadMore && position >= getItemCount() - 1;
    }

    protected int extraViewCount() {
        if (!extraViewsEnabled) {
            return 0;
        }
        return extraViews.size();
    }


    public int loadMoreCount() {
        // One load-more row, only when load-more is enabled and items exist.
        return hasLoadMore ? items.isEmpty() ? 0 : 1 : 0;
    }

    private void addScrollListener(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (hasLoadMore && loadMoreListener != null) {
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        }
    }

    int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last-visible position per span; passing null lets the
            // manager allocate the array, and the largest value is the last visible row.
            return IntArrays
                    .max(((StaggeredGridLayoutManager) layoutManager)
                            .findLastVisibleItemPositions(null));
        }
        // NO_POSITION is -1, so the scroll listener's "last + 1 equals count" check can match only
        // an item count of 0.
        return RecyclerView.NO_POSITION;
    }



    protected boolean isDataViewType(int viewType) {
        // Types 100002 to 100005, and any type of 200000 or more, are not data. The default data
        // type 100001 passes.
        return viewType != 100003
                && viewType != 100002
                && viewType != 100004
                && viewType != 100005
                && viewType < 200000;
    }


    private void attachLoadMoreView(View loadMoreView) {
        if (loadMoreView == null) {
            return;
        }

        if (loadMoreContainer == null) {
            loadMoreContainer = new RelativeLayout(context);
        }

        // Only one load-more view is shown at a time, so the previous one is removed first.
        clearLoadMoreView();

        // Fills the container's width and wraps its own height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        loadMoreContainer.addView(loadMoreView, lp);
    }

    protected List<T> getItems() {
        return items;
    }
}
