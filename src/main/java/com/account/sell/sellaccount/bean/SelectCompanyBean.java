/*
 * Value holder for selectable entries. An envelope of State, Message and a String Token wraps a
 * list of DataBean items. Each item can be shown by the wheel library through IWheelEntity and
 * carries its own selected flag. Entries hold id and parentId strings, but no hierarchy is built
 * here, and children is an untyped Object.
 */
package com.account.sell.sellaccount.bean;

import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

public class SelectCompanyBean {

    private String Message;
    private int State;
    private String Token;
    /**
     * Stored and returned by reference; null until setData is called.
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public String getToken() {
        return Token;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Implements IWheelEntity through getWheelText. isSelect is extra per-instance state,
     * defaulting to false.
     */
    public static class DataBean implements IWheelEntity{

        private Object Attributes;
        private Object children;
        private String id;
        private String label;
        /**
         * parentId is a plain String, and nothing links it to another entry's id.
         */
        private String parentId;
        private String value;
        private boolean isSelect;

        public Object getAttributes() {
            return Attributes;
        }

        public Object getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getParentId() {
            return parentId;
        }

        public String getValue() {
            return value;
        }

        public void setAttributes(Object Attributes) {
            this.Attributes = Attributes;
        }

        public void setChildren(Object children) {
            this.children = children;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String getWheelText() {
            // Goes through getLabel rather than the field, so an override of getLabel would change
            // the wheel text too.
            return getLabel();
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
