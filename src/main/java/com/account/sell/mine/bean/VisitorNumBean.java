package com.account.sell.mine.bean;

/**
 * How many visitors the user's shop had today and yesterday.
 */
public class VisitorNumBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int todayCount;
        public int yesterdayCount;

        public int getTodayCount() {
            return todayCount;
        }

        public int getYesterdayCount() {
            return yesterdayCount;
        }
    }
}
