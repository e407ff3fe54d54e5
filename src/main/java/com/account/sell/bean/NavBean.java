package com.account.sell.bean;

/**
 * One entry of the home screen's game grid: where it leads, its name and its picture.
 */
public class NavBean {
    public String idContent;
    public String text;
    public String url;

    public NavBean(String idContent, String text, String url) {
        this.idContent = idContent;
        this.text = text;
        this.url = url;
    }

    public String getIdContent() {
        return idContent;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
