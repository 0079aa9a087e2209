package com.custom.vg.list;

import android.widget.AdapterView;
import android.view.View;

/**
 * Stand-in for the CustomListView library's item click listener (no registry serves the library).
 */
public interface OnItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
