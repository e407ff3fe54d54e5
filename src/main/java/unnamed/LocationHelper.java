package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

/**
 * Takes one location fix. startLocation asks the AMap client and hands a successful fix to the
 * OnLocationListener (a failure is only logged); requestLocation asks the platform's
 * LocationManager for a single update.
 */
public class LocationHelper {
    public OnLocationListener onLocationListener;

    /** Told the city, the coordinates and the whole fix. */
    public interface OnLocationListener {
        void onLocation(String city, double latitude, double longitude, AMapLocation location);
    }

    /** Told the platform fix, or why there is none. */
    public interface LocationCallback {
        void onLocation(Location location);

        void onError(String error);
    }

    /**
     * The fix arrives later on the main thread, so the listener may be set after this call.
     */
    public void startLocation(Context context) {
        final AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.stopLocation();
                client.onDestroy();
                if (location.getErrorCode() == 0) {
                    if (onLocationListener != null) {
                        onLocationListener.onLocation(location.getCity(), location.getLatitude(),
                                location.getLongitude(), location);
                    }
                } else {
                    Logger2.error("LocationHelper", "location error " + location.getErrorCode() + ": "
                            + location.getErrorInfo());
                }
            }
        });
        client.startLocation();
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.onLocationListener = listener;
    }

    /**
     * Asks an enabled provider (network first, then GPS) for one update on the main thread.
     */
    public static void requestLocation(Context context, final LocationCallback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        String provider = providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            callback.onError("no location provider is enabled");
            return;
        }
        try {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocation(location);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onError(e.getMessage());
        }
    }
}
