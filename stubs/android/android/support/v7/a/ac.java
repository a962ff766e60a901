/*
 * Stand-in for the support library's action bar activity, under the shrunk name the app calls.
 * A plain framework Activity; g() hands out the framework action bar wrapped as SupportActionBar.
 */
package android.support.v7.a;

import android.app.Activity;

public class ac extends Activity {

    public SupportActionBar g() {
        return new SupportActionBar(getActionBar());
    }
}
