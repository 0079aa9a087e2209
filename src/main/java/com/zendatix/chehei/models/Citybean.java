/*
 * Three-level data holder for a province and city listing: data holds result, a list of provinces,
 * each with its own list of cities. Each level has a static objectFromData that builds just that
 * level from a JSON string with a fresh Gson, so parsing can start from the whole document or from
 * any nested fragment.
 */
package com.zendatix.chehei.models;

import com.google.gson.Gson;

import java.util.List;

public class Citybean {

    public DataBean data;

    public static Citybean objectFromData(String str) {

        // Gson leaves keys missing from the JSON as null, so data and its lists may be null after
        // parsing.
        return new Gson().fromJson(str, Citybean.class);
    }

    public static class DataBean {
        public List<ResultBean> result;

        public static DataBean objectFromData(String str) {

            return new com.google.gson.Gson().fromJson(str, DataBean.class);
        }

        public static class ResultBean {
            public String province;
            public String province_code;
            public List<CitysBean> citys;

            public static ResultBean objectFromData(String str) {

                return new com.google.gson.Gson().fromJson(str, ResultBean.class);
            }

            public static class CitysBean {
                public String city_name;
                public String city_code;
                public String registno;
                public String classno;
                public String engineno;
                public String abbr;
                public String engine;
                public String classa;
                public String regist;

                public static CitysBean objectFromData(String str) {

                    return new com.google.gson.Gson().fromJson(str, CitysBean.class);
                }
            }
        }
    }
}
