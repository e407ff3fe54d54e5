/*
 * Holds the bills of one lading order as a list under a capitalised Data field. Each bill keeps
 * every value, weights and times included, as a string.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * The bills made for one lading order.
 */
public class MyBillsListBean {
    /**
     * Capitalised like the older answers (State, Data), unlike the lower-case data of the other
     * beans.
     */
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        public List<LstBillBean> lstBill;

        public List<LstBillBean> getLstBill() {
            return lstBill;
        }

        /**
         * One bill: its id, state, driver, car, the weight billed and the weight loaded.
         */
        public static class LstBillBean {
            /**
             * Every field is a String and has only a getter, so values stay as they arrived.
             */
            public String F_Id;
            public String F_ICommandText;
            public String F_DriverCardId;
            public String F_CarId;
            /**
             * Both weights are strings and nothing here compares them, so any arithmetic on them
             * must parse them first and handle text that is not a number.
             */
            public String F_BillWeight;
            public String F_NetWeight;
            public String F_CreateTime;

            public String getF_Id() {
                return F_Id;
            }

            public String getF_ICommandText() {
                return F_ICommandText;
            }

            public String getF_DriverCardId() {
                return F_DriverCardId;
            }

            public String getF_CarId() {
                return F_CarId;
            }

            public String getF_BillWeight() {
                return F_BillWeight;
            }

            public String getF_NetWeight() {
                return F_NetWeight;
            }

            public String getF_CreateTime() {
                return F_CreateTime;
            }
        }
    }
}
