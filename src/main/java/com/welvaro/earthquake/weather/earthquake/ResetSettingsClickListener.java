/*
 * Handles the Reset Settings button of QuakeFetchTask's no-quakes dialog by replacing the content
 * of frame_container with a new SettingsFragment.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.content.DialogInterface;

import com.welvaro.earthquake.weather.R;
import com.welvaro.earthquake.weather.settings.SettingsFragment;

class ResetSettingsClickListener implements DialogInterface.OnClickListener {
    final QuakeFetchTask owner;

    ResetSettingsClickListener(QuakeFetchTask task) {
        owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsFragment settingsFragment = new SettingsFragment();
        // owner.owner is the QuakeListFragment behind the task, and its fragment manager performs
        // the swap.
        owner.owner.getFragmentManager().beginTransaction().replace(R.id.frame_container, settingsFragment).commit();
    }
}
