/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), which the
 * registry does not serve. startLocation reports, on the main thread, the newest last known fix of
 * the device's location providers with the place names Geocoder finds for it, or an AMap error
 * code when there is no fix or no permission.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Locates once, on the calling thread, and posts that single result to the listener, whereas
     * AMap's client by default keeps locating and reporting at an interval until stopLocation is
     * called.
     */
    public void startLocation() {
        started = true;
        final AMapLocation location = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage());
        }
        if (best == null) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location provider has a fix");
        }
        // These coordinates are the device's own (WGS-84), unlike AMap, which reports GCJ-02
        // coordinates for places in China.
        AMapLocation location = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.setCity(address.getLocality() == null ? "" : address.getLocality());
                    location.setAddress(address.getAddressLine(0) == null ? "" : address.getAddressLine(0));
                }
            } catch (IOException e) {
                // No place names; the coordinates still stand.
            }
        }
        return location;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("amap");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
