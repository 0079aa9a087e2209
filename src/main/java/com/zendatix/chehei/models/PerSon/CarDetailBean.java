package com.zendatix.chehei.models.PerSon;

/**
 * Reply of getUserCarInfo: a bound car's details, the same shape as the default car's
 * (DefaltBindCarInfo), so CarDetailBean.DataBean and its BindInfoBean, OwnerBean and LicenseBean
 * are the classes declared there.
 */
public class CarDetailBean extends DefaltBindCarInfo {
}
