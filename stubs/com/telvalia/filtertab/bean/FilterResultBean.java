/*
 * Stand-in for FilterTabView (com.telvalia.filtertab), which the registry does not serve; only the
 * members that the app calls are here.
 */
package com.telvalia.filtertab.bean;

/**
 * What was picked in a filter popup: the item and its parent, its name, and which popup of which
 * kind it came from.
 */
public class FilterResultBean {
    public int itemId;
    public int parentId;
    public String name;
    public int popupType;
    public int popupIndex;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public void setPopupIndex(int popupIndex) {
        this.popupIndex = popupIndex;
    }
}
