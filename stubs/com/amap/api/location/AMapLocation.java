/*
 * Stand-in for AMap's location result (com.amap.api.location.AMapLocation), which the registry does
 * not serve: a platform Location with AMap's error code and the place names found for it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No error. */
    public static final int LOCATION_SUCCESS = 0;
    /** No location provider could give a fix. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    /** The location permission is missing. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
