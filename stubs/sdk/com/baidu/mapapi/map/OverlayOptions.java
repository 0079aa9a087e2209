package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions (no registry serves the SDK): what an overlay
 * will be, before BaiduMap.addOverlay makes it.
 */
public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
