package com.account.sell.bean;

/**
 * An account that logged in on this device, kept in the app's local database (table
 * AccountRecordBean) so that the login screen can offer it again.
 */
public class AccountRecordBean {
    public long id;
    public int company;
    public String account;
    public String pwd;

    public void setCompany(int company) {
        this.company = company;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
