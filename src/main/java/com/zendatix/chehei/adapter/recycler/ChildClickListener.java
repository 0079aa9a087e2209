/*
 * Click handler for one registered child view of a BaseListAdapter row. It calls the listener
 * stored at childIndex in childListeners, passing the row holder, the item fetched at click time,
 * and the item index captured at bind.
 */
package com.zendatix.chehei.adapter.recycler;

import android.view.View;

class ChildClickListener implements View.OnClickListener {
        final BaseListAdapter owner;

        final int childIndex;

        final ViewHolder holder;

        final int position;

        ChildClickListener(BaseListAdapter owner, int childIndex, ViewHolder holder, int position) {
            this.owner = owner;
            this.childIndex = childIndex;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ((OnItemClickListener) owner.childListeners.get(childIndex)).onItemClick(holder, owner.getItems().get(position), position);
        }
    }
