/*
 * Callback for a tap on a registered child view of a row, given the row holder, the item and the
 * item index.
 */
package com.zendatix.chehei.adapter.recycler;

public interface OnItemClickListener<T>
{
    /**
     * 子控件点击事件
     */
    void onItemClick(ViewHolder holder, T item, int position);
}
