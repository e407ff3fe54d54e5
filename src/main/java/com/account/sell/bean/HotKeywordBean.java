package com.account.sell.bean;

import java.util.List;

/**
 * The hot search keywords shown in the home screen's search bar.
 */
public class HotKeywordBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
