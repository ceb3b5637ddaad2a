// Stand-in for Google Maps' Marker: a marker's state on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions o;
    private Object tag;

    /**
     * Setters write into the given options, so markers added from one MarkerOptions share state;
     * Maps markers copy their options.
     */
    public Marker(MarkerOptions options) {
        o = options;
    }

    public LatLng getPosition() {
        return o.position;
    }

    public void setPosition(LatLng position) {
        o.position = position;
    }

    public String getTitle() {
        return o.title;
    }

    public void setTitle(String title) {
        o.title = title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return o.visible;
    }

    public void setVisible(boolean visible) {
        o.visible = visible;
    }

    public float getAlpha() {
        return o.alpha;
    }

    public void setAlpha(float alpha) {
        o.alpha = alpha;
    }

    public float getRotation() {
        return o.rotation;
    }

    public void setRotation(float rotation) {
        o.rotation = rotation;
    }

    public BitmapDescriptor getIcon() {
        return o.icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        o.icon = icon;
    }

    public float getZIndex() {
        return o.zIndex;
    }

    public boolean isFlat() {
        return o.flat;
    }

    /**
     * Not in the Maps Marker.
     */
    public float getAnchorU() {
        return o.anchorU;
    }

    public float getAnchorV() {
        return o.anchorV;
    }
}
