package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

import java.util.List;

/**
 * The points page's data (getUserPointDetail): the user's points, the point tasks (the same
 * entries as UserInfoBean's) and the goods points can be exchanged for.
 */
public class UserIntagerBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int userPoint;
        private List<PointTaskListBean> pointTaskList;
        /**
         * May be null or empty when no goods are offered.
         */
        private List<PointGoodListBean> pointGoodList;

        public int getUserPoint() {
            return userPoint;
        }

        public List<PointTaskListBean> getPointTaskList() {
            return pointTaskList;
        }

        public List<PointGoodListBean> getPointGoodList() {
            return pointGoodList;
        }

        /**
         * Adds no fields, so task entries parse exactly as UserInfoBean's; changing that class
         * changes both pages.
         */
        public static class PointTaskListBean extends UserInfoBean.DataBean.PointTaskListBean {
        }

        /**
         * A good to exchange points for: goodKey and goodType go back in the exchange request.
         */
        public static class PointGoodListBean {

            /**
             * Send goodKey and goodType back exactly as received; name is not part of the exchange
             * request.
             */
            private String goodKey;
            private int goodType;
            private String name;

            public String getGoodKey() {
                return goodKey;
            }

            public int getGoodType() {
                return goodType;
            }

            public String getName() {
                return name;
            }
        }
    }
}
