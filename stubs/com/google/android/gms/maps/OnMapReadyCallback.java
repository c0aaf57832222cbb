// Stand-in for the Google Maps SDK (it needs Google Play services on the device, and a renderer): what getMapAsync calls back.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
