/*
 * Holds a list of detail records in a Message/State/Token envelope. Each DataBean bundles many
 * text fields with two lists of picture entries, each entry an Id plus a Url. The outer class is
 * not Serializable, but DataBean and both picture types are. Because they are static nested
 * classes they carry no hidden reference to an outer instance, so a DataBean can be serialized on
 * its own. Accessors only store and return values.
 */
package com.account.sell.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike its nested DataBean, so passing a whole MemberInfoBean to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class MemberInfoBean {

    private Object Message;
    private int State;
    private Object Token;
    /**
     * getData returns the stored list itself. It is null until setData runs, which callers must
     * tell apart from an empty list before indexing into it.
     */
    private List<DataBean> Data;

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public List<DataBean> getData() {
        return Data;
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
     * removing a field changes that value, and previously serialized instances then fail to
     * deserialize with InvalidClassException.
     */
    public static class DataBean implements Serializable{

        private String Account;
        private String AccountBank;
        private String AccountBankTime;
        private String Adress;
        private String Area;
        private String Bank;
        private String BusinessLicense;
        private String BusinessLicenseTime;
        private String City;
        private String Code;
        private String ContactCardId;
        /**
         * ContactCardType is an int that defaults to 0 when unset, and what each number stands for
         * is not defined here.
         */
        private int ContactCardType;
        /**
         * ContactFax is Object while Fax is a String. The Object field accepts any value, but for
         * serialization of this DataBean it must hold a Serializable one, or writeObject throws
         * NotSerializableException.
         */
        private Object ContactFax;
        private String ContactsEmail;
        private String ContactsName;
        private String ContactsPhone;
        private String CustomId;
        private String DutyParagraph;
        private String EnglishName;
        private String Fax;
        private String Id;
        private String JuridicalPerson;
        private String Name;
        /**
         * The boolean OnlyBusinessLicense has accessor isOnlyBusinessLicense(), so its property
         * name is onlyBusinessLicense. It defaults to false.
         */
        private boolean OnlyBusinessLicense;
        private String OrgCode;
        private String Phone;
        /**
         * Province and ProvinceName are stored separately, and nothing here keeps them consistent
         * with each other.
         */
        private String Province;
        private String ProvinceName;
        /**
         * Remark is typed Object, so the same serialization rule as ContactFax applies to it.
         */
        private Object Remark;
        private String SimpleName;
        private int State;
        private String ZipCode;
        /**
         * BankPic and BusinessLicensePic are null until set, and their getters return the stored
         * list, so edits through them change this record. Their runtime list class must also be
         * Serializable for the DataBean to serialize.
         */
        private List<BankPicBean> BankPic;
        private List<BusinessLicensePicBean> BusinessLicensePic;

        public String getAccount() {
            return Account;
        }

        public String getAccountBank() {
            return AccountBank;
        }

        public String getAccountBankTime() {
            return AccountBankTime;
        }

        public String getAdress() {
            return Adress;
        }

        public String getArea() {
            return Area;
        }

        public String getBank() {
            return Bank;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public String getBusinessLicenseTime() {
            return BusinessLicenseTime;
        }

        public String getCity() {
            return City;
        }

        public String getCode() {
            return Code;
        }

        public String getContactCardId() {
            return ContactCardId;
        }

        public int getContactCardType() {
            return ContactCardType;
        }

        public Object getContactFax() {
            return ContactFax;
        }

        public String getContactsEmail() {
            return ContactsEmail;
        }

        public String getContactsName() {
            return ContactsName;
        }

        public String getContactsPhone() {
            return ContactsPhone;
        }

        public String getCustomId() {
            return CustomId;
        }

        public String getDutyParagraph() {
            return DutyParagraph;
        }

        public String getEnglishName() {
            return EnglishName;
        }

        public String getFax() {
            return Fax;
        }

        public String getId() {
            return Id;
        }

        public String getJuridicalPerson() {
            return JuridicalPerson;
        }

        public String getName() {
            return Name;
        }

        public boolean isOnlyBusinessLicense() {
            return OnlyBusinessLicense;
        }

        public String getOrgCode() {
            return OrgCode;
        }

        public String getPhone() {
            return Phone;
        }

        public String getProvince() {
            return Province;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public Object getRemark() {
            return Remark;
        }

        public String getSimpleName() {
            return SimpleName;
        }

        public int getState() {
            return State;
        }

        public String getZipCode() {
            return ZipCode;
        }

        public List<BankPicBean> getBankPic() {
            return BankPic;
        }

        public List<BusinessLicensePicBean> getBusinessLicensePic() {
            return BusinessLicensePic;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public void setAccountBank(String AccountBank) {
            this.AccountBank = AccountBank;
        }

        public void setAccountBankTime(String AccountBankTime) {
            this.AccountBankTime = AccountBankTime;
        }

        public void setAdress(String Adress) {
            this.Adress = Adress;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public void setBusinessLicense(String BusinessLicense) {
            this.BusinessLicense = BusinessLicense;
        }

        public void setBusinessLicenseTime(String BusinessLicenseTime) {
            this.BusinessLicenseTime = BusinessLicenseTime;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setContactCardId(String ContactCardId) {
            this.ContactCardId = ContactCardId;
        }

        public void setContactCardType(int ContactCardType) {
            this.ContactCardType = ContactCardType;
        }

        public void setContactFax(Object ContactFax) {
            this.ContactFax = ContactFax;
        }

        public void setContactsEmail(String ContactsEmail) {
            this.ContactsEmail = ContactsEmail;
        }

        public void setContactsName(String ContactsName) {
            this.ContactsName = ContactsName;
        }

        public void setContactsPhone(String ContactsPhone) {
            this.ContactsPhone = ContactsPhone;
        }

        public void setCustomId(String CustomId) {
            this.CustomId = CustomId;
        }

        public void setDutyParagraph(String DutyParagraph) {
            this.DutyParagraph = DutyParagraph;
        }

        public void setEnglishName(String EnglishName) {
            this.EnglishName = EnglishName;
        }

        public void setFax(String Fax) {
            this.Fax = Fax;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setJuridicalPerson(String JuridicalPerson) {
            this.JuridicalPerson = JuridicalPerson;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOnlyBusinessLicense(boolean OnlyBusinessLicense) {
            this.OnlyBusinessLicense = OnlyBusinessLicense;
        }

        public void setOrgCode(String OrgCode) {
            this.OrgCode = OrgCode;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public void setSimpleName(String SimpleName) {
            this.SimpleName = SimpleName;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setZipCode(String ZipCode) {
            this.ZipCode = ZipCode;
        }

        public void setBankPic(List<BankPicBean> BankPic) {
            this.BankPic = BankPic;
        }

        public void setBusinessLicensePic(List<BusinessLicensePicBean> BusinessLicensePic) {
            this.BusinessLicensePic = BusinessLicensePic;
        }

        /**
         * BankPicBean and BusinessLicensePicBean have identical fields and accessors but are
         * distinct types. A list of one cannot be assigned to the field of the other without
         * copying each entry across.
         */
        public static class BankPicBean implements Serializable{

            private String Id;
            private String Url;

            public String getId() {
                return Id;
            }

            public String getUrl() {
                return Url;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }

        /**
         * Same shape as BankPicBean and holding only Strings, so it serializes with no further
         * constraint.
         */
        public static class BusinessLicensePicBean implements Serializable {

            private String Id;
            private String Url;

            public String getId() {
                return Id;
            }

            public String getUrl() {
                return Url;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }
    }
}
