/*
 * Paths come as one-field objects, not plain strings, so a single upload is read as
 * getData().getImageAccessPaths().get(0).getPath().
 */
package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

import java.util.List;

/**
 * Reply to an image upload: where each uploaded image can be read from.
 */
public class HeadImageBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the reply omits it.
         */
        private List<ImageAccessPathsBean> imageAccessPaths;

        public List<ImageAccessPathsBean> getImageAccessPaths() {
            return imageAccessPaths;
        }

        public static class ImageAccessPathsBean {

            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
