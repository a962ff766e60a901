/*
 * Shows the five-part earthquake recovery guide as an expandable list. addGroupTitles and
 * addChildItems fill two parallel lists, where the group title at index i goes with the list of
 * child strings at index i, and GuideListAdapter reads them by that index. The lists are fields
 * that are never cleared, so each fill method must run only once per activity instance and before
 * the adapter is built.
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

public class RecoverActivity extends ExpandableListActivity {

	/**
	 * Group titles; their count and order must match childItems, since the adapter pairs them by
	 * position.
	 */
	private ArrayList groupTitles = new ArrayList();
	private ArrayList childItems = new ArrayList();

	/*
	 * Creating the Arraylist to represent the items in the Group
	 */
	public void addGroupTitles() {
		// The five titles here need five child lists below, added in the same order.
		groupTitles.add("Immediately After");
		groupTitles.add("Be in Communication");
		groupTitles.add("Food and Water");
		groupTitles.add("The First weeks after the Earthquake");
		groupTitles.add("If you can not stay in your home....");
	}

	/*
	 * Creating the lists of row items for each group
	 */
	public void addChildItems() {
		// Group 1 - Sub items
		ArrayList child1p1 = new ArrayList();
		// Group 1 has three entries, p50 to p52.
		child1p1.add(getResources().getString(R.string.p50));
		child1p1.add(getResources().getString(R.string.p51));
		child1p1.add(getResources().getString(R.string.p52));
		childItems.add(child1p1);

		// Group 2 - Sub items
		ArrayList child2p2 = new ArrayList();
		// Group 2 has three entries, p53 to p55.
		child2p2.add(getResources().getString(R.string.p53));
		child2p2.add(getResources().getString(R.string.p54));
		child2p2.add(getResources().getString(R.string.p55));
		childItems.add(child2p2);

		// Group 3 - Sub items
		ArrayList child3p3 = new ArrayList();
		// Group 3 has four entries, p56 to p59.
		child3p3.add(getResources().getString(R.string.p56));
		child3p3.add(getResources().getString(R.string.p57));
		child3p3.add(getResources().getString(R.string.p58));
		child3p3.add(getResources().getString(R.string.p59));
		childItems.add(child3p3);

		// Group 4 - Sub items
		ArrayList child4p4 = new ArrayList();
		// Group 4 has seven entries, p60 to p66.
		child4p4.add(getResources().getString(R.string.p60));
		child4p4.add(getResources().getString(R.string.p61));
		child4p4.add(getResources().getString(R.string.p62));
		child4p4.add(getResources().getString(R.string.p63));
		child4p4.add(getResources().getString(R.string.p64));
		child4p4.add(getResources().getString(R.string.p65));
		child4p4.add(getResources().getString(R.string.p66));
		childItems.add(child4p4);

		// Group 5 - Sub items
		ArrayList child5p5 = new ArrayList();
		// Group 5 has nine entries, p67 to p75.
		child5p5.add(getResources().getString(R.string.p67));
		child5p5.add(getResources().getString(R.string.p68));
		child5p5.add(getResources().getString(R.string.p69));
		child5p5.add(getResources().getString(R.string.p70));
		child5p5.add(getResources().getString(R.string.p71));
		child5p5.add(getResources().getString(R.string.p72));
		child5p5.add(getResources().getString(R.string.p73));
		child5p5.add(getResources().getString(R.string.p74));
		child5p5.add(getResources().getString(R.string.p75));
		childItems.add(child5p5);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExpandableListView expandableList = getExpandableListView();
		expandableList.setDividerHeight(2);
		// A null indicator hides the default expand arrow beside each group.
		expandableList.setGroupIndicator(null);
		expandableList.setClickable(true);

		// Both lists are filled before the adapter is built, so the adapter sees them complete.
		addGroupTitles();
		addChildItems();

		GuideListAdapter adapter = new GuideListAdapter(groupTitles, childItems);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflater and context have to be set before the list asks the adapter for a row view.
		adapter.setInflater(inflater, this);
		expandableList.setAdapter(adapter);
		// ExpandableListActivity itself handles child clicks.
		expandableList.setOnChildClickListener(this);

	}

}
