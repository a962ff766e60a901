/*
 * Handles the negative button of the no-quakes dialog that QuakeFetchTask.showResult builds, and
 * keeps that task as its owner.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final QuakeFetchTask owner;

    CancelClickListener(QuakeFetchTask task) {
        owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
