// Stand-in for the Google Maps SDK (it needs Google Play services on the device, and a renderer): keeps markers and the camera,
// and shows them as text on the fragment's plain view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        // A null position is kept here, unlike the Maps SDK, whose addMarker throws when no
        // position was set.
        Marker marker = new Marker(options.getPosition(), options.getTitle(), new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
        markers.add(marker);
        render();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        render();
    }

    private void render() {
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append("marker ").append(marker.getTitle()).append(" at ").append(marker.getPosition())
                    .append(marker.isInfoWindowShown() ? ", info window shown" : "").append('\n');
        }
        if (camera != null) {
            text.append("camera at ").append(camera.target).append(", zoom ").append(camera.zoom);
        }
        view.setText(text);
    }
}
