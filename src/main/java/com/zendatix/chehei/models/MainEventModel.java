/*
 * Serializable grouping of event holders: single background items, flat lists, and a list of
 * lists, all built from serializable EventBean and ArrayList objects.
 */
package com.zendatix.chehei.models;

import java.io.Serializable;
import java.util.ArrayList;

public class MainEventModel implements Serializable {

    public EventBean bannerBgEvent;
    public ArrayList<EventBean> bannerEventList;
    public EventBean marketBgEvent;
    public ArrayList<ArrayList<EventBean>> marketEventList;
    public ArrayList<EventBean> functionEventList;

}
