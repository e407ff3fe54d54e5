/*
 * Holds a list of bank accounts, each with an account name, a bank name and an account number,
 * read back through plain getters; Data is null until something fills it.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * The company's accounts that a customer transfers money to.
 */
public class TransferCardBean {
    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        public String AccountName;
        public String BankName;
        public String Account;

        public String getAccountName() {
            return AccountName;
        }

        public String getBankName() {
            return BankName;
        }

        public String getAccount() {
            return Account;
        }
    }
}
