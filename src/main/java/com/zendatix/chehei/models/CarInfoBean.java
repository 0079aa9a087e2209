package com.zendatix.chehei.models;

import java.io.Serializable;

/**
 * Serializable so it can be passed whole between screens; string fields default to empty rather
 * than null.
 */
public class CarInfoBean implements Serializable {

    public String carId = "";
    public String carNo = "";//车牌号
    public String carSerious = "";//车系
    public String carBand = "";//品牌
    public String eCode = ""; //发动机号码
    public String vinCode = "";//车辆识别号
    public String drvingCardRegisterTime = ""; //注册日期
    public String carType = "";//车型：
    public String identify = "";//识别结果
    public String isBindDevicec = "";//是否绑定设备
    public int IllegalNum = 0;//违章数

}
