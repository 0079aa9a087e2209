/*
 * Makes load-more and extra rows span the full width of a GridLayoutManager, while data rows take
 * one span.
 */
package com.zendatix.chehei.adapter.recycler;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final HeaderFooterAdapter adapter;

        final GridLayoutManager manager;

        GridSpanSizeLookup(HeaderFooterAdapter adapter, GridLayoutManager manager) {
            this.adapter = adapter;
            this.manager = manager;
        }

        @Override
        public int getSpanSize(int position) {
            // With a span count of 3, an extra view at position 0 returns 3 and a data cell
            // returns 1.
            boolean extraView = adapter.isLoadMorePosition(position) || adapter.isExtraPosition(position);
            return extraView ? manager.getSpanCount() : 1;
        }

    }
