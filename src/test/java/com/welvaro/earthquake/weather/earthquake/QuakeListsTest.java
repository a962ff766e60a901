/*
 * Checks the screens that Earthquake fills from WebStandIn's quakes: the recent list with its
 * alert text, the quake list's cards filtered by start_date and change_mag, the no-quakes dialogs,
 * the map's markers, Refresh and the drawer toggle. Quakes load on another thread, so listOf and
 * dialogTitled poll the main looper until the screen or dialog is there, and each test sets the
 * network to Wi-Fi first so loading is allowed.
 */
package com.welvaro.earthquake.weather.earthquake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvaro.earthquake.weather.R;
import com.welvaro.earthquake.weather.settings.SettingsFragment;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Recent quakes, the quake list, the quake map, Refresh and the drawer, through Earthquake. */
public class QuakeListsTest extends AppTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a ListFragment that has its adapter, since the frame can first hold nothing or an
     * earlier fragment.
     */
    static ListAdapter listOf(Earthquake earthquake) throws InterruptedException {
        idleUntil(() -> shown(earthquake) instanceof ListFragment
                && ((ListFragment) shown(earthquake)).getListAdapter() != null);
        return ((ListFragment) shown(earthquake)).getListAdapter();
    }

    static AlertDialog dialogTitled(String title) throws InterruptedException {
        // Matches the title too, so an earlier dialog with another title doesn't end the wait.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void recentQuakesShowThoseOfFivePointFiveAndAbove() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        ListAdapter rows = listOf(launch());
        // 10 of the stand-in's 12 quakes reach 5.5; the newest comes first
        assertEquals(10, rows.getCount());
        View first = rows.getView(0, null, null);
        assertEquals("7.7", text(first, R.id.details));
        // In these rows, details holds the magnitude, date holds the place and editText holds the
        // alert.
        assertEquals("Mandalay region, Myanmar", text(first, R.id.date));
        assertEquals("High Alert", text(first, R.id.editText));
        View moderate = rows.getView(4, null, null);
        assertEquals("Jajarkot, Nepal", text(moderate, R.id.date));
        assertEquals("", text(moderate, R.id.editText));
        // a row that showed a high alert, reused for a weaker quake
        assertEquals("", text(rows.getView(4, first, null), R.id.editText));
    }

    @Test
    public void recentQuakesAfterTheStartDateOrTheNoQuakesDialog() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // A start date after every quake leaves nothing to list, so the No Quakes dialog appears.
        preference("start_date", "2030-01-01");
        launch();
        assertEquals("No Significant Earthquakes Have Occurred",
                shadowOf(dialogTitled("No Quakes")).getMessage().toString());
    }

    @Test
    public void quakeListShowsCardsSinceStartDateAtOrAboveChangeMag() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        preference("start_date", "2023-01-01");
        preference("change_mag", "4.4");
        // Dates are formatted in the default zone; UTC makes the expected strings hold on any
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Earthquake earthquake = launch();
        pick(earthquake, 1);
        ListAdapter cards = listOf(earthquake);
        assertTrue(shown(earthquake) instanceof QuakeListFragment);
        // Eight quakes on or after 2023-01-01 reach 4.4.
        assertEquals(8, cards.getCount());
        View strong = cards.getView(0, null, null);
        assertEquals("Mandalay region, Myanmar", text(strong, R.id.title));
        assertEquals("7.7", text(strong, R.id.magnitdue));
        // Only part of this date is pinned; the regex accepts any two digits and any time.
        assertTrue(text(strong, R.id.date).matches("\\d\\d/04/2025 .*"));
        View moderate = cards.getView(2, null, null);
        // A card at exactly change_mag is kept, so the filter is at or above.
        assertEquals("4.4", text(moderate, R.id.magnitdue));
        assertEquals("04/01/2024 16:45:00.000", text(cards.getView(4, null, null), R.id.date));
        // a request that fails after this list's gives no body, not this list's
        assertNull(new HttpHelper().request("http://nowhere.invalid/", 1));
        // The 7.7 card's thumbnail is the high drawable and the 4.4 card's is the low one.
        assertEquals(R.drawable.high, shadowOf(((ImageView) strong.findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.low, shadowOf(((ImageView) moderate.findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emptyQuakeListOffersToResetTheSettings() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // Nothing reaches 9, so the quake list is empty; the dialog's positive button opens
        // settings.
        preference("change_mag", "9");
        Earthquake earthquake = launch();
        pick(earthquake, 1);
        dialogTitled("No Quakes").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown(earthquake) instanceof SettingsFragment);
    }

    @Test
    public void quakeMapMarksEachQuake() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // Four quakes reach 7.5, one marker each.
        preference("change_mag", "7.5");
        Earthquake earthquake = launch();
        pick(earthquake, 2);
        QuakeMaps maps = started(earthquake, QuakeMaps.class);
        // Here the map fragment's view is the TextView that markers are written to, as the title,
        // " at ", then latitude and longitude.
        TextView map = (TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Markers come after the quakes load, so the test waits for text.
        idleUntil(() -> map.getText().length() > 0);
        assertEquals("Mandalay region, Myanmar Magnitude 7.7 at 22.01, 95.92\n"
                + "Noto Peninsula, Japan Magnitude 7.5 at 37.49, 137.27\n"
                + "Pazarcik, Turkey Magnitude 7.8 at 37.23, 37.02\n"
                + "Michoacan, Mexico Magnitude 7.6 at 18.46, -102.96\n", map.getText().toString());
    }

    @Test
    public void refreshRebuildsTheListAndHomeTogglesTheDrawer() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Earthquake earthquake = launch();
        listOf(earthquake);
        Object before = shown(earthquake);
        shadowOf(earthquake).clickMenuItem(R.id.quake_menuRefresh);
        idle();
        assertTrue(shown(earthquake) instanceof RecentQuakesFragment);
        // Refresh builds a new RecentQuakesFragment rather than reusing the shown one.
        assertNotSame(before, shown(earthquake));

        DrawerLayout drawerLayout = earthquake.findViewById(R.id.drawer_layout);
        View drawer = earthquake.findViewById(R.id.list_slidermenu);
        // Set by hand so closing the drawer has a known title to restore; while the drawer is
        // open, the bar shows Earthquake.
        earthquake.currentTitle = "Recent";
        shadowOf(earthquake).clickMenuItem(android.R.id.home);
        slide(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        assertEquals("Earthquake", earthquake.getSupportActionBar().getTitle());
        shadowOf(earthquake).clickMenuItem(android.R.id.home);
        slide(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        assertEquals("Recent", earthquake.getSupportActionBar().getTitle());
    }

    /** Lets the drawer slide to its end: Robolectric draws no frames, which would move it. */
    static void slide(DrawerLayout drawerLayout) {
        // Twenty steps of 50 ms give the drawer a second of looper time, and computeScroll moves
        // it one step each time.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawerLayout.computeScroll();
        }
    }
}
