package com.custom.vg.list;

import android.widget.BaseAdapter;

/**
 * Stand-in for the CustomListView library's adapter base (no registry serves the library; the
 * app's copy had it obfuscated as c_2 with methods a() / a(int, View, ViewGroup)): an adapter of
 * getCount() items, each drawn by getView, whose item is its position.
 */
public abstract class CustomAdapter extends BaseAdapter {

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
