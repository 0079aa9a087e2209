/*
 * Click handler for a whole BaseListAdapter row. At click time it passes the holder, the item at
 * the bound index and that index to itemClickListener, and does nothing while none is set.
 */
package com.zendatix.chehei.adapter.recycler;

import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {
        final BaseListAdapter owner;

        final ViewHolder holder;

        final int position;

        ViewHolderClickListener(BaseListAdapter owner, ViewHolder holder, int position) {
            this.owner = owner;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (owner.itemClickListener != null) {
                owner.itemClickListener.onItemClick(holder, owner.getItems().get(position), position);
            }
        }
    }
