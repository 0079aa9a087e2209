/*
 * Passes a row tap to the adapter's ItemClickListener along with the row view and its position at
 * click time. RecyclerView reports that position as NO_POSITION (-1) when it can't be worked out.
 */
package com.zendatix.chehei.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class CarModelClickListener implements View.OnClickListener {
        final CarModelAdapter.CarModelViewHolder holder;
        final CarModelAdapter adapter;

        CarModelClickListener(CarModelAdapter _adapter, CarModelAdapter.CarModelViewHolder _holder) {
            this.adapter = _adapter;
            this.holder = _holder;
        }

        @Override
        public void onClick(View v) {
            ItemClickListener listener = adapter.itemClickListener;
            RecyclerView.ViewHolder viewHolder = holder;
            listener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
        }
    }
