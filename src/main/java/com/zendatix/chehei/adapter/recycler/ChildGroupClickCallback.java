/*
 * Callback for taps on views inside a row's second child, given the row holder, the item and the
 * item index.
 */
package com.zendatix.chehei.adapter.recycler;

public interface ChildGroupClickCallback<T> {
    /**
     * ChildGroup点击事件
     */
    void onChildGroupClick(ViewHolder holder, T item, int position);
}
