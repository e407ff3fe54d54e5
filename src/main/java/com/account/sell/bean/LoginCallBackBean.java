package com.account.sell.bean;

/**
 * The answer to a login: the login token, the chat token and the account's names.
 */
public class LoginCallBackBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String token;
        public String rcToken;
        public String nikeName;
        public String phone;

        public String getToken() {
            return token;
        }

        public String getRcToken() {
            return rcToken;
        }

        public String getNikeName() {
            return nikeName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
