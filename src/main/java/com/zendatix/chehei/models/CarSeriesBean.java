/*
 * Pairs one series string with a list of names, initialised empty rather than null.
 */
package com.zendatix.chehei.models;

import java.util.ArrayList;

/**
 * 车系车型bean
 */
public class CarSeriesBean {

    public String carSeries;
    public ArrayList<String> carName = new ArrayList<>();

}
