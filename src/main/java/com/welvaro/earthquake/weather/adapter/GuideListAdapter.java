/*
 * Backs an expandable list with group titles and, for each group, a list of child strings, each
 * shown in a TextView inflated from guide_group or guide_child. The constructor also flattens
 * every child into itemTexts, and getChildView turns a group and child position into an index in
 * that flat list for the row's ToastClickListener. setInflater has to run before the list asks for
 * any view, since inflater starts out null.
 */
package com.welvaro.earthquake.weather.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.welvaro.earthquake.weather.R;

import java.util.ArrayList;

/**
 * Guide groups and their advice rows; group i has the strings of childLists[i] as its children.
 */
public class GuideListAdapter extends BaseExpandableListAdapter {
	private ArrayList groupTitles;
	/**
	 * Parallel to groupTitles: element i must be an ArrayList for group i, or the casts below
	 * throw.
	 */
	private ArrayList childLists;
	// Every child text, group after group, so one index names a row in any group.
	ArrayList itemTexts = new ArrayList();
	private LayoutInflater inflater;
	Context context;

	public GuideListAdapter(ArrayList groupTitles, ArrayList childLists) {
		this.groupTitles = groupTitles;
		this.childLists = childLists;
		for (Object children : childLists) {
			// Filled once here, so itemTexts holds only the children present at construction.
			itemTexts.addAll((ArrayList) children);
		}
	}

	public void setInflater(LayoutInflater inflater, Activity activity) {
		this.inflater = inflater;
		this.context = activity;
	}

	@Override
	public int getGroupCount() {
		return groupTitles.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((ArrayList) childLists.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((ArrayList) childLists.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups: the first child of every group has id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.guide_group, parent, false);
		}
		((TextView) convertView).setText((CharSequence) getGroup(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The layout's root must be a TextView, as it is cast to one below.
			convertView = inflater.inflate(R.layout.guide_child, parent, false);
		}
		((TextView) convertView).setText((CharSequence) getChild(groupPosition, childPosition));
		// The row's index in itemTexts: the children of earlier groups come first.
		int position = childPosition;
		// For example, with group sizes 3, 10, 11 and 1, group 2 child 4 gives 4 + 3 + 10 = 17.
		for (int i = 0; i < groupPosition; i++) {
			position += getChildrenCount(i);
		}
		// A new listener is set on every bind, so a recycled row points at its current index.
		convertView.setOnClickListener(new ToastClickListener(this, position));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
