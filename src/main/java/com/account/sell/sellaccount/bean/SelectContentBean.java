/*
 * Single selectable option: a label and value pair that the wheel library shows by its label
 * through getWheelText. It also has a selected flag that can be set through setSelect, or written
 * directly because the field is public.
 */
package com.account.sell.sellaccount.bean;

import com.zyyoona7.wheel.IWheelEntity;

/**
 * Implements IWheelEntity via getWheelText, which returns label, so a null label yields null.
 */
public class SelectContentBean implements IWheelEntity {
    private String label;
    private String value;
    public boolean isSelect;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getWheelText() {
        return getLabel();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
