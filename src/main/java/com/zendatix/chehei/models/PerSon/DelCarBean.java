/*
 * Holds an int car id, a string channel id and an int user id, each 0 or null until set. toString
 * prints them as, for example, DelCarBean{carId=7, channelId='a', userId=3}.
 */
package com.zendatix.chehei.models.PerSon;

public class DelCarBean {

    private int carId;
    private String channelId;
    private int userId;

    public int getCarId() {
        return carId;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DelCarBean{" +
                "carId=" + carId +
                ", channelId='" + channelId + '\'' +
                ", userId=" + userId +
                '}';
    }
}
