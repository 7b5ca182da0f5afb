// Stand-in for Google Play services location (a Google service, not here): receives location updates.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public class LocationCallback {

    public void onLocationResult(@NonNull LocationResult result) {
    }
}
