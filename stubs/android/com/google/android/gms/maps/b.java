/*
 * Stand-in for Google Maps' map object, under the shrunk name the app calls. It keeps the map type,
 * the my-location setting and the markers, and shows each marker as a line of text:
 * its title and its position.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private int mapType;
    private boolean myLocationEnabled;

    b(TextView view) {
        this.view = view;
    }

    /** Sets the map type. */
    public void a(int type) {
        mapType = type;
    }

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Adds a marker. */
    public void a(MarkerOptions options) {
        markers.add(options);
        view.append(options.getTitle() + " at " + options.getPosition() + "\n");
    }
}
