package com.account.sell.mine.bean;

import java.util.List;

/**
 * The games a shop or a seller has listings in, one entry per game.
 */
public class GameDistinctBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int gameCateId;
        public String gameName;

        public int getGameCateId() {
            return gameCateId;
        }

        public void setGameCateId(int gameCateId) {
            this.gameCateId = gameCateId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }
    }
}
