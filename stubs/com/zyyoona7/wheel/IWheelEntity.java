/*
 * Stand-in for the zyyoona7 WheelView library's item type (com.zyyoona7.wheel), which the registry
 * does not serve: an item shows on the wheel as its text.
 */
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
