package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK's GeoCodeResult (no registry serves the SDK): the answer to an
 * address search, which the app never makes (it only names the type in its listener).
 */
public class GeoCodeResult extends SearchResult {
}
