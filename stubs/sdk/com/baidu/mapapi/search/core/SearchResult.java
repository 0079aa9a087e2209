package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map SDK's SearchResult (no registry serves the SDK): a search answer's
 * error code, NO_ERROR when it found something.
 */
public class SearchResult {
    public enum ERRORNO {
        /**
         * Only two codes here; Baidu's ERRORNO also has NETWORK_ERROR and others.
         */
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
