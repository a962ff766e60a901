/*
 * Searches a known and an unknown place from the place search screen and checks the result text
 * and the not-found toast.
 */
package com.welvaro.earthquake.weather.earthquake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welvaro.earthquake.weather.R;
import com.welvaro.earthquake.weather.search.PlaceSearchFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Place search, opened from the drawer. */
public class PlaceSearchTest extends AppTest {

    /**
     * The lookup runs on another thread, so callers wait for its effect with idleUntil.
     */
    static void search(Earthquake earthquake, String place) {
        ((EditText) earthquake.findViewById(R.id.place)).setText(place);
        earthquake.findViewById(R.id.search).performClick();
    }

    @Test
    public void knownPlaceShowsLocationAndBoundsElseNotFound() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Earthquake earthquake = launch();
        pick(earthquake, 3);
        assertTrue(shown(earthquake) instanceof PlaceSearchFragment);

        TextView location = earthquake.findViewById(R.id.location);
        search(earthquake, "san francisco");
        idleUntil(() -> location.getText().length() > 0);
        // Location comes first, then the viewport's southwest and northeast corners.
        assertEquals("Location: 37.7749, -122.4194\nBounds: 37.704, -122.527 to 37.8324, -122.3482",
                location.getText().toString());

        search(earthquake, "Atlantis");
        idleUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(earthquake.getString(R.string.place_not_found), ShadowToast.getTextOfLatestToast());
        // An empty name also ends in a toast, the second one shown.
        search(earthquake, "");
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
    }
}
