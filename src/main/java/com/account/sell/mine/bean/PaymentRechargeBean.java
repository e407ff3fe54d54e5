/*
 * Wraps, under a capitalised Data field, the fields the bank pay SDK is started with.
 */
package com.account.sell.mine.bean;

/**
 * The signed fields of a bank app payment, which the bank's pay SDK is started with.
 */
public class PaymentRechargeBean {
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * All eight fields are Strings with getters only, so they reach the SDK exactly as received;
     * editing one would no longer match the signed values.
     */
    public static class DataBean {
        public String appid;
        public String msgid;
        public String format;
        public String charset;
        public String signType;
        public String merSignMsg;
        public String timestampBack;
        public String tranData;

        public String getAppid() {
            return appid;
        }

        public String getMsgid() {
            return msgid;
        }

        public String getFormat() {
            return format;
        }

        public String getCharset() {
            return charset;
        }

        public String getSignType() {
            return signType;
        }

        public String getMerSignMsg() {
            return merSignMsg;
        }

        public String getTimestampBack() {
            return timestampBack;
        }

        public String getTranData() {
            return tranData;
        }
    }
}
