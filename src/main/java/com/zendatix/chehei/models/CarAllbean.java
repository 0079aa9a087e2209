/*
 * Data holder for a response with a success flag and a list of car entries, each entry an integer
 * id plus a number string; all fields sit behind plain getters and setters.
 */
package com.zendatix.chehei.models;

import java.util.List;

public class CarAllbean {

    private boolean success;

    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so entries exist without any enclosing CarAllbean instance.
     */
    public static class CarListBean {
        private int carId;
        private String carNo;

        public int getCarId() {
            return carId;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }
    }
}
