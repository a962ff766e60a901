/*
 * Shows the four-step earthquake preparation guide as an expandable list. addGroupTitles and
 * addChildItems fill two parallel lists, where the group title at index i goes with the list of
 * child strings at index i, and GuideListAdapter reads both by that shared index. The lists are
 * fields that are never cleared, so each fill method must run only once per activity, and both
 * must run before the adapter is built.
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

public class PrepareActivity extends ExpandableListActivity {

	/**
	 * Group titles; they must stay in the same order and count as childItems, since the adapter
	 * pairs the two lists by index.
	 */
	private ArrayList groupTitles = new ArrayList();
	private ArrayList childItems = new ArrayList();

	/*
	 * Creating the Arraylist to represent the items in the Group
	 */
	public void addGroupTitles() {
		// The four titles here need four child lists below, added in the same order.
		groupTitles.add("STEP 1 Secure Your Space");
		groupTitles.add("STEP 2 Plan To be Safe");
		groupTitles.add("STEP 3 Organize Disaster Supplies");
		groupTitles.add("STEP 4 Minimize Financial Hardship");
	}

	/*
	 * Creating the lists of row items for each group
	 */
	public void addChildItems() {
		// Group 1 - Sub items
		ArrayList child1p1 = new ArrayList();
		// Step 1 has three entries.
		child1p1.add(getResources().getString(R.string.prepare1));
		child1p1.add(getResources().getString(R.string.prepare2));
		child1p1.add(getResources().getString(R.string.prepare3));
		childItems.add(child1p1);

		// Group 2 - Sub items
		ArrayList child2p2 = new ArrayList();
		// Step 2 has ten entries, and their resource names switch from prepareN to pN partway
		// through.
		child2p2.add(getResources().getString(R.string.prepare4));
		child2p2.add(getResources().getString(R.string.prepare5));
		child2p2.add(getResources().getString(R.string.p6));
		child2p2.add(getResources().getString(R.string.p7));
		child2p2.add(getResources().getString(R.string.p8));
		child2p2.add(getResources().getString(R.string.p9));
		child2p2.add(getResources().getString(R.string.p10));
		child2p2.add(getResources().getString(R.string.p11));
		child2p2.add(getResources().getString(R.string.p12));
		child2p2.add(getResources().getString(R.string.p13));
		childItems.add(child2p2);

		// Group 3 - Sub items
		ArrayList child3p3 = new ArrayList();
		// Step 3 has eleven entries, p14 to p24.
		child3p3.add(getResources().getString(R.string.p14));
		child3p3.add(getResources().getString(R.string.p15));
		child3p3.add(getResources().getString(R.string.p16));
		child3p3.add(getResources().getString(R.string.p17));
		child3p3.add(getResources().getString(R.string.p18));
		child3p3.add(getResources().getString(R.string.p19));
		child3p3.add(getResources().getString(R.string.p20));
		child3p3.add(getResources().getString(R.string.p21));
		child3p3.add(getResources().getString(R.string.p22));
		child3p3.add(getResources().getString(R.string.p23));
		child3p3.add(getResources().getString(R.string.p24));
		childItems.add(child3p3);

		// Group 4 - Sub items
		ArrayList child4p4 = new ArrayList();
		// Step 4 has a single entry.
		child4p4.add(getResources().getString(R.string.p25));
		childItems.add(child4p4);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExpandableListView expandableList = getExpandableListView();
		expandableList.setDividerHeight(2);
		// A null indicator hides the default expand arrow beside each group.
		expandableList.setGroupIndicator(null);
		expandableList.setClickable(true);

		// Titles and children are added in this order before the adapter is built, so that the
		// adapter sees both lists complete.
		addGroupTitles();
		addChildItems();

		GuideListAdapter adapter = new GuideListAdapter(groupTitles, childItems);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflater and context have to be set before the list asks the adapter for any row
		// view.
		adapter.setInflater(inflater, this);
		expandableList.setAdapter(adapter);
		// ExpandableListActivity itself handles child clicks.
		expandableList.setOnChildClickListener(this);

	}

}
