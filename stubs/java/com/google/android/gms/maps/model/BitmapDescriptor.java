// Stand-in for Google Maps (a Google service, not here): a marker image.
package com.google.android.gms.maps.model;

/**
 * Names the drawable resource the marker image comes from.
 */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
