/*
 * Shows an earthquake survival guide as an expandable list: five fixed group headings, each
 * expanding into paragraphs read from string resources. onCreate configures the list view, then
 * calls loadGroups and loadChildren before building a GuideListAdapter over both lists. The two
 * lists are matched by index, so group n shows childTitles entry n.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;

import com.welvaro.earthquake.weather.R;
import com.welvaro.earthquake.weather.adapter.GuideListAdapter;

import java.util.ArrayList;

public class Survive extends ExpandableListActivity {

    private ArrayList groupTitles = new ArrayList();
    private ArrayList childTitles = new ArrayList();

    /**
     * Appends rather than replaces, so a second call would add duplicate headings; onCreate calls
     * it once, before the adapter is built.
     */
    public void loadGroups() {
        groupTitles.add("Drop,Cover, and Hold On");
        groupTitles.add("When Should I Evacuate?");
        groupTitles.add("if you get trapped");
        groupTitles.add("Help the injured");
        groupTitles.add("Prevent further injuries or damage");
    }

    /**
     * Adds five child lists in the order of the loadGroups headings, holding 7, 1, 1, 8 and 7
     * paragraphs. A new heading needs a child list added at the same position.
     */
    public void loadChildren() {
        ArrayList<String> child = new ArrayList<>();
        child.add(getResources().getString(R.string.p26));
        child.add(getResources().getString(R.string.p27));
        child.add(getResources().getString(R.string.p28));
        child.add(getResources().getString(R.string.p29));
        child.add(getResources().getString(R.string.p30));
        child.add(getResources().getString(R.string.p31));
        child.add(getResources().getString(R.string.p32));
        childTitles.add(child);
        child = new ArrayList();
        child.add(getResources().getString(R.string.p33));
        childTitles.add(child);
        child = new ArrayList();
        child.add(getResources().getString(R.string.p34));
        childTitles.add(child);
        child = new ArrayList();
        child.add(getResources().getString(R.string.p35));
        child.add(getResources().getString(R.string.p36));
        child.add(getResources().getString(R.string.p37));
        child.add(getResources().getString(R.string.p38));
        child.add(getResources().getString(R.string.p39));
        child.add(getResources().getString(R.string.p40));
        child.add(getResources().getString(R.string.p41));
        child.add(getResources().getString(R.string.p42));
        childTitles.add(child);
        child = new ArrayList();
        child.add(getResources().getString(R.string.p43));
        child.add(getResources().getString(R.string.p44));
        child.add(getResources().getString(R.string.p45));
        child.add(getResources().getString(R.string.p46));
        child.add(getResources().getString(R.string.p47));
        child.add(getResources().getString(R.string.p48));
        child.add(getResources().getString(R.string.p49));
        childTitles.add(child);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final ExpandableListView lv = getExpandableListView();
        // Divider height is given in pixels. Removing the group indicator hides the default expand
        // and collapse marker.
        lv.setDividerHeight(2);
        lv.setGroupIndicator(null);
        lv.setClickable(true);

        loadGroups();
        loadChildren();
        GuideListAdapter adapter = new GuideListAdapter(groupTitles, childTitles);
        // The adapter receives a layout inflater from the system service, plus this activity,
        // before it is attached to the list.
        adapter.setInflater((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE),this);
        lv.setAdapter(adapter);
        // ExpandableListActivity itself implements the child-click listener interface, so child
        // taps are delivered to this activity.
        lv.setOnChildClickListener(this);

    }
}
