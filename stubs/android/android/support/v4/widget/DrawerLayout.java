/*
 * Stand-in for the support library's DrawerLayout. Its first child is the content and its second
 * the drawer, which stays hidden until it is opened and is drawn over the content.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Told when the drawer opens (a) and closes (b). */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getDrawer().setVisibility(GONE);
    }

    public View getDrawer() {
        return getChildAt(1);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void open(View drawer) {
        if (!j(drawer)) {
            drawer.setVisibility(VISIBLE);
            listener.a(drawer);
        }
    }

    /** Closes the drawer. */
    public void i(View drawer) {
        if (j(drawer)) {
            drawer.setVisibility(GONE);
            listener.b(drawer);
        }
    }

    /** Whether the drawer is open. */
    public boolean j(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }
}
