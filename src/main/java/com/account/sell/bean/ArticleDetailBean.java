package com.account.sell.bean;

/**
 * One article (an agreement, a notice): its title, HTML content and time.
 */
public class ArticleDetailBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String title;
        public String content;
        public String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
