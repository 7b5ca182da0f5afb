/*
 * Asks for GPS-level location to be switched on and reports back through a callback. The
 * constructor builds one high-accuracy settings request and a settings client up front. turnGPSOn
 * then answers at once if the GPS provider is already on. Otherwise it has the Play Services
 * settings client check that request, and shows the system resolution dialog on the Activity when
 * the user can fix the settings. The Context passed in must be an Activity, because the task
 * listeners and the resolution dialog cast it to one.
 */
package com.quanodex.healthiertogether.Utilities;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.quanodex.healthiertogether.Activity.MainActivity;

public class GpsUtils {
    //Context, System Services
    private final Context context;
    private final LocationManager locationManager;
    private final SettingsClient mSettingsClient;

    //Settings
    private final LocationSettingsRequest mLocationSettingsRequest;

    /**
     * This class only ever calls it with true; a refusal or a failure is not reported through it.
     */
    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    public GpsUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = LocationServices.getSettingsClient(context);

        // High-accuracy request with a 100 ms interval. It only describes what the settings check
        // must satisfy; no location updates are requested here.
        LocationRequest mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 100L).build();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true); //this is the key ingredient
        mLocationSettingsRequest = builder.build();
    }

    public void turnGPSOn(onGpsListener onGpsListener) {
        // Only the GPS provider is checked, so a device with network location on but GPS off still
        // goes through the settings check.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener((Activity) context, locationSettingsResponse -> {
                        if (onGpsListener != null) {
                            onGpsListener.gpsStatus(true);
                        }
                    })
                    .addOnFailureListener((Activity) context, e -> {
                        // The cast assumes the settings task fails with an ApiException, whose
                        // status code picks the branch below.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // The user's choice comes back through the Activity's
                                    // onActivityResult with request code 99. The listener is not
                                    // called on this path.
                                    rae.startResolutionForResult((Activity) context, MainActivity.MY_PERMISSIONS_REQUEST_LOCATION);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            // The user cannot fix the settings from a dialog here, so only a log
                            // line is written and the listener is not called. Any other status
                            // code falls through with no action at all.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e(TAG, errorMessage);
                        }
                    });
        } else {
            // GPS is already on, so the listener is called synchronously, before turnGPSOn
            // returns.
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        }
    }

}
