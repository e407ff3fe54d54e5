/*
 * Holds one response envelope: a Message string, an int State, an untyped Token and a list of
 * DataBean entries. Every accessor stores or returns its field exactly as given, with no checks,
 * so null and empty values pass straight through. Each DataBean entry holds string and untyped
 * values and can be shallow-copied through clone(). The entry keeps two separate identifier
 * fields, capitalised Id and lowercase id, each with its own getter and setter pair.
 */
package com.account.sell.mine.bean;

import androidx.annotation.NonNull;

import java.util.List;


public class CreateBillBarsBean {

    private String Message;
    private int State;
    /**
     * Typed Object, so a caller must inspect or cast the value before using it; nothing here
     * limits its runtime type.
     */
    private Object Token;
    /**
     * Null until setData runs; getData hands back this same list, so edits made through it change
     * this bean.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setState(int state) {
        State = state;
    }

    public void setToken(Object token) {
        Token = token;
    }

    /**
     * Implementing Cloneable is what lets super.clone() below return a copy instead of throwing
     * CloneNotSupportedException.
     */
    public static class DataBean implements Cloneable {

        @NonNull
        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies fields shallowly: the copy shares the same Attributes and
            // children objects with the source, so changing one of them shows in both; the String
            // fields are immutable, so sharing them has no effect.
            return super.clone();
        }

        private String CarNo;
        private String PhoneNumber;
        private String value;
        private String qualiatity;
        private String Id;
        private String Name;
        private Object Attributes;
        private Object children;

        public Object getAttributes() {
            return Attributes;
        }

        public String getCarNo() {
            return CarNo;
        }

        public Object getChildren() {
            return children;
        }

        public String getContractsCardNumber() {
            return ContractsCardNumber;
        }

        /**
         * Reads the lowercase id that setId writes; a value stored through setId1 never appears
         * here.
         */
        public String getId() {
            return id;
        }

        // Reads the capitalised "Id" field, separate from "id".
        public String getId1() {
            return Id;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return Name;
        }

        public Object getParentId() {
            return parentId;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getQualiatity() {
            return qualiatity;
        }

        public String getValue() {
            return value;
        }

        public void setAttributes(Object attributes) {
            Attributes = attributes;
        }

        public void setCarNo(String carNo) {
            CarNo = carNo;
        }

        public void setChildren(Object children) {
            this.children = children;
        }

        public void setContractsCardNumber(String contractsCardNumber) {
            ContractsCardNumber = contractsCardNumber;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Writes capitalised Id, which getId1 reads; the parameter is named id, but the assignment
         * targets Id, not the lowercase field.
         */
        public void setId1(String id) {
            Id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public void setQualiatity(String qualiatity) {
            this.qualiatity = qualiatity;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * These fields are declared after the methods that use them, which Java allows; moving
         * them changes nothing.
         */
        private String ContractsCardNumber;
        private String id;
        private String label;
        private Object parentId;
    }
}
