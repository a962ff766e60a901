/*
 * Covers how the network preference and the connectivity state gate loading in Earthquake, and
 * that a magnitude set in settings reaches the quake query.
 */
package com.welvaro.earthquake.weather.earthquake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.preference.EditTextPreference;
import android.provider.Settings;

import com.welvaro.earthquake.weather.R;
import com.welvaro.earthquake.weather.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings and the network rule, through Earthquake. */
public class NetworkTest extends AppTest {

    @Test
    public void settingsOpenWithoutNetworkAndChangeMagReachesTheQuery() throws Exception {
        // With no network, the start loads nothing, yet the drawer still opens settings.
        network(null);
        Earthquake earthquake = launch();
        // no network on start: neither a list nor a dialog
        assertNull(shown(earthquake));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        pick(earthquake, 4);
        SettingsFragment settings = shown(earthquake);
        ((EditTextPreference) settings.findPreference("change_mag")).setText("7.5");

        network(ConnectivityManager.TYPE_WIFI);
        pick(earthquake, 1);
        // Four quakes reach 7.5, the same four that the map test marks.
        assertEquals(4, QuakeListsTest.listOf(earthquake).getCount());
    }

    @Test
    public void wifiOnlyRefusesMobileUntilWifiComesBack() throws Exception {
        // With no listPref written, mobile data alone is refused: there is no list, and the No
        // Network Connection dialog appears.
        network(ConnectivityManager.TYPE_MOBILE);
        Earthquake earthquake = launch();
        assertNull(shown(earthquake));
        QuakeListsTest.dialogTitled("No Network Connection");

        network(ConnectivityManager.TYPE_WIFI);
        networkChanged();
        // The dialog's positive button opens the system wireless settings; with Wi-Fi now up, a
        // list follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(earthquake).getNextStartedActivity().getAction());
        assertTrue(QuakeListsTest.listOf(earthquake).getCount() > 0);
    }

    @Test
    public void anyNetworkAcceptsMobile() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        // Written before launch, so the start reads it.
        preference("listPref", "Any");
        assertTrue(QuakeListsTest.listOf(launch()).getCount() > 0);
    }

    @Test
    public void refreshFollowsConnectivityChanges() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Earthquake earthquake = launch();
        QuakeListsTest.listOf(earthquake);
        Object before = shown(earthquake);

        network(ConnectivityManager.TYPE_MOBILE);
        networkChanged();
        assertFalse(Earthquake.refreshOnResume);
        // Mobile data under the Wi-Fi rule makes Refresh keep the same fragment; back on Wi-Fi,
        // Refresh replaces it.
        shadowOf(earthquake).clickMenuItem(R.id.quake_menuRefresh);
        idle();
        assertSame(before, shown(earthquake));

        network(ConnectivityManager.TYPE_WIFI);
        networkChanged();
        assertTrue(Earthquake.refreshOnResume);
        shadowOf(earthquake).clickMenuItem(R.id.quake_menuRefresh);
        idle();
        assertNotSame(before, shown(earthquake));
    }
}
