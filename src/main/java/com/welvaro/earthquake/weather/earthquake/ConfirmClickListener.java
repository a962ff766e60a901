/*
 * Handles the positive button of an Earthquake dialog. It opens network settings through the
 * owner's networkSettings, then shows the default fragment only when the static
 * Earthquake.refreshOnResume flag is set.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final Earthquake owner;

    ConfirmClickListener(Earthquake earthquake) {
        owner = earthquake;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.networkSettings.openSettings();
        if (Earthquake.refreshOnResume) {
            owner.showDefaultFragment();
        }
    }
}
