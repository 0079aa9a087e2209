/*
 * Handles a tap on one ClassAdapter tab. It clears every selected flag, sets the tapped position,
 * redraws all tabs, and then calls the adapter's listener.
 */
package com.zendatix.chehei.adapter;

import android.view.View;

class TabClickListener implements View.OnClickListener{
    final ClassAdapter owner;
    final int position;
    final ClassAdapter.TabViewHolder holder;

    TabClickListener(ClassAdapter owner,int pos, ClassAdapter.TabViewHolder holder){
        this.owner=owner;
        this.position=pos;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        for (int i=0;i<owner.selected.size();i++){
            owner.selected.set(i,false);
        }
        // The redraw runs before the callback, so the listener sees the new highlight. listener is
        // read at click time.
        owner.selected.set(position, true);
        owner.notifyDataSetChanged();
        owner.listener.onTabClick(holder.itemView, holder.label, position);
    }
}
