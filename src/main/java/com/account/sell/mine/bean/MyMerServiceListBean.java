package com.account.sell.mine.bean;

import java.util.List;

/**
 * The merchant services the account has opened.
 */
public class MyMerServiceListBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One opened service and the day it ends.
     */
    public static class DataBean {
        public int serviceId;
        public String serviceName;
        public String endDate;
        public boolean validStatus;

        public int getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getEndDate() {
            return endDate;
        }

        public boolean isValidStatus() {
            return validStatus;
        }
    }
}
