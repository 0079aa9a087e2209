/*
 * Public-field holder of a card number, type, image string and integer id.
 */
package com.zendatix.chehei.models;

public class OilCardBean {

    public String cardNo;
    public int cardType;// 卡类型
    public String image;
    public int oilCardId;

}
