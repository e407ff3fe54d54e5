/*
 * Builds a City whose third argument is "0" followed by the hot-games label.
 */
package com.account.sell.selectpicker;

/**
 * 热门城市实体
 */
public class HotCity extends City {
    public HotCity(String name, String id, String pinyin) {
        super(name, id, "0"+ "热门游戏", pinyin);
    }
}
