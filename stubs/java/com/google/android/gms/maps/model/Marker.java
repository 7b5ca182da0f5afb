// Stand-in for Google Maps (a Google service, not here): a marker placed on a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Lives in its map's marker list until removed. A removed marker is no longer visible.
 */
public final class Marker {

    private final List<Marker> mapMarkers;
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private boolean visible = true;

    /**
     * Made by GoogleMap.addMarker, which passes its own marker list.
     */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        visible = false;
        mapMarkers.remove(this);
    }
}
