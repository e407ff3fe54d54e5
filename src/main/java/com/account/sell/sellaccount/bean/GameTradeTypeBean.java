/*
 * Holds the list of trade-type entries. Each entry has its own id, the id of the game category it
 * belongs to, and its type name, each read through a plain getter.
 */
package com.account.sell.sellaccount.bean;

import java.util.List;

/**
 * The trade types of a game (account, equipment, ...).
 */
public class GameTradeTypeBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public int gameCategoryId;
        public String tradeType;

        public int getId() {
            return id;
        }

        public int getGameCategoryId() {
            return gameCategoryId;
        }

        public String getTradeType() {
            return tradeType;
        }
    }
}
