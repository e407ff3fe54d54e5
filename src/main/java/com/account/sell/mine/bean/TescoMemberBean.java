/*
 * Holds the account's member record under Data, beside a top-level Message and int State. Data and
 * PicBean are Serializable, so the record can be written out whole with Java serialisation, but
 * that only works if every list element can be serialised too, the BindQualificationsBean entries
 * from ComMemberInfo included. The fields are the identity, region, bank details, two lists of ID
 * card pictures and the bound qualifications.
 */
package com.account.sell.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The account's own member record: identity, home region, bank details, the two ID card pictures
 * and the bound qualifications. Data has no account until a record was saved.
 */
public class TescoMemberBean {
    /**
     * State here is the int state of the answer, not the String State inside Data.
     */
    public String Message;
    public int State;
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Serializable, but serialising it fails if any element of its lists cannot be serialised.
     */
    public static class DataBean implements Serializable {
        public String Id;
        public String Account;
        public String ContactsName;
        public String ContactCardNumber;
        /**
         * Both the code and the display name of the province are kept.
         */
        public String Province;
        public String ProvinceName;
        public String City;
        public String AreaId;
        public String Bank;
        public String AccountHolderName;
        public String BankProvince;
        public String BankCity;
        public String AccountBank;
        /** Approval state as text: null or -1 saved, 0/1 pending, 2 certified, 9 returned. */
        public String State;
        /**
         * Front and back card pictures are kept in two separate lists.
         */
        public List<PicBean> ObversePicLst;
        public List<PicBean> ReversePicLst;
        /**
         * Reuses ComMemberInfo's nested type, so changes there reach this record.
         */
        public List<ComMemberInfo.DataBean.BindQualificationsBean> BindQualifications;

        public String getAccount() {
            return Account;
        }

        public String getContactsName() {
            return ContactsName;
        }

        public String getContactCardNumber() {
            return ContactCardNumber;
        }

        public String getProvince() {
            return Province;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        /**
         * The only setter, so a caller can fill in the province name after the record loads.
         */
        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public String getCity() {
            return City;
        }

        public String getAreaId() {
            return AreaId;
        }

        public String getBank() {
            return Bank;
        }

        public String getAccountHolderName() {
            return AccountHolderName;
        }

        public String getBankProvince() {
            return BankProvince;
        }

        public String getBankCity() {
            return BankCity;
        }

        public String getAccountBank() {
            return AccountBank;
        }

        public String getState() {
            return State;
        }

        public List<PicBean> getObversePicLst() {
            return ObversePicLst;
        }

        public List<PicBean> getReversePicLst() {
            return ReversePicLst;
        }

        public List<ComMemberInfo.DataBean.BindQualificationsBean> getBindQualifications() {
            return BindQualifications;
        }
    }

    /** A stored picture: its id and its URL relative to the server. */
    public static class PicBean implements Serializable {
        /**
         * Serializable as well, since DataBean's picture lists hold these.
         */
        public String Id;
        public String Url;

        public String getId() {
            return Id;
        }

        public String getUrl() {
            return Url;
        }
    }
}
