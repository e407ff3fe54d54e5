/*
 * Handles the answer to the location-permission request made at submission and sends the order. If
 * permission is granted and the activity already holds a longitude above 0.0, it shows loading and
 * saves the order at once with the collected custom fields. Otherwise it starts a new location fix
 * and passes itself to LocationResultCallback, which saves the order when coordinates arrive. A
 * refusal only shows a toast.
 */
package com.account.sell.sellaccount.ui.activity;

import com.google.gson.JsonObject;

import unnamed.LocationHelper;
import unnamed.ThrowingConsumer;
import unnamed.ToastUtils3;

class LocationPermissionCallback implements ThrowingConsumer<Boolean> {
    final RecycleAccountPublicActivity activity;
    final JsonObject object;

    LocationPermissionCallback(RecycleAccountPublicActivity activity, JsonObject object) {
        this.activity = activity;
        this.object = object;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            // latitude and longitude start at 0.0 and are set by requestLocation's callback, so a
            // value above zero means that earlier fix has arrived; 0.0 or below always starts a
            // new fix.
            if (activity.longitude > 0.0) {
                activity.showLoading();
                activity.presenter().saveOrder(activity.buildReleaseParams(activity.gameId, activity.longitude, activity.latitude, activity.releaseRegion, activity.releaseAddress, object));
            } else {
                LocationHelper locationHelper = new LocationHelper();
                locationHelper.startLocation(activity);
                locationHelper.setOnLocationListener(new LocationResultCallback(this));
            }
        } else {
            ToastUtils3.show("要授权位置定位权限哦！");
        }
    }
}
