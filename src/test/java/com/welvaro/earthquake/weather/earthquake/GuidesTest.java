/*
 * Opens each guide from the drawer on Wi-Fi and checks its adapter against the app's string
 * resources, then clicks rows and reads the toast. The three guides number their strings in one
 * run: prepare takes 1 to 25 (3+10+11+1), survive 26 to 49 and recover 50 to 75.
 */
package com.welvaro.earthquake.weather.earthquake;

import static org.junit.Assert.assertEquals;

import android.app.ExpandableListActivity;
import android.net.ConnectivityManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The three guides, opened from the drawer. */
public class GuidesTest extends AppTest {

    /**
     * Checks the guide's group titles and that its children are the strings from firstString on,
     * group after group; then clicks a child in each of the first two groups, both open.
     */
    static void check(int item, Class<? extends ExpandableListActivity> type, String[] titles, int[] sizes,
            int firstString) throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Earthquake earthquake = launch();
        pick(earthquake, item);
        ExpandableListActivity guide = started(earthquake, type);
        ExpandableListView list = guide.getExpandableListView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(titles.length, adapter.getGroupCount());
        int number = firstString;
        for (int group = 0; group < titles.length; group++) {
            assertEquals(titles[group], adapter.getGroup(group));
            assertEquals(sizes[group], adapter.getChildrenCount(group));
            for (int child = 0; child < sizes[group]; child++, number++) {
                // Strings below 6 are named prepare1 to prepare5, and later ones p6, p7 and so on.
                String name = number < 6 ? "prepare" + number : "p" + number;
                int id = guide.getResources().getIdentifier(name, "string", guide.getPackageName());
                assertEquals(guide.getString(id), adapter.getChild(group, child));
            }
        }

        list.expandGroup(0);
        list.expandGroup(1);
        // Expanding and laying out makes the list create row views, so the rows clicked below
        // exist.
        list.layout(0, 0, 480, 4000);
        for (int group = 0; group < 2; group++) {
            // Child 1 of group 0 and child 0 of group 1, since survive's group 1 has just one
            // child.
            long packed = ExpandableListView.getPackedPositionForChild(group, 1 - group);
            // getChildAt counts from the first visible row, hence the subtraction.
            list.getChildAt(list.getFlatListPosition(packed) - list.getFirstVisiblePosition()).performClick();
            // The click toasts the child's text.
            assertEquals(adapter.getChild(group, 1 - group), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void prepare() throws Exception {
        // Drawer row 5; the last argument starts the numbering at prepare1.
        check(5, PrepareActivity.class, new String[] {"STEP 1 Secure Your Space", "STEP 2 Plan To be Safe",
                "STEP 3 Organize Disaster Supplies", "STEP 4 Minimize Financial Hardship"},
                new int[] {3, 10, 11, 1}, 1);
    }

    @Test
    public void survive() throws Exception {
        check(6, Survive.class, new String[] {"Drop,Cover, and Hold On", "When Should I Evacuate?",
                "if you get trapped", "Help the injured", "Prevent further injuries or damage"},
                new int[] {7, 1, 1, 8, 7}, 26);
    }

    @Test
    public void recover() throws Exception {
        check(7, RecoverActivity.class, new String[] {"Immediately After", "Be in Communication", "Food and Water",
                "The First weeks after the Earthquake", "If you can not stay in your home...."},
                new int[] {3, 3, 4, 7, 9}, 50);
    }
}
