/*
 * Holds the list of accounts that withdrawals are paid to, each with its type, holder name, number
 * and a QR code value.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * The accounts that withdrawals are paid to.
 */
public class ReceAccountListBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id is a long, while most other ids in these beans are int.
         */
        public long id;
        public String accountType;
        public String realName;
        public String accountNo;
        /**
         * Kept as a String beside the account number.
         */
        public String accountQrcode;

        public long getId() {
            return id;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccountQrcode() {
            return accountQrcode;
        }
    }
}
