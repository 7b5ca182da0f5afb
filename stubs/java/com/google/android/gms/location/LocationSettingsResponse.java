// Stand-in for Google Play services location (a Google service, not here): a passed location settings check.
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
