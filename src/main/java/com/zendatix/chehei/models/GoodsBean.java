package com.zendatix.chehei.models;

/**
 * One goods tile of the points shop, filled from the goods list reply. payType tells how it is
 * paid: "1" points (score), "2" money, "3" both.
 */
public class GoodsBean {

    private String productId;
    private String name;
    private String img;
    /**
     * A String, so compare with "1".equals(payType); the int 1 never matches.
     */
    private String payType;
    /**
     * score is the price in points and money the price in money, both as text; with payType "3"
     * both apply.
     */
    private String score;
    private String money;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
