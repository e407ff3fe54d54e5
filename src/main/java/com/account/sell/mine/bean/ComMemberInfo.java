/*
 * Holds one detailed organisation record inside an envelope of Data, Message, State and Token.
 * Data's DataBean carries contact, address, bank and license fields as Strings, a few Object-typed
 * fields, and an int State. It also holds three lists of nested beans: bank pictures and license
 * pictures as Id/Url pairs, and bound qualifications that each carry their own PictureBean. Data
 * flows only through setters and getters, with no validation, copying or defaults beyond Java's
 * own.
 */
package com.account.sell.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ComMemberInfo {

    private DataBean Data;
    /**
     * Message is Object here rather than String, so a caller that needs text must check its type;
     * it is null when never set.
     */
    private Object Message;
    /**
     * The envelope State and the State inside DataBean are separate fields, so setting one leaves
     * the other untouched.
     */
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

        private String Id;
        private String CustomId;
        private String Account;
        private String AccountBankName;
        private String Name;
        private String Code;
        /**
         * The field and its accessors getAdress and setAdress share this spelling, and callers
         * reach the value only through those names. Renaming the field means renaming both
         * accessors and every caller.
         */
        private String Adress;
        private String ZipCode;
        private String Phone;
        private String Fax;
        private String JuridicalPerson;
        private String City;
        private String Province;
        private String Bank;
        private String BankCity;
        private String BankProvince;
        private String AccountBank;
        private String ContactsName;
        private String ContactsPhone;
        /**
         * ContactFax, Remark and Area are Object-typed while their neighbours are Strings. Callers
         * must check the runtime type and handle null before using them.
         */
        private Object ContactFax;
        private String ContactsEmail;
        /**
         * ContactCardType is an int with no enforced range and reads as 0 when never set.
         */
        private int ContactCardType;
        private String ContactCardId;
        private Object Remark;
        private String EnglishName;
        private String SimpleName;
        private String DutyParagraph;
        /**
         * AccountBankTime and BusinessLicenseTime are kept as Strings and no date parsing happens
         * here. Callers must parse them and handle null or malformed text.
         */
        private String AccountBankTime;
        private String BusinessLicenseTime;
        /** The business license number. */
        private String BusinessLicense;
        /**
         * OnlyBusinessLicense defaults to false when never set, and its getter is
         * isOnlyBusinessLicense.
         */
        private boolean OnlyBusinessLicense;
        /**
         * AreaId is a String while Area is an Object, and this class keeps no link between them.
         * Setting one does not update the other.
         */
        private String AreaId;
        private Object Area;
        private int State;
        /**
         * The three lists are stored and returned by reference, not copied. A list passed to a
         * setter or taken from a getter is the same object this record holds, so edits through
         * either side are shared. Each list stays null until it is set.
         */
        private List<BankPicBean> BankPic;
        private List<BusinessLicensePicBean> BusinessLicensePic;
        private List<BindQualificationsBean> BindQualifications;

        public String getAccount() {
            return Account;
        }

        public String getAccountBank() {
            return AccountBank;
        }

        public String getAccountBankName() {
            return AccountBankName;
        }

        public String getAccountBankTime() {
            return AccountBankTime;
        }

        public String getAdress() {
            return Adress;
        }

        public Object getArea() {
            return Area;
        }

        public String getAreaId() {
            return AreaId;
        }

        public String getBank() {
            return Bank;
        }

        public String getBankCity() {
            return BankCity;
        }

        public String getBankProvince() {
            return BankProvince;
        }

        public List<BankPicBean> getBankPic() {
            return BankPic;
        }

        public List<BindQualificationsBean> getBindQualifications() {
            return BindQualifications;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public String getBusinessLicenseTime() {
            return BusinessLicenseTime;
        }

        public List<BusinessLicensePicBean> getBusinessLicensePic() {
            return BusinessLicensePic;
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

        public String getPhone() {
            return Phone;
        }

        public String getProvince() {
            return Province;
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

        public boolean isOnlyBusinessLicense() {
            return OnlyBusinessLicense;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public void setAccountBank(String AccountBank) {
            this.AccountBank = AccountBank;
        }

        public void setAccountBankName(String AccountBankName) {
            this.AccountBankName = AccountBankName;
        }

        public void setAccountBankTime(String AccountBankTime) {
            this.AccountBankTime = AccountBankTime;
        }

        public void setAdress(String Adress) {
            this.Adress = Adress;
        }

        public void setArea(Object Area) {
            this.Area = Area;
        }

        public void setAreaId(String AreaId) {
            this.AreaId = AreaId;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public void setBankCity(String BankCity) {
            this.BankCity = BankCity;
        }

        public void setBankProvince(String BankProvince) {
            this.BankProvince = BankProvince;
        }

        public void setBankPic(List<BankPicBean> BankPic) {
            this.BankPic = BankPic;
        }

        public void setBindQualifications(List<BindQualificationsBean> BindQualifications) {
            this.BindQualifications = BindQualifications;
        }

        public void setBusinessLicenseTime(String BusinessLicenseTime) {
            this.BusinessLicenseTime = BusinessLicenseTime;
        }

        public void setBusinessLicensePic(List<BusinessLicensePicBean> BusinessLicensePic) {
            this.BusinessLicensePic = BusinessLicensePic;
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

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public void setProvince(String Province) {
            this.Province = Province;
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

        /**
         * BankPicBean and BusinessLicensePicBean have the same two String fields but are distinct
         * types. An element of one cannot be placed in the other's list without building a new
         * object.
         */
        public static class BankPicBean {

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

        public static class BusinessLicensePicBean {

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
         * Implements Serializable, unlike the DataBean that contains it. It can therefore be
         * written with Java serialization on its own, for example when passed between components
         * that require Serializable values.
         */
        public static class BindQualificationsBean implements Serializable {

            private String Id;
            private String QualificationId;
            private String Name;
            private String CeName;
            /**
             * Picture is a PictureBean, which is also Serializable, so serializing a qualification
             * writes its picture along with it.
             */
            private PictureBean Picture;
            /**
             * CustomId and CustomType are Object-typed. Under Java serialization their runtime
             * values must themselves be Serializable, or writing the qualification throws
             * NotSerializableException; null values serialize without trouble.
             */
            private Object CustomId;
            private Object CustomType;
            /**
             * State here is a String, unlike the int State of the enclosing DataBean and of the
             * envelope, so comparisons on it are text comparisons.
             */
            private String State;
            /**
             * ExpirationTime is a String, and nothing here parses it or compares it as a date.
             */
            private String ExpirationTime;

            public String getCeName() {
                return CeName;
            }

            public Object getCustomId() {
                return CustomId;
            }

            public Object getCustomType() {
                return CustomType;
            }

            public String getExpirationTime() {
                return ExpirationTime;
            }

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public PictureBean getPicture() {
                return Picture;
            }

            public String getQualificationId() {
                return QualificationId;
            }

            public String getState() {
                return State;
            }

            public void setCeName(String CeName) {
                this.CeName = CeName;
            }

            public void setCustomId(Object CustomId) {
                this.CustomId = CustomId;
            }

            public void setCustomType(Object CustomType) {
                this.CustomType = CustomType;
            }

            public void setExpirationTime(String ExpirationTime) {
                this.ExpirationTime = ExpirationTime;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPicture(PictureBean Picture) {
                this.Picture = Picture;
            }

            public void setQualificationId(String QualificationId) {
                this.QualificationId = QualificationId;
            }

            public void setState(String State) {
                this.State = State;
            }

            /**
             * Neither this class nor BindQualificationsBean declares a serialVersionUID, so Java
             * serialization derives one from the class shape. Adding, removing or retyping members
             * changes that value, and previously serialized forms then fail to deserialize.
             */
            public static class PictureBean implements Serializable {

                /**
                 * Id and Url are plain Strings with no format check, and a null Url is stored and
                 * returned as given.
                 */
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
}
