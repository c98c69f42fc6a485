/*
 * Answers location requests from the platform LocationManager's cached fixes, wrapped as
 * BDLocation; it starts no fresh tracking. registerListener adds the listener once and reads the
 * last fix at once on the calling thread. It then posts the delivery to a main-thread handler.
 * stop() clears the listener list and drops queued posts, so a listener stopped before its post
 * runs gets nothing. The listener list is the state shared between the posting code and the posted
 * callback.
 */
package thwy.cust.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.app.App;

/**
 * One place that asks for the device's position. Each registration answers its listener once, on
 * the main thread, unless stop() comes first, with the last known GPS or network fix, or null when there is
 * none or the permission is missing.
 */
public class LocationHelper {

    private static LocationHelper instance;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /** Registers the listener and asks for a position at once. */
    public void requestLocation(BDAbstractLocationListener listener) {
        registerListener(listener);
    }

    public void registerListener(final BDAbstractLocationListener listener) {
        // A listener already registered is not added twice, but every call still posts a new
        // answer, so registering again gives another callback.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        final BDLocation location = lastKnownLocation();
        handler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("MissingPermission")
    private BDLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) App.getApplication().getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is tried first, so a network fix is used only when no GPS fix is cached.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    return new BDLocation(fix.getLatitude(), fix.getLongitude());
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }
}
