/*
 * Adapts the significant-quake list from RecentQuakesTask into rows showing magnitude and place,
 * with a red "High Alert" label for strong events. Each item is a HashMap of strings, and only
 * "mag" and "place" are shown. getItem and getItemId return the position, not the map.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvaro.earthquake.weather.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuakeRowAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    Context context;
    private ArrayList items;

    public QuakeRowAdapter(Context context, ArrayList items) {
        super();
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = this.inflater.inflate(R.layout.home_layout, parent, false);
        final TextView textAlert = (TextView) view.findViewById(R.id.editText);
        TextView textDetails = (TextView) view.findViewById(R.id.details);
        TextView textDate = (TextView) view.findViewById(R.id.date);
        HashMap map = (HashMap) items.get(position);
        textDetails.setText((CharSequence) map.get("mag"));
        textDate.setText((CharSequence) map.get("place"));
        // mag must be a numeric string. At 6.0 or above the label turns opaque red.
        if (Double.parseDouble((String) map.get("mag")) >= 6.0) {
            textAlert.setText("High Alert");
            textAlert.setBackgroundColor(Color.RED);
        } else {
            textAlert.setText("");
            textAlert.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }
}
