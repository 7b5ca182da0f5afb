// Stand-in for Google Play services location (a Google service, not here): fixes from the device's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands updates on to LocationManager: high accuracy listens to the GPS and network providers,
 * anything else to the network provider, at the request's interval. Each fix reaches the callback
 * as a LocationResult on the given looper (the caller's looper when null). A callback registered
 * again replaces its earlier request.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onLocationChanged(@NonNull List<Location> locations) {
                callback.onLocationResult(new LocationResult(locations));
            }
        };
        listeners.put(callback, listener);
        Looper deliveryLooper = looper != null ? looper : Looper.myLooper();
        for (String provider : providersFor(request)) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, deliveryLooper);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private static List<String> providersFor(LocationRequest request) {
        if (request.getPriority() == Priority.PRIORITY_HIGH_ACCURACY) {
            return List.of(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
        }
        return List.of(LocationManager.NETWORK_PROVIDER);
    }
}
