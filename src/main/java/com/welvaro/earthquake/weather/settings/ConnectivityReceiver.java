/*
 * Refreshes the static network flags first, so the rule below reads this broadcast's state, then
 * sets Earthquake.refreshOnResume from the chosen network preference.
 */
package com.welvaro.earthquake.weather.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvaro.earthquake.weather.earthquake.Earthquake;

/**
 * On each connectivity change, allows a refresh only while a network the preference accepts is up.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkSettings.update(context);
        // For example, the Wi-Fi preference on mobile data gives false, and a preference other
        // than these two always gives false.
        Earthquake.refreshOnResume = ("Any".equals(Earthquake.networkPref) && NetworkSettings.connected)
                || ("Wi-Fi".equals(Earthquake.networkPref) && NetworkSettings.wifiConnected);
    }
}
