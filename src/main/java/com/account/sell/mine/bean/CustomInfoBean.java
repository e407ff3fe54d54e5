/*
 * Holds one response envelope whose Data is a single DataBean describing a user, plus an untyped
 * Message, an int State and an untyped Token. DataBean mixes typed fields (strings, booleans,
 * ints, doubles) with many Object-typed ones, and holds a list of CompanyInfoBean entries, each
 * with an Id, a Name and an int State. Every accessor stores or returns its field exactly as
 * given. No field is derived from another, so keeping related values consistent is left to whoever
 * fills the bean.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class CustomInfoBean {

    /**
     * Null until setData runs; callers reading user details must check for null first.
     */
    private DataBean Data;
    private Object Message;
    private int State;
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public static class DataBean {

        private String UserName;
        private String Name;
        private String ContractsCardNumber;
        private String ContractsEmail;
        private String PhoneNumber;
        /**
         * CustomNo is Object-typed, while CustomInfo's other identifier-like fields are Strings,
         * so its runtime type has to be inspected before use.
         */
        private Object CustomNo;
        /**
         * These primitive booleans default to false, so an unset value reads as false rather than
         * as unknown.
         */
        private boolean HasRealName;
        private boolean IsManager;
        /**
         * Point and PointLine are independent ints; nothing here compares them or keeps one within
         * the other.
         */
        private int Point;
        private int PointLine;
        private int RealNameState;
        private Object CompanyState;
        /**
         * A double, so amounts can show binary rounding drift; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double CanUseMoney;
        private boolean ExistPayPWD;
        private double DonationQuota;
        /**
         * The fields typed Object from here down carry no type information, so a caller must check
         * each value before casting it.
         */
        private Object Pictures;
        private Object Account;
        private Object BankName;
        private Object Company;
        private Object CompanyId;
        private Object Province;
        private Object City;
        private Object Quantity;
        /**
         * A primitive int that defaults to 0 when never set.
         */
        private int PasswordLength;
        private Object EmpName;
        private Object IntentionalEnterprises;
        private boolean PhoneNumberConfirmed;
        private String VipName;
        /**
         * Null until set; getCompanyInfo returns this same list, so changes made through it change
         * the bean.
         */
        private List<CompanyInfoBean> CompanyInfo;

        public Object getAccount() {
            return Account;
        }

        public Object getBankName() {
            return BankName;
        }

        public double getCanUseMoney() {
            return CanUseMoney;
        }

        public Object getCity() {
            return City;
        }

        public Object getCompany() {
            return Company;
        }

        public Object getCompanyId() {
            return CompanyId;
        }

        public List<CompanyInfoBean> getCompanyInfo() {
            return CompanyInfo;
        }

        public Object getCompanyState() {
            return CompanyState;
        }

        public String getContractsCardNumber() {
            return ContractsCardNumber;
        }

        public String getContractsEmail() {
            return ContractsEmail;
        }

        public Object getCustomNo() {
            return CustomNo;
        }

        public double getDonationQuota() {
            return DonationQuota;
        }

        public Object getEmpName() {
            return EmpName;
        }

        public Object getIntentionalEnterprises() {
            return IntentionalEnterprises;
        }

        public String getName() {
            return Name;
        }

        public int getPasswordLength() {
            return PasswordLength;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public Object getPictures() {
            return Pictures;
        }

        public int getPoint() {
            return Point;
        }

        public int getPointLine() {
            return PointLine;
        }

        public Object getProvince() {
            return Province;
        }

        public Object getQuantity() {
            return Quantity;
        }

        public int getRealNameState() {
            return RealNameState;
        }

        public String getUserName() {
            return UserName;
        }

        public String getVipName() {
            return VipName;
        }

        /**
         * Boolean getters follow the is + field-name pattern, which is why this one reads
         * isExistPayPWD.
         */
        public boolean isExistPayPWD() {
            return ExistPayPWD;
        }

        public boolean isHasRealName() {
            return HasRealName;
        }

        /**
         * The field is itself named IsManager, so the pattern yields the doubled name isIsManager;
         * its setter is setIsManager.
         */
        public boolean isIsManager() {
            return IsManager;
        }

        public boolean isPhoneNumberConfirmed() {
            return PhoneNumberConfirmed;
        }

        public void setAccount(Object account) {
            Account = account;
        }

        public void setBankName(Object bankName) {
            BankName = bankName;
        }

        public void setCanUseMoney(double canUseMoney) {
            CanUseMoney = canUseMoney;
        }

        public void setCity(Object city) {
            City = city;
        }

        public void setCompany(Object company) {
            Company = company;
        }

        public void setCompanyId(Object companyId) {
            CompanyId = companyId;
        }

        public void setCompanyInfo(List<CompanyInfoBean> companyInfo) {
            CompanyInfo = companyInfo;
        }

        public void setCompanyState(Object companyState) {
            CompanyState = companyState;
        }

        public void setContractsCardNumber(String contractsCardNumber) {
            ContractsCardNumber = contractsCardNumber;
        }

        public void setContractsEmail(String contractsEmail) {
            ContractsEmail = contractsEmail;
        }

        public void setCustomNo(Object customNo) {
            CustomNo = customNo;
        }

        public void setDonationQuota(double donationQuota) {
            DonationQuota = donationQuota;
        }

        public void setEmpName(Object empName) {
            EmpName = empName;
        }

        public void setExistPayPWD(boolean existPayPWD) {
            ExistPayPWD = existPayPWD;
        }

        public void setHasRealName(boolean hasRealName) {
            HasRealName = hasRealName;
        }

        public void setIntentionalEnterprises(Object intentionalEnterprises) {
            IntentionalEnterprises = intentionalEnterprises;
        }

        public void setIsManager(boolean isManager) {
            IsManager = isManager;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPasswordLength(int passwordLength) {
            PasswordLength = passwordLength;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public void setPhoneNumberConfirmed(boolean phoneNumberConfirmed) {
            PhoneNumberConfirmed = phoneNumberConfirmed;
        }

        public void setPictures(Object pictures) {
            Pictures = pictures;
        }

        public void setPoint(int point) {
            Point = point;
        }

        public void setPointLine(int pointLine) {
            PointLine = pointLine;
        }

        public void setProvince(Object province) {
            Province = province;
        }

        public void setQuantity(Object quantity) {
            Quantity = quantity;
        }

        public void setRealNameState(int realNameState) {
            RealNameState = realNameState;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public void setVipName(String vipName) {
            VipName = vipName;
        }

        /**
         * Nested inside DataBean, so code outside refers to it as
         * CustomInfoBean.DataBean.CompanyInfoBean.
         */
        public static class CompanyInfoBean {

            private String Id;
            private String Name;
            /**
             * A primitive int that defaults to 0, so an unset state cannot be told apart from an
             * explicit 0.
             */
            private int State;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public int getState() {
                return State;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setState(int State) {
                this.State = State;
            }
        }
    }
}
