/*
 * Feeds the navigation drawer's ListView, filling each row with the icon, title and optional
 * counter of the DrawerItem at that position. Rows are inflated from drawer_list_item only when
 * the list has none to reuse. Items sit in an untyped list, so each one is cast to DrawerItem when
 * its row is filled.
 */
package com.welvaro.earthquake.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvaro.earthquake.weather.R;
import com.welvaro.earthquake.weather.model.DrawerItem;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {
	private ArrayList items;
	private Context context;

	public DrawerAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names an item only while the list keeps its
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list passes back an old row as convertView when it has one, so inflating only on
		// null avoids building a new view tree on every scroll.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawer_list_item, null);
		}

		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		TextView txtCount = (TextView) convertView.findViewById(R.id.counter);

		// Every element must be a DrawerItem, or this cast throws ClassCastException.
		imgIcon.setImageResource(((DrawerItem) items.get(position)).getIcon());
		txtTitle.setText(((DrawerItem) items.get(position)).getTitle());

		// displaying count
		// check whether it set visible or not
		if (((DrawerItem) items.get(position)).isCounterVisible()) {
			txtCount.setText(((DrawerItem) items.get(position)).getCount());
		} else {
			// hide the counter view
			txtCount.setVisibility(View.GONE);
		}

		return convertView;
	}

}
