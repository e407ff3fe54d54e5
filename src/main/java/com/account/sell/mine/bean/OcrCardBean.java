package com.account.sell.mine.bean;

/**
 * What the server read off the portrait side of an ID card: the holder's name and card number.
 */
public class OcrCardBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String name;
        public String number;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
    }
}
