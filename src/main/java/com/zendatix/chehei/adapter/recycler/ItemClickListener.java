/*
 * Callback for a tap on a whole data row, given its holder, the item and the item index.
 */
package com.zendatix.chehei.adapter.recycler;

public interface ItemClickListener<T>
{
    /**
     * 条目点击事件
     */
    void onItemClick(ViewHolder holder, T item, int position);
}
