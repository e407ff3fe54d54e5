/*
 * Holds the answer to paying an order: data carries a WeChat request in jsConfig and an Alipay
 * order string. The caller reads the part that matches the pay type it chose; the other may be
 * null, as the getters return the fields unchanged.
 */
package com.account.sell.bean;

/**
 * The answer to paying an order: what the chosen pay SDK needs to start paying.
 */
public class OrderPaymentBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public JsConfigBean jsConfig;
        public String alipayOrderStr;

        public JsConfigBean getJsConfig() {
            return jsConfig;
        }

        public String getAlipayOrderStr() {
            return alipayOrderStr;
        }

        /**
         * The WeChat pay request, signed by the server.
         */
        public static class JsConfigBean {
            public String appId;
            public String partnerid;
            public String prepayId;
            public String nonceStr;
            public String timeStamp;
            /**
             * All six fields of the WeChat request, timeStamp among them, are held as text and
             * handed on as they are.
             */
            public String paySign;

            public String getAppId() {
                return appId;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getPaySign() {
                return paySign;
            }
        }
    }
}
