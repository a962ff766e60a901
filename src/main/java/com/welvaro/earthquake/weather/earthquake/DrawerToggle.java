package com.welvaro.earthquake.weather.earthquake;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends android.support.v7.a.e {
    final Earthquake owner;

    DrawerToggle(Earthquake earthquake, Activity activity, DrawerLayout drawerLayout, int openDrawerRes, int closeDrawerRes) {
        super(activity, drawerLayout, openDrawerRes, closeDrawerRes);
        owner = earthquake;
    }

    /**
     * This callback sets titleText; the one below restores currentTitle.
     */
    @Override
    public void a(View drawerView) {
        owner.g().a(owner.titleText);
        // The options menu is rebuilt after each title change.
        owner.invalidateOptionsMenu();
    }

    @Override
    public void b(View drawerView) {
        owner.g().a(owner.currentTitle);
        owner.invalidateOptionsMenu();
    }
}
