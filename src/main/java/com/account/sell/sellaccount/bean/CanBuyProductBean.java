/*
 * Holds a result made of an int state, a message, an untyped token and a DataBean payload, with
 * plain getters and setters and no checks. DataBean carries a boolean flag, identifiers, an int
 * with a separate name string, and a list of QualificationsBean entries. Each QualificationsBean
 * has names, an id, an image URL and an untyped state. Values are only stored and handed back;
 * nothing here computes, converts or validates them.
 */
package com.account.sell.sellaccount.bean;

import java.util.List;

public class CanBuyProductBean {

    /**
     * Null until setData is called, so callers must check it before reading nested values.
     */
    private DataBean Data;
    private String Message;
    /**
     * An int that defaults to 0 when never set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int State;
    /**
     * Typed as Object, so it accepts any value; callers must cast what getToken returns.
     */
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public static class DataBean {

        /**
         * Stored apart from QualificationName; setting one never updates the other.
         */
        private int BuyQualification;
        /**
         * Defaults to false until setCanBuy is called.
         */
        private boolean CanBuy;
        private String Id;
        private String QualificationName;
        private String SalesUserId;
        /**
         * The list is kept by reference. getQualifications returns the same instance, so edits
         * made through it show up in this bean, and it is null until set.
         */
        private List<QualificationsBean> Qualifications;

        public int getBuyQualification() {
            return BuyQualification;
        }

        public void setBuyQualification(int BuyQualification) {
            this.BuyQualification = BuyQualification;
        }

        public boolean isCanBuy() {
            return CanBuy;
        }

        public void setCanBuy(boolean CanBuy) {
            this.CanBuy = CanBuy;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getQualificationName() {
            return QualificationName;
        }

        public void setQualificationName(String QualificationName) {
            this.QualificationName = QualificationName;
        }

        public String getSalesUserId() {
            return SalesUserId;
        }

        public void setSalesUserId(String SalesUserId) {
            this.SalesUserId = SalesUserId;
        }

        public List<QualificationsBean> getQualifications() {
            return Qualifications;
        }

        public void setQualifications(List<QualificationsBean> Qualifications) {
            this.Qualifications = Qualifications;
        }

        public static class QualificationsBean {

            private String CeName;
            private String Id;
            private String ImageUrl;
            private String Name;
            /**
             * Unlike the outer int State, this one is an Object with no fixed type and defaults to
             * null.
             */
            private Object State;

            public String getCeName() {
                return CeName;
            }

            public void setCeName(String CeName) {
                this.CeName = CeName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getState() {
                return State;
            }

            public void setState(Object State) {
                this.State = State;
            }
        }
    }
}
