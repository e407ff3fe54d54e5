/*
 * Holds an asset summary: a single DataBean with card and company counts as Strings, two double
 * amounts, an IsAuth String and a list of CompanyLstBean entries carrying per-company money values
 * and flags. Only CompanyLstBean is Serializable, so those entries can be serialized apart from
 * the DataBean that lists them. Accessors store and return values with no calculation, and nothing
 * here sums the per-company amounts into the top-level ones.
 */
package com.account.sell.mine.bean;

import java.io.Serializable;
import java.util.List;

public class MineAssetBean {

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

        /**
         * CardNum and CompanyNum are Strings, so a count needs parsing. companyLst.size() is held
         * separately and need not agree with CompanyNum.
         */
        private String CardNum;
        private String CompanyNum;
        /**
         * Money is held as double, so decimal amounts are stored as the nearest binary value. For
         * example, 0.1 + 0.2 evaluates to 0.30000000000000004, which matters when amounts are
         * added or compared for equality.
         */
        private double customMoney;
        private double customPaymentMoney;
        /**
         * IsAuth is a String, not a boolean, both here and in CompanyLstBean, so any check on it
         * compares text.
         */
        private String IsAuth;
        private List<CompanyLstBean> companyLst;

        public String getCardNum() {
            return CardNum;
        }

        public String getCompanyNum() {
            return CompanyNum;
        }

        public double getCustomMoney() {
            return customMoney;
        }

        public double getCustomPaymentMoney() {
            return customPaymentMoney;
        }

        public String getIsAuth() {
            return IsAuth;
        }

        public List<CompanyLstBean> getCompanyLst() {
            return companyLst;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public void setCompanyNum(String CompanyNum) {
            this.CompanyNum = CompanyNum;
        }

        public void setCustomMoney(double customMoney) {
            this.customMoney = customMoney;
        }

        public void setCustomPaymentMoney(double customPaymentMoney) {
            this.customPaymentMoney = customPaymentMoney;
        }

        public void setIsAuth(String IsAuth) {
            this.IsAuth = IsAuth;
        }

        public void setCompanyLst(List<CompanyLstBean> companyLst) {
            this.companyLst = companyLst;
        }

        /**
         * No serialVersionUID is declared, so the JVM derives one from the class structure. Any
         * field change then makes previously serialized entries fail to deserialize with
         * InvalidClassException.
         */
        public static class CompanyLstBean implements Serializable{

            private String companyCode;
            private double companyCreditMoney;
            private String companyId;
            private String companyName;
            private double companyPaymentMoney;
            private String IsAuth;
            /**
             * The fields isCloseEye and isYIGou get accessors isCloseEye()/setCloseEye and
             * isYIGou()/setYIGou, so their bean property names are closeEye and YIGou. The setters
             * assign without this because the parameter names differ from the field names.
             */
            private boolean isCloseEye;
            private boolean isYIGou;
            /**
             * SAPMoney, like the other double amounts, is 0.0 when unset, so an unset amount reads
             * the same as a zero balance.
             */
            private double SAPMoney;

            public boolean isYIGou() {
                return isYIGou;
            }

            public void setYIGou(boolean YIGou) {
                isYIGou = YIGou;
            }

            public boolean isCloseEye() {
                return isCloseEye;
            }

            public void setCloseEye(boolean closeEye) {
                isCloseEye = closeEye;
            }

            public double getSAPMoney() {
                return SAPMoney;
            }

            public void setSAPMoney(double SAPMoney) {
                this.SAPMoney = SAPMoney;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public double getCompanyCreditMoney() {
                return companyCreditMoney;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public double getCompanyPaymentMoney() {
                return companyPaymentMoney;
            }

            public String getIsAuth() {
                return IsAuth;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public void setCompanyCreditMoney(double companyCreditMoney) {
                this.companyCreditMoney = companyCreditMoney;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCompanyPaymentMoney(double companyPaymentMoney) {
                this.companyPaymentMoney = companyPaymentMoney;
            }

            public void setIsAuth(String IsAuth) {
                this.IsAuth = IsAuth;
            }
        }
    }
}
