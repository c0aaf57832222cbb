/*
 * Shows the contact screen. A map fragment is created in code and placed into the c_f_map
 * container. Once the map is ready, it gets one titled marker with the camera centred on it. The
 * map's touch listener and the scroll view work together so that drags on the map pan the map
 * instead of scrolling the page.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity;
import com.bravirio.simpatiapp.view.MapFragment;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.c_scroll)
    NestedScrollView cScroll;

    /**
     * Created fresh in each setupViews call; the replace below swaps out whatever fragment already
     * sits in c_f_map.
     */
    MapFragment f_map;
    private GoogleMap map;

    @Override
    public int getLayoutId() {
        return R.layout.global_child_activity;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.a_contact;
    }

    @Override
    public void setupViews() {
        f_map = new MapFragment();
        // Keep the scroll view from stealing touch gestures meant for the map
        f_map.setTouch(new MapFragment.MapTouchListener() {
            @Override
            public void onTouched() {
                // Android clears this flag when the gesture ends, so every new touch on the map
                // has to set it again.
                cScroll.requestDisallowInterceptTouchEvent(true);
            }
        });
        f_map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Stays null until this callback runs.
                map = googleMap;
                LatLng ll_marker = new LatLng(-6.316214, 106.81138);
                Marker marker = map.addMarker(new MarkerOptions().position(ll_marker).title("Example Hospital"));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(ll_marker, 18));
                // Opens the title bubble straight away instead of waiting for a tap on the marker.
                marker.showInfoWindow();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.c_f_map, f_map);
        ft.commit();
    }

}
