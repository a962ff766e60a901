/*
 * Stand-in for the support library's fragment activity, under the shrunk name the app calls. A
 * plain framework Activity; f().a(id) finds a fragment of its layout by id.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

public class o extends Activity {

    public Fragments f() {
        return new Fragments(getFragmentManager());
    }

    /** The support fragment manager's lookup by id, over the framework's manager. */
    public static class Fragments {
        private final FragmentManager manager;

        Fragments(FragmentManager manager) {
            this.manager = manager;
        }

        public Fragment a(int id) {
            return manager.findFragmentById(id);
        }
    }
}
