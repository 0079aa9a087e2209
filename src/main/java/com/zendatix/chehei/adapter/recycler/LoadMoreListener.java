package com.zendatix.chehei.adapter.recycler;

/**
 * 加载更多的监听器
 */
public interface LoadMoreListener
{
    /**
     * 加载数据
     *
     * @param clear 需要清除数据重新加载
     */
    void onLoadMore(boolean clear);
}
