/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.zendatix.chehei.listeners;

public interface Listener {
}
