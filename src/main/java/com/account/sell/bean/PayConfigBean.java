/*
 * Holds three pay-type switches as strings, where "1" means open; a caller compares the text
 * rather than a number, and a switch that was never set is null.
 */
package com.account.sell.bean;

/**
 * Which pay types are open ("1" = open): Alipay, WeChat and balance.
 */
public class PayConfigBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String aliPayStatus;
        public String payWeixinOpen;
        public String yuePayStatus;

        public String getAliPayStatus() {
            return aliPayStatus;
        }

        public String getPayWeixinOpen() {
            return payWeixinOpen;
        }

        public String getYuePayStatus() {
            return yuePayStatus;
        }
    }
}
