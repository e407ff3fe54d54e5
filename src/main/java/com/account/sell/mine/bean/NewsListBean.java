package com.account.sell.mine.bean;

import java.util.List;

/**
 * One page of the messages of a category, as the older paths answer it (State, Data).
 */
public class NewsListBean {
    public int State;
    public String Message;
    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * A message: its title, text and when it was sent.
     */
    public static class DataBean {
        public String Id;
        public String Title;
        public String Description;
        public String ReleaseTime;

        public String getTitle() {
            return Title;
        }

        public String getDescription() {
            return Description;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }
    }
}
