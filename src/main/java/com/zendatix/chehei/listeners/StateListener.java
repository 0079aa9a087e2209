/*
 * Callback that receives a new state as a plain integer.
 */
package com.zendatix.chehei.listeners;

public interface StateListener {
    public void onStateChanged(int state);
}
