/*
 * Stand-in for AMap's location listener (com.amap.api.location.AMapLocationListener), which the
 * registry does not serve.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
