/*
 * Mirrors the nested city reply: data holds provs, each province holds its cities, and each city
 * pairs a code with a name. Reaching one city takes
 * getData().getProvs().get(i).getCities().get(j), and any level stays null if the reply omits it.
 */
package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

import java.util.List;

/**
 * The cities a car can be insured in, by province.
 */
public class CityListBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProvsBean> provs;

        public List<ProvsBean> getProvs() {
            return provs;
        }

        public static class ProvsBean {

            private String provName;
            private List<CitiesBean> cities;

            public String getProvName() {
                return provName;
            }

            public List<CitiesBean> getCities() {
                return cities;
            }

            public static class CitiesBean {

                /**
                 * cityCode is the key and cityName the label shown for it, so keep the two from
                 * the same entry.
                 */
                private String cityCode;
                private String cityName;

                public String getCityCode() {
                    return cityCode;
                }

                public String getCityName() {
                    return cityName;
                }
            }
        }
    }
}
