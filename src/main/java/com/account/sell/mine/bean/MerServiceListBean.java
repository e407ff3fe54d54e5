package com.account.sell.mine.bean;

import java.util.List;

/**
 * The merchant services the platform offers.
 */
public class MerServiceListBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One service: its name, what it is about and the deposit it asks.
     */
    public static class DataBean {
        public int id;
        public String serviceName;
        public String description;
        public String marginAmount;

        public int getId() {
            return id;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getDescription() {
            return description;
        }

        public String getMarginAmount() {
            return marginAmount;
        }
    }
}
