package com.account.sell.mine.bean;

/**
 * The merchant's business manager: the QR code to reach them and what they do, as HTML.
 */
public class BusManagerBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String linkerQrcode;
        public String businessContent;

        public String getLinkerQrcode() {
            return linkerQrcode;
        }

        public String getBusinessContent() {
            return businessContent;
        }
    }
}
