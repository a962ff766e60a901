/*
 * Adapts the quake list built by QuakeFetchTask into card rows for a ListView. Each entry of items
 * is a HashMap whose "place", "mag" and "updated" strings fill the row's text views, and the
 * magnitude also picks the thumbnail drawable. getItem and getItemId both return the position
 * itself rather than the map, so the data is reachable only through the list passed to the
 * constructor.
 */
package com.welvaro.earthquake.weather.earthquake;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvaro.earthquake.weather.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuakeCardAdapter extends BaseAdapter {
    /**
     * Made by the constructor for its own context.
     */
    private LayoutInflater inflater = null;
    Context context;
    private ArrayList items;

    public QuakeCardAdapter(Context context, ArrayList items) {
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
        // A recycled row is reused, and every view below is set again, so it keeps nothing from
        // its previous item.
        View view = convertView;
        if (view == null)
            view = this.inflater.inflate(R.layout.row_card, parent, false);
        final TextView textTitle = (TextView) view.findViewById(R.id.title);
        TextView textMag = (TextView) view.findViewById(R.id.magnitdue);
        TextView textUpdated = (TextView) view.findViewById(R.id.date);
        ImageView imgThumb = (ImageView) view.findViewById(R.id.thumbnail);
        HashMap map = (HashMap) items.get(position);
        textTitle.setText((CharSequence) map.get("place"));
        textMag.setText((CharSequence) map.get("mag"));
        textUpdated.setText((CharSequence) map.get("updated"));
        // mag must parse as a double. The test is strict, so 5.5 gets the low image and 5.6 the
        // high one.
        if (Double.parseDouble((String) map.get("mag")) > 5.5) {
            Resources res = context.getResources();
            Drawable drawable = res.getDrawable(R.drawable.high);
            imgThumb.setImageDrawable(drawable);
        } else {
            Resources res = context.getResources();
            Drawable drawable = res.getDrawable(R.drawable.low);
            imgThumb.setImageDrawable(drawable);

        }
        return view;
    }

}
