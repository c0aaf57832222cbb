// Stand-in for the Google Maps SDK (it needs Google Play services on the device, and a renderer): a marker on the map; showing its
// info window redraws the map's text.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final Runnable onChange;
    private boolean infoWindowShown;

    public Marker(LatLng position, String title, Runnable onChange) {
        this.position = position;
        this.title = title;
        this.onChange = onChange;
    }

    public void showInfoWindow() {
        // The flag is never cleared, so several markers can show at once, unlike the Maps SDK's
        // single info window.
        infoWindowShown = true;
        onChange.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
