/*
 * Stand-in for the support library's drawer toggle, under the shrunk name the app calls. It
 * listens to the DrawerLayout (a(View): opened, b(View): closed), opens and closes the drawer for
 * the action bar's home item, and describes the home button by the drawer's state.
 */
package android.support.v7.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class e implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDrawerRes, closeDrawerRes;

    public e(Activity activity, DrawerLayout drawerLayout, int openDrawerRes, int closeDrawerRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDrawerRes = openDrawerRes;
        this.closeDrawerRes = closeDrawerRes;
    }

    @Override
    public void a(View drawerView) {
        a();
    }

    @Override
    public void b(View drawerView) {
        a();
    }

    /** Opens or closes the drawer for the home item; any other item is left to the caller. */
    public boolean a(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        View drawer = drawerLayout.getDrawer();
        if (drawerLayout.j(drawer)) {
            drawerLayout.i(drawer);
        } else {
            drawerLayout.open(drawer);
        }
        return true;
    }

    public void a(Configuration newConfig) {
        a();
    }

    /** Keeps the home button's description in step with the drawer. */
    public void a() {
        boolean open = drawerLayout.j(drawerLayout.getDrawer());
        activity.getActionBar().setHomeActionContentDescription(open ? closeDrawerRes : openDrawerRes);
    }
}
