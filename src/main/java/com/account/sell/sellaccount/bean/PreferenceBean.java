/*
 * Holds a preference-options response: a state, message and token around one DataBean carrying
 * three lists, all with the same PreferenceTypesBean element type. Nothing here computes or
 * filters; the lists are stored and returned as given, and any of them may be null.
 */
package com.account.sell.sellaccount.bean;

import java.util.List;

public class PreferenceBean {

    private DataBean Data;
    private Object Message;
    private int State;
    private String Token;

    public DataBean getData() {
        return Data;
    }

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public String getToken() {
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

    public void setToken(String Token) {
        this.Token = Token;
    }

    public static class DataBean {

        /**
         * Contract, PreferenceTypes and PreferenceGroup share one element type, so each entry in
         * any of them exposes the same price, name, type and id fields.
         */
        private List<PreferenceTypesBean> Contract;
        private List<PreferenceTypesBean> PreferenceTypes;
        private List<PreferenceTypesBean> PreferenceGroup;

        public List<PreferenceTypesBean> getContract() {
            return Contract;
        }

        public List<PreferenceTypesBean> getPreferenceTypes() {
            return PreferenceTypes;
        }

        public List<PreferenceTypesBean> getPreferenceGroup() {
            return PreferenceGroup;
        }

        public void setContract(List<PreferenceTypesBean> Contract) {
            this.Contract = Contract;
        }

        public void setPreferenceTypes(List<PreferenceTypesBean> PreferenceTypes) {
            this.PreferenceTypes = PreferenceTypes;
        }

        public void setPreferenceGroup(List<PreferenceTypesBean> PreferenceGroup) {
            this.PreferenceGroup = PreferenceGroup;
        }

        public static class PreferenceTypesBean {

            /**
             * A double, so totals built from several prices can gather rounding error; a price
             * that was never set reads 0.0.
             */
            private double Price;
            private String Name;
            /**
             * An int that defaults to 0 when unset; this class attaches no meaning to its values.
             */
            private int Type;
            private String Id;

            public double getPrice() {
                return Price;
            }

            public String getName() {
                return Name;
            }

            public int getType() {
                return Type;
            }

            public String getId() {
                return Id;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setId(String Id) {
                this.Id = Id;
            }
        }
    }
}
