package com.account.sell.mine.bean;

import java.util.List;

/**
 * Provinces with their cities, as the two-wheel picker shows them.
 */
public class CitysBean {

    public static class DataBean {

        /**
         * A province and its cities; the wheel shows its name.
         */
        public static class ProvinceBean {
            public int id;
            public String name;
            public List<CityBean> city;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<CityBean> getCity() {
                return city;
            }

            @Override
            public String toString() {
                return name;
            }

            /**
             * A city of a province; the wheel shows its name.
             */
            public static class CityBean {
                public int id;
                public String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                @Override
                public String toString() {
                    return name;
                }
            }
        }
    }
}
