package com.account.sell.selectpicker;

/**
 * An entry of the picker: its name, the group it belongs to, its pinyin and its code.
 */
public class City {
    public String name;
    public String province;
    public String pinyin;
    public String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getPinyin() {
        return pinyin;
    }
}
