/*
 * Receives the location fix started by LocationPermissionCallback and completes the pending
 * submission. It writes latitude, longitude, city code and address into the activity's shared
 * fields, then shows loading and saves the order with buildReleaseParams and the custom fields
 * held by that callback. Because the fix stays on the activity, a later submission finds longitude
 * set and skips locating.
 */
package com.account.sell.sellaccount.ui.activity;

import com.amap.api.location.AMapLocation;

import unnamed.LocationHelper;

class LocationResultCallback implements LocationHelper.OnLocationListener {
    private final LocationPermissionCallback permissionCallback;

    LocationResultCallback(LocationPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onLocation(String cityCode, double latitudeCallBack, double longitudeCallBack, AMapLocation location) {
        // The fields are written before buildReleaseParams reads them back, so the order carries
        // this fix.
        permissionCallback.activity.latitude = latitudeCallBack;
        permissionCallback.activity.longitude = longitudeCallBack;
        permissionCallback.activity.releaseRegion = cityCode;
        permissionCallback.activity.releaseAddress = location.getAddress();

        permissionCallback.activity.showLoading();
        permissionCallback.activity.presenter().saveOrder(
                permissionCallback.activity.buildReleaseParams(permissionCallback.activity.gameId,
                        permissionCallback.activity.longitude, permissionCallback.activity.latitude,
                        permissionCallback.activity.releaseRegion, permissionCallback.activity.releaseAddress,
                        permissionCallback.object));
    }
}
