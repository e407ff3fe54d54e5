/*
 * Holds one page of articles as plain fields: the code and message of the answer, then data with
 * the paging figures and the list of entries. Getters hand back the fields as they are, with no
 * checks, so a data or list that was never set comes back null.
 */
package com.account.sell.bean;

import java.util.List;

/**
 * A page of articles (notices): the answer's data holds the list and the paging figures.
 */
public class ArticleListBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The four paging figures are read only as fields, since no getter reads them, and each is
         * 0 when never set.
         */
        public int page;
        public int limit;
        public int totalPage;
        public int total;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public int id;
            public String title;
            public String synopsis;
            public String content;
            public String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
