/*
 * Stand-in for the support library's action bar, which ac.g() returns; it passes the calls on
 * to the framework action bar.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class SupportActionBar {
    private final ActionBar bar;

    SupportActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void b(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
