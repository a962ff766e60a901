/*
 * Switches the action bar title as the navigation drawer moves: the owner's titleText while the
 * drawer is open and its currentTitle once it is closed.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final Earthquake owner;

    DrawerToggle(Earthquake earthquake, Activity activity, DrawerLayout drawerLayout, int openDrawerRes, int closeDrawerRes) {
        super(activity, drawerLayout, openDrawerRes, closeDrawerRes);
        owner = earthquake;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        owner.getSupportActionBar().setTitle(owner.titleText);
        // Invalidating makes the activity rebuild its options menu, so menu items can follow the
        // drawer's open or closed state.
        owner.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        owner.getSupportActionBar().setTitle(owner.currentTitle);
        owner.invalidateOptionsMenu();
    }
}
