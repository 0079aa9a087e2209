/*
 * Click handler for one view inside a BaseListAdapter row's second child. It calls the callback at
 * childIndex in childGroupListeners, passing the holder, the item fetched at click time, and the
 * index captured at bind.
 */
package com.zendatix.chehei.adapter.recycler;

import android.view.View;

class ChildGroupClickListener implements View.OnClickListener {
        final BaseListAdapter owner;

        final int childIndex;

        final ViewHolder holder;

        final int position;

        ChildGroupClickListener(BaseListAdapter owner, int childIndex, ViewHolder holder, int position) {
            this.owner = owner;
            this.childIndex = childIndex;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ((ChildGroupClickCallback) owner.childGroupListeners.get(childIndex)).onChildGroupClick(holder, owner.getItems().get(position), position);
        }
    }
