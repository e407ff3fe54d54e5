/*
 * Builds a City whose third argument is the fixed located-city label.
 */
package com.account.sell.selectpicker;

/**
 * 定位城市实体
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String id, String pinyin) {
        super(name, id, "定位城市", pinyin);
    }
}
