package com.account.sell.mine.bean;

/**
 * Whether the account has opened a merchant service (validStatus).
 */
public class OpenServiceBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public boolean validStatus;

        public boolean isValidStatus() {
            return validStatus;
        }
    }
}
