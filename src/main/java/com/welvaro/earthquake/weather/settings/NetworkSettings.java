/*
 * Keeps the active network's state in static flags, filled by update and read by
 * ConnectivityReceiver; an instance wraps an Activity so callers outside the package can refresh
 * them and open the wireless settings.
 */
package com.welvaro.earthquake.weather.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Reads the active network into static flags and opens the system's network settings.
 */
public class NetworkSettings {
    public static boolean wifiConnected = false, mobileConnected = false, connected = false;
    private final Activity activity;

    public NetworkSettings(Activity activity) {
        this.activity = activity;
    }

    static void update(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null; the && keeps getType from being called on it.
        connected = network != null && network.isConnected();
        // At most one of the two type flags is true; another network type leaves both false while
        // connected is true.
        wifiConnected = connected && network.getType() == ConnectivityManager.TYPE_WIFI;
        mobileConnected = connected && network.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public void updateConnectionState() {
        update(activity);
    }

    public void openSettings() {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
