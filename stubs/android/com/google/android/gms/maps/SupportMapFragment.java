/*
 * Stand-in for Google Maps' SupportMapFragment. No map renders here: its view is a text view on
 * which the map stand-in (b) lists its markers. J() returns the map once the view exists.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private b map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        map = new b(view);
        return view;
    }

    public b J() {
        return map;
    }
}
