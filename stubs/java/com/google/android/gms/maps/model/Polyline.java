// Stand-in for Google Maps' Polyline: a polyline's state on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions o;

    /**
     * Shares the given options, unlike Maps, which copies them.
     */
    public Polyline(PolylineOptions options) {
        o = options;
    }

    public List<LatLng> getPoints() {
        return o.points;
    }

    public int getColor() {
        return o.color;
    }

    public boolean isVisible() {
        return o.visible;
    }

    public void setVisible(boolean visible) {
        o.visible = visible;
    }
}
