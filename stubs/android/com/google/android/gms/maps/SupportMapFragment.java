/*
 * Stand-in for Google Maps' SupportMapFragment. No map renders here: its view is a text view on
 * which the map stand-in (GoogleMap) lists its markers. getMap() returns the map once the view
 * exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain TextView, where Google Maps would render a map.
        TextView view = new TextView(getActivity());
        map = new GoogleMap(view);
        return view;
    }

    public GoogleMap getMap() {
        return map;
    }
}
