// Stand-in for Google Maps (a Google service, not here): the map's on-screen controls.
package com.google.android.gms.maps;

/**
 * Keeps the switches the callers set. No controls are drawn.
 */
public final class UiSettings {

    private boolean myLocationButtonEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
