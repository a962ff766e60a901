/*
 * Negative button listener of the no-quakes dialog built in RecentQuakesTask.showResult; it keeps
 * that task as its owner.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.content.DialogInterface;

class RefreshCancelListener implements DialogInterface.OnClickListener {
    final RecentQuakesTask owner;

    RefreshCancelListener(RecentQuakesTask task) {
        owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
