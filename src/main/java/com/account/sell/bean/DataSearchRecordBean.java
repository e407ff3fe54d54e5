package com.account.sell.bean;

/**
 * One search keyword kept in the app's local database (table DataSearchRecordBean).
 */
public class DataSearchRecordBean {
    public long id;
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
