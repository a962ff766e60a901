/*
 * Stand-in for Google Maps' map object. It keeps the map type, the my-location setting and the
 * markers, and shows each marker as a line of text: its title and its position.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private int mapType;
    private boolean myLocationEnabled;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Appends a text line and returns nothing; Google Maps draws the marker and returns a Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.append(options.getTitle() + " at " + options.getPosition() + "\n");
    }
}
