package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

import java.util.List;

/**
 * The "me" page's data (getMyData): the user's profile, points, default car plate (null when no
 * car is bound) and the point tasks with their state.
 */
public class UserInfoBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private String tel;
        private String portrait;
        /**
         * An int, so a missing field reads as 0 points.
         */
        private int usablePoint;
        /**
         * Null when no car is bound; test for null before showing or passing it on.
         */
        private String plateNo;
        /**
         * May be null or empty when the reply lists no tasks.
         */
        private List<PointTaskListBean> pointTaskList;

        public String getNickName() {
            return nickName;
        }

        public String getTel() {
            return tel;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getUsablePoint() {
            return usablePoint;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public List<PointTaskListBean> getPointTaskList() {
            return pointTaskList;
        }

        /**
         * One task that earns points: taskStatus 1 once done.
         */
        public static class PointTaskListBean {

            private String taskName;
            private int taskPoint;
            /**
             * Any value but 1 counts as not done; a missing status reads as 0, not done.
             */
            private int taskStatus;

            public String getTaskName() {
                return taskName;
            }

            public int getTaskPoint() {
                return taskPoint;
            }

            public int getTaskStatus() {
                return taskStatus;
            }
        }
    }
}
