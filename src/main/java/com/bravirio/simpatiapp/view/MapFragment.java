/*
 * Map fragment that wraps the map's view in a FrameLayout, so every touch on the map can be
 * reported to one listener. onCreateView returns the wrapper in place of the map view. The wrapper
 * calls the listener registered with setTouch and then passes the event on.
 */
package com.bravirio.simpatiapp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment whose view reports every touch to its MapTouchListener before the map handles it.
 */
public class MapFragment extends SupportMapFragment {

    /**
     * Null until setTouch is called; until then touches only go to the map.
     */
    private MapTouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper wrapper = new TouchableWrapper(inflater.getContext());
        wrapper.addView(mapView);
        return wrapper;
    }

    public void setTouch(MapTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface MapTouchListener {
        void onTouched();
    }

    private class TouchableWrapper extends FrameLayout {

        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // The listener runs before the map sees the event and for every action (down, move,
            // up); the super result is returned unchanged, so the map still handles the gesture.
            if (touchListener != null) touchListener.onTouched();
            return super.dispatchTouchEvent(event);
        }
    }
}
