// Stand-in for the Baidu location SDK's LocationClient (a device): while started it hands its
// listeners, on the main thread, the platform LocationManager's newest known fix and later updates.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        Location newest = null;
        // Fixes come from the platform's own providers, in platform coordinates, and the option's
        // mode, GPS flag and coordinate type are never read; the Baidu SDK locates through its own
        // service and converts to the requested coordinate type.
        for (String provider : locationManager.getAllProviders()) {
            try {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // Updates repeat with scanSpan as the minimum interval even when it is 0,
                    // whereas the Baidu SDK locates once for a span under 1000 ms.
                    locationManager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // A provider this app has no permission for gives nothing.
            }
        }
        if (newest != null) {
            deliver(newest);
        }
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(updates);
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver(final Location location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude());
                    for (BDLocationListener listener : listeners) {
                        listener.onReceiveLocation(bdLocation);
                    }
                }
            }
        });
    }
}
