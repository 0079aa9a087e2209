package com.zendatix.chehei.listeners;

import android.net.Uri;

/**
 * How a fragment tells its activity that the user acted in it.
 */
public interface OnFragmentInteractionListener {
    /**
     * The uri is the only data passed back; each implementing activity decides what it means.
     */
    void onFragmentInteraction(Uri uri);
}
