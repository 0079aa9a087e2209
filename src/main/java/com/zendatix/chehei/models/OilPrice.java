/*
 * Three public int price fields; nothing keeps them consistent with each other.
 */
package com.zendatix.chehei.models;

public class OilPrice {

    public int discountPrice;
    public int oriPrice;
    public int economize;
}
