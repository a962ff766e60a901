/*
 * Builds its screen from R.xml.preferences; PreferenceFragment saves each edit to the default
 * shared preferences, the same store that AppTest.preference writes listPref, start_date and
 * change_mag into.
 */
package com.welvaro.earthquake.weather.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.welvaro.earthquake.weather.R;

/**
 * Network preference, start date and minimum magnitude, stored in the default shared preferences.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
