/*
 * Data holder for one banner: two strings and an integer type behind plain getters and setters
 * with no validation or defaults, so unset strings stay null and the type stays 0.
 */
package com.zendatix.chehei.models;

public class BannerBean {
    private String bannerUrl;

    private int bannerUrlType;

    private String pictureUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getBannerUrlType() {
        return bannerUrlType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBannerUrlType(int bannerUrlType) {
        this.bannerUrlType = bannerUrlType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
