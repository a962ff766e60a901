/*
 * Dialog button listener bound to an Earthquake instance. Its onClick body is empty, so a click
 * only gets the dialog's default dismissal.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final Earthquake owner;

    NoOpClickListener(Earthquake earthquake) {
        owner = earthquake;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
