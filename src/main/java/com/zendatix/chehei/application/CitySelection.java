/*
 * Lazily created, process-wide holder whose public fields keep the loaded city data, the chosen
 * region entry and the chosen city across screens.
 */
package com.zendatix.chehei.application;

import com.zendatix.chehei.models.Citybean;

public class CitySelection {
	private static CitySelection instance;
	public Citybean city;
	public Citybean.DataBean.ResultBean district;
	public Citybean.DataBean.ResultBean.CitysBean selectedCity;

	private CitySelection() {
	}

	public static CitySelection getInstance() {
		if (instance == null) {
			instance = new CitySelection();
		}
		return instance;
	}
}
