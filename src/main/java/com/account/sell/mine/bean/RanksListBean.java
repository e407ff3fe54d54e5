/*
 * Holds the account's bank cards under a capitalised Data list, each with its number, bank,
 * province, city and a default flag.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * The bank cards of the account.
 */
public class RanksListBean {
    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * The id is a String, not an int like most ids in these beans.
         */
        public String Id;
        public String Account;
        public String AccountBankName;
        public String ProvinceName;
        public String CityName;
        /**
         * Nothing here stops several cards from being marked default at once.
         */
        public boolean IsDefault;

        public String getId() {
            return Id;
        }

        public String getAccount() {
            return Account;
        }

        public String getAccountBankName() {
            return AccountBankName;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        /**
         * The field already starts with Is, so the getter name doubles it.
         */
        public boolean isIsDefault() {
            return IsDefault;
        }
    }
}
